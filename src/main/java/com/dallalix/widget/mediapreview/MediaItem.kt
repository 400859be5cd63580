/*
 * Wraps one previewable media entry as an IMedia, holding a media type, a Uri, a legacy path
 * string, an optional display name and a focus flag. Both constructors set uri and path. The Uri
 * constructor stores uri.toString() as the path, while the path constructor derives the Uri from
 * the string.
 */
package com.dallalix.widget.mediapreview

import android.net.Uri
import androidx.annotation.Keep
import androidx.annotation.NonNull
import com.dallalix.widget.mediapicker.commonpreview.IMedia
import java.io.File

@Keep
class MediaItem :IMedia {

    constructor(@MediaType mediaType: Int, @NonNull uri: Uri) {
        this.mediaType = mediaType
        path = uri.toString()
        this.uri = uri
    }

    @Deprecated("为兼容android10,请使用 constructor(@MediaType mediaType:Int, uri: Uri)")
    constructor(@MediaType mediaType: Int, @NonNull path: String) {
        this.mediaType = mediaType
        this.path = path
        if (path.startsWith("content://", true)
            || path.startsWith("file://", true)
            || path.startsWith("http://", true)
            || path.startsWith("https://", true)
        ) {
            this.uri = Uri.parse(path)
        } else {
            //未知uri格式，转成file uri
            this.uri = Uri.fromFile(File(path))
        }
    }

    @MediaType
    override val mediaType: Int

    @Deprecated("为兼容android10,请使用Uri")
    @get:Deprecated("为兼容android10,getUri")
    val path: String
    override val uri: Uri

    private var rawName: String? = null

    fun name(name: String?) {
        rawName = name
    }

    /**
     * Empty when name() was never called or was given null.
     */
    override val name: String
        get() = rawName ?: ""

    internal var isFocused = false

    override fun isFocused(): Boolean = isFocused

    val MEDIA_TYPE_VIDEO = 3
    val MEDIA_TYPE_IMAGE = 1
}
