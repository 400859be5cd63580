/*
 * Holds the settings for a media preview screen and carries them in a Parcel. The builder setters
 * return the same instance so calls can be chained. The UI options, style and starting index go
 * into the Parcel. The media list and the title bar drawable are handed to DataTransfer and never
 * enter the Parcel. Reads in each Parcel constructor must follow the order of its writeToParcel.
 */
package com.dallalix.widget.mediapreview

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.dallalix.widget.mediapicker.data.DataTransfer

open class MediaPreviewOptions() : Parcelable {

    var uiOptions: UIOptions? = null
        private set
    var style: Int = 0
        private set
    var currentPreviewIndex: Int = 0
        private set

    /**
     * Reads fields in the order writeToParcel writes them (UI options, style, index); changing one
     * order without the other shifts every value.
     */
    constructor(source: Parcel) : this() {
        uiOptions = source.readParcelable<UIOptions>(UIOptions.javaClass.classLoader)
        style = source.readInt()
        currentPreviewIndex = source.readInt()
    }

    /**
     * The list is not kept on this object, so parceling these options does not carry it.
     */
    fun setMediaList(mediaList: java.util.ArrayList<MediaItem>): MediaPreviewOptions {
        DataTransfer.setPreviewMediaList(mediaList)
        return this
    }

    /**
     * No range check is done here, so an index past the list end is stored as given.
     */
    fun setCurrentPreviewIndex(currentPreviewIndex: Int): MediaPreviewOptions {
        this.currentPreviewIndex = currentPreviewIndex
        return this
    }

    fun setUIOptions(uiOptions: UIOptions?): MediaPreviewOptions {
        this.uiOptions = uiOptions
        return this
    }

    fun setStyle(style: Int): MediaPreviewOptions {
        this.style = style
        return this
    }

    open class UIOptions() : Parcelable {
        var colorAccent: Int = 0
            private set
        var titleBarBgResId: Int = 0
            private set

        /**
         * Reads the accent colour and then the resource id, matching the write order below.
         */
        constructor(source: Parcel) : this() {
            colorAccent = source.readInt()
            titleBarBgResId = source.readInt()
        }

        fun setColorAccent(colorAccent: Int): UIOptions {
            this.colorAccent = colorAccent
            return this
        }

        /**
         * Only the resource id goes into the Parcel; the drawable goes to DataTransfer instead.
         */
        fun setTitleBarBg(titleBarBg: Drawable?): UIOptions {
            DataTransfer.setTitleBarBg(titleBarBg)
            return this
        }

        fun setTitleBarBgResId(titleBarBgResId: Int): UIOptions {
            this.titleBarBgResId = titleBarBgResId
            return this
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(colorAccent)
            dest.writeInt(titleBarBgResId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UIOptions> = object : Parcelable.Creator<UIOptions> {
                override fun createFromParcel(source: Parcel): UIOptions {
                    return UIOptions(source)
                }

                override fun newArray(size: Int): Array<UIOptions?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null uiOptions is written as a null marker and reads back as null.
        dest.writeParcelable(uiOptions, flags)
        dest.writeInt(style)
        dest.writeInt(currentPreviewIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPreviewOptions> = object : Parcelable.Creator<MediaPreviewOptions> {
            override fun createFromParcel(source: Parcel): MediaPreviewOptions {
                return MediaPreviewOptions(source)
            }

            override fun newArray(size: Int): Array<MediaPreviewOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
