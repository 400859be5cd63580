/*
 * Checks MediaPreviewActivity paging and PlayVideoActivity playback using small files in the app
 * cache. The preview opens at index 1 of three items, is scrolled to the video, has its play
 * button clicked, and is sent back to the first page through the thumbnail strip, with waitUntil
 * pumping the main looper while the RecyclerView scrolls. The player test checks that the intent
 * extras reach the title and the VideoView, and calls the prepared listener by hand.
 */
package com.dallalix.widget.mediapreview

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.widget.R
import com.dallalix.widget.mediapicker.MediaFiles
import com.dallalix.widget.mediapicker.MediaFiles.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaPreviewActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pagesThroughImagesAndOpensTheVideo() {
        val dir = File(context.cacheDir, "preview")
        // A 1 KiB file of zero bytes is enough, since the tests check only URIs, extras and player
        // state.
        val video = Uri.fromFile(MediaFiles.bytes(File(dir, "clip.mp4"), 1024))
        val items = arrayListOf(MediaItem(1, Uri.fromFile(MediaFiles.png(File(dir, "a.png"), 8, 8))),
                MediaItem(1, Uri.fromFile(MediaFiles.png(File(dir, "b.png"), 8, 8))),
                MediaItem(3, video).also { it.name("clip.mp4") })
        // Index 1 shows the second item, so the indicator reads 2/3: one-based position over
        // count.
        val options = MediaPreviewOptions().setMediaList(items).setCurrentPreviewIndex(1)
        val activity = Robolectric.buildActivity(MediaPreviewActivity::class.java,
                Intent(context, MediaPreviewActivity::class.java).putExtra(MediaPreviewActivity.EXTRA_MEDIA_PREVIEW, options))
                .setup().get()
        val indicator = activity.findViewById<TextView>(R.id.tv_num_indicator)
        assertEquals("2/3", indicator.text)

        val pager = activity.findViewById<RecyclerView>(R.id.rv_preview)
        // Smooth scrolling advances on looper frames, so the indicator changes only while
        // waitUntil idles.
        pager.smoothScrollToPosition(2)
        waitUntil("the video page") { indicator.text == "3/3" }
        // Focus is tracked on the MediaItem objects passed in, so the test reads it from its own
        // list.
        assertTrue(items[2].isFocused())
        val play = pager.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_play)
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        // The play button starts PlayVideoActivity with the URI as a string extra and the item's
        // name.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, started.component!!.className)
        assertEquals(video.toString(), started.getStringExtra(PlayVideoActivity.EXTRA_URI))
        assertEquals("clip.mp4", started.getStringExtra(PlayVideoActivity.EXTRA_FILE_NAME))

        // a thumbnail turns the pager back to its page
        activity.findViewById<RecyclerView>(R.id.horizontal_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A bound holder at position 0 shows that the pager has scrolled back.
        waitUntil("the first page") { pager.findViewHolderForAdapterPosition(0) != null }
        assertTrue(items[0].isFocused())
        assertFalse(items[2].isFocused())
    }

    /**
     * Extras carry URI, name and accent colour; the shadow VideoView records the URI and state
     * without decoding anything.
     */
    @Test
    fun playVideoActivityPlaysALocalVideo() {
        val video = Uri.fromFile(MediaFiles.bytes(File(context.cacheDir, "clip.mp4"), 1024))
        val intent = Intent(context, PlayVideoActivity::class.java)
                .putExtra(PlayVideoActivity.EXTRA_URI, video.toString())
                .putExtra(PlayVideoActivity.EXTRA_FILE_NAME, "clip.mp4")
                .putExtra(PlayVideoActivity.EXTRA_ACCENT_COLOR, Color.RED)
        val activity = Robolectric.buildActivity(PlayVideoActivity::class.java, intent).setup().get()
        assertEquals("clip.mp4", activity.findViewById<TextView>(R.id.tv_fileName).text)
        val player = shadowOf(activity.findViewById<VideoView>(R.id.video_preview))
        assertEquals(video.toString(), player.videoURIString)
        // Robolectric never prepares the video, so the listener is called directly with a null
        // player and must put it in the started state.
        player.onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, player.currentVideoState)
    }
}
