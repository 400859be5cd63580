/*
 * Shows one picked Media in a zoomable PhotoView inside the preview screen. newInstance stores the
 * Media in the fragment arguments under "media", and onViewCreated reads it back after
 * onCreateView has bound the views and cached the activity. Tapping the photo asks the host
 * PhotoVideoPickerPreviewActivity to switch to full-screen preview. For videos a play button is
 * shown, which hands the file to Util.openFile with its extension. Images are loaded through
 * ImageLoader, and the scale type is chosen from the size Util reports.
 */
package com.dallalix.widget.mediapicker.internal

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dallalix.imageloader.ImageLoader
import com.dallalix.imageloader.target.ScaleType
import com.dallalix.widget.R
import com.dallalix.widget.mediapicker.PhotoVideoPickerPreviewActivity
import com.dallalix.widget.mediapicker.Util
import com.dallalix.widget.mediapicker.bean.Media
import com.dallalix.widget.photoview.PhotoView

class PreviewFragment : Fragment() {

    private lateinit var mPhotoView: PhotoView

    private lateinit var mActivity: Activity

    private lateinit var mPlayView: ImageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.lib_item_preview, container, false)
        mPhotoView = view.findViewById(R.id.photoview)
        mPlayView = view.findViewById(R.id.iv_play)
        // The fragment must be attached here; later calls to Util and ImageLoader use this cached
        // activity.
        this.mActivity = activity!!
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // A missing media leaves the photo and play views empty.
        val media = bundle!!.getParcelable<Media>("media")
        mPhotoView.maximumScale = 5f
        mPhotoView.setOnPhotoTapListener {_, _, _ ->
            val preActivity = (activity as PhotoVideoPickerPreviewActivity?)
            preActivity?.fullScreenPreview()
        }
        if (media != null) {
            this.setPlayView(media)
            val uri = media.uri
            val size = Util.getBitmapSize(uri, mActivity)
            // The choice depends only on the second size value. For example, [800, 2000] loads
            // with CENTER_INSIDE, while [800, 1000] or an unknown size loads with FIT_CENTER.
            if (size != null && size[1] >= 1280) {
                ImageLoader.display(mActivity)
                    .asDrawable()
                    .uri(uri)
                    .scaleType(ScaleType.CENTER_INSIDE)
                    .into(mPhotoView)
            } else {
                ImageLoader.display(mActivity)
                    .asDrawable()
                    .uri(uri)
                    .scaleType(ScaleType.FIT_CENTER)
                    .into(mPhotoView)
            }
        }
    }

    private fun setPlayView(media: Media) {
        val mediaType = media.mediaType
        // 3: video
        if (mediaType == 3) {
            mPlayView.visibility = View.VISIBLE
            mPlayView.setOnClickListener {
                val path = media.path
                val index = path.lastIndexOf(".")
                // Takes the text after the last dot, so "clip.mp4" gives "mp4". With no dot the
                // index is -1 and the whole path is used.
                val type = media.path.substring(index + 1, media.path.length)
                val result = Util.openFile(media.uri, mActivity, type)
                // A result of -1 from openFile means the video could not be opened, so the user is
                // told it cannot be played.
                if (result == -1) {
                    Util.showToast(mActivity, getString(R.string.lib_mediapicker_cant_play_video))
                }
            }
        }
    }


    companion object {
        fun newInstance(media: Media, label: String): PreviewFragment {
            val fragment = PreviewFragment()
            val bundle = Bundle()
            // The Media goes into the arguments bundle rather than a field, so the fragment can
            // read it in onViewCreated.
            bundle.putParcelable("media", media)
            fragment.arguments = bundle
            return fragment
        }
    }
}
