/*
 * Checks that BeepManager.startRing plays a tone only in normal ringer mode. The tone-generator
 * shadow records nothing in vibrate mode and records one tone after the switch to normal.
 */
package com.dallalix.widget.scan.qrcode.Utils

import android.content.Context
import android.media.AudioManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
class BeepManagerTest {

    @Test
    fun staysSilentWhenThePhoneIsNotInNormalRingerMode() {
        val context = RuntimeEnvironment.getApplication()
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val beep = BeepManager(context)
        // The ringer mode is changed after the manager is constructed, so it must be read when
        // startRing runs.
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        beep.startRing()
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size)
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        beep.startRing()
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
    }
}
