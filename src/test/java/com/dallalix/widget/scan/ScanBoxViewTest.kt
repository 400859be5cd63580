/*
 * Renders the scan box and its mask into bitmaps in Robolectric's native graphics mode, which
 * draws real pixels. It then checks the colours at chosen points.
 */
package com.dallalix.widget.scan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.dallalix.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanBoxViewTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The box is built with no attributes, so it must draw in this resource colour.
     */
    private val accent = ContextCompat.getColor(context, R.color.lib_scan_default_color)

    /**
     * Measures the view exactly, lays it out at the origin and draws it onto a fresh bitmap.
     * Pixels that nothing covers stay transparent.
     */
    private fun render(view: View, width: Int, height: Int): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun drawsCornersAndBorderInTheAccentColour() {
        val box = render(ScanBoxView(context), 200, 200)
        // Corner strokes (4 px wide, 20 px long) and the thin border along each side.
        assertEquals(accent, box.getPixel(2, 10))
        assertEquals(accent, box.getPixel(190, 197))
        assertEquals(accent, box.getPixel(2, 100))
        // The centre of the box is not painted.
        assertEquals(Color.TRANSPARENT, box.getPixel(100, 100))
    }

    @Test
    fun maskDimsUnderTheBorderOnlyWhileItIsVisible() {
        fun mask(borderVisible: Boolean) = ScanBoxMaskView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.scvBorderVisible, borderVisible.toString()).build())
        // A 300 px square box centred in 300x400: it spans rows 50 to 350.
        assertNotEquals(Color.TRANSPARENT, render(mask(true), 300, 400).getPixel(150, 53))
        // Row 53 lies 3 px inside the top edge of the box. It is dimmed when the border is visible
        // and clear when it is not, while row 40, above the box, is dimmed either way.
        assertEquals(Color.TRANSPARENT, render(mask(false), 300, 400).getPixel(150, 53))
        assertNotEquals(Color.TRANSPARENT, render(mask(false), 300, 400).getPixel(150, 40))
    }
}
