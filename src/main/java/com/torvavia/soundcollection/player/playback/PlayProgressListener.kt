package com.torvavia.soundcollection.player.playback

/**
 * Playback progress of the music service, reported on the main thread while a song plays.
 */
interface PlayProgressListener {

    /**
     * 播放进度回调
     *
     * @param progress 当前播放位置（毫秒）
     * @param total 歌曲总时长（毫秒）
     */
    fun onProgressUpdate(progress: Long, total: Long)
}
