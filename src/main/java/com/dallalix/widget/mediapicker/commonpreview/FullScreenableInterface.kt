package com.dallalix.widget.mediapicker.commonpreview

/**
 * 预览页: a tap on the photo toggles full-screen viewing
 */
interface FullScreenableInterface {

    fun fullScreenPreview()
}
