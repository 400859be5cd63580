/*
 * Runs a runnable on the next animation frame, or after a fixed delay on API levels below 16.
 */
package com.dallalix.widget.photoview

import android.os.Build
import android.view.View

import androidx.annotation.RequiresApi

import kotlin.jvm.JvmStatic

internal object Compat {
    /**
     * Integer division gives a 16 ms delay (1000 / 60 = 16), which is about one frame at 60 fps.
     */
    private const val SIXTY_FPS_INTERVAL = 1000 / 60

    @JvmStatic
    fun postOnAnimation(view: View, runnable: Runnable) {
        if (Build.VERSION.SDK_INT >= 16) {
            postOnAnimationJellyBean(view, runnable)
        } else {
            view.postDelayed(runnable, SIXTY_FPS_INTERVAL.toLong())
        }
    }

    @RequiresApi(16)
    private fun postOnAnimationJellyBean(view: View, runnable: Runnable) {
        view.postOnAnimation(runnable)
    }
}
