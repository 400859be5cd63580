/*
 * Hosts the calendar list and a confirm button, and relays selections from CalendarRecyclerView to
 * an OnCalendarPickCallback. The view registers itself as the list's OnDateSelectedListener.
 * Single picks are forwarded straight away, while range events only switch the confirm button on
 * or off. The range result is read back from the list when confirm is pressed.
 * setCalendarPickerOptions must run before any selection or confirm click, because mOptions is
 * lateinit and both paths read its pickMode.
 */
package com.dallalix.widget.calendar.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.dallalix.widget.R
import com.dallalix.widget.calendar.CalendarPickerOptions

import java.util.Date

class CalendarPickerView : LinearLayout, CalendarController.OnDateSelectedListener {
    private lateinit var mContext: Context
    lateinit var mOptions: CalendarPickerOptions
    var onCalendarPickCallback: OnCalendarPickCallback? = null
    /**
     * These views are looked up on each access, so they only work after init has inflated the
     * layout.
     */
    private val rv_calendar: CalendarRecyclerView get() = findViewById(R.id.rv_calendar)
    private val btnConfirm: View get() = findViewById(R.id.btnConfirm)

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.lib_calendar_picker, this)
        rv_calendar.setOnDateSelectedListener(this)
        btnConfirm.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                onConfirmClick()
            }
        })
    }

    /**
     * 日历控件外观设置 支持背景颜色 选中日期高亮 选中日期反白 今日标识颜色设置 选中日期实心圆背景 今日标识实心圆背景
     *
     *
     * 参考 [com.dallalix.widget.calendar.CalendarPickerOptions]
     *
     * @param options
     */
    fun setCalendarPickerOptions(options: CalendarPickerOptions?) {
        // A null argument still yields default options here, so pickMode can be read below.
        mOptions = options ?: CalendarPickerOptions()
        initButConfirm(
            rv_calendar.setCalendarPickerOptions(options, 1)
        )
    }

    fun initButConfirm(customeUiOptions: CalendarPickerOptions.UiOptions) {
        val btnStateDraw = StateListDrawable()
        var selectedDraw =
            ContextCompat.getDrawable(
                mContext,
                R.drawable.lib_calendar_confirm_btn_bg_n
            ) as GradientDrawable
        selectedDraw.setColor(customeUiOptions.highLightPrimaryColor ?: 0)
        var disSelectedDraw = ContextCompat.getDrawable(
            mContext,
            R.drawable.lib_calendar_confirm_btn_bg_d
        ) as GradientDrawable
        disSelectedDraw.setColor(customeUiOptions.highLightLightColor ?: 0)
        // The enabled state is added first, and a StateListDrawable uses the first matching entry,
        // so the disabled entry applies only while the button is disabled. A null color becomes 0,
        // which is fully transparent.
        btnStateDraw.addState(
            intArrayOf(android.R.attr.state_enabled),
            selectedDraw
        )
        btnStateDraw.addState(
            intArrayOf(-android.R.attr.state_enabled),
            disSelectedDraw
        )
        btnConfirm.background = btnStateDraw

        // 单选模式隐藏确认按钮，范围模式按是否已选开始日期决定可否点击
        if (mOptions.pickMode == 1) {
            btnConfirm.visibility = GONE
        } else if (rv_calendar.getStartDateForRange() == null) {
            btnConfirm.isEnabled = false
        } else {
            btnConfirm.isEnabled = true
        }
    }

    fun onConfirmClick() {
        // Both range modes return the list's current start and end, and in mode 3 the end may
        // still be null when only a start day was picked. Mode 1 is not handled here because its
        // button is hidden.
        when (mOptions.pickMode) {
            3 -> {
                val startDate = rv_calendar.getStartDateForRange()
                if (startDate != null) { //日历范围选择时 无论是范围还是某一天都回调
                    onReturnRangeResult(startDate, rv_calendar.getEndDateForRange())
                }
            }

            2 -> {
                val startDate = rv_calendar.getStartDateForRange()
                if (startDate != null) {
                    onReturnRangeResult(startDate, rv_calendar.getEndDateForRange())
                }
            }
        }
    }

    /**
     * 日历单选
     *
     * @param date 选中时间
     */
    fun onReturnSingleResult(date: Date) {
        if (onCalendarPickCallback != null) {
            onCalendarPickCallback!!.onSinglePick(date)
        }
    }

    /**
     * 日历范围选择
     *
     * @param startDate 开始时间
     */
    fun onReturnRangeResult(startDate: Date, endDate: Date?) {
        if (onCalendarPickCallback != null) {
            onCalendarPickCallback!!.onRangePick(startDate, endDate)
        }
    }

    /**
     * Called once the list reports a finished range, so the range can now be confirmed.
     */
    override fun OnRangeSelected(startDate: Date, endDate: Date) {
        btnConfirm.isEnabled = true
    }

    override fun OnStartDateSelected(startDate: Date) {
        // Mode 2 keeps confirm disabled until an end date completes the range, while mode 3 allows
        // confirming a lone start day.
        if (mOptions.pickMode == 2) {
            btnConfirm.isEnabled = false
        } else if (mOptions.pickMode == 3) {
            btnConfirm.isEnabled = true
        }
    }

    override fun OnSingleSelected(startDate: Date) {
        // Single picks bypass the confirm button and reach the callback immediately.
        onReturnSingleResult(startDate)
    }

    interface OnCalendarPickCallback {
        fun onSinglePick(date: Date)
        fun onRangePick(startDate: Date, endDate: Date?)
    }
}
