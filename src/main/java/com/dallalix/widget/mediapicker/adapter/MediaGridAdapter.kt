package com.dallalix.widget.mediapicker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.imageloader.ImageLoader
import com.dallalix.imageloader.target.ScaleType
import com.dallalix.widget.R
import com.dallalix.widget.mediapicker.Util
import com.dallalix.widget.mediapicker.bean.Media

/**
 * 媒体网格适配器. With the camera shown, position 0 is the camera cell and the media follow it.
 * Picking is limited to maxSelect items and to files of at most maxFileSize bytes (0: no size
 * limit); a refused pick shows a toast and changes nothing. The grid keeps its own copy of the
 * media; the picked list is live and shared through getSelectMedias.
 */
class MediaGridAdapter(
        private val mContext: Context,
        medias: List<Media>,
        selectedList: List<Media>?,
        private val mMaxSelect: Int,
        private val mMaxFileSize: Long
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mDataList = ArrayList<Media>(medias)
    private val mSelectMedias = ArrayList<Media>()
    private var mPickedResId = 0
    private var mUnPickedResId = 0
    private var mItemHeight = 0
    private var mShowCamera = false
    private var mListener: OnRecyclerViewItemClickListener? = null

    init {
        selectedList?.let { mSelectMedias.addAll(it) }
    }

    interface OnRecyclerViewItemClickListener {
        /**
         * A medium was picked or unpicked.
         */
        fun onItemSelected(data: Media, selectMedias: ArrayList<Media>)

        /**
         * A medium was tapped; position counts within the media, without the camera cell.
         */
        fun onSelectItemClick(data: Media, position: Int)

        fun onTakePhoto()

        /**
         * A video without a known duration was shown at this adapter position.
         */
        fun onGetVideoDurationTime(position: Int, media: Media)
    }

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        mListener = listener
    }

    fun setImageResId(pickedResId: Int, unPickedResId: Int) {
        mPickedResId = pickedResId
        mUnPickedResId = unPickedResId
    }

    fun setItemHeight(itemHeight: Int) {
        mItemHeight = itemHeight
    }

    fun setShowCamera(showCamera: Boolean) {
        mShowCamera = showCamera
    }

    /**
     * Shows a copy of the given media.
     */
    fun setData(list: List<Media>?) {
        mDataList.clear()
        list?.let { mDataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun getSelectMedias(): ArrayList<Media> = mSelectMedias

    /**
     * Replaces the picked list, e.g. with the one edited in the preview (which may be this very
     * list when it was handed over without a parcel); null keeps it.
     */
    fun updateSelectList(list: ArrayList<Media>?) {
        if (list == null) {
            return
        }
        val picks = ArrayList(list)
        mSelectMedias.clear()
        mSelectMedias.addAll(picks)
        notifyDataSetChanged()
    }

    /**
     * Adds a medium the camera just made at index among the media and picks it when the limits
     * allow.
     */
    fun addCameraItem(media: Media, index: Int) {
        mDataList.add(index, media)
        notifyItemInserted(index + cameraOffset())
        if (mSelectMedias.size < mMaxSelect && (mMaxFileSize <= 0 || media.size <= mMaxFileSize)) {
            mSelectMedias.add(media)
            mListener?.onItemSelected(media, mSelectMedias)
        }
    }

    private fun cameraOffset() = if (mShowCamera) 1 else 0

    override fun getItemViewType(position: Int): Int =
            if (mShowCamera && position == 0) TYPE_CAMERA else TYPE_MEDIA

    override fun getItemCount(): Int = mDataList.size + cameraOffset()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = if (viewType == TYPE_CAMERA) {
            inflater.inflate(R.layout.lib_item_media_camera, parent, false)
        } else {
            inflater.inflate(R.layout.lib_item_media_grid, parent, false)
        }
        if (mItemHeight > 0) {
            view.layoutParams.height = mItemHeight
        }
        return if (viewType == TYPE_CAMERA) CameraHolder(view) else MediaHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraHolder) {
            holder.itemView.setOnClickListener { mListener?.onTakePhoto() }
            return
        }
        holder as MediaHolder
        val media = mDataList[position - cameraOffset()]
        val picked = mSelectMedias.contains(media)
        holder.selectView.setImageResource(if (picked) mPickedResId else mUnPickedResId)
        holder.maskView.visibility = if (picked) View.VISIBLE else View.GONE
        if (media.mediaType == 3) {
            holder.videoFlag.visibility = View.VISIBLE
            holder.durationView.visibility = View.VISIBLE
            if (media.videoDurationTime == -1) {
                holder.durationView.text = ""
                mListener?.onGetVideoDurationTime(position, media)
            } else {
                holder.durationView.text = Util.fromatDurationTime(media.videoDurationTime)
            }
        } else {
            holder.videoFlag.visibility = View.GONE
            holder.durationView.visibility = View.GONE
        }
        ImageLoader.display(mContext).asDrawable().uri(media.uri)
                .scaleType(ScaleType.CENTER_CROP)
                .into(holder.imageView)
        holder.selectView.setOnClickListener {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                toggle(mDataList[adapterPosition - cameraOffset()], adapterPosition)
            }
        }
        holder.imageView.setOnClickListener {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                mListener?.onSelectItemClick(mDataList[adapterPosition - cameraOffset()], adapterPosition - cameraOffset())
            }
        }
    }

    private fun toggle(media: Media, adapterPosition: Int) {
        if (mSelectMedias.contains(media)) {
            mSelectMedias.remove(media)
        } else {
            if (!Util.limitMaxSelectCount(mContext, mSelectMedias.size, mMaxSelect)) {
                return
            }
            if (!Util.limitSelectMedia(mContext, media, mMaxFileSize)) {
                return
            }
            mSelectMedias.add(media)
        }
        notifyItemChanged(adapterPosition)
        mListener?.onItemSelected(media, mSelectMedias)
    }

    class MediaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_media)
        val selectView: ImageView = itemView.findViewById(R.id.iv_select)
        val maskView: View = itemView.findViewById(R.id.mask_view)
        val videoFlag: View = itemView.findViewById(R.id.iv_video_flag)
        val durationView: TextView = itemView.findViewById(R.id.tv_duration)
    }

    class CameraHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val TYPE_CAMERA = 0
        private const val TYPE_MEDIA = 1
    }
}
