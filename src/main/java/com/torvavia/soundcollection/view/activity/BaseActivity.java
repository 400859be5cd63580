/*
 * Base screen that applies per-class StatusBarStyle and TitleLayout annotations, reacts to named
 * signals from the view model, and runs a loading dialog that can be shown after a delay. onCreate
 * runs status bar setup, then title setup, then the signal observer, after the parent's own
 * creation. Delayed loading goes through nHandler, and hideLoading and onDestroy both clear its
 * queue. nCircleNoticeManager is shared by the loading methods; onDestroy nulls it, and
 * showLoading rebuilds it when it is null.
 */
package com.torvavia.soundcollection.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.fast.util.ToastUtil;
import com.dallalix.lego.fast.view.LegoFastActivity;
import com.dallalix.lego.fast.view.LegoFastViewModel;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.utils.statusbar.NotchUtil;
import com.torvavia.soundcollection.utils.statusbar.StatusBarUtil;
import com.torvavia.soundcollection.view.widget.CircleNoticeManager;
import com.torvavia.soundcollection.viewmodel.BaseViewModel;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends LegoFastViewModel> extends LegoFastActivity<V,VM>{
    protected CircleNoticeManager nCircleNoticeManager = new CircleNoticeManager(this);

    /**
     * Message 0 shows the loading dialog, with msg.obj as its text when that is not null. Message
     * 1 hides it.
     */
    Handler nHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    String text = (String) msg.obj;
                    if (text == null) {
                        showLoadingWithTimeLimit();
                    } else {
                        showLoadingWithTimeLimit(text);
                    }
                    break;
                case 1:
                    hideLoading();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        initTitleLayout();
        addSignalObserver();
    }

    /**
     * The cast requires the runtime view model to extend BaseViewModel, or it throws
     * ClassCastException. The observer is tied to this activity's lifecycle. Unknown or null
     * signal names are ignored.
     */
    private void addSignalObserver() {
        BaseViewModel viewModel = (BaseViewModel) nViewModel;
        viewModel.signal.observe(this, signalName -> {
            if(signalName == null) return;

            switch (signalName) {
                // Opens the login screen flagged as a repeat login, but leaves this activity
                // running.
                case "signal_to_login_activity":
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("extra_need_login_again", true);
                    startActivity(intent);

                    break;
                case "signal_finish_activity":
                    finish();
                    break;
                case "signal_finish_activity_result_ok":
                    setResult(Activity.RESULT_OK);
                    finish();

                    break;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Can be bound from a layout's onClick attribute.
     */
    public void onBackButtonClick(View view) {
        finish();
    }

    public TextView titleView;
    public TextView rightText;

    /**
     * Does nothing unless the subclass carries TitleLayout. Each view is optional, so a layout
     * without the title or right-button id is simply skipped.
     */
    public void initTitleLayout() {
        TitleLayout titleLayout = getClass().getAnnotation(TitleLayout.class);
        if(titleLayout != null) {
            titleView = findViewById(R.id.actionbarTitle);
            if(titleView != null) {
                titleView.setText(titleLayout.title());
            }
            rightText = findViewById(R.id.rightText);
            if(rightText != null) {
                rightText.setText(titleLayout.rightButton());
                // Clicks go to onRightBtnClicked, an empty hook for subclasses to override.
                rightText.setOnClickListener(this::onRightBtnClicked);
            }
        }
    }

    public void initStatusBar() {
        StatusBarStyle statusBarStyle = getClass().getAnnotation(StatusBarStyle.class);
        if(statusBarStyle != null) {
            // Immersive screens draw under a translucent status bar, so the title bar is pushed
            // down to stay visible.
            if(statusBarStyle.isImmersed()) {
                StatusBarUtil.setTranslucentStatus(this);
                setTitleMarginTop();
            } else {
                // The value -1 means no colour was set, so the system colour is kept. Any other
                // value is read as a colour resource id.
                if (statusBarStyle.statusBarColor() != -1) {
                    StatusBarUtil.setStatusBarColor(this, getResources().getColor(statusBarStyle.statusBarColor()));
                }
            }
            // Runs for both branches, so icon and text tint is set for immersive and coloured bars
            // alike.
            StatusBarUtil.setImmersiveStatusBar(this, statusBarStyle.isTextAndIconDark(),statusBarStyle.isImmersed());
        }
    }

    private void setTitleMarginTop(){

        FrameLayout mContentView = findViewById(R.id.titleLayout);

        if (mContentView != null) {
            // Assumes the title layout sits inside a FrameLayout parent, or the cast fails. The
            // left, right and bottom margins are reset to 0.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            params.setMargins(0, NotchUtil.getNotchHeight(this),0,0);

            // 设置mContentView的上边距
            mContentView.setLayoutParams(params);
        }
    }

    public void onRightBtnClicked(View view) {

    }

    /**
     * These setters do nothing when the title views were not found.
     */
    public void setTitle(String title) {
        if(titleView != null) titleView.setText(title);
    }

    public void setRightBtnText(String text) {
        if(rightText != null) rightText.setText(text);
    }

    public void setRightBtnShow(boolean isShow) {
        if(rightText != null) rightText.setVisibility(isShow? View.VISIBLE:View.GONE);
    }

    /**
     * 显示文字Toast
     */
    @Override
    public void showToast(String message) {
        ToastUtil.showCommonToast(message);
    }

    public UserInfo getUserInfo() {
        return MainApplication.getInstance().getUserInfo();
    }

    /**
     * A resourceId of -1 gives a text-only view. Otherwise the image is placed above the text.
     */
    public View getEmptyView(@DrawableRes int resourceId, String text) {
        View emptyView = View.inflate(this, R.layout.layout_empty, null);

        TextView emptyText = emptyView.findViewById(R.id.emptyText);
        emptyText.setText(text);

        if(resourceId == -1){
            emptyText.setCompoundDrawables(null,null,null,null);
        } else {
            // 获取空白提示图片的引用
            Drawable drawable = ContextCompat.getDrawable(this, resourceId);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            emptyText.setCompoundDrawables(null, drawable, null, null);
        }

        return emptyView;
    }
    /**
     * Same as getEmptyView, but inflates the layout variant that has a button.
     */
    public View getEmptyViewWithBtn(@DrawableRes int resourceId, String text) {
        View emptyView = View.inflate(this, R.layout.layout_empty_with_btn, null);

        TextView emptyText = emptyView.findViewById(R.id.emptyText);
        emptyText.setText(text);

        if(resourceId == -1){
            emptyText.setCompoundDrawables(null,null,null,null);
        } else {
            // 获取空白提示图片的引用
            Drawable drawable = ContextCompat.getDrawable(this, resourceId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            emptyText.setCompoundDrawables(null, drawable, null, null);
        }

        return emptyView;
    }

    /**
     * 显示耗时操作的UI视图
     */
    @Override
    public void showLoading() {
        // Falls back to the shared loading string as the message.
        showLoading(getString(R.string.loading));
    }

    @Override
    public void showLoading(String message) {
        // onDestroy nulls the manager, so a later call builds a fresh one instead of failing.
        if (nCircleNoticeManager == null) {
            nCircleNoticeManager = new CircleNoticeManager(this.getContext());
        }
        nCircleNoticeManager.showWaitingDialog(message);
    }

    @Override
    public void showLoadingDelay(int delay) {
        showLoadingDelay(delay, getString(R.string.loading));
    }

    @Override
    public void showLoadingDelay(int delay, String message) {
        // Posts message 0 with a delay in milliseconds. For example, showLoadingDelay(500)
        // followed by hideLoading at 200 ms removes the message, so no dialog ever appears.
        Message msg = nHandler.obtainMessage(0);
        msg.obj = message;
        nHandler.sendMessageDelayed(msg, delay);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Clearing the queue drops any pending delayed show, so it cannot pop up after this hide.
        nHandler.removeCallbacksAndMessages(null);
        if (nCircleNoticeManager != null) {
            nCircleNoticeManager.hideWaitingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Queued messages are dropped before teardown, so a delayed show cannot reach a destroyed
        // activity.
        nHandler.removeCallbacksAndMessages(null);
        if (nCircleNoticeManager != null) {
            nCircleNoticeManager.hideWaitingDialog();
            nCircleNoticeManager = null;
        }
        super.onDestroy();
    }
}
