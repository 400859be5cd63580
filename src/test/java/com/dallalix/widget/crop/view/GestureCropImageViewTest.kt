/*
 * Checks GestureCropImageView's limits with a 100x100 crop rect over a 200x100 bitmap.
 * adjustTranslate cuts a pan down so the image keeps covering the rect. adjustScale clamps a
 * requested scale into a range. reset restores scale 1 and reports through the can-reset listener.
 */
package com.dallalix.widget.crop.view

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GestureCropImageViewTest {

    @Test
    fun panAndZoomKeepTheCropRectCoveredAndResetUndoesThem() {
        var canReset = false
        val view = GestureCropImageView(RuntimeEnvironment.getApplication())
        view.setCropImageCanResetListener { canReset = it }
        view.setCropRect(RectF(0f, 0f, 100f, 100f))
        // 200x100 shown at scale 1: it sticks out 50 px on each side.
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        val delta = FloatArray(2)
        // An 80,30 pan comes back as 50,0: x stops at the 50 px overhang, and y cannot move
        // because the image's height equals the rect's.
        view.adjustTranslate(Matrix(), delta, 80f, 30f)
        assertEquals(50f, delta[0], 0.01f)
        assertEquals(0f, delta[1], 0.01f)

        // A requested scale of 50 is cut to 10, and 0.5 is raised to 1, the lowest scale at which
        // the image still covers the rect.
        assertEquals(10f, view.adjustScale(50f), 0.01f)
        assertEquals(1f, view.adjustScale(0.5f), 0.01f)
        view.postScale(3f, 50f, 50f)
        // Zooming about the rect's centre switches the can-reset state on.
        assertEquals(true, canReset)
        view.reset()
        assertEquals(1f, view.currentScale, 0.01f)
        assertEquals(false, canReset)
    }
}
