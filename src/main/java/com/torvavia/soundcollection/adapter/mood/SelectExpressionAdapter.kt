/*
 * Shows selectable expression icons plus one trailing custom cell, where each entity is drawn
 * either from an image address or from an emoji string. The layout id doubles as the view type,
 * and bind branches on the binding class it receives. Taps go to an optional listener: icon cells
 * call onItemClicked and the custom cell calls onCustom. Selection is read from each entity during
 * bind, so the caller updates `selected` and notifies the adapter to repaint.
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
import com.torvavia.soundcollection.databinding.ItemSelectExpressionBinding
import com.torvavia.soundcollection.databinding.ItemSelectExpressionCustomBinding
import com.torvavia.soundcollection.ext.decodeEmoji
import com.torvavia.soundcollection.model.entity.mood.IconBean
import com.torvavia.soundcollection.model.entity.mood.IconEntity

class SelectExpressionAdapter(
    private val selectedColor: Int,
    private val data: List<IconEntity>
) : RecyclerView.Adapter<SelectExpressionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These callbacks receive nothing until setOnItemClickListener sets a listener.
     */
    interface OnItemClickListener {
        fun onItemClicked(position: Int, data: IconBean)
        fun onCustom(position: Int)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == R.layout.item_select_expression) {
            ViewHolder(
                DataBindingUtil.inflate<ItemSelectExpressionBinding>(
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
        if (binding is ItemSelectExpressionBinding) {
            val entity = data[position]
            binding.llItem.backgroundTintList =
                ColorStateList.valueOf(if (entity.selected) selectedColor else Color.TRANSPARENT)
            // A null or empty icon address makes the cell fall back to its emoji text.
            if (entity.data.icon.isNullOrEmpty()) {
                // Cancels any pending or finished Glide load on this recycled view, so an image
                // from an earlier bind cannot show over the emoji or replace it.
                Glide.with(binding.ivExpression).clear(binding.ivExpression)
                //Unicode编码
                entity.data.emoji?.decodeEmoji()?.let {  emoji->
                    if (emoji.isNullOrEmpty()) {
                        // If decoding gives null or empty text, the view is not given an emoji at
                        // all.
                        return@let
                    }
                    binding.ivExpression.setEmoji(emoji)
                }
            } else {//图标地址，通过Glide加载图标
                Glide.with(binding.ivExpression)
                    .load(entity.data.icon)
                    .into(binding.ivExpression)
            }
            // This runs after either branch, so emoji and image cells get the same tint. A
            // selected cell is white on a selectedColor background, and an unselected cell is
            // selectedColor on a transparent one.
            binding.ivExpression.setColorFilter(if (entity.selected) Color.WHITE else selectedColor)
            binding.tvName.isSelected = entity.selected
            binding.tvName.text = entity.data.tag
            binding.llItem.setOnClickListener {
                // Reports the position from this bind along with the entity's IconBean.
                mOnItemClickListener?.onItemClicked(position, entity.data)
            }
        } else if (binding is ItemSelectExpressionCustomBinding) {
            binding.llItem.setOnClickListener { mOnItemClickListener?.onCustom(position) }
        }
    }

    /**
     * The extra slot is for the custom cell. With 5 entities, position 5 is the custom one, as
     * getItemViewType decides.
     */
    override fun getItemCount(): Int = data.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position < data.size) R.layout.item_select_expression else R.layout.item_select_expression_custom
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

}
