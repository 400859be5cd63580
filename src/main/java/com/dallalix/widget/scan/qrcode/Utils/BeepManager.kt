/*
 * Plays one short beep on the music stream after a scan, and skips it unless the ringer mode is
 * normal; the ToneGenerator is built on the first beep and kept until releaseRing frees it.
 */
package com.dallalix.widget.scan.qrcode.Utils

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * 扫码成功的提示音；手机静音或振动时不响
 */
class BeepManager(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var toneGenerator: ToneGenerator? = null

    /**
     * 提示音时长（毫秒）
     */
    val timeDuration: Long = 200L

    fun startRing() {
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) return
        // Reuses one generator between beeps; after releaseRing, the next startRing builds a new
        // one.
        val tone = toneGenerator ?: ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
            .also { toneGenerator = it }
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, timeDuration.toInt())
    }

    fun releaseRing() {
        toneGenerator?.release()
        toneGenerator = null
    }
}
