/*
 * Describes one previewable media item: its type code, name, uri and a focus flag.
 */
package com.dallalix.widget.mediapicker.commonpreview

import android.net.Uri

/**
 * @desc :类说明:多媒体接口
 *
 */
interface IMedia {

    val mediaType: Int

    val name: String

    val uri: Uri

    fun isFocused(): Boolean//是否预览时定位到该个
}
