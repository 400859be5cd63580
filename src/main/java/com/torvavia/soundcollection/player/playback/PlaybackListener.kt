package com.torvavia.soundcollection.player.playback

import android.media.MediaPlayer

/**
 * Callbacks from a player. isPlaying false covers both pause and stop. onCompletionEnd means the
 * queue ran out, and onCompletionNext means playback moves on to the next item.
 */
interface PlaybackListener {

    /**
     * MediaPlayer播放状态切换
     *
     * @param isPlaying true:播放，false:暂停或停止
     */
    fun onPlayerStateChanged(isPlaying: Boolean)

    /**
     * 播放数据加载回调方法，主要表示准备播放或已经准备好播放
     *
     * @param isLoading true:准备播放，false:准备开始或已经准备好
     */
    fun onLoading(isLoading: Boolean)

    /**
     * 播放源注册数据准备好的回调方法
     */
    fun onPrepared()

    /**
     * 播放完毕后，队列已清空的回调方法，即回到起点
     *
     */
    fun onCompletionEnd()

    /**
     * 播放完毕后，播放下一个媒体的回调方法
     *
     */
    fun onCompletionNext()

    /**
     * 播放回调方法
     *
     * @param position 从0开始，当前播放进度
     * @param duration 播放总时长
     */
    fun onPlaybackProgress(position: Long, duration: Long, buffering: Long)

    /**
     * 缓存更新回调方法
     *
     * @param percent 百分比，比如：50%
     */
    fun onBufferingUpdate(mp: MediaPlayer, percent: Int)

    /**
     * 各类错误
     *
     */
    fun onError()

}
