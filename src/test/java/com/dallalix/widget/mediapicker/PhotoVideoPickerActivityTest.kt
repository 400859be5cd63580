/*
 * Runs PhotoVideoPickerActivity and its preview against a TestMediaStore seeded with two pictures,
 * a clip and an empty file under the app cache. open() starts the picker with the given options
 * and waits until the grid holds four cells, which are then addressed by adapter position. Results
 * from a preview are passed back by hand, taking its result code and intent and feeding them to
 * the picker's receiveResult, because separately built activities are not linked. The tests cover
 * folder listing, the size and count limits, preview round trips, compression of a large image and
 * the returned MediaPickerResult list.
 */
package com.dallalix.widget.mediapicker

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.widget.R
import com.dallalix.widget.mediapicker.MediaFiles.waitUntil
import com.dallalix.widget.mediapicker.adapter.MediaFolderAdapter
import com.dallalix.widget.mediapicker.bean.MediaPickerOptions
import com.dallalix.widget.mediapicker.bean.MediaPickerResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoVideoPickerActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var big: File
    private lateinit var small: File

    @Before
    fun device() {
        // The simulated storage lives in the app cache, fresh for each test.
        val root = File(context.cacheDir, "sdcard")
        val store = TestMediaStore.install(root)
        // 2400x1200 JPEG; in the first test it comes back scaled to 1600x800, keeping the 2:1
        // ratio.
        big = MediaFiles.jpeg(File(root, "DCIM/Camera/big.jpg"), 2400, 1200)
        small = MediaFiles.png(File(root, "Pictures/Shots/small.png"), 40, 30)
        // date_added orders the grid newest first: big at 300, small at 200, the clip at 100.
        store.add(big, 1, 300)
        store.add(small, 1, 200)
        // A 2 MiB clip lasting 65000 ms; the duration shows as 01:05, and the size exceeds the
        // first test's 1 MiB limit.
        store.add(MediaFiles.bytes(File(root, "Movies/clip.mp4"), 2 * 1024 * 1024), 3, 100, duration = 65000)
        store.add(MediaFiles.bytes(File(root, "Pictures/empty.jpg"), 0), 1, 50) // never listed
    }

    /**
     * Passes the options as a parcelable extra and waits for the background load; the four cells
     * are the camera cell plus the three non-empty files.
     */
    private fun open(options: MediaPickerOptions): Pair<PhotoVideoPickerActivity, RecyclerView> {
        val intent = Intent(context, PhotoVideoPickerActivity::class.java)
                .putExtra(PhotoVideoPickerActivity.EXTRA_NAME_MEDIA_PICKER, options)
        val activity = Robolectric.buildActivity(PhotoVideoPickerActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_photo)
        waitUntil("the media") { grid.adapter!!.itemCount == 4 }
        return Pair(activity, grid)
    }

    /**
     * findViewHolderForAdapterPosition gives null for unbound positions, so every position used
     * must be on screen.
     */
    private fun cell(grid: RecyclerView, position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * With at most 2 picks and a 1 MiB limit: the clip is refused for size, both pictures are
     * picked, a third pick is refused for count, and sending from the preview returns one
     * compressed result and one original.
     */
    @Test
    fun listsLimitsPreviewsCompressesAndReturnsTheChosenMedia() {
        val (activity, grid) = open(MediaPickerOptions().setMaxPickerCount(2).setMaxFileSize(1024 * 1024L).setShowCamera(true))
        val folders = activity.findViewById<RecyclerView>(R.id.rv_folder_list).adapter as MediaFolderAdapter
        // The folders after the first are the parent directory names Camera, Shots and Movies, in
        // the order of their newest item.
        assertEquals(listOf("图片和视频", "Camera", "Shots", "Movies"), (0 until folders.itemCount).map { folders.getItem(it).name })
        // camera cell, then the newest first; the video shows its duration
        assertEquals("01:05", cell(grid, 3).findViewById<TextView>(R.id.tv_duration).text)

        // Position 3 is the clip, whose 2 MiB exceeds the 1 MiB limit, so a toast appears instead
        // of a pick.
        cell(grid, 3).findViewById<View>(R.id.iv_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("文件大小不能超过"))
        cell(grid, 1).findViewById<View>(R.id.iv_select).performClick()
        cell(grid, 2).findViewById<View>(R.id.iv_select).performClick()
        // The button text shows the picked count over the maximum.
        assertEquals("发送(2/2)", activity.findViewById<TextView>(R.id.tv_send).text)
        // Reset so the next assertion cannot match the earlier size toast.
        ShadowToast.reset()
        cell(grid, 3).findViewById<View>(R.id.iv_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("已达到可选数量上限", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.tv_prview).performClick()
        // The preview is started for result; its intent is taken from the shadow and used to build
        // the preview activity.
        val previewIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val preview = Robolectric.buildActivity(PhotoVideoPickerPreviewActivity::class.java, previewIntent).setup().get()
        assertEquals("1/2", preview.findViewById<TextView>(R.id.tv_num_indicator).text)
        preview.findViewById<View>(R.id.tv_send).performClick()
        // Send in the preview ends it with result code 122, which the picker is then given as if
        // the system had returned it.
        assertEquals(122, shadowOf(preview).resultCode)
        shadowOf(activity).receiveResult(previewIntent, 122, shadowOf(preview).resultIntent)

        // Sending compresses in the background, and the picker finishes once the results are
        // ready.
        waitUntil("the compression") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
                .getParcelableArrayListExtra<MediaPickerResult>(PhotoVideoPickerActivity.EXTRA_NAME_MEDIA_PICKER_RESULT)!!
        assertEquals(2, result.size)
        val compressed = result.first { it.originPath == big.path }
        assertFalse(compressed.isOrigin)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // inJustDecodeBounds reads only the size, from the path of the compressed copy's file URI.
        BitmapFactory.decodeFile(compressed.uri.path, bounds)
        assertEquals(1600, bounds.outWidth)
        assertEquals(800, bounds.outHeight)
        // The copy is smaller on disk than the 2400x1200 original.
        assertTrue(File(compressed.uri.path!!).length() < big.length())
        // small pictures are left as they are
        val kept = result.first { it.originPath == small.path }
        assertTrue(kept.isOrigin)
        // No copy is made, so the result URI is the original one.
        assertEquals(kept.originUri, kept.uri)
    }

    /**
     * One-pick limit: tapping the image of position 1 opens its preview; picking there and going
     * back must carry the pick into the grid's button and cell.
     */
    @Test
    fun picksMadeInThePreviewOfAnItemComeBackToTheGrid() {
        val (activity, grid) = open(MediaPickerOptions().setMaxPickerCount(1).setShowCamera(true))
        // iv_media opens the preview, unlike iv_select, which picks in place.
        cell(grid, 1).findViewById<View>(R.id.iv_media).performClick()
        val previewIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val preview = Robolectric.buildActivity(PhotoVideoPickerPreviewActivity::class.java, previewIntent).setup().get()
        preview.findViewById<View>(R.id.ll_select).performClick()
        assertEquals("发送(1/1)", preview.findViewById<TextView>(R.id.tv_send).text)
        assertEquals(1, preview.findViewById<RecyclerView>(R.id.horizontal_view).adapter!!.itemCount)
        preview.findViewById<View>(R.id.tv_back).performClick()
        // Back from the preview still returns a result, code 1990, carrying the picks.
        assertEquals(1990, shadowOf(preview).resultCode)
        shadowOf(activity).receiveResult(previewIntent, 1990, shadowOf(preview).resultIntent)
        assertEquals("发送(1/1)", activity.findViewById<TextView>(R.id.tv_send).text)
        // Idle lets the adapter rebind before the picked cell's mask is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, cell(grid, 1).findViewById<View>(R.id.mask_view).visibility)
    }
}
