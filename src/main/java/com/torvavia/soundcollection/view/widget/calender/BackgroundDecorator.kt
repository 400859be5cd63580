/*
 * Marks the selected day in a MaterialCalendarView with a rounded bg_light_green5 bar behind the
 * lower part of its cell. onDateSelected stores the date, shouldDecorate matches only that date,
 * and decorate attaches a new BackgroundSpan that draws the bar when the day's line is drawn. The
 * mark moves only if this object is registered as the calendar's date-selected listener.
 */
package com.torvavia.soundcollection.view.widget.calender

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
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

class BackgroundDecorator : DayViewDecorator, OnDateSelectedListener, OnMonthChangedListener {

    private var mSelectedDay: CalendarDay = CalendarDay.today()
    private var mYear = CalendarDay.today().year
    private var mMonth = CalendarDay.today().month

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return mSelectedDay == day
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(BackgroundSpan())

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

    inner class BackgroundSpan : LineBackgroundSpan {
        /**
         * These sizes come from the application context through ScreenUtil, once per span, which
         * means once per decorate call.
         */
        private var mBgWidth = ScreenUtil.dp2px(MainApplication.getInstance().getContext(), 28f)
        private var mHeight = ScreenUtil.dp2px(MainApplication.getInstance().getContext(), 48f)
        private var mMarginVertical =
            ScreenUtil.dp2px(MainApplication.getInstance().getContext(), 4f)
        private var mTextSize = ScreenUtil.sp2px(MainApplication.getInstance().getContext(), 14f).toFloat()
        private var mCorners = ScreenUtil.dp2px(MainApplication.getInstance().getContext(), 8f).toFloat()
        override fun drawBackground(
            canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int,
            baseline: Int, bottom: Int, text: CharSequence,
            start: Int, end: Int, lnum: Int
        ) {
            canvas.save()
            val oldColor = paint.color
            val size = paint.textSize
            // Shifts the drawing up by half the gap between mHeight and the line bottom; a bottom
            // of 100 and an mHeight of 144 give a shift of -22.
            canvas.translate(0F, -((mHeight - bottom).toFloat() / 2))
            // Custom font size
            paint.textSize = mTextSize
            // The text height is taken at the same size DayDecorator draws with, so the top of the
            // bar clears the number.
            val textBounds = Rect()
            paint.getTextBounds(text.toString(), 0, text.length, textBounds)
            val textHeight = textBounds.height()
            // Centers the bar on right / 2, treating the line as starting at x 0.
            val centerX = right / 2
            val left = centerX - (mBgWidth / 2)
            val right = centerX + (mBgWidth / 2)
            // The bar spans from two margins plus the text height above mHeight down to mHeight;
            // an mHeight of 144, a margin of 12 and a text height of 30 give 90 to 144.
            val top = mHeight - mMarginVertical * 2 - textHeight
            paint.color = ContextCompat.getColor(
                MainApplication.getInstance().getContext(),
                R.color.bg_light_green5
            )
            canvas.drawRoundRect(
                left.toFloat(), top.toFloat(),
                right.toFloat(), mHeight.toFloat(), mCorners, mCorners, paint
            )
            // Color and text size are restored so the label drawn later with this paint keeps its
            // own color and size.
            paint.color = oldColor
            paint.textSize = size
            canvas.restore()
        }
    }
}
