/*
 * Lists mood entries as rows showing an icon, a tag, and either an arrow or a delete button, and
 * reports delete taps by current adapter position through an optional listener. The icon is a
 * Glide image when the entry has an icon address, and otherwise the decoded emoji. The shared
 * IconEntity list is read on every bind. The caller edits it, including the selected flag, and
 * then notifies the adapter.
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
import com.torvavia.soundcollection.databinding.ItemMoodCatalogBinding
import com.torvavia.soundcollection.ext.decodeEmoji
import com.torvavia.soundcollection.model.entity.mood.IconEntity

class MoodCatalogAdapter(
    private var color: Int,
    private val data: MutableList<IconEntity>
) :
    RecyclerView.Adapter<MoodCatalogAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMoodCatalogBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_mood_catalog, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val binding = viewHolder.binding as ItemMoodCatalogBinding
        val iconObj = data[position]
        // Only null or empty counts as missing here, so a whitespace-only address still goes to
        // Glide. The clear cancels a pending load from a recycled row so it cannot overwrite the
        // emoji.
        if (iconObj.data.icon.isNullOrEmpty()) {
            Glide.with(binding.ivExpression).clear(binding.ivExpression)
            val emoji = iconObj.data.emoji?.decodeEmoji()
            if (!emoji.isNullOrEmpty()) binding.ivExpression.setEmoji(emoji)
        } else {
            Glide.with(binding.ivExpression).load(iconObj.data.icon).into(binding.ivExpression)
        }
        // Applied after both branches and on every bind, so emoji and remote icons share the given
        // color.
        binding.ivExpression.setColorFilter(color)
        // A selected row shows the delete button in the arrow's place. INVISIBLE keeps the space
        // of the hidden view, so the row does not shift.
        if (iconObj.selected) {
            binding.ivArrow.visibility = View.INVISIBLE
            binding.ivDelete.visibility = View.VISIBLE
        } else {
            binding.ivArrow.visibility = View.VISIBLE
            binding.ivDelete.visibility = View.INVISIBLE
        }
        // The position is read at click time, not bind time. A row removed before the click
        // (NO_POSITION) reports nothing.
        binding.ivDelete.setOnClickListener {
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) mOnItemClickListener?.onDelete(position)
        }
        binding.tvName.text = iconObj.data.tag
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
