/*
 * Shows one level of the picker as a list. Row 0 is a header prompting for the level name, and
 * each following row is one data item shifted by one. setData replaces the level, its name, the
 * items and the optional picked index, then redraws everything. While binding, an item shows its
 * pinyin letter only when it starts a new letter group. It takes the accent colour when it is the
 * picked one, and it reports clicks with its level and its index in the data list.
 */
package com.dallalix.widget.levelpicker.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.widget.R
import com.dallalix.widget.levelpicker.IData
import com.dallalix.widget.util.setImageTint

/**
 * 逐级选择的适配器
 *
 */
class LevelPickerRvAdapter(private val mContext: Context, private val mCustomUIBean: LevelpickerAttrBean) : RecyclerView.Adapter<LevelPickerRvAdapter.RecyclerHolder>() {

    /**
     * Index into mData, not into adapter rows; null means nothing is picked.
     */
    private var mPickedPosition: Int? = null
    private var mData: List<IData> = mutableListOf()

    var level = 0
    var levelName: String? = null

    var HEADER = 0
    var ITEM = 1

    interface OnItemClickListener {
        fun onItemClick(level: Int, position: Int, iData: IData)
    }

    var onItemClickListener: LevelPickerRvAdapter.OnItemClickListener? = null

    fun setData(level: Int, levelName: String, data: List<IData>, pickedPosition: Int? = null) {
        this.level = level
        this.levelName = levelName
        this.mData = data
        this.mPickedPosition = pickedPosition
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {

        // The view type is passed back through getItemViewType as if it were a position, so type 0
        // gives the header layout and any other value gives the item layout.
        if (getItemViewType(viewType) == HEADER) {
            return RecyclerHolder(LayoutInflater.from(mContext).inflate(R.layout.lib_levelpicker_item_header, parent, false)).apply {
                itemView.findViewById<TextView>(R.id.tv_tip).setTextColor(mCustomUIBean.labelColor)
            }
        }

        return RealRecyclerHolder(LayoutInflater.from(mContext).inflate(R.layout.lib_levelpicker_item, parent, false)).also {
            it.letterTextView.setTextColor(mCustomUIBean.labelColor)
            it.pickedImageView.setImageTint(mCustomUIBean.accentColor)
        }

    }

    override fun getItemCount(): Int {
        // An empty list shows no header either; otherwise one header row is added, so 3 items give
        // 4 rows.
        return if (mData.isEmpty()) 0 else mData.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {

        /**
         * 头部
         */
        if (0 == position) {

            holder.itemView.findViewById<TextView>(R.id.tv_tip).text =
                holder.itemView.context.getString(R.string.lib_levelpicker_please).format(levelName)

        } else {

            val item = (holder as RealRecyclerHolder)

            /**
             * 数据
             */
            val realPosition = position - 1

            val data = mData[realPosition]

            // Letters are grouped by comparing each item with the one before it. For pinyin A, A,
            // B, rows 1 to 3 show A, nothing, B, and INVISIBLE keeps the letter's space so the
            // names stay aligned.
            when (position) {
                /**
                 * 第一个数据，显示拼音字母
                 */
                1 -> {
                    item.letterTextView.text = data.pinYin
                    item.letterTextView.visibility = View.VISIBLE
                }
                else -> {
                    /**
                     * 从第二个数据开始，判断如果该数据为相同的拼音，则不用显示拼音字母了
                     */
                    if (mData[position - 2].pinYin == data.pinYin) {
                        item.letterTextView.visibility = View.INVISIBLE
                    } else {
                        item.letterTextView.text = data.pinYin
                        item.letterTextView.visibility = View.VISIBLE
                    }
                }
            }


            item.nameTextView.text = data.showName

            // The click reports position - 1, the same index as realPosition; if no listener is
            // set at bind time, nothing is attached here.
            onItemClickListener?.apply {
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onItemClick(level, position - 1, data)
                    }
                })
            }

            // Both branches set colour and visibility explicitly, because recycled holders may
            // still carry picked styling from another row.
            mPickedPosition?.apply {

                if (realPosition == this) {
                    item.nameTextView.setTextColor(mCustomUIBean.accentColor)
                    item.pickedImageView.visibility = View.VISIBLE
                } else {
                    item.nameTextView.setTextColor(mCustomUIBean.normalColor)
                    item.pickedImageView.visibility = View.GONE
                }

            } ?: run {
                item.nameTextView.setTextColor(mCustomUIBean.normalColor)
                item.pickedImageView.visibility = View.GONE
            }
        }


    }


    override fun getItemViewType(position: Int): Int {
        return if (0 == position) {
            HEADER
        } else {
            ITEM
        }
    }


    open class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    class RealRecyclerHolder(itemView: View) : RecyclerHolder(itemView) {
        var letterTextView: TextView = itemView.findViewById(R.id.tv_letter) as TextView
        var nameTextView: TextView = itemView.findViewById(R.id.tv_name) as TextView
        var pickedImageView: ImageView = itemView.findViewById(R.id.iv_picked)
    }


}
