/*
 * Checks that MediaPickerOptions survives a Parcel round trip, including its selected-URI map and
 * nested UIOptions, and that Util.getMergeMediaPickerOptions fills unset values with defaults
 * while keeping those the caller set. The parcel is written, rewound and read back through
 * CREATOR, as happens when the options travel in an Intent extra.
 */
package com.dallalix.widget.mediapicker

import android.graphics.Color
import android.net.Uri
import android.os.Parcel
import com.dallalix.widget.R
import com.dallalix.widget.mediapicker.bean.MediaPickerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaPickerOptionsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun callerValuesTravelAndWinOnlyWhereTheyAreSet() {
        val picked = Uri.parse("content://media/external/images/media/7")
        // maxPickerCount 0 counts as unset, so the merged value is 10; maxFileSize is never set
        // and merges to 100 MiB.
        val options = MediaPickerOptions().setPickMode(100).setShowCamera(true).setMaxPickerCount(0)
                .setSelectedMediaUriMap(hashMapOf(picked to picked))
                .setUIOptions(MediaPickerOptions.UIOptions().setColorAccent(Color.RED).setPickedIconResId(R.mipmap.lib_ic_default_image))
        val parcel = Parcel.obtain()
        options.writeToParcel(parcel, 0)
        // Rewind before reading, otherwise CREATOR would start at the end of the written data.
        parcel.setDataPosition(0)
        val received = MediaPickerOptions.CREATOR.createFromParcel(parcel)
        assertEquals(mapOf(picked to picked), received.selectedMediaMap)
        val merged = Util.getMergeMediaPickerOptions(context, received)

        assertEquals(100, merged.pickMode)
        assertTrue(merged.showCamera)
        assertEquals(10, merged.maxPickCount)
        assertEquals(100 * 1024 * 1024L, merged.maxFileSize)
        val ui = merged.uiOptions!!
        assertEquals(Color.RED, ui.colorAccent)
        assertEquals(R.mipmap.lib_ic_default_image, ui.pickedIconResId)
        assertEquals(R.mipmap.lib_mediapicker_media_unselected, ui.unPickedIconResId)
        assertEquals("发送", ui.finishPickButtonText)
        assertEquals(R.color.lib_media_picker_bg, ui.titleBarBgResId)
    }
}
