/*
 * Draws a mood bitmap above the day number for each date that has an entry in data. shouldDecorate
 * searches the list for the exact day, and BitmapSpan later rebuilds the date from mYear, mMonth
 * and the label to find the bitmap. onMonthChanged must therefore be wired for the lookup to hit
 * the displayed month. setData swaps the list that both of them read.
 */
package com.torvavia.soundcollection.view.widget.calender

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineBackgroundSpan

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.torvavia.soundcollection.MainApplication
import com.torvavia.soundcollection.utils.ScreenUtil

/**
 * 心情日记解析画布
 */
class DrawableDecorator(
    private var data: List<MoodCalendarDay>?
) : DayViewDecorator, OnDateSelectedListener, OnMonthChangedListener {

    private var mSelectedDay: CalendarDay = CalendarDay.today()
    private var mYear = CalendarDay.today().year
    private var mMonth = CalendarDay.today().month

    override fun shouldDecorate(day: CalendarDay): Boolean {

        // This is a linear search; a null list decorates no day.
        var det = data?.find { return@find it.calendarDay == day }
        return det != null
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(BitmapSpan())
    }

    override fun onDateSelected(
        widget: MaterialCalendarView,
        date: CalendarDay,
        selected: Boolean
    ) {
        mSelectedDay = date
    }

    override fun onMonthChanged(widget: MaterialCalendarView?, date: CalendarDay?) {
        if (date != null) {
            mYear = date.year
            mMonth = date.month
        }
    }

    /**
     * Takes effect on the next shouldDecorate or draw call.
     */
    fun setData(data: List<MoodCalendarDay>) {
        this.data = data
    }
    inner class BitmapSpan : LineBackgroundSpan {

        private var mHeight = ScreenUtil.dp2px(MainApplication.getInstance().getContext(), 48f)
        private var mMargin = ScreenUtil.dp2px(MainApplication.getInstance().getContext(), 4f)
        private var mTextSize = ScreenUtil.sp2px(MainApplication.getInstance().getContext(), 14f).toFloat()

        override fun drawBackground(
            canvas: Canvas,
            paint: Paint,
            left: Int,
            right: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence,
            start: Int,
            end: Int,
            lnum: Int
        ) {
            canvas.save()

            val oldColor = paint.color
            val size = paint.textSize
            // A full copy is kept because the reset below wipes every paint setting, not only
            // color and size.
            val oldPaint = Paint(paint)
            canvas.translate(0F, -((mHeight - bottom).toFloat() / 2))


            paint.textSize = mTextSize
            val textBounds = Rect()
            paint.getTextBounds(text.toString(), 0, text.length, textBounds)
            val textHeight = textBounds.height()

            try {
                // A non-numeric label or an impossible date throws here and is caught, so that day
                // gets no bitmap.
                var queryDay = CalendarDay.from(mYear,mMonth, text.toString().toInt())
                var currentData = data?.find { return@find it.calendarDay == queryDay }

                // The reset keeps the label's text settings from carrying over into the bitmap
                // drawing.
                paint.reset()
                currentData?.run {
                    // The bitmap is centered on right / 2, and its top sits three margins, the
                    // text height and the bitmap's width above mHeight, for example 144 - 36 - 30
                    // - 60 = 18.
                    var left = (right / 2f - bitmap.width / 2f)
                    var top = mHeight - mMargin * 3 - textHeight - bitmap.width
                    canvas.drawBitmap(bitmap,left,top.toFloat(),paint)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // The paint's earlier state, including colour and text size, is restored after the reset.
            paint.set(oldPaint)
            paint.color = oldColor
            paint.textSize = size
            canvas.restore()

        }

    }
}
