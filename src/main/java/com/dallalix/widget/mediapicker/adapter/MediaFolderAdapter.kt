/*
 * Feeds a RecyclerView with media folders, one row per folder. Each row shows the folder's first
 * media item as a cover, the folder name, a media count, and a check indicator on the selected row
 * only. Callers pass the initial list and selected index to the constructor, replace them later
 * through setData and setSelectIndex, and receive row taps through the listener. getSelectMedias
 * reads the selected folder's media from the same backing list the rows are drawn from.
 */
package com.dallalix.widget.mediapicker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.imageloader.ImageLoader
import com.dallalix.imageloader.target.ScaleType
import com.dallalix.util.SystemUtil
import com.dallalix.widget.R
import com.dallalix.widget.mediapicker.bean.Folder
import com.dallalix.widget.mediapicker.bean.Media

/**
 * 图片目录文件适配器
 */
class MediaFolderAdapter constructor(
        context: Context,
        medias: MutableList<out Folder>?,
        selectIndex: Int,
        checkedImageResId: Int
  ) :
        RecyclerView.Adapter<MediaFolderAdapter.RecyclerHolder>() {

    private var mContext: Context

    /**
     * Adapter-owned list of folder references; getData hands out this same list, so changes made
     * through it stay off screen until the adapter is notified.
     */
    private val mDataList: MutableList<Folder> = mutableListOf()

    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * Index of the row whose indicator is shown; it is not range-checked, so a value such as -1
     * leaves no row marked.
     */
    private var mSelectIndex: Int

    private var mCheckedImageResId: Int

    init {
        this.mContext = context
        if (null != medias) {
            this.mDataList.addAll(medias)
        }
        this.mSelectIndex = selectIndex
        this.mCheckedImageResId = checkedImageResId
    }

    interface OnItemClickListener {
        fun onClick(model: Folder, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        val view = LayoutInflater.from(parent.context)
              .inflate(R.layout.lib_item_media_folder, parent, false)
        return RecyclerHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val folder = mDataList[position]
        val name = folder.name
        // The cover is the folder's first media item; an empty folder has no cover and falls back
        // to the default image resource.
        val cover: Media? = if (folder.medias.size > 0) {
            folder.medias[0]
        } else {
            null
        }
        if (cover != null) ImageLoader.display(mContext).asDrawable().uri(cover.uri).scaleType(ScaleType.FIT_CENTER).resize(SystemUtil.dp2px(50f), SystemUtil.dp2px(50f)).into(holder.coverImageView)
        else holder.coverImageView.setImageResource(R.mipmap.lib_ic_default_image)
        holder.folderNameView.text = folder.name
        // The count string is formatted with the folder's media count as text, so a folder of 12
        // items fills its placeholder with "12".
        holder.fileCountView.text =
              String.format(mContext.getString(R.string.lib_mediapicker_count_string), folder.medias.size.toString())

        holder.indicatorImageView.setImageResource(mCheckedImageResId)
        holder.indicatorImageView.visibility = if (mSelectIndex != position) View.INVISIBLE else View.VISIBLE
        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The position is read at tap time rather than captured during binding, because
                // rows can shift afterwards. NO_POSITION means the row is being removed or laid
                // out, so the tap is dropped.
                val clickedPosition = holder.adapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return
                }
                mOnItemClickListener?.onClick(mDataList[clickedPosition], clickedPosition)
            }
        })
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun getItem(position: Int): Folder {
        return mDataList[position]
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = onItemClickListener
    }

    /**
     * Both branches clear the list and refresh every row, so passing null empties the adapter
     * rather than keeping the old folders.
     */
    fun setData(dataList: MutableList<out Folder>?) {
        if (dataList != null) {
            mDataList.clear()
            mDataList.addAll(dataList)
            notifyDataSetChanged()
        } else {
            mDataList.clear()
            notifyDataSetChanged()
        }
    }

    fun getData(): MutableList<Folder> {
        return mDataList
    }

    fun setSelectIndex(selectIndex: Int) {
        // An unchanged index skips the full-list refresh.
        if (mSelectIndex == selectIndex) {
            return
        }
        this.mSelectIndex = selectIndex
        notifyDataSetChanged()
    }

    fun getSelectMedias(): ArrayList<Media> {
        // mSelectIndex must be a valid index into mDataList, otherwise this lookup throws.
        return mDataList[mSelectIndex].medias
    }

    class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var coverImageView = itemView.findViewById(R.id.iv_cover) as ImageView

        var folderNameView = itemView.findViewById(R.id.tv_folder) as TextView

        var fileCountView = itemView.findViewById(R.id.tv_size) as TextView

        var indicatorImageView = itemView.findViewById(R.id.iv_indicator) as ImageView

        var rootView = itemView.findViewById(R.id.rl_root) as RelativeLayout
    }
}
