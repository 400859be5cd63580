/*
 * Draws WaterMarkDrawable onto a 300×300 bitmap and checks its output by counting pixels close to
 * given colours. Native graphics mode makes text and fills produce real pixels. The three cases
 * cover a single label over a background, heading and subheading lines in their own colours, and a
 * drawable with no labels.
 */
package com.dallalix.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaterMarkDrawableTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Bounds match the 300×300 bitmap, so the whole drawable is rendered and all 90,000 pixels are
     * returned in row order.
     */
    private fun render(drawable: WaterMarkDrawable): IntArray {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, 300, 300)
        drawable.draw(Canvas(bitmap))
        return IntArray(300 * 300).also { bitmap.getPixels(it, 0, 300, 0, 0, 300, 300) }
    }

    /**
     * Counts a pixel as near when each RGB channel is within 59 of the target. Anti-aliased text
     * edges still count: (220, 30, 10) is near pure red (255, 0, 0).
     */
    private fun IntArray.countNear(color: Int) = count {
        Math.abs(Color.red(it) - Color.red(color)) < 60 && Math.abs(Color.green(it) - Color.green(color)) < 60 &&
                Math.abs(Color.blue(it) - Color.blue(color)) < 60
    }

    @Test
    fun drawsLabelsOverTheBackground() {
        val pixels = render(WaterMarkDrawable(context, listOf("CONFIDENTIAL"), 19, Color.RED, Color.WHITE, 45))
        assertTrue(pixels.countNear(Color.RED) > 200)
        // More than 45,000 white pixels means the background fills the area and the labels cover
        // less than half of it.
        assertTrue(pixels.countNear(Color.WHITE) > 300 * 300 / 2)
    }

    @Test
    fun subheadingLinesUseTheirOwnColour() {
        val pixels = render(WaterMarkDrawable(context, listOf("HEADING", "subheading"),
                19, Color.RED, 16, Color.BLUE, Color.WHITE, 30))
        assertTrue(pixels.countNear(Color.RED) > 100)
        assertTrue(pixels.countNear(Color.BLUE) > 100)
    }

    @Test
    fun withoutLabelsOnlyTheBackgroundIsDrawn() {
        val pixels = render(WaterMarkDrawable(context).apply { backgroundColor = Color.YELLOW })
        // Exact equality on all 90,000 pixels shows that a drawable with no labels draws nothing
        // except its background colour.
        assertEquals(300 * 300, pixels.count { it == Color.YELLOW })
    }
}
