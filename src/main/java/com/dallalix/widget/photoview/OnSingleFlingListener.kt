package com.dallalix.widget.photoview

import android.view.MotionEvent

/**
 * Velocities are in pixels per second and are negative for leftward or upward flings. Returning
 * true consumes the fling.
 */
interface OnSingleFlingListener {
    /**
     * A callback to receive fling events. This will be called with the current target view, the
     * MotionEvent(s) that triggered the fling and the velocityX and velocityY in pixels per
     * second.
     *
     * @param e1        the move motion that triggered the current onFling
     * @param e2        the motion that triggered the onFling. During ACTION_MOVE this is the
     * most current event.
     * @param velocityX X velocity of the fling (pixels per second)
     * @param velocityY Y velocity of the fling (pixels per second)
     * @return true if the event is consumed, else false
     */
    fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean
}
