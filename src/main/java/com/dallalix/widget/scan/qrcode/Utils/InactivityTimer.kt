/*
 * Finishes the activity after five minutes in the foreground; onResume restarts the countdown on
 * the main looper, and onPause cancels it, so paused time never counts.
 */
package com.dallalix.widget.scan.qrcode.Utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * 扫码页在前台一段时间没扫到码就关掉，免得摄像头一直开着耗电
 */
class InactivityTimer(private val activity: Activity?) {
    private val handler = Handler(Looper.getMainLooper())
    private val finishRunnable = Runnable { activity?.finish() }

    fun onResume() {
        // Removing first leaves a single pending finish when onResume runs twice.
        handler.removeCallbacks(finishRunnable)
        handler.postDelayed(finishRunnable, INACTIVITY_DELAY_MS)
    }

    fun onPause() {
        handler.removeCallbacks(finishRunnable)
    }

    companion object {
        private const val INACTIVITY_DELAY_MS = 5 * 60 * 1000L
    }
}
