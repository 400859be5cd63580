/*
 * Binds a private copy of a media list into thumbnail cells for a RecyclerView. Each bind styles
 * the cell from the item: a focused item gets a background stroked with the accent color, a video
 * item shows a flag, and ImageLoader loads the picture from the item's uri. Taps go to the
 * listener set through setOnItemClickListener, and setData replaces the whole list and redraws
 * every row.
 */
package com.dallalix.widget.mediapreview.internal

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
import com.dallalix.widget.mediapreview.MediaItem

/**
 * The constructor copies the given items into mDataList, so adding or removing items in the
 * caller's list later has no effect until setData is called; a null list starts the adapter empty.
 */
internal class SmallListPreviewAdapter(private var mContext: Context, medias: List<MediaItem>?, private var mColorAccent: Int) :
        RecyclerView.Adapter<SmallListPreviewAdapter.RecyclerHolder>() {
    private val mDataList = ArrayList<MediaItem>()
    private var mOnItemClickListener: OnItemClickListener? = null

    init {
        medias?.let {
            mDataList.addAll(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
            RecyclerHolder(LayoutInflater.from(parent.context).inflate(R.layout.lib_item_grallery_picture, parent, false))

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val item = mDataList[position]
        if (item.isFocused) {
            holder.focusBg.setBackgroundResource(R.drawable.lib_item_select_picture_bg)
            val background = holder.focusBg.background
            // The cast needs the selected background to inflate as a GradientDrawable, or binding
            // throws a ClassCastException; setStroke then draws its border at the dimension's
            // pixel width in the accent color.
            val gradientDrawable = background as GradientDrawable
            gradientDrawable.setStroke(mContext.resources
                    .getDimensionPixelSize(R.dimen.lib_media_picker_selectBg_stroke_width),
                    mColorAccent)
        } else {
            holder.focusBg.setBackgroundResource(R.drawable.lib_item_unselect_picture_bg)
        }
        // media type 3 marks a video
        if (item.mediaType == 3) {
            holder.videoFlagImageView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the flag's layout space, so video and non-video
            // cells lay out the same.
            holder.videoFlagImageView.visibility = View.INVISIBLE
        }

        ImageLoader.display(mContext)
                .asDrawable()
                .uri(item.uri)
                .scaleType(ScaleType.CENTER_INSIDE)
                .into(holder.image)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so it stays
            // correct after rows move; it can be RecyclerView.NO_POSITION (-1) if the holder has
            // been removed.
            mOnItemClickListener?.onClick(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = mDataList.size

    /**
     * Throws IndexOutOfBoundsException for positions outside 0 until getItemCount().
     */
    fun getItem(position: Int) = mDataList[position]

    /**
     * 获取数据集
     *
     * @return list
     */
    fun getDataList(): MutableList<MediaItem> = mDataList

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * Both branches clear the list and redraw everything, so null empties the adapter; for
     * example, setData(null) after three items leaves getItemCount() at 0.
     */
    fun setData(dataList: List<MediaItem>?) {
        if (dataList != null) {
            mDataList.clear()
            mDataList.addAll(dataList)
            notifyDataSetChanged()
        } else {
            mDataList.clear()
            notifyDataSetChanged()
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
