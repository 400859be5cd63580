/*
 * Shows emotion choices as tappable cells and reports taps by index through an optional listener.
 * Each cell draws either a remote icon through Glide or an emoji decoded from the entry. Selection
 * is read from the shared IconEntity list on each bind. Selected cells get a background in the
 * given color and a white image tint, and unselected ones get no fill and a tint in that color.
 * The caller flips selected and notifies the adapter.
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
import com.torvavia.soundcollection.databinding.ItemAddEmotionBinding
import com.torvavia.soundcollection.ext.decodeEmoji
import com.torvavia.soundcollection.model.entity.mood.IconEntity

class AddEmotionAdapter(
    private val color: Int,
    private val data: MutableList<IconEntity>
) :
    RecyclerView.Adapter<AddEmotionAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemAddEmotionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_add_emotion, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val binding = viewHolder.binding as ItemAddEmotionBinding
        val iconObj = data[position]
        // Null clears any fill left over from a selected row when a view is recycled.
        binding.flItem.backgroundTintList =
            if (iconObj.selected) ColorStateList.valueOf(color) else null
        // A null, empty or whitespace-only icon URL falls back to the emoji field. If that decodes
        // to nothing, the image view is left empty.
        if (iconObj.data.icon.isNullOrBlank()) {
            // Clearing first cancels any Glide load still pending from a previous row bound to
            // this view, which would otherwise replace the emoji when it finishes.
            Glide.with(binding.ivExpression.context).clear(binding.ivExpression)
            val emoji = iconObj.data.emoji?.decodeEmoji()
            if (!emoji.isNullOrEmpty()) binding.ivExpression.setEmoji(emoji) else binding.ivExpression.setImageDrawable(null)
        } else {
            Glide.with(binding.ivExpression.context).load(iconObj.data.icon)
                .into(binding.ivExpression)
        }
        // Set after either branch on every bind, so a recycled view never keeps the previous row's
        // tint.
        binding.ivExpression.imageTintList =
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
