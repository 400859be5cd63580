/*
 * Lists activity entries as rows showing a tinted icon, a tag, and either an arrow or a delete
 * button, and reports delete taps through an optional listener. Each bind reads its IconEntity
 * from the shared list. The caller owns that list and notifies the adapter after changing it,
 * including the selected flag that picks which button shows. The listener can be set at any time,
 * because it is read only when a tap happens.
 */
package com.torvavia.soundcollection.adapter.mood

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.databinding.ItemActivityCatalogBinding
import com.torvavia.soundcollection.model.entity.mood.IconEntity

class ActivityCatalogAdapter(
    private var color: Int,
    private val data: MutableList<IconEntity>
) :
    RecyclerView.Adapter<ActivityCatalogAdapter.ViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called, and delete taps before that are dropped.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemActivityCatalogBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_activity_catalog, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val binding = viewHolder.binding as ItemActivityCatalogBinding
        val iconObj = data[position]
        Glide.with(binding.ivExpression).load(iconObj.data.icon).into(binding.ivExpression)
        // The filter is set on every bind, so a recycled view never keeps another row's color, and
        // it applies to whatever image Glide later puts in the view.
        binding.ivExpression.setColorFilter(color)
        // Selected rows swap the arrow for the delete button. INVISIBLE keeps the space of the
        // hidden view, so the row layout does not shift.
        if (iconObj.selected) {
            binding.ivArrow.visibility = View.INVISIBLE
            binding.ivDelete.visibility = View.VISIBLE
        } else {
            binding.ivArrow.visibility = View.VISIBLE
            binding.ivDelete.visibility = View.INVISIBLE
        }
        binding.tvName.text = iconObj.data.tag
        // adapterPosition is read when the click happens, so the index follows later inserts or
        // removals. A row already gone (NO_POSITION) reports nothing.
        binding.ivDelete.setOnClickListener {
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) mOnItemClickListener?.onDelete(position)
        }
    }

    override fun getItemCount() = data.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onDelete(position: Int)
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

}
