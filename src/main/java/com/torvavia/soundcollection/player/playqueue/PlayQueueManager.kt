package com.torvavia.soundcollection.player.playqueue

import com.dallalix.lego.message.LegoMessageManager
import com.torvavia.soundcollection.utils.SPUtils
import kotlin.random.Random

/**
 * Play mode of the music service and the order it moves through the queue in. The mode is kept
 * in preferences, so it survives restarts.
 */
object PlayQueueManager {

    /**
     * 列表循环
     */
    const val PLAY_MODE_LOOP = 0

    /**
     * 单曲循环
     */
    const val PLAY_MODE_REPEAT = 1

    /**
     * 随机播放
     */
    const val PLAY_MODE_RANDOM = 2

    private const val KEY_PLAY_MODE = "key_play_mode"

    /**
     * 当前播放模式：0 列表循环，1 单曲循环，2 随机播放；未保存过时为列表循环
     */
    val playModeId: Int
        get() = SPUtils.getAnyByKey(KEY_PLAY_MODE, PLAY_MODE_LOOP)

    /**
     * 切换播放模式，依次为列表循环、单曲循环、随机播放；保存后通知各页面刷新
     *
     * @return 切换后的播放模式
     */
    fun updatePlayMode(): Int {
        val mode = (playModeId + 1) % 3
        SPUtils.putAnyCommit(KEY_PLAY_MODE, mode)
        // The now-playing screen listens for the first key, the play-list popups for the second.
        LegoMessageManager.getInstance().sendEmptyMessage("onPlayModeChanged")
        LegoMessageManager.getInstance().sendEmptyMessage("updatePlayMode")
        return mode
    }

    /**
     * 下一首的位置。单曲循环只在播完自动切换时重复当前一首，手动下一首同列表循环
     *
     * @param isAuto 是否为播放完成后的自动切换
     * @param total 播放列表的歌曲数
     * @param cuePosition 当前位置，-1 为不在列表中
     * @return 下一首的位置，列表为空时为 -1
     */
    fun getNextPosition(isAuto: Boolean, total: Int, cuePosition: Int): Int {
        if (total <= 0) {
            return -1
        }
        return when {
            playModeId == PLAY_MODE_REPEAT && isAuto && cuePosition in 0 until total -> cuePosition
            playModeId == PLAY_MODE_RANDOM -> randomPosition(total, cuePosition)
            else -> (cuePosition + 1).coerceAtLeast(0) % total
        }
    }

    /**
     * 上一首的位置：随机播放时随机，否则为前一首，第一首的前一首为最后一首
     *
     * @return 上一首的位置，列表为空时为 -1
     */
    fun getPreviousPosition(total: Int, cuePosition: Int): Int {
        if (total <= 0) {
            return -1
        }
        return when {
            playModeId == PLAY_MODE_RANDOM -> randomPosition(total, cuePosition)
            cuePosition <= 0 || cuePosition > total -> total - 1
            else -> cuePosition - 1
        }
    }

    /**
     * 随机位置，列表多于一首时不与当前位置相同
     */
    private fun randomPosition(total: Int, cuePosition: Int): Int {
        if (total == 1) {
            return 0
        }
        var position = Random.nextInt(total)
        while (position == cuePosition) {
            position = Random.nextInt(total)
        }
        return position
    }
}
