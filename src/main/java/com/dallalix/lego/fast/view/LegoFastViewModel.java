/*
 * View model side of the loading and toast contract: loading requests become LiveData values that
 * LegoFastFragment observes, with null meaning hide, while toasts and app messages go straight
 * through ToastUtil and LegoMessageManager. Because postValue is used, callers may be on any
 * thread; the values reach observers on the main thread.
 */
package com.dallalix.lego.fast.view;

import androidx.lifecycle.MutableLiveData;

import com.dallalix.lego.fast.util.ToastUtil;
import com.dallalix.lego.fast.view.notice.INotice;
import com.dallalix.lego.message.LegoMessageManager;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;
import com.dallalix.util.AppUtil;

public class LegoFastViewModel extends LegoBaseViewModel implements INotice {

    /**
     * Carries a delay and optional text; a null message makes the fragment use its default loading
     * text.
     */
    public static class LoadingDelay {
        int milliseconds;
        String message;

        public LoadingDelay(int milliseconds) {
            this.milliseconds = milliseconds;
        }

        public LoadingDelay(int milliseconds, String msg) {
            this.milliseconds = milliseconds;
            message = msg;
        }

        public int getMilliseconds() {
            return milliseconds;
        }

        public void setMilliseconds(int milliseconds) {
            this.milliseconds = milliseconds;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public MutableLiveData<String> showLoading = new MutableLiveData<>();
    public MutableLiveData<LoadingDelay> showLoadingDelay = new MutableLiveData<>();

    @Override
    public void showLoading() {
        showLoading("执行中，请稍候...");
    }

    @Override
    public void showLoading(String message) {
        if (showLoading != null) {
            // postValue delivers on the main thread, and several posts before delivery collapse to
            // the last one.
            showLoading.postValue(message);
        }
    }

    @Override
    public void showLoadingDelay(int milliseconds) {
        LoadingDelay loadingDelay = new LoadingDelay(milliseconds);
        showLoadingDelay.postValue(loadingDelay);
    }

    @Override
    public void showLoadingDelay(int milliseconds, String message) {
        LoadingDelay loadingDelay = new LoadingDelay(milliseconds, message);
        showLoadingDelay.postValue(loadingDelay);
    }

    @Override
    public void hideLoading() {
        if (showLoading != null) {
            // Posting null to both streams makes the fragment cancel a pending delayed show and
            // hide with the minimum display time.
            showLoading.postValue(null);
        }
        if (showLoadingDelay != null) {
            showLoadingDelay.postValue(null);
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showDefaultToast(message);
    }

    @Override
    public void showToast(String message, int toastType) {
        ToastUtil.showToast(AppUtil.getApp().getApplicationContext(), message, toastType);
    }

    /**
     * 发送空消息
     */
    public void sendEmptyMessage(String key) {
        // Forwards to the LegoMessageManager singleton, keyed by the string.
        LegoMessageManager.getInstance().sendEmptyMessage(key);
    }

    /**
     * 发送普通消息
     */
    public <T> void sendMessage(String key, T message) {
        LegoMessageManager.getInstance().sendMessage(key, message);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // showLoading and hideLoading null-check this field, so their calls after clearing post
        // nothing to it.
        showLoading = null;
    }

}
