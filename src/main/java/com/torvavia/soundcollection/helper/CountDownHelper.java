/*
 * Drives a countdown with one-second ticks and reports each tick as four two-digit strings. The
 * constructor builds the timer, setOnCountDownListener attaches the receiver, startCompute starts
 * the timer, and destory cancels it and drops the listener. Every callback checks the listener
 * first, so ticks that arrive without one are skipped.
 */
package com.torvavia.soundcollection.helper;

import java.util.Locale;

/**
 * 定时关闭的倒计时：每秒把剩余时间拆成天、时、分、秒（两位数字，如 "05"）回调，时间到时回调
 * countDownFinish。
 */
public class CountDownHelper {

    private static final long SECOND = 1000;

    private final CountDownTimer mTimer;
    private OnCountDownListener mOnCountDownListener;

    /**
     * @param millisInFuture 倒计时总时长（毫秒）
     */
    public CountDownHelper(long millisInFuture) {
        mTimer = new CountDownTimer(millisInFuture, SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mOnCountDownListener == null) {
                    return;
                }
                // Whole seconds rounded up, so 1800000 ms shows 30:00 and the last tick 00:01.
                long seconds = (millisUntilFinished + SECOND - 1) / SECOND;
                mOnCountDownListener.countDown(
                        twoDigits(seconds / (24 * 60 * 60)),
                        twoDigits(seconds % (24 * 60 * 60) / (60 * 60)),
                        twoDigits(seconds % (60 * 60) / 60),
                        twoDigits(seconds % 60));
            }

            @Override
            public void onFinish() {
                if (mOnCountDownListener != null) {
                    mOnCountDownListener.countDownFinish();
                }
            }
        };
    }

    private static String twoDigits(long value) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * 开始倒计时
     */
    public void startCompute() {
        mTimer.start();
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        mOnCountDownListener = listener;
    }

    /**
     * 结束倒计时，之后不再回调
     */
    public void destory() {
        mTimer.cancel();
        // Once the listener is dropped, a tick already in flight does nothing.
        mOnCountDownListener = null;
    }

    public interface OnCountDownListener {
        /**
         * 每秒回调一次剩余时间
         */
        void countDown(String day, String hour, String minute, String second);

        /**
         * 倒计时结束
         */
        void countDownFinish();
    }
}
