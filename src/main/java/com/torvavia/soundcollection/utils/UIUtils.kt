/*
 * Holds two UI helpers. The first is a shared tap throttle that rejects taps within 500 ms of the
 * last accepted one. The second sets a play-mode icon from PlayQueueManager's current mode, and
 * can advance the mode first and show its name in a toast.
 */
package com.torvavia.soundcollection.utils

import android.widget.ImageView
import com.dallalix.widget.ToastUtil
import com.torvavia.soundcollection.MainApplication
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.player.playqueue.PlayQueueManager

object UIUtils {

    /**
     * 快速点击判断，防止快速重复点击问题
     */
    private var lastClickTime: Long = 0
    /**
     * Synchronized so that two concurrent callers cannot both read the old timestamp and both
     * pass.
     */
    @Synchronized
    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        // lastClickTime moves only on accepted taps. If a tap is accepted at 1000 ms, a tap at
        // 1300 returns true, and one at 1600 returns false and becomes the new mark.
        return if (time - lastClickTime < 500L) true else {
            lastClickTime = time
            false
        }
    }

    /**
     * 更新播放模式，依次按照循环、单曲循环、随机播放进行切换
     */
    fun <T : ImageView> updatePlayMode(imageView: T?, isChange : Boolean = false) {
        imageView ?: return
        // Any throwable from the queue, resources or toast is swallowed, so the icon can stay
        // unchanged with no error raised.
        try {
            var mode = PlayQueueManager.playModeId
            if (isChange) {
                // The advanced mode's return value drives both the icon and the toast. Without
                // isChange, the current mode is only displayed.
                mode = PlayQueueManager.updatePlayMode()
            }
            // A mode that matches none of the three constants leaves the image as it was.
            when (mode) {
                PlayQueueManager.PLAY_MODE_LOOP -> {//循环播放
                    imageView.setImageResource(R.drawable.vector_loop_all_white)
                    if (isChange) {
                        ToastUtil.showCommonToast(MainApplication.getInstance().applicationContext.resources.getString(R.string.play_mode_loop))
                    }
                }
                PlayQueueManager.PLAY_MODE_REPEAT -> {//单曲循环
                    imageView.setImageResource(R.drawable.vector_loop_one_white)
                    if (isChange) {
                        ToastUtil.showCommonToast(MainApplication.getInstance().applicationContext.resources.getString(R.string.play_mode_repeat))
                    }
                }
                PlayQueueManager.PLAY_MODE_RANDOM -> {//随机播放
                    imageView.setImageResource(R.drawable.vector_loop_random_white)
                    if (isChange) {
                        ToastUtil.showCommonToast(MainApplication.getInstance().applicationContext.resources.getString(R.string.play_mode_random))
                    }
                }
            }
        } catch (t: Throwable) {
        }
    }

}
