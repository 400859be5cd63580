/*
 * Binds mood expression items through the base binding adapter, then fills the image itself. Web
 * icon addresses load through Glide and are tinted with iconColor, and other items show their
 * decoded emoji. The base bind runs first, so the image changes made here come after it.
 */
package com.torvavia.soundcollection.adapter.mood

import android.content.Context
import com.bumptech.glide.Glide
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.databinding.ItemMoodExpressionBinding
import com.torvavia.soundcollection.ext.decodeEmoji
import com.torvavia.soundcollection.ext.isHttp
import com.torvavia.soundcollection.model.entity.mood.IconBean

/**
 *@className ExpressionAdapter
 **/
class ExpressionAdapter(
    private val context: Context,
    data: List<IconBean>,
    private val iconColor: Int
) :
    // 7: data binding variable id of the item layout
    LegoBaseRecyclerViewAdapter<IconBean>(R.layout.item_mood_expression, data, 7) {

    override fun onBindViewHolder(
        holder: LegoBaseRecyclerViewBindingHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val item = data[position]
        (holder.binding as ItemMoodExpressionBinding).ivExpression.apply {
            // Only the Glide branch sets the color filter. The emoji branch leaves the view's
            // current filter as it is, so iconColor reaches emoji only if an earlier bind of this
            // view already set it.
            if (isHttp(item.icon)) {
                Glide.with(this@ExpressionAdapter.context).load(item.icon).into(this)
                setColorFilter(iconColor)
            } else {
                if (!item.emoji.isNullOrEmpty()) {
                    Glide.with(this@ExpressionAdapter.context).clear(this)
                    setEmoji(item.emoji!!.decodeEmoji())
                }
            }
        }
    }
}
