/*
 * Shows log file entries as rows with a name, a displayed size and a check box, and passes check
 * changes and row clicks to optional listeners. setData replaces the whole backing list and
 * redraws it. The data property hands out that same list, so changes made through it are not
 * redrawn until the adapter is notified. onBindViewHolder ties each row's callbacks to the
 * LogFileInfo at that position.
 */
package com.dallalix.util.log.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.util.R
import com.dallalix.util.log.ui.LogFileInfo

/**
 * 描述 ：日志列表适配器
 */
class LogFileListAdapter(context: Context) : RecyclerView.Adapter<LogFileListAdapter.RecyclerHolder>() {
    var mContext: Context
    private var mOnItemCheckedListener: OnRecyclerViewCheckedChangeListener? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    private val dataList = arrayListOf<LogFileInfo>()

    /**
     * Returns the live backing list itself, not a copy.
     */
    val data: MutableList<LogFileInfo>
        get() = dataList

    fun setData(dataList: List<LogFileInfo>?) {
        // A null list clears the rows just as an empty list does, and both branches end in a full
        // redraw.
        if (dataList != null) {
            this.dataList.clear()
            this.dataList.addAll(dataList)
            notifyDataSetChanged()
        } else {
            this.dataList.clear()
            notifyDataSetChanged()
        }
    }

    init {
        mContext = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_log_file_list, parent, false)

        return RecyclerHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val info = dataList[position]
        holder.fileName.text = info.fileName
        holder.fileSize.text = info.displaySize
        // The previous listener is removed first; otherwise setting isChecked on a recycled holder
        // would fire the old row's listener with that row's info.
        holder.checkBox.setOnCheckedChangeListener(null)
        // The box shows info.isSelected, and the adapter never writes isSelected back when the box
        // is toggled.
        holder.checkBox.isChecked = info.isSelected

        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            mOnItemCheckedListener?.onItemClick(buttonView, info, isChecked)
        }

        // Both listeners are read when the event happens, so listeners set after binding still
        // receive it.
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onItemClick(it, info)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
        var fileName: TextView = itemView.findViewById(R.id.tv_fileName)
        var fileSize: TextView = itemView.findViewById(R.id.tv_fileSize)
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
