/*
 * Supplies one MonthView per month held in Data, and the item count is Data's month count.
 * setCalendarController must be called before the first bind, because the click listener is
 * lateinit and is attached to every bound view.
 */
package com.dallalix.widget.calendar.view

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.widget.calendar.CalendarPickerOptions
import com.dallalix.widget.calendar.data.Data

class MonthListAdapter(
    private val mContext: Context,
    private val mData: Data,
    private val mCustomStyle: CalendarPickerOptions.UiOptions?,
    private val mOrientation:Int
) : RecyclerView.Adapter<MonthListAdapter.RecyclerHolder>() {
    private lateinit var mOnClickDateListener: MonthView.OnClickDateListener

    /**
     * With a style, the view is styled; in horizontal mode it also fills the parent and is flagged
     * as horizontal so each page shows one whole month. Without a style, a plain MonthView is
     * created and orientation is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        mCustomStyle?.let {
            MonthView(mContext, it).also {
                if(mOrientation == RecyclerView.HORIZONTAL){
                    it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    it.setIsHorizon(true)
                }
                return RecyclerHolder(it)
            }
        } ?: run {
            return RecyclerHolder(MonthView(mContext))
        }
    }

    /**
     * Views are reused, so both the month item and the listener are set again on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        (holder.itemView as MonthView).run {
            setMonthItem(getItem(position))
            setOnClickDateListener(mOnClickDateListener)
        }
    }

    override fun getItemCount() = mData.getMonthNum()

    fun getItem(position: Int) = mData.getMonthItem(position)

    class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setCalendarController(onClickDateListener: MonthView.OnClickDateListener) {
        mOnClickDateListener = onClickDateListener
    }
}
