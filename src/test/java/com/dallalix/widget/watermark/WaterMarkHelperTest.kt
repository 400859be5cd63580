/*
 * Checks that WaterMarkHelper paints the view or the activity content background, from either a
 * property map or a WaterMarkInfo. It draws that background into a 300×300 bitmap and counts
 * pixels close to the expected colours.
 */
package com.dallalix.widget.watermark

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dallalix.drawable.WaterMarkDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaterMarkHelperTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun pixels(view: View): IntArray {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // The view is never laid out, so its bounds are set here before drawing.
        view.background.setBounds(0, 0, 300, 300)
        view.background.draw(Canvas(bitmap))
        return IntArray(300 * 300).also { bitmap.getPixels(it, 0, 300, 0, 0, 300, 300) }
    }

    /**
     * Allows 60 per channel, so anti-aliased edge pixels of the text still count.
     */
    private fun IntArray.countNear(color: Int) = count {
        Math.abs(Color.red(it) - Color.red(color)) < 60 && Math.abs(Color.green(it) - Color.green(color)) < 60 &&
                Math.abs(Color.blue(it) - Color.blue(color)) < 60
    }

    @Test
    fun helperDrawsItsTextOnTheView() {
        val view = View(activity)
        // The non-string 7 is left out of the labels, as the next assertion shows.
        WaterMarkHelper.addWaterMark(view, mapOf(
            WaterMarkProperty.MARK_CONTENT to listOf("SECRET", 7, "COPY"),
            WaterMarkProperty.HEADING_COLOR to Color.RED,
            WaterMarkProperty.SUBHEADING_COLOR to Color.BLUE,
            WaterMarkProperty.USE_SUBHEADING to true))
        val mark = view.background as WaterMarkDrawable
        assertEquals(listOf("SECRET", "COPY"), mark.labels)
        val pixels = pixels(view)
        // The heading and subheading lines each leave more than 100 pixels in their own colour.
        assertTrue(pixels.countNear(Color.RED) > 100)
        assertTrue(pixels.countNear(Color.BLUE) > 100)
    }

    @Test
    fun activityTargetMarksTheContentViewAndWithoutSubheadingAllLinesShareTheHeadingStyle() {
        activity.setContentView(FrameLayout(activity))
        WaterMarkHelper.addWaterMark(activity, WaterMarkInfo.Builder().setMarkContent(listOf("ONE", "TWO"))
            .setMarkHeadingColor(Color.RED).setMarkSubheadingColor(Color.BLUE).setMarkBackgroundColor(Color.YELLOW).build())
        val content = activity.findViewById<View>(android.R.id.content)
        val pixels = pixels(content)
        assertTrue(pixels.countNear(Color.RED) > 100)
        assertEquals(0, pixels.countNear(Color.BLUE))
        // The yellow background must cover more than half of the 90000 pixels.
        assertTrue(pixels.count { it == Color.YELLOW } > 300 * 300 / 2)
    }
}
