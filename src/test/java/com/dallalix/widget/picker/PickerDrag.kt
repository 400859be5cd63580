package com.dallalix.widget.picker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drags a wheel by the given number of rows (negative: towards later options) slowly enough to
 * count as a drag, then lets the snap animation run by drawing the wheel's parent frame by frame.
 */
fun dragWheel(wheel: PickerView, rows: Int, rowHeightPx: Float) {
    val parent = wheel.parent as View
    val x = wheel.width / 2f
    val y = wheel.height / 2f
    val dy = rows * rowHeightPx
    val down = SystemClock.uptimeMillis()
    wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    for (step in 1..5) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y + dy * step / 5, 0))
    }
    wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 900, MotionEvent.ACTION_MOVE, x, y + dy, 0))
    Thread.sleep(150) // the wheel tells a drag from a tap by wall-clock time
    wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, x, y + dy, 0))
    settle(parent)
}

fun settle(parent: View) {
    val canvas = Canvas(Bitmap.createBitmap(maxOf(1, parent.width), maxOf(1, parent.height), Bitmap.Config.ARGB_8888))
    repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        parent.draw(canvas)
    }
}
