/*
 * Backs a swipeable full-screen preview using a RecyclerView adapter whose pages are zoomable
 * PhotoViews loaded through ImageLoader. Each bound page shows the item's image. Video items also
 * get a play button that opens a video activity tinted with the color passed to setAccentColor.
 * Tapping a photo calls fullScreenPreview on the context, so the context must implement
 * FullScreenableInterface.
 */
package com.dallalix.widget.mediapicker.commonpreview

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.imageloader.ImageLoader
import com.dallalix.imageloader.target.ScaleType
import com.dallalix.widget.R
import com.dallalix.widget.mediapicker.Util
import com.dallalix.widget.photoview.OnPhotoTapListener
import com.dallalix.widget.photoview.PhotoView

/**
 * @desc :Recyclerview + PhotoView 实现滑动放大
 */
internal class RecyclePagerAdapter<T : IMedia>(context: Context, medias: List<T>?) : RecyclerView.Adapter<RecyclePagerAdapter.RecyclerHolder>() {

    /**
     * A private copy of the media passed in. A null list gives an empty adapter, and later changes
     * to the caller's list are not seen.
     */
    private val mDataList = mutableListOf<T>()
    /**
     * Read only when the play button is clicked, so a new value applies to later clicks without
     * rebinding. It stays 0 until set.
     */
    private var mAccentColor: Int = 0
    private lateinit var mContext: Context

    init {
        mContext = context
        if (medias != null) {
            mDataList.addAll(medias)
        }
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.lib_item_preview, parent, false)
        return RecyclerHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val media = mDataList[position]
        // Zoom limit and tap listener are applied on every bind, so a recycled holder ends up with
        // the same settings as a new one.
        holder.mPhotoView.maximumScale = 5.0f
        holder.mPhotoView.setOnPhotoTapListener(object : OnPhotoTapListener {
            override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
                (mContext as FullScreenableInterface).fullScreenPreview()
            }
        })
        setPlayView(holder, media)
        ImageLoader.display(mContext).asDrawable().uri(media.uri)
                .scaleType(ScaleType.FIT_CENTER)
                .into(holder.mPhotoView)
    }

    fun setAccentColor(accentColor: Int) {
        mAccentColor = accentColor
    }

    private fun setPlayView(holder: RecyclerHolder, media: IMedia) {
        // 3 为视频类型
        if (media.mediaType == 3) {
            holder.mPlayView.visibility = View.VISIBLE
            holder.mPlayView.setOnClickListener { view ->
                //文件名为空时使用uri
                var title = media.name
                // Example: a file-scheme uri with an empty name uses the whole uri string as the
                // title, while a content uri keeps its empty name.
                if (TextUtils.isEmpty(title) && "file" == media.uri.scheme) {
                    title = media.uri.toString()
                }
                val posDot = title.lastIndexOf(".")
                val type = title.substring(posDot + 1, title.length)

                Util.openPlayVideoActivity(media.uri, mContext, title, mAccentColor)
            }
        } else {
            // Hiding the button and clearing the listener matters because a recycled holder may
            // still carry a video item's click handler.
            holder.mPlayView.visibility = View.GONE
            holder.mPlayView.setOnClickListener(null)
        }
    }

    internal class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var mPhotoView: PhotoView
        lateinit var mPlayView: ImageView

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        init {
            mPhotoView = itemView.findViewById(R.id.photoview)
            mPlayView = itemView.findViewById(R.id.iv_play)
        }
    }

}
