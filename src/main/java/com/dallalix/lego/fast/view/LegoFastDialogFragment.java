/*
 * Dialog-fragment counterpart of LegoFastActivity, with the same timed loading indicator, toasts,
 * dialogs and validation helpers. onCreate prepares the NoticeManager, handles field annotations
 * and ties a LegoFastViewModel's loading LiveData to the loading methods; onCreateView then sets
 * up validation on the returned view and dispatches annotations. Timed shows record a start time,
 * and timed hides post a delayed hide message until LOADING_SHOW_MIN_TIME has passed. Unlike the
 * activity, that minimum time is static, so setLoadingShowMinTime changes it for every instance of
 * this class and its subclasses.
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
import com.dallalix.lego.mvvm.LegoBaseDialogFragment;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;

public class LegoFastDialogFragment<V extends ViewDataBinding, VM extends LegoBaseViewModel>
        extends LegoBaseDialogFragment<V,VM> implements INotice,IValidation {

    private NoticeManager nNoticeManager;
    LegoFastFieldAnnotationHandler nLegoFastFieldAnnotationHandler = new LegoFastFieldAnnotationHandler();
    protected LegoValidation nLegoValidation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate with getContext(); showLoading builds one again if onDestroy
        // has cleared it.
        if (nNoticeManager == null) {
            nNoticeManager = new NoticeManager(getContext());
        }
        super.onCreate(savedInstanceState);

        // Field annotations are handled before the observers are registered.
        getLegoFieldAnnotationHandler().handleFieldAnnotationAtCustomTime(this);
        initFastObserver();
    }

    @Override
    public LegoFastFieldAnnotationHandler getLegoFieldAnnotationHandler() {
        return nLegoFastFieldAnnotationHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        LegoValidation validation = getValidation();
        // The subclass hook fills the validation object before ValidationUtil scans the new view.
        initValidation(validation);
        // With no view there is nothing to scan, and validation holds only what initValidation
        // added.
        if(view != null){
            ValidationUtil.initValidation(view,validation);
        }
        // Annotation dispatch runs after the view exists, unlike the field handling in onCreate.
        AnnotationHandler.dispatch(this);

        return view;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showDefaultToast(msg);
    }

    @Override
    public void showToast(String msg,int toastType) {
        ToastUtil.showToast(getContext().getApplicationContext(),msg,toastType);
    }

    @Override
    public void showLoading() {
        showLoading("执行中，请稍候...");
    }

    @Override
    public void showLoading(String msg) {
        if(nNoticeManager == null){
            nNoticeManager = new NoticeManager(getContext());
        }
        nNoticeManager.showWaitingDialog(msg);

    }

    @Override
    public void showLoadingDelay(int milliseconds) {
        showLoadingDelay(milliseconds,"执行中，请稍候...");
    }

    @Override
    public void showLoadingDelay(int milliseconds, String message) {
        // The text rides in msg.obj; a null text makes the handler use the default loading text.
        Message locMsg = nHandler.obtainMessage(MSG_SHOW_LOADING_DELAY);
        locMsg.obj = message;
        nHandler.sendMessageDelayed(locMsg, milliseconds);
    }

    @Override
    public void hideLoading() {
        // Resetting the start time lets a later timed hide with no show in between close at once.
        nLoadingStartTime = 0l;

        if(null!= nNoticeManager){
            nNoticeManager.hideWaitingDialog();
        }
    }

    public void showDialog(String msg) {

        showDialog(msg,"确定", (dialog, which) -> dialog.dismiss());
    }

    public void showDialog(String msg,String positiveMsg,DialogInterface.OnClickListener onClickListener) {
        // Built on the fragment's context and not cancellable, so only the positive button closes
        // it.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(positiveMsg, onClickListener)
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        // Both message kinds are removed so neither a hide nor a delayed show runs after
        // destruction.
        nHandler.removeMessages(MSG_HIDE_LOADING);
        nHandler.removeMessages(MSG_SHOW_LOADING_DELAY);
        if(null!=nNoticeManager){
            nNoticeManager.hideWaitingDialog();
            nNoticeManager= null;
        }

        super.onDestroy();
    }


    private void initFastObserver(){

        VM viewModel = getViewModel();

        // Only a LegoFastViewModel is observed; a null message or value hides, anything else shows
        // or queues a delayed show.
        if(viewModel != null && viewModel instanceof LegoFastViewModel){

            LegoFastViewModel legoFastViewModel = (LegoFastViewModel) viewModel;

            legoFastViewModel.showLoading.observe(this,msg->{
                if(msg == null){
                    hideLoadingWithTimeLimit();
                }else{
                    showLoadingWithTimeLimit(msg);
                }
            });

            legoFastViewModel.showLoadingDelay.observe(this,showLoadingDelay->{

                if(showLoadingDelay == null){
                    hideLoadingWithTimeLimit();
                }else{
                    if(showLoadingDelay.getMessage() == null){
                        showLoadingDelay(showLoadingDelay.getMilliseconds());
                    }else {
                        showLoadingDelay(showLoadingDelay.getMilliseconds(),showLoadingDelay.getMessage());
                    }
                }
            });

        }

    }

    long nLoadingStartTime;
    /**
     * Static, so a change through setLoadingShowMinTime is seen by every instance.
     */
    protected static long LOADING_SHOW_MIN_TIME = 1 * 1000;//默认loading显示时间不小于1秒
    final int MSG_SHOW_LOADING_DELAY = 0;//显示loading
    final int MSG_HIDE_LOADING = 1;

    /**
     * Runs delayed hides and delayed shows on the looper of the thread that creates the fragment.
     */
    Handler nHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE_LOADING: {
                    hideLoading();
                    break;
                }
                case MSG_SHOW_LOADING_DELAY: {
                    String message = (String) msg.obj;
                    if(message == null){
                        showLoadingWithTimeLimit();
                    }else {
                        showLoadingWithTimeLimit(message);
                    }
                    break;
                }
            }
        }
    };

    protected void showLoadingWithTimeLimit() {
        // Cancels a leftover pending hide so it cannot close this new indicator.
        nHandler.removeMessages(MSG_HIDE_LOADING);
        nLoadingStartTime = System.currentTimeMillis();
        showLoading();
    }
    protected void showLoadingWithTimeLimit(String msg) {
        //记录现在时间
        nHandler.removeMessages(MSG_HIDE_LOADING);
        nLoadingStartTime = System.currentTimeMillis();
        this.showLoading(msg);
    }


    public void setLoadingShowMinTime(long time){
        LOADING_SHOW_MIN_TIME = time;
    }

    /**
     * 隐藏加载loading
     */
    private void hideLoadingWithTimeLimit() {
        // A delayed show that has not fired yet is cancelled, so it never appears.
        nHandler.removeMessages(MSG_SHOW_LOADING_DELAY);
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - nLoadingStartTime;
        // Example: with 1000 ms and a show 250 ms ago, the hide is posted for 750 ms later; after
        // 1000 ms or more it hides immediately.
        if (duration < LOADING_SHOW_MIN_TIME) {
            Message message = nHandler.obtainMessage(MSG_HIDE_LOADING);
            nHandler.sendMessageDelayed(message, LOADING_SHOW_MIN_TIME - duration);
        } else {
            hideLoading();
        }
    }

    @Override
    public void initValidation(LegoValidation legoValidation) {

    }

    @Override
    public LegoValidation getValidation() {

        if(nLegoValidation == null){
            // Created lazily, first from onCreateView, with the fragment's context at that moment.
            nLegoValidation = new LegoValidation(4);
            nLegoValidation.setContext(getContext());
        }

        return nLegoValidation;
    }

    @Override
    public boolean doValidation() {
        // Returns true without checking only if an override of getValidation gives null.
        return getValidation() != null?getValidation().validate():true;
    }

    @Override
    public void clearValidation() {
        if(getValidation() != null){
            getValidation().clear();
        }
    }
}
