/*
 * A translation animation that measures parent-relative distances against the room left in the
 * parent, so a value of 1.0 puts the view's far edge on the parent's far edge. initialize turns
 * the four ends into pixel deltas once sizes are known, and applyTransformation moves between
 * them.
 */
package com.dallalix.widget.scan.qrcode.Utils

import android.view.animation.Transformation
import android.view.animation.TranslateAnimation

/**
 * 平移动画；相对父布局的距离按“父布局减去自身”计算，这样扫描线走到 1.0 时正好贴着父布局另一端，
 * 不会移出去
 */
class MyTranslateAnimation(
    private val fromXType: Int, private val fromXValue: Float,
    private val toXType: Int, private val toXValue: Float,
    private val fromYType: Int, private val fromYValue: Float,
    private val toYType: Int, private val toYValue: Float
) : TranslateAnimation(fromXType, fromXValue, toXType, toXValue, fromYType, fromYValue, toYType, toYValue) {
    private var fromXDelta = 0f
    private var toXDelta = 0f
    private var fromYDelta = 0f
    private var toYDelta = 0f

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        fromXDelta = resolve(fromXType, fromXValue, width, parentWidth)
        toXDelta = resolve(toXType, toXValue, width, parentWidth)
        fromYDelta = resolve(fromYType, fromYValue, height, parentHeight)
        toYDelta = resolve(toYType, toYValue, height, parentHeight)
    }

    /**
     * For example, a 20 px line in a 500 px parent with toYValue 1.0 ends at 480 px, not 500; all
     * other types fall back to the standard resolveSize.
     */
    private fun resolve(type: Int, value: Float, size: Int, parentSize: Int): Float =
        if (type == RELATIVE_TO_PARENT) value * (parentSize - size) else resolveSize(type, value, size, parentSize)

    /**
     * Sets the matrix from the deltas that initialize worked out, replacing the parent's
     * translation; an interpolatedTime of 0.5 puts the view halfway.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        t.matrix.setTranslate(
            fromXDelta + (toXDelta - fromXDelta) * interpolatedTime,
            fromYDelta + (toYDelta - fromYDelta) * interpolatedTime
        )
    }
}
