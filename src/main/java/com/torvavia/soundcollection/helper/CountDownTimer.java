package com.torvavia.soundcollection.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时：start 后在主线程先回调一次 onTick（剩余全部时长），之后每隔 countDownInterval 回调一次，
 * 时间到时回调 onFinish。cancel 后不再回调。
 */
public abstract class CountDownTimer {

    private static final int MSG = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 回调 onTick 的间隔（毫秒）
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * 取消倒计时
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * 开始倒计时；第一次 onTick 由主线程消息回调，所以 start 之后设置的监听也能收到
     */
    public final synchronized CountDownTimer start() {
        mCancelled = false;
        mHandler.removeMessages(MSG);
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    /**
     * @param millisUntilFinished 剩余时长（毫秒）
     */
    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                if (mCancelled) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                    return;
                }
                long lastTickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                if (mCancelled) {
                    return;
                }
                long delay;
                if (millisLeft < mCountdownInterval) {
                    // The last wait runs to the end exactly, with no tick in between.
                    delay = millisLeft - (SystemClock.elapsedRealtime() - lastTickStart);
                    if (delay < 0) {
                        delay = 0;
                    }
                } else {
                    // Time spent in onTick is taken off, so the ticks keep their pace.
                    delay = mCountdownInterval - (SystemClock.elapsedRealtime() - lastTickStart);
                    while (delay < 0) {
                        delay += mCountdownInterval;
                    }
                }
                sendMessageDelayed(obtainMessage(MSG), delay);
            }
        }
    };
}
