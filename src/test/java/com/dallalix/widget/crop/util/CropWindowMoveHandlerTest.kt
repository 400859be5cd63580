/*
 * Exercises CropWindowHandler's move handlers inside 400x200 bounds with a 40 px minimum window.
 * drag asks getMoveHandler for a handler at the start point using a 10 px touch radius. It then
 * moves the handler's rect toward the end point within the bounds and stores the result back with
 * setRect. A point inside the window yields no handler.
 */
package com.dallalix.widget.crop.util

import android.graphics.RectF
import com.dallalix.widget.crop.model.OverlaySettingOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CropWindowMoveHandlerTest {
    private val bounds = RectF(0f, 0f, 400f, 200f)

    private fun handler(rect: RectF) = CropWindowHandler().apply {
        setInitialAttributeValues(OverlaySettingOptions().apply { minCropWindowWidth = 40; minCropWindowHeight = 40 })
        setCropWindowLimits(bounds.width(), bounds.height())
        setRect(rect)
    }

    private fun drag(handler: CropWindowHandler, fromX: Float, fromY: Float, toX: Float, toY: Float, fixed: Boolean) {
        // The !! fails the test if the start point is not within reach of an edge or corner.
        val move = handler.getMoveHandler(fromX, fromY, 10f)!!
        val rect = handler.rect
        move.move(rect, toX, toY, bounds, bounds.right, bounds.bottom, 3f, fixed, 2f)
        handler.setRect(rect)
    }

    @Test
    fun fixedRatioCornerKeepsTheRatioAndStaysInBounds() {
        val handler = handler(RectF(0f, 0f, 400f, 200f))
        // Grabbed 2 px inside the corner; the taller ask (height 192) wins over the narrower one.
        drag(handler, 398f, 198f, 200f, 190f, true)
        // 384x192 keeps the window's 2:1 ratio.
        assertEquals(RectF(0f, 0f, 384f, 192f), handler.rect)
        // Dragged past the bounds, the window stops at them.
        drag(handler, 384f, 192f, 500f, 500f, true)
        assertEquals(RectF(0f, 0f, 400f, 200f), handler.rect)
    }

    @Test
    fun freeEdgeStopsAtTheMinimumAndInsideIsLeftToTheImage() {
        val handler = handler(RectF(100f, 50f, 300f, 150f))
        // The window's centre is more than 10 px from every edge, so no move handler is returned.
        assertNull(handler.getMoveHandler(200f, 100f, 10f))
        drag(handler, 300f, 100f, 0f, 100f, false)
        // The right edge is dragged to x=0 but stops at left + minimum width, 100 + 40 = 140.
        assertEquals(RectF(100f, 50f, 140f, 150f), handler.rect)
    }
}
