/*
 * Shows a list of selectable activity icons followed by one extra custom cell, and reports taps
 * through a single optional listener. getItemViewType returns a layout resource id that
 * onCreateViewHolder inflates directly, and onBindViewHolder tells the two kinds of cell apart by
 * the binding class it finds in the holder. Selection is read from each IconEntity at bind time,
 * so the caller changes `selected` and notifies the adapter to restyle a cell.
 */
package com.torvavia.soundcollection.adapter.mood

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.databinding.ItemSelectActivityBinding
import com.torvavia.soundcollection.databinding.ItemSelectExpressionCustomBinding
import com.torvavia.soundcollection.model.entity.mood.IconBean
import com.torvavia.soundcollection.model.entity.mood.IconEntity

class SelectActivityAdapter(
    private val color: Int,
    private val data: List<IconEntity>
) : RecyclerView.Adapter<SelectActivityAdapter.ViewHolder>() {

    /**
     * Holds the generic binding; the concrete binding type is checked with `is` in
     * onBindViewHolder.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * onItemClicked fires for entity cells with the tapped IconBean, and onCustom fires only for
     * the trailing custom cell.
     */
    interface OnItemClickListener {
        fun onItemClicked(position: Int, data: IconBean)
        fun onCustom(position: Int)
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps made before then are dropped.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is the layout id itself, so it goes straight to inflate, and any other id
        // gets the custom layout.
        return if (viewType == R.layout.item_select_activity) {
            ViewHolder(
                DataBindingUtil.inflate<ItemSelectActivityBinding>(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )
            )

        } else {
            ViewHolder(
                DataBindingUtil.inflate<ItemSelectExpressionCustomBinding>(
                    LayoutInflater.from(parent.context),
                    viewType, parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val binding = viewHolder.binding
        if (binding is ItemSelectActivityBinding) {
            val entity = data[position]
            // A selected cell gets a solid background tint of the constructor color and a white
            // icon. An unselected cell gets a transparent background and an icon tinted with that
            // color, so the icon stays visible in both states.
            binding.llItem.backgroundTintList =
                ColorStateList.valueOf(if (entity.selected) color else Color.TRANSPARENT)
            Glide.with(binding.ivActivity)
                .load(entity.data.icon)
                .into(binding.ivActivity)
            binding.ivActivity.setColorFilter(if (entity.selected) Color.WHITE else color)
            binding.tvName.isSelected = entity.selected
            binding.tvName.text = entity.data.tag
            binding.llItem.setOnClickListener {
                // The position reported is the one passed to this bind call.
                mOnItemClickListener?.onItemClicked(position, entity.data)
            }
        } else if (binding is ItemSelectExpressionCustomBinding) {
            binding.llItem.setOnClickListener { mOnItemClickListener?.onCustom(position) }
        }
    }

    /**
     * The extra slot is for the custom cell. With 3 entities, positions 0 to 2 are icons and
     * position 3 is custom, and an empty list still shows the custom cell alone.
     */
    override fun getItemCount(): Int = data.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position < data.size) R.layout.item_select_activity else R.layout.item_select_expression_custom
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

}
