/*
 * Draws every day's number itself, centered near the bottom of a fixed-height cell layout, in
 * R.color.white for the selected day and in text_666 otherwise. decorate attaches a DaySpan to all
 * days. The span compares the selected date with the month set by onMonthChanged and the day
 * parsed from the label, so both listeners must be registered for the highlight to follow
 * selection and paging.
 */
package com.torvavia.soundcollection.view.widget.calender

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

import androidx.core.content.ContextCompat

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.torvavia.soundcollection.MainApplication
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.utils.ScreenUtil

class DayDecorator : DayViewDecorator, OnDateSelectedListener, OnMonthChangedListener {

    private var mSelectedDay: CalendarDay = CalendarDay.today()
    private var mYear = CalendarDay.today().year
    /**
     * Today's month is used until onMonthChanged reports another month.
     */
    private var mMonth = CalendarDay.today().month

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return true
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(DaySpan())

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

    inner class DaySpan :LineBackgroundSpan{
        private var mHeight = ScreenUtil.dp2px(MainApplication.getInstance().getContext(), 48f)
        private var mMargin =
            ScreenUtil.dp2px(MainApplication.getInstance().getContext(), 4f)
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
            // This is the same upward shift BackgroundSpan applies, so the text and the bar share
            // one frame.
            canvas.translate(0F, -((mHeight - bottom).toFloat() / 2))


            // The label must parse as an integer or this throws; matching on the displayed month
            // keeps the same day number grey when another month is shown.
            if (mSelectedDay.date.year == mYear && mSelectedDay.date.monthValue == mMonth && mSelectedDay.date.dayOfMonth == text.toString()
                    .toInt()
            ) {
                paint.color =
                    ContextCompat.getColor(
                        MainApplication.getInstance().getContext(),
                        R.color.white
                    )
            } else {
                paint.color =
                    ContextCompat.getColor(
                        MainApplication.getInstance().getContext(),
                        R.color.text_666
                    )
            }

            paint.textSize = mTextSize
            var textWidth = paint.measureText(text.toString())
            // This x centers the text on right / 2, so a right of 150 and a text width of 40 give
            // 55; the baseline sits one margin above mHeight.
            var left = right / 2 - textWidth / 2
            var bottom = mHeight - mMargin


            canvas.drawText(text.toString(),0,text.length,left,bottom.toFloat(),paint)


            // Restores the paint for any later drawing that uses it.
            paint.color = oldColor
            paint.textSize = size
            canvas.restore()
        }

    }

}
