/*
 * Keeps lines of text for a live log view, with one TextView per line. setData replaces every line
 * and redraws everything. addData appends one line and drops the oldest lines so the list stays
 * bounded. It reports each change with item-level notifications, so rows already on screen keep
 * their positions.
 */
package com.dallalix.util.log.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.util.R
import com.dallalix.util.log.ui.LogFileInfo

/**
 * 描述 ：日志列表适配器
 */
class LogWatchAdapter(context: Context) : RecyclerView.Adapter<LogWatchAdapter.RecyclerHolder>() {
    var mContext: Context
    private var mOnItemCheckedListener: OnRecyclerViewCheckedChangeListener? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    private val dataList = arrayListOf<String>()


    fun setData(dataList: MutableList<String>?) {
        // A null list clears the rows, the same as an empty list.
        if (dataList != null) {
            this.dataList.clear()
            this.dataList.addAll(dataList)
            notifyDataSetChanged()
        } else {
            this.dataList.clear()
            notifyDataSetChanged()
        }
    }


    /**
     * Appends a line; once more than [limit] lines are held, the oldest are
     * dropped until [startSize] remain.
     */
    fun addData(line: String) {
        dataList.add(line)
        // Example: with 200 lines held, adding one gives 201, which exceeds 200. The loop then
        // removes 101 lines, leaving 100, so at most 200 lines are ever held after a call.
        val limit = 200
        val startSize = 100
        // Counts the lines removed, so the removal notification covers exactly positions 0 to
        // index minus 1.
        var index = 0
        if (dataList.size > limit) {
            while (dataList.size > startSize) {
                dataList.removeAt(0)
                index++
            }
        }

        // Removal is reported before insertion so that the inserted position refers to the trimmed
        // list. In the example above, 101 lines are removed and the new line is reported at 99.
        if (index > 0) {
            notifyItemRangeRemoved(0, index)
        }

        notifyItemInserted(dataList.size - 1)
    }

    init {
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_log_watch, parent, false)

        return RecyclerHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val s = dataList[position]
        holder.tvLog.text = s

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvLog: TextView = itemView.findViewById(R.id.tv_log)
    }


    fun setOnCheckedChangeListener(listener: OnRecyclerViewCheckedChangeListener?) {
        mOnItemCheckedListener = listener
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }


    interface OnItemClickListener {
        fun onItemClick(view: View?, data: LogFileInfo)
    }


    interface OnRecyclerViewCheckedChangeListener {
        fun onItemClick(view: View?, data: LogFileInfo, isChecked: Boolean)
    }
}
