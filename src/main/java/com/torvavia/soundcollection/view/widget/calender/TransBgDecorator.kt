/*
 * Applies to every day and sets one shared transparent ColorDrawable as the selection drawable, so
 * the calendar's own selection highlight is invisible and decorators such as BackgroundDecorator
 * mark the selection instead.
 */
package com.torvavia.soundcollection.view.widget.calender

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class TransBgDecorator :DayViewDecorator{

    private val mDrawable = ColorDrawable(Color.TRANSPARENT)

    override fun decorate(view: DayViewFacade?) {
        view?.setSelectionDrawable(mDrawable);

    }

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return true
    }


}
