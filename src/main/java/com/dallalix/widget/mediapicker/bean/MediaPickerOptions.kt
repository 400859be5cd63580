/*
 * Holds the settings handed to the media picker and carries them between Android components as a
 * Parcelable. Callers create an instance with the no-argument constructor and chain the set
 * methods, because every property's setter is private. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. The nested UIOptions has its own matching pair. A
 * Drawable title bar background skips the parcel entirely and goes to DataTransfer instead.
 */
package com.dallalix.widget.mediapicker.bean

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dallalix.widget.mediapicker.data.DataTransfer

/**
 * @desc :多媒体选择器配置类
 */
class MediaPickerOptions : Parcelable {
    var pickMode = 101//选择文件模式(全部、纯图片、纯视频、纯音频)
        private set
    var maxPickCount: Int = 0//最多选择数量
        private set
    var maxFileSize: Long = 0//最大选择文件大小
        private set
    var uiOptions: UIOptions? = null//UI相关配置
        private set
    var style = 0//选择界面默认样式
        private set
    var showCamera = false//是否展示拍摄按钮
        private set
    var selectedMediaMap: Map<Uri, Uri>? = null//默认选中的文件Map<Uri,Uri>,key为选中的uri
        private set

    constructor() {}

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it: count, mode, size, UI
     * options, style, camera flag, then the map. Reordering either side shifts every later read
     * onto the wrong bytes.
     */
    constructor(source: Parcel) : this() {
        maxPickCount = source.readInt()
        pickMode = source.readInt()
        maxFileSize = source.readLong()
        uiOptions = source.readParcelable(UIOptions.javaClass.classLoader)
        style = source.readInt()
        // The flag travels as an int, with 1 for true and 0 for false, matching writeToParcel.
        showCamera = source.readInt() == 1
        // readMap fills a fresh HashMap, so a map written as null comes back empty rather than
        // null.
        selectedMediaMap = HashMap()
        source.readMap(selectedMediaMap, javaClass.classLoader)
    }

    /**
     * Like every set method here, returns this so calls can be chained. Note that the method name
     * differs from the property maxPickCount that it writes.
     */
    fun setMaxPickerCount(maxPickCount: Int): MediaPickerOptions {
        this.maxPickCount = maxPickCount
        return this
    }

    fun setPickMode(pickMode: Int): MediaPickerOptions {
        this.pickMode = pickMode
        return this
    }

    fun setMaxFileSize(maxFileSize: Long): MediaPickerOptions {
        this.maxFileSize = maxFileSize
        return this
    }

    fun setShowCamera(showCamera: Boolean): MediaPickerOptions {
        this.showCamera = showCamera
        return this
    }

    fun setUIOptions(uiOptions: UIOptions?): MediaPickerOptions {
        this.uiOptions = uiOptions
        return this
    }

    fun setStyle(style: Int): MediaPickerOptions {
        this.style = style
        return this
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes the caller makes to it show
     * through.
     */
    fun setSelectedMediaUriMap(selectedMediaMap: HashMap<Uri, Uri>?): MediaPickerOptions {
        this.selectedMediaMap = selectedMediaMap
        return this
    }

    /**
     * 为支持android10,请使用 setSelectedMediaUriMap
     */
    @Deprecated("为支持android10,请使用setSelectedMediaUriMap")
    fun setSelectedMediaMap(selectedMediaMap: HashMap<String, String>?): MediaPickerOptions {
        // Builds the Uri map by running Uri.parse on each key and its value. A null argument
        // leaves an empty map rather than null, so the property is never null after this call.
        val uriMap = HashMap<Uri, Uri>()
        selectedMediaMap?.let {
            val keys = it.keys
            // Iterates over a copy of the key set, not the live keys.
            for (key in keys.toMutableList()) {
                val uri = Uri.parse(key)
                val uri2 = Uri.parse(selectedMediaMap[key])
                uriMap[uri] = uri2
            }
        }
        this.selectedMediaMap = uriMap
        return this
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxPickCount)
        dest.writeInt(pickMode)
        dest.writeLong(maxFileSize)
        // The nested UIOptions writes itself through its own writeToParcel. A null value is
        // allowed and reads back as null.
        dest.writeParcelable(uiOptions, flags)
        dest.writeInt(style)
        dest.writeInt(if (showCamera) 1 else 0)
        // Both keys and values are Uri objects, which Parcel writes as Parcelables.
        dest.writeMap(selectedMediaMap)
    }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * UI 配置参数
     */
    class UIOptions : Parcelable {
        /**
         * Every UIOptions field starts at 0 or null until its set method is called.
         */
        var titleBarBgResId: Int = 0//TitleBar背景resId
            private set
        var colorAccent: Int = 0//主题色
            private set
        var finishPickButtonText: String? = null//完成处的按钮文字
            private set
        var pickedIconResId: Int = 0//原生按钮类型选中时显示的ICON
            private set
        var unPickedIconResId: Int = 0//原生按钮类型未选中时显示的ICON
            private set
        var originIconResId: Int = 0//勾选原文时显示的ICON
            private set
        var notOriginIconResId: Int = 0//未勾选原文时显示的ICON
            private set
        var previewPickedIconResId: Int = 0
            private set
        var previewUnPickedIconResId: Int = 0
            private set
        var folderSelectedIconResId: Int = 0
            private set

        constructor() {}

        /**
         * Reads in the write order of writeToParcel, which starts with colorAccent and ends with
         * titleBarBgResId rather than following the declaration order. A new field must be added
         * at the same position on both sides.
         */
        constructor(source: Parcel) : this() {
            colorAccent = source.readInt()
            // Null text round-trips as null.
            finishPickButtonText = source.readString()
            pickedIconResId = source.readInt()
            unPickedIconResId = source.readInt()
            originIconResId = source.readInt()
            notOriginIconResId = source.readInt()
            previewPickedIconResId = source.readInt()
            previewUnPickedIconResId = source.readInt()
            folderSelectedIconResId = source.readInt()
            titleBarBgResId = source.readInt()
        }

        fun setColorAccent(colorAccent: Int): UIOptions {
            this.colorAccent = colorAccent
            return this
        }

        fun setFinishPickButtonText(finishPickButtonText: String?): UIOptions {
            this.finishPickButtonText = finishPickButtonText
            return this
        }

        /**
         * Only hands the drawable to DataTransfer and stores nothing on this object. The drawable
         * is therefore not in the parcel, and the receiving side has to fetch it from
         * DataTransfer.
         */
        fun setTitleBarBg(titleBarBg: Drawable?): UIOptions {
            DataTransfer.setTitleBarBg(titleBarBg)//drawable无法序列化
            return this
        }

        /**
         * The resource id is the form of title bar background that does travel inside the parcel.
         */
        fun setTitleBarBgResId(titleBarBgResId: Int): UIOptions {
            this.titleBarBgResId = titleBarBgResId
            return this
        }

        fun setPickedIconResId(pickedIconResId: Int): UIOptions {
            this.pickedIconResId = pickedIconResId
            return this
        }

        fun setUnPickedIconResId(unPickedIconResId: Int): UIOptions {
            this.unPickedIconResId = unPickedIconResId
            return this
        }

        fun setOriginIconResId(originIconResId: Int): UIOptions {
            this.originIconResId = originIconResId
            return this
        }

        fun setNotOriginIconResId(notOriginIconResId: Int): UIOptions {
            this.notOriginIconResId = notOriginIconResId
            return this
        }

        fun setPreviewPickedIconResId(previewPickedIconResId: Int): UIOptions {
            this.previewPickedIconResId = previewPickedIconResId
            return this
        }

        fun setPreviewUnPickedIconResId(previewUnPickedIconResId: Int): UIOptions {
            this.previewUnPickedIconResId = previewUnPickedIconResId
            return this
        }

        fun setFolderSelectedIconResId(folderSelectedIconResId: Int): UIOptions {
            this.folderSelectedIconResId = folderSelectedIconResId
            return this
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(colorAccent)
            dest.writeString(finishPickButtonText)
            dest.writeInt(pickedIconResId)
            dest.writeInt(unPickedIconResId)
            dest.writeInt(originIconResId)
            dest.writeInt(notOriginIconResId)
            dest.writeInt(previewPickedIconResId)
            dest.writeInt(previewUnPickedIconResId)
            dest.writeInt(folderSelectedIconResId)
            dest.writeInt(titleBarBgResId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UIOptions> = object : Parcelable.Creator<UIOptions> {
                override fun createFromParcel(source: Parcel): UIOptions {
                    return UIOptions(source)
                }

                // The array slots start as null and are filled by the caller.
                override fun newArray(size: Int): Array<UIOptions?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Same static CREATOR rule as in UIOptions, here for the outer class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPickerOptions> = object : Parcelable.Creator<MediaPickerOptions> {
            override fun createFromParcel(source: Parcel): MediaPickerOptions {
                return MediaPickerOptions(source)
            }

            override fun newArray(size: Int): Array<MediaPickerOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
