/*
 * Hosts a calendar picker screen: it reads a CalendarPickerOptions parcel and an optional title
 * from the launching intent, styles the title bar, and hands the options to the
 * CalendarPickerView. When the view reports a single or range pick, onCalendarPicker wraps the
 * dates in a CalendarPickerResult, returns it with RESULT_OK under EXTRA_NAME_RESULT and finishes
 * the activity.
 */
package com.dallalix.widget.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.dallalix.widget.R
import com.dallalix.widget.calendar.data.CalendarUtils
import com.dallalix.widget.calendar.data.TitleBarOptions
import com.dallalix.widget.calendar.view.CalendarPickerView
import com.dallalix.widget.common.BaseActivity
import com.dallalix.widget.titlebar.ImmerseTitleBar
import java.util.Date

class CalendarPickerActivity : BaseActivity() {

    companion object {
        /**
         * 选择日期intent name
         */
        const val EXTRA_NAME_OPTIONS = "CalendarPicker"

        /**
         * 选择结果intent name
         */
        const val EXTRA_NAME_RESULT = "CalendarPickerResult"

        /**
         * 标题
         */
        const val EXTRA_NAME_TITLE = "title"


        /**
         * 主题：白色
         */
        const val THEME_LIGHT = 2

        /**
         * 主题：黑色
         */
        const val THEME_DARK = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.lib_activity_calendar_picker)

        // The as? cast makes options null when the extra is missing or is not a
        // CalendarPickerOptions; then no style is applied and null is still passed to the view.
        val options = intent.getParcelableExtra<Parcelable?>(EXTRA_NAME_OPTIONS)as? CalendarPickerOptions
        // The title bar is restyled only when the options carry a style id, which CalendarUtils
        // turns into a background and a theme.
        options?.style?.let {
            initTitleBar(CalendarUtils.getTitleBarStyle(this, it))
        }

        // The title extra is optional; without it the layout's own title stays.
        intent.getStringExtra(EXTRA_NAME_TITLE)?.let {
            findViewById<ImmerseTitleBar>(R.id.titleBar).setTitle(it)
        }

        findViewById<CalendarPickerView>(R.id.calendarPickerView)
            .setCalendarPickerOptions(options)

        // The callback is attached after the options are set, and every pick ends the activity
        // through onCalendarPicker.
        findViewById<CalendarPickerView>(R.id.calendarPickerView)
            .onCalendarPickCallback = object : CalendarPickerView.OnCalendarPickCallback{

                override fun onSinglePick(date: Date) {
                    val result = CalendarPickerResult(singlePickDate = date)
                    onCalendarPicker(result)
                }

                // endDate may be null, so a range result can carry only its start date.
                override fun onRangePick(
                    startDate: Date,
                    endDate: Date?
                ) {
                    val result = CalendarPickerResult(startDate = startDate,
                        endDate = endDate)
                    onCalendarPicker(result)
                }
            }

    }

    private fun initTitleBar(titleBarOptions: TitleBarOptions) {
        findViewById<ImmerseTitleBar>(R.id.titleBar).setBackground(titleBarOptions.background)

        findViewById<ImmerseTitleBar>(R.id.titleBar).setTheme(titleBarOptions.theme)
    }

    /**
     * The result travels as a Serializable extra, and the caller reads it back under
     * EXTRA_NAME_RESULT.
     */
    fun onCalendarPicker(calendarPickerResult: CalendarPickerResult){

        val intent = Intent()
        intent.putExtra(EXTRA_NAME_RESULT, calendarPickerResult)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The view argument is never read, so null is accepted.
     */
    fun onBackClick(view: View?){
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onBackClick(null)
    }
}
