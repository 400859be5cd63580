/*
 * Shows activity icons as tappable cells and reports taps by index through an optional listener.
 * Each bind reads selected from the shared IconEntity list. A selected cell gets a background
 * filled with the given color and a white icon. An unselected cell gets no background tint and an
 * icon in that color. Callers change selected in the list, then notify the adapter to redraw.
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
import com.torvavia.soundcollection.databinding.ItemAddActivityBinding
import com.torvavia.soundcollection.model.entity.mood.IconEntity

class AddActivityAdapter(
    private val color: Int,
    private val data: MutableList<IconEntity>
) :
    RecyclerView.Adapter<AddActivityAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemAddActivityBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_add_activity, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val binding = viewHolder.binding as ItemAddActivityBinding
        val iconObj = data[position]
        // Setting null for unselected rows clears any fill that a recycled cell carries over from
        // a selected row.
        binding.flItem.backgroundTintList =
            if (iconObj.selected) ColorStateList.valueOf(color) else null
        Glide.with(binding.ivActivity.context).load(iconObj.data.icon).into(binding.ivActivity)
        binding.ivActivity.imageTintList =
            ColorStateList.valueOf(if (iconObj.selected) Color.WHITE else color)
        // The click reports the index this row was bound with.
        binding.flItem.setOnClickListener {
            mOnItemClickListener?.onItemClicked(position)
        }
    }

    override fun getItemCount() = data.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

}
