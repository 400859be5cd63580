/*
 * Builds a horizontal row of weekday labels, one TextView for each entry in the calendar_week
 * string array. Each label has zero width and weight 1, so all labels share the row width equally.
 * The row is filled once during construction, whichever constructor is used.
 */
package com.dallalix.widget.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dallalix.widget.R

/**
 * @desc 日期控件上面星期一，星期二等控件
 */
class WeekdayView : LinearLayout {

    constructor(context: Context) : super(context){
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ){
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ){
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        addWeekdayView(context)
    }

    /**
     * Nothing clears existing children first, so calling this again adds a second set of labels.
     * The text size is read as pixels from a dimension resource, so it is not scaled again.
     */
    fun addWeekdayView(context: Context){
        var weekStrings = resources.getStringArray(R.array.calendar_week)
        weekStrings.forEach {
            val textView = TextView(context)
            textView.setTextColor(ContextCompat.getColor(context, R.color.lib_calendar_weekday))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.lib_calendar_weekday_text_size).toFloat())
            textView.text = it
            textView.gravity = Gravity.CENTER

            val linearLayoutParam = LinearLayout.LayoutParams(0,LayoutParams.MATCH_PARENT)
            linearLayoutParam.weight = 1f
            // Labels are added directly to this row, whatever id it carries.
            this.addView(textView, linearLayoutParam)
        }
    }
}
