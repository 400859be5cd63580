/*
 * Lists mood check-in records, each drawn as either a mood card or a voice-recording card
 * depending on MoodBean.isVoiceFile(). As in the picker adapters, the layout id doubles as the
 * view type, and onBindViewHolder branches on the binding class it receives. A mood card can hold
 * a nested wrapping list of expression icons, built on each bind with its own FlexboxLayoutManager
 * and ExpressionAdapter. Click handlers read the holder's current adapter position when tapped and
 * pass it to the matching listener method, so callers index into the same list the adapter was
 * given.
 */
package com.torvavia.soundcollection.adapter.mood

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.databinding.ItemTodayMoodBinding
import com.torvavia.soundcollection.databinding.ItemTodayMoodVoiceBinding
import com.torvavia.soundcollection.model.bean.MoodBean

class TodayMoodAdapter(
    private val data: List<MoodBean>
) : RecyclerView.Adapter<TodayMoodAdapter.ViewHolder>() {

    /**
     * Declared inner so it can reach the adapter; its binding is smart-cast in onBindViewHolder.
     */
    inner class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Mood cards call onItemMoodClicked and voice cards call onItemVoiceClicked, depending on the
     * row's view type.
     */
    interface OnItemClickListener {
        fun onItemMoodClicked(position: Int)
        fun onItemVoiceClicked(position: Int)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == R.layout.item_today_mood) {
            ViewHolder(
                DataBindingUtil.inflate<ItemTodayMoodBinding>(
                    LayoutInflater.from(viewGroup.context),
                    viewType, viewGroup, false
                )
            )
        } else {
            ViewHolder(
                DataBindingUtil.inflate<ItemTodayMoodVoiceBinding>(
                    LayoutInflater.from(viewGroup.context),
                    viewType, viewGroup, false
                )
            )
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Read once for both branches, and it stays in range because getItemCount equals
        // data.size.
        val model = data[position]
        if (holder.binding is ItemTodayMoodBinding) {
            Glide.with(holder.binding.ivMood).load(model.majorMood).into(holder.binding.ivMood)
            holder.binding.tvMood.text = model.signinTitle
            // The icon row is hidden only when both the mood icon and the activity icon are null
            // or empty, and either one is enough to show it.
            if (model.signinMoodIcon.isNullOrEmpty() && model.activityIcon.isNullOrEmpty()
            ) {
                holder.binding.rvEmoticons.visibility = View.GONE
            } else {
                // A new layout manager and adapter are attached on every bind, so a recycled card
                // never keeps the icons of its earlier record.
                val flexboxLayoutManager = FlexboxLayoutManager(holder.binding.root.context,
                    FlexDirection.ROW, FlexWrap.WRAP)
                // A missing or empty moodColor falls back to black, and any other value goes
                // through Color.parseColor, for example "#FF8800".
                val color = model.moodColor.let {
                    if (it.isNullOrEmpty()) {
                        Color.BLACK
                    } else {
                        Color.parseColor(it)
                    }
                }
                // Visibility is set back to VISIBLE here because a recycled holder may have been
                // set to GONE by an earlier record without icons.
                holder.binding.rvEmoticons.apply {
                    visibility = View.VISIBLE
                    layoutManager = flexboxLayoutManager
                    // The nested adapter gets every icon from getAllIcons() together with the
                    // resolved color.
                    adapter = ExpressionAdapter(holder.binding.root.context, model.getAllIcons(), color)
                    // 把触摸事件交给条目根布局处理
                    setOnTouchListener { _, event ->
                        holder.binding.root.onTouchEvent(event)
                    }
                }

            }
            holder.binding.tvDayOfWeek.text = model.signinWeek
            holder.binding.tvTime.text = model.signinForTime
            holder.binding.tvDate.text = model.signinDate
            holder.binding.root.setOnClickListener {
                // The position is read when the card is tapped rather than taken from bind, so it
                // follows later inserts and removals. A tap is ignored when the position is
                // NO_POSITION, for example after the row was removed.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) mOnItemClickListener?.onItemMoodClicked(position)
            }
        } else if (holder.binding is ItemTodayMoodVoiceBinding) {
            // Voice cards show a fixed recording drawable instead of a mood image.
            Glide.with(holder.binding.ivMood).load(R.drawable.ic_sound_recording)
                .into(holder.binding.ivMood)
            // The duration text fills the duration string resource with voiceDuration converted by
            // toInt, and with 0 when voiceDuration is null.
            holder.binding.tvVoiceDuration.text =
                holder.binding.root.context?.getString(R.string.duration, model.voiceDuration?.toInt() ?: 0)
            holder.binding.tvDayOfWeek.text = model.signinWeek
            holder.binding.tvTime.text = model.signinForTime
            holder.binding.tvDate.text = model.signinDate
            holder.binding.root.setOnClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) mOnItemClickListener?.onItemVoiceClicked(position)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {

        // A true isVoiceFile() selects the voice layout, and every other record uses the mood
        // card.
        return if (data[position].isVoiceFile()) R.layout.item_today_mood_voice else R.layout.item_today_mood
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }

}
