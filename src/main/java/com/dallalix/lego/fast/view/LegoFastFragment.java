/*
 * Fragment base that adds loading dialogs, toasts, alert dialogs and form validation on top of the
 * data-binding MVVM fragment. Loading requests arrive either directly or through the LiveData of a
 * LegoFastViewModel, which onCreate observes; both routes end in showLoadingWithTimeLimit or
 * hideLoadingWithTimeLimit. A Handler carries the delayed show and hide messages, and
 * nLoadingStartTime together with the static LOADING_SHOW_MIN_TIME keeps a shown dialog up for at
 * least that minimum. The NoticeManager owns the dialog, and the validation object is created
 * lazily and bound to the view tree in onCreateView.
 */
package com.dallalix.lego.fast.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.fast.annotation.handler.AnnotationHandler;
import com.dallalix.lego.fast.annotation.handler.LegoFastFieldAnnotationHandler;
import com.dallalix.lego.fast.util.ToastUtil;
import com.dallalix.lego.fast.validation.IValidation;
import com.dallalix.lego.fast.validation.LegoValidation;
import com.dallalix.lego.fast.view.notice.INotice;
import com.dallalix.lego.fast.view.notice.NoticeManager;
import com.dallalix.lego.mvvm.LegoBaseFragment;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;

/**
 * 基于MVVM模式的Fragment.
 */
public abstract class LegoFastFragment<V extends ViewDataBinding, VM extends LegoBaseViewModel> extends LegoBaseFragment<V, VM>
        implements INotice, IValidation {

    /**
     * Loading 框最小显示时间，单位：ms
     */
    protected static long LOADING_SHOW_MIN_TIME = 1000;
    /**
     * Created on demand in onCreate or showLoading and set to null in onDestroy, after which
     * showLoading builds a new one.
     */
    protected NoticeManager nNoticeManager;
    protected LegoValidation nLegoValidation;
    LegoFastFieldAnnotationHandler nLegoFastFieldAnnotationHandler = new LegoFastFieldAnnotationHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //如果为空的时候才创建
        if (nNoticeManager == null) {
            nNoticeManager = new NoticeManager(getContext());
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; initFastObserver registers no observers when getViewModel
        // returns null or a view model that is not a LegoFastViewModel.
        getLegoFieldAnnotationHandler().handleFieldAnnotationAtCustomTime(this);
        initFastObserver();
    }

    @Override
    public LegoFastFieldAnnotationHandler getLegoFieldAnnotationHandler() {
        return nLegoFastFieldAnnotationHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // getValidation creates the object if needed, the initValidation hook fills it, and only
        // then is it bound to the views; a null root view skips the binding.
        LegoValidation legoValidation = getValidation();
        //校验内容初始化
        initValidation(legoValidation);
        if (rootView != null) {
            IValidation.ValidationUtil.initValidation(rootView, legoValidation);
        }
        AnnotationHandler.dispatch(this);//初始化各种注解
        return rootView;
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showDefaultToast(message);
    }

    @Override
    public void showToast(String message, @ToastType int toastType) {
        ToastUtil.showToast(getContext().getApplicationContext(), message, toastType);
    }

    @Override
    public void showLoading() {
        showLoading("执行中，请稍候...");
    }

    @Override
    public void showLoading(String msg) {
        if (nNoticeManager == null) {
            nNoticeManager = new NoticeManager(getContext());
        }
        nNoticeManager.showWaitingDialog(msg);
    }

    @Override
    public void showLoadingDelay(int milliseconds) {
        showLoadingDelay(milliseconds, "执行中，请稍候...");
    }

    @Override
    public void showLoadingDelay(int milliseconds, String message) {
        // Delivered to nHandler after the delay; hideLoadingWithTimeLimit removes it while still
        // pending, so work that ends within the delay never shows a dialog.
        Message msg = nHandler.obtainMessage(MSG_SHOW_LOADING_DELAY);
        msg.obj = message;
        nHandler.sendMessageDelayed(msg, milliseconds);
    }

    /**
     * Zero after hideLoading and before any timed show, which makes the elapsed time in
     * hideLoadingWithTimeLimit exceed the minimum, so the hide runs at once.
     */
    long nLoadingStartTime;

    @Override
    public void hideLoading() {
        nLoadingStartTime = 0;
        if (nNoticeManager != null) {
            nNoticeManager.hideWaitingDialog();
        }
    }

    public void showDialog(String message) {
        // The dialog is not cancelable, so this button's listener is the only way to close it.
        showDialog(message, "确定", (dialog, which) -> {
            dialog.dismiss();
        });
    }

    public void showDialog(String message, String positiveText, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, listener)
                .create()
                .show();
    }

    final int MSG_SHOW_LOADING_DELAY = 0;
    final int MSG_HIDE_LOADING = 1;

    /**
     * Both delayed actions end here; a show goes through showLoadingWithTimeLimit so the start
     * time is recorded, and a null text falls back to the default text.
     */
    Handler nHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_LOADING_DELAY:
                    String message = (String) msg.obj;
                    if (message == null)
                        showLoadingWithTimeLimit();
                    else
                        showLoadingWithTimeLimit(message);
                    break;
                case MSG_HIDE_LOADING:
                    hideLoading();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Dropping pending messages keeps a delayed show or hide from acting after destroy.
        nHandler.removeMessages(MSG_HIDE_LOADING);
        nHandler.removeMessages(MSG_SHOW_LOADING_DELAY);
        if (nNoticeManager != null) {
            nNoticeManager.hideWaitingDialog();
            nNoticeManager = null;
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private void initFastObserver() {
        VM nViewModel = getViewModel();
        if (nViewModel != null && nViewModel instanceof LegoFastViewModel) {
            LegoFastViewModel viewModel = (LegoFastViewModel) nViewModel;
            // A null value means hide; any text shows the dialog with that text.
            viewModel.showLoading.observe(this, message -> {
                if (message == null) {
                    hideLoadingWithTimeLimit();
                } else {
                    showLoadingWithTimeLimit(message);
                }
            });
            // A null value hides; otherwise the delay is scheduled with the given text or the
            // default one.
            viewModel.showLoadingDelay.observe(this, loadingDelay -> {
                if (loadingDelay == null) {
                    hideLoadingWithTimeLimit();
                } else {
                    if (loadingDelay.getMessage() == null) {
                        showLoadingDelay(loadingDelay.getMilliseconds());
                    } else {
                        showLoadingDelay(loadingDelay.getMilliseconds(), loadingDelay.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void initValidation(LegoValidation legoValidation) {
    }

    @Override
    public LegoValidation getValidation() {
        if (nLegoValidation == null) {
            nLegoValidation = new LegoValidation(4);
            nLegoValidation.setContext(getContext());
        }
        return nLegoValidation;
    }

    @Override
    public boolean doValidation() {
        // As written getValidation never returns null, so this check matters only for a subclass
        // that overrides it.
        if (getValidation() != null) {
            return getValidation().validate();
        }
        return true;
    }

    @Override
    public void clearValidation() {
        if (getValidation() != null) {
            getValidation().clear();
        }
    }

    protected void showLoadingWithTimeLimit() {
        // Cancelling a pending delayed hide keeps an earlier hide request from closing this new
        // dialog.
        nHandler.removeMessages(MSG_HIDE_LOADING);
        nLoadingStartTime = System.currentTimeMillis();
        showLoading();
    }

    protected void showLoadingWithTimeLimit(String msg) {
        nHandler.removeMessages(MSG_HIDE_LOADING);
        nLoadingStartTime = System.currentTimeMillis();
        showLoading(msg);
    }

    /**
     * The field is static, so this changes the minimum for every instance of this fragment class
     * and its subclasses.
     */
    public void setLoadingShowMinTime(long showMinTime) {
        LOADING_SHOW_MIN_TIME = showMinTime;
    }

    private void hideLoadingWithTimeLimit() {
        nHandler.removeMessages(MSG_SHOW_LOADING_DELAY);
        // Example with a 1000 ms minimum: shown at t=0 and hide asked at t=300, so a hide is
        // posted 700 ms later; asked at t=1200, it hides now.
        if (System.currentTimeMillis() - nLoadingStartTime < LOADING_SHOW_MIN_TIME) {
            Message msg = nHandler.obtainMessage(MSG_HIDE_LOADING);
            nHandler.sendMessageDelayed(msg, LOADING_SHOW_MIN_TIME - (System.currentTimeMillis() - nLoadingStartTime));
        } else {
            hideLoading();
        }
    }

}
