/*
 * Marks where a decoded code lies. setQrcodeLoc stores the corner points and requests a redraw.
 * onDraw then places a target-like marker at the center of the points' bounding box: a white disc,
 * a thick ring in the highlight color and a thin white outer ring, all sized from radius.
 */
package com.dallalix.widget.scan.qrcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.dallalix.widget.R

/**
 * 在扫描结果位置绘制标记圆圈
 */
class ResultLocView : View {
    var pointArray: Array<PointF>? = null
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Base size of the marker in pixels; the outermost ring reaches 3.5 times this value.
     */
    var radius: Float = 15f
    private var highlightColor: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        highlightColor = ContextCompat.getColor(context, R.color.lib_scan_default_color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pointArray?.let {
            // The center is the middle of the bounding box, not the mean of the points: (10, 10),
            // (50, 10) and (10, 50) give a center of (30, 30).
            var maxX = pointArray!![0].x
            var minX = pointArray!![0].x
            var maxY = pointArray!![0].y
            var minY = pointArray!![0].y
            for (point in pointArray!!) {
                point ?: continue
                val x = point.x
                val y = point.y
                if (x > maxX) maxX = x
                if (x < minX) minX = x
                if (y > maxY) maxY = y
                if (y < minY) minY = y
            }
            val centerX = (minX + maxX) / 2
            val centerY = (minY + maxY) / 2

            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            canvas.drawCircle(centerX, centerY, radius, paint)
            paint.color = highlightColor
            paint.style = Paint.Style.STROKE
            // A stroke of width 2r centered on radius 2r covers r to 3r, so the ring meets the
            // white disc. The outer white ring, at 3.25r with width r/2, covers 3r to 3.5r. With
            // radius 15 that is 0 to 15 white, 15 to 45 color and 45 to 52.5 white.
            paint.strokeWidth = radius * 2
            canvas.drawCircle(centerX, centerY, radius * 2, paint)
            paint.color = Color.WHITE
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = radius / 2
            canvas.drawCircle(centerX, centerY, 3 * radius + radius / 4, paint)
        }
    }

    fun setQrcodeLoc(pointArray: Array<PointF>) {
        this.pointArray = pointArray
        invalidate()
    }

    /**
     * The new color takes effect from the next redraw; this method does not request one.
     */
    fun setHighlightColor(highlightColor: Int) {
        this.highlightColor = highlightColor
    }
}
