/*
 * Provides drawing helpers for the scan overlay: an endlessly repeating scan-line animation with
 * fades, a rotation of camera-frame points into screen coordinates, and a stroke Paint factory.
 * The animation pairs a TranslateAnimation with two ObjectAnimators on the same view. The
 * translation's repeat listener restarts both animators, so the fades stay in step with each
 * sweep.
 */
package com.dallalix.widget.scan.utils

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import com.dallalix.widget.scan.qrcode.Utils.MyTranslateAnimation

object Util {
    const val SCAN_LINE_ANIM_DURATION = 3000L

    @JvmStatic
    fun getScanLineAnimation(targetView: View, totalDuration: Long = SCAN_LINE_ANIM_DURATION): TranslateAnimation {
        // Both fades start on this call, not when the translation starts. With the default 3000
        // ms, the line fades in over 0–1000 ms, stays opaque, and fades out over 2000–3000 ms.
        val showAnim = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)
        showAnim.duration = 1000
        showAnim.start()
        val hideAnim = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f)
        hideAnim.duration = 1000
        hideAnim.startDelay = totalDuration - 1000
        hideAnim.start()

        // Only the Y delta is non-zero, so the line moves from the top of the parent (0) to its
        // full height (1.0).
        val scanLineAnimation = MyTranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1.0f
        )
        scanLineAnimation.duration = totalDuration
        scanLineAnimation.repeatCount = Animation.INFINITE
        scanLineAnimation.repeatMode = Animation.RESTART
        scanLineAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) = Unit

            override fun onAnimationStart(animation: Animation?) = Unit

            // Restarting both animators here re-runs the fade-in and the delayed fade-out on every
            // sweep.
            override fun onAnimationRepeat(animation: Animation?) {
                showAnim.start()
                hideAnim.start()
            }
        })
        return scanLineAnimation
    }

    /**
     * 将相机图像的一个点转换到屏幕上的点，并没有做缩放处理
     */
    @JvmStatic
    fun transformCamereaPoint(x: Float, y: Float, cwNeededRotation: Int, screenResolution: Point): PointF {
        val transformedPoint = PointF()
        // For example, with rotation 90 on a 1080x1920 screen, camera point (100, 200) becomes
        // (1080 - 200, 100) = (880, 100).
        if (cwNeededRotation == 90) {
            transformedPoint.x = screenResolution.x - y
            transformedPoint.y = x
        } else if (cwNeededRotation == 270) {
            transformedPoint.x = y
            transformedPoint.y = screenResolution.y - x
        } else if (cwNeededRotation == 180) {
            transformedPoint.x = screenResolution.x - x
            transformedPoint.y = screenResolution.y - y
        } else {
            transformedPoint.x = x
            transformedPoint.y = y
        }
        return transformedPoint
    }

    @JvmStatic
    fun getNewPaintOrNull(strokeWidth: Float, color: Int): Paint? {
        var paint: Paint? = null
        // A width of zero or below, or NaN, fails this test and yields null instead of a Paint.
        if (strokeWidth > 0) {
            paint = Paint()
            paint.color = color
            paint.strokeWidth = strokeWidth
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
        }
        return paint
    }
}
