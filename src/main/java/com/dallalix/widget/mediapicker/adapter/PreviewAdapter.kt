/*
 * Adapts the selected-media strip for a RecyclerView, binding each Media to a thumbnail, a focus
 * border, a video badge and a removal mask. Items come from dataList, which is a copy of the list
 * passed in, and change only through addItem and removeItem, each followed by a matching notify
 * call. Taps report the holder's current adapter position to the listener.
 */
package com.dallalix.widget.mediapicker.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.imageloader.ImageLoader
import com.dallalix.imageloader.target.ScaleType
import com.dallalix.widget.R
import com.dallalix.widget.mediapicker.bean.Media

/**
 * 预览页底部的已选缩略图条. It keeps its own copy of the list passed in. The focused item gets a
 * stroke in the accent colour; an item unpicked in the preview stays in the strip under a mask.
 */
class PreviewAdapter(private val mContext: Context, medias: List<Media>?, private val mColorAccent: Int) :
        RecyclerView.Adapter<PreviewAdapter.RecyclerHolder>() {

    /**
     * Public and mutable, so a caller that edits it directly must notify the adapter itself.
     */
    val dataList: MutableList<Media> = ArrayList()
    private var mOnItemClickListener: OnItemClickListener? = null

    init {
        // A null list gives an empty strip.
        medias?.let {
            dataList.addAll(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
            RecyclerHolder(LayoutInflater.from(parent.context).inflate(R.layout.lib_item_grallery_picture, parent, false))

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val item = dataList[position]
        if (item.focused) {
            // Each item in turn sets the resource before restyling it, because a recycled holder
            // may still carry the other background.
            holder.focusBg.setBackgroundResource(R.drawable.lib_item_select_picture_bg)
            (holder.focusBg.background.mutate() as GradientDrawable).setStroke(mContext.resources
                    .getDimensionPixelSize(R.dimen.lib_media_picker_selectBg_stroke_width), mColorAccent)
        } else {
            // The unfocused background is used as loaded, with no stroke change.
            holder.focusBg.setBackgroundResource(R.drawable.lib_item_unselect_picture_bg)
        }
        // INVISIBLE rather than GONE keeps the badge's space in the layout; 3 is the video
        // mediaType.
        holder.videoFlagImageView.visibility = if (item.mediaType == 3) View.VISIBLE else View.INVISIBLE
        // An item unpicked in the preview stays in the list and is only dimmed, so positions used
        // by the preview keep matching.
        holder.maskView.visibility = if (item.removed) View.VISIBLE else View.GONE
        ImageLoader.display(mContext)
                .asDrawable()
                .uri(item.uri)
                .scaleType(ScaleType.CENTER_INSIDE)
                .into(holder.image)
        // The listener field is read at tap time, so a listener set after binding still gets the
        // clicks.
        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, not captured at bind time, so inserts and
            // removals after binding still report the right index; NO_POSITION means the holder is
            // being removed.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                mOnItemClickListener?.onClick(clickedPosition)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    fun addItem(media: Media) {
        dataList.add(media)
        // Items are only appended, so the new one is always at the last index.
        notifyItemInserted(dataList.size - 1)
    }

    fun removeItem(media: Media) {
        // indexOf uses Media.equals, which compares uri or path, so a copy that came through a
        // Parcel still finds its entry; an item not in the list is ignored.
        val index = dataList.indexOf(media)
        if (index >= 0) {
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.iv_gallery_item_image)
        var focusBg: View = itemView.findViewById(R.id.bgView)
        var videoFlagImageView: ImageView = itemView.findViewById(R.id.iv_video_flag)
        var maskView: View = itemView.findViewById(R.id.mask_view)
    }

    interface OnItemClickListener {

        fun onClick(position: Int)
    }
}
