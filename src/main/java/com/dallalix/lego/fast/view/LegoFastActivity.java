/*
 * Abstract base activity that adds a timed loading indicator, toasts, simple dialogs,
 * permission-denial dialogs, form validation and soft-keyboard dismissal on top of
 * LegoBaseActivity. onCreate runs field annotation handling, ties a LegoFastViewModel's loading
 * LiveData to the loading methods, dispatches annotations, and sets up validation, with the view
 * scan deferred through nHandler. Timed shows record a start time; a timed hide keeps the
 * indicator up for at least LOADING_SHOW_MIN_TIME by posting a delayed hide message. Delayed shows
 * go through the same handler, and onDestroy drops both kinds of pending message before closing
 * the indicator.
 */
package com.dallalix.lego.fast.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.fast.annotation.handler.AnnotationHandler;
import com.dallalix.lego.fast.annotation.handler.LegoFastFieldAnnotationHandler;
import com.dallalix.lego.fast.util.PermissionPageManager;
import com.dallalix.lego.fast.util.ToastUtil;
import com.dallalix.lego.fast.validation.IValidation;
import com.dallalix.lego.fast.validation.LegoValidation;
import com.dallalix.lego.fast.view.notice.INotice;
import com.dallalix.lego.fast.view.notice.NoticeManager;
import com.dallalix.lego.fast.widget.dialog.DefaultDialogFragment;
import com.dallalix.lego.mvvm.LegoBaseActivity;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;
import com.dallalix.lego.permission.LegoPermissions;
import com.dallalix.util.LegoLog;

import java.util.Arrays;

public abstract class LegoFastActivity<V extends ViewDataBinding, VM extends LegoBaseViewModel> extends LegoBaseActivity<V, VM> implements INotice ,IValidation {

    protected NoticeManager nNoticeManager ;
    LegoFastFieldAnnotationHandler nLegoFastFieldAnnotationHandler;
    protected LegoValidation nLegoValidation;
    /**
     * Start of the current timed show in epoch milliseconds; hideLoading resets it to 0, so a
     * later timed hide sees a huge duration and hides at once.
     */
    long nLoadingStartTime;

    public LegoFastActivity() {

        // Built before onCreate with the activity itself; onDestroy clears it and showLoading
        // makes a new one if it is missing.
        nNoticeManager = new NoticeManager(this);
        nLegoFastFieldAnnotationHandler = new LegoFastFieldAnnotationHandler();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field annotations are handled before the observers and validation are set up, so those
        // steps can use the fields it fills in.
        getLegoFieldAnnotationHandler().handleFieldAnnotationAtCustomTime(this);
        initFastObserver();
        AnnotationHandler.dispatch(this);
        LegoValidation validation = getValidation();
        // The subclass hook runs on the same validation object before ValidationUtil walks the
        // views.
        initValidation(validation);
        // Posting defers the view scan until after onCreate has returned and this queued message
        // runs.
        nHandler.post(() -> {
            ValidationUtil.initValidation(getWindow().getDecorView(), validation);
        });

    }

    @Override
    public LegoFastFieldAnnotationHandler getLegoFieldAnnotationHandler() {
        return nLegoFastFieldAnnotationHandler;
    }

    @Override
    public void onPermissionAllowed(String[] permissions) {

    }

    @Override
    public void onPermissionDenied(String[] permissions) {
        // Only a permanent denial gets the go-to-settings dialog; any other denial is ignored
        // here.
        if (LegoPermissions.somePermissionPermanentlyDenied(this, permissions)) {
            LegoLog.d("somePermissionPermanentlyDenied" + Arrays.toString(permissions));
            DefaultDialogFragment dialog = DefaultDialogFragment.newInstance("请求权限","打开","取消", "您已永久禁用授权，请打开设置界面同意授权权限！",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Opens the system permission page; onActivityResult calls
                            // onReturnFromSetting when it returns with SETTINGS_REQ_CODE.
                            PermissionPageManager permissionPageManager = new PermissionPageManager(LegoFastActivity.this);
                            permissionPageManager.jumpPermissionActivity();

                        }
                    }, new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });

            dialog.show(getFragmentManager(), "onShowRationale");
        }
    }

    @Override
    public void onShowRationale(String[] permissions) {
        super.onShowRationale(permissions);
        // The positive button asks for the permissions again; cancelling goes to
        // onPermissionDenied, which shows the settings dialog only if some permission is
        // permanently denied.
        DefaultDialogFragment dialog = DefaultDialogFragment.newInstance("请求权限","继续授权", "取消", "您有拒绝的权限申请，如果不授权会影响APP的使用，您是否继续授权？",
                (dialog1, which) -> {if (nLegoPermissions != null) {nLegoPermissions.requestPermissionsFromFragment(this);}},
                dialog1 -> onPermissionDenied(permissions));
        dialog.show(getFragmentManager(), "onShowRationale");
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed first so the handler cannot call hideLoading or a delayed
        // show after the activity is gone.
        nHandler.removeMessages(MSG_HIDE_LOADING);
        nHandler.removeMessages(MSG_SHOW_LOADING_DELAY);
        if(null!= nNoticeManager){
            nNoticeManager.hideWaitingDialog();
            nNoticeManager = null;
        }
        super.onDestroy();
    }

    final int MSG_SHOW_LOADING_DELAY = 0;//显示loading
    final int MSG_HIDE_LOADING = 1;

    private void initFastObserver(){

         VM viewModel = getViewModel();

         // Only a LegoFastViewModel gets this wiring; other view models drive no loading
         // indicator.
         if(viewModel != null && viewModel instanceof LegoFastViewModel){
             LegoFastViewModel legoFastViewModel = (LegoFastViewModel) viewModel;

             // A null message means hide with the minimum-time rule; any other value shows the
             // indicator with that text.
             legoFastViewModel.showLoading.observe(this,msg->{
                 if(msg == null){
                     hideLoadingWithTimeLimit();
                 }else{
                     showLoadingWithTimeLimit(msg);
                 }
             });

             // A null value hides; otherwise a delayed show is queued, using the default text when
             // no message is set.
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

    /**
     * loading弹框最小显示时间
     */
    long LOADING_SHOW_MIN_TIME = 1 * 1000;//默认loading显示时间不小于1秒

    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity, and
     * handleMessage runs on that thread.
     */
    android.os.Handler nHandler = new android.os.Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            switch(msg.what){
                case MSG_HIDE_LOADING: {
                    hideLoading();
                    break;
                }
                // A delayed show that fires starts a timed show, so the minimum display time also
                // applies to it.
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

    //====================================================以下为默认提示及处理工具,如无特殊情况,可使用，也可不用========================================================================//


    protected void showLoadingWithTimeLimit(){
        // Cancelling a pending hide keeps a hide left over from the previous cycle from closing
        // this new indicator.
        nHandler.removeMessages(MSG_HIDE_LOADING);
        nLoadingStartTime = System.currentTimeMillis();
        showLoading();
    }

    protected void showLoadingWithTimeLimit(String msg){
        //记录现在时间
        nHandler.removeMessages(MSG_HIDE_LOADING);
        nLoadingStartTime = System.currentTimeMillis();
        this.showLoading(msg);
    }



    /**
     * 隐藏加载loading
     */
    private void hideLoadingWithTimeLimit() {
        // Cancelling a pending delayed show means a show that has not fired yet never appears.
        nHandler.removeMessages(MSG_SHOW_LOADING_DELAY);
        long currentTime = System.currentTimeMillis();
        long duration = currentTime - nLoadingStartTime;
        // Example: with the default 1000 ms and an indicator shown 300 ms ago, the hide message is
        // sent in 700 ms; at 1500 ms it hides immediately.
        if (duration < LOADING_SHOW_MIN_TIME) {
            android.os.Message message = nHandler.obtainMessage(MSG_HIDE_LOADING);
            nHandler.sendMessageDelayed(message, LOADING_SHOW_MIN_TIME - duration);
        } else {
            hideLoading();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This request code is treated as a return from the settings page.
        if(requestCode == LegoPermissions.SETTINGS_REQ_CODE){
            onReturnFromSetting();
        }
    }

    /**
     * 从设置处返回的回调
     */
    public void onReturnFromSetting(){
        if (nLegoPermissions != null) {
            // Checks every permission again after the user comes back from the settings page.
            nLegoPermissions.checkAllPermission(this);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showDefaultToast(msg);
    }

    @Override
    public void showToast(String msg, int toastType) {
        ToastUtil.showToast(getApplicationContext(),msg,toastType);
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
        // The text travels in msg.obj; the no-text overload passes the default text, so obj is
        // null only when a caller passes null.
        android.os.Message locMsg = nHandler.obtainMessage(MSG_SHOW_LOADING_DELAY);
        locMsg.obj = message;
        nHandler.sendMessageDelayed(locMsg, milliseconds);
    }


    /**
     * 设置Loading的最小显示时长
     */
    public void setLoadingShowMinTime(long time){
        LOADING_SHOW_MIN_TIME = time;
    }

    @Override
    public void hideLoading() {
        // Resetting the start time makes the next timed hide, with no show in between, skip the
        // delay.
        nLoadingStartTime = 0l;
        if(null!= nNoticeManager){
            nNoticeManager.hideWaitingDialog();
        }
    }


    public void showDialog(String msg) {

        showDialog(msg,"确定", (dialog, which) -> dialog.dismiss());
    }

    public void showDialog(String msg,String positiveMsg,DialogInterface.OnClickListener onClickListener) {
        // The dialog cannot be cancelled, so only the positive button closes it.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(positiveMsg, onClickListener)
                .create()
                .show();
    }

    //====================================================以下为点击空白处隐藏软键盘工具,如无特殊情况,可使用，也可不用========================================================================//

    /**
     * 按下时若点击位置不在当前获得焦点的输入框内，则隐藏软键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, and the event is still passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is not null here because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Events other than a down go to the window first; if the window consumes one, the
        // activity's own dispatch is skipped.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 如果应该隐藏键盘
     *
     * @param v     视图
     * @param event 动作事件
     * @return boolean
     */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can lead to hiding; any other view, or no focus, returns false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // The bounds are strict: for a field at left 100 and width 200, x = 100 or x = 300
            // counts as outside and hides the keyboard.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }



    @Override
    public void initValidation(LegoValidation legoValidation) {
    }

    @Override
    public LegoValidation getValidation() {

        if(nLegoValidation == null){
            // Created lazily on first use, with the activity as context.
            nLegoValidation = new LegoValidation(4);
            nLegoValidation.setContext(this);
        }

        return nLegoValidation;
    }

    @Override
    public boolean doValidation() {
        // Passes without checking only when an override of getValidation returns null; this
        // class's version always returns an object.
        return getValidation() != null?getValidation().validate():true;
    }

    @Override
    public void clearValidation() {
        if(getValidation() != null){
            getValidation().clear();
        }
    }
}
