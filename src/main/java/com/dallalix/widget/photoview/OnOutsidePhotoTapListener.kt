package com.dallalix.widget.photoview

import android.widget.ImageView

/**
 * A callback to be invoked when the Photo is tapped with a single
 * tap. Unlike `OnPhotoTapListener`, this won't fire for taps on
 * the image, only those that miss the image
 *
 * @see OnPhotoTapListener
 */
interface OnOutsidePhotoTapListener {
    /**
     * A callback to receive a callback when the user taps outsize a photo.
     * Callback will only occur if the photo did not also get the tap.
     *
     * @param imageView - ImageView the user tapped.
     */
    fun onOutsidePhotoTap(imageView: ImageView)
}
