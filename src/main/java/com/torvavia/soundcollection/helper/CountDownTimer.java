package com.torvavia.soundcollection.helper;

/**
 * 倒计时，即系统的 android.os.CountDownTimer：start 后在创建它的线程（这里都是主线程）由消息先回调
 * 一次 onTick（剩余全部时长），所以 start 之后设置的监听也能收到；之后每隔 countDownInterval 回调
 * 一次，时间到时回调 onFinish。cancel 后不再回调。
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 回调 onTick 的间隔（毫秒）
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
