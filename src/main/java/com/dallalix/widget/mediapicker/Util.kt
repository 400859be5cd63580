/*
 * Helpers for the media picker. They format durations and byte sizes, read image dimensions and
 * media durations, and open files or videos in other apps. The MIME type for those launches comes
 * from a suffix table that is filled on first use. They also tint drawables, turn picked media
 * into results, and build picker options. Options are built in two ways.
 * getMergeMediaPickerOptions creates fresh defaults and lays non-empty user values over them.
 * mergeStyleUiOptions goes the other way: it keeps the user's UI values and fills unset ones from
 * a style resource. The suffix table is the only state these functions share.
 */
package com.dallalix.widget.mediapicker

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dallalix.util.AppUtil
import com.dallalix.widget.R
import com.dallalix.widget.ToastUtil
import com.dallalix.widget.WidgetProvider
import com.dallalix.widget.mediapicker.bean.Folder
import com.dallalix.widget.mediapicker.bean.Media
import com.dallalix.widget.mediapicker.bean.MediaPickerOptions
import com.dallalix.widget.mediapicker.bean.MediaPickerResult
import com.dallalix.widget.mediapreview.PlayVideoActivity
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.LinkedHashMap
import kotlin.math.log10
import kotlin.math.pow

internal object Util {

    /**
     * Maps a lowercase suffix without the dot to a MIME type. It stays empty until openFile or
     * openVideoFile calls initMap on first lookup. Lookups are case-sensitive, so "MP4" misses and
     * falls through to the resolver.
     */
    private val fileTable: MutableMap<String, String> = LinkedHashMap<String, String>()

    /**
     * Builds "HH:MM:SS" when there is at least one whole hour, otherwise "MM:SS". Each part is
     * zero-padded to two digits, though hours of 100 or more print in full. For example, 7258000
     * ms is 7258 s, which gives hour 2 and remainder 58, so minute 0 and second 58, producing
     * "02:00:58".
     */
    @JvmStatic
    fun fromatDurationTime(milliseconds: Int): String {
        // Integer division drops partial seconds, so 125999 ms counts as 125 s and formats as
        // "02:05".
        val time = milliseconds / 1000
        val h = time
        val hour = h / 3600
        val minute_second = h % 3600
        val minute = minute_second / 60
        val second = minute_second % 60 % 60

        var format = ""
        // Zero hours are left out entirely, while minutes are always printed, even when zero.
        if (hour > 0) {
            if (hour < 10) {
                format += "0" + hour + ":"
            } else {
                format += hour.toString() + ":"
            }
        }
        if (minute < 10) {
            format += "0" + minute.toString() + ":"
        } else {
            format += minute.toString() + ":"
        }
        if (second < 10) {
            format += "0" + second.toString()
        } else {
            format += second.toString()
        }
        return format
    }

    /**
     * A JVM entry point that prints four sample results to stdout, with the expected strings in
     * the trailing comments. For example, 5454000 ms is 5454 s, which gives 1 h, 30 min and 54 s.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        val s1 = fromatDurationTime(7258000) //02:00:58
        val s2 = fromatDurationTime(50000) //00:50
        val s3 = fromatDurationTime(125000)//02:05
        val s4 = fromatDurationTime(5454000)//01:30:54
        println("s1:$s1")
        println("s2:$s2")
        println("s3:$s3")
        println("s4:$s4")
    }

    /**
     * Runs AppUtil.init with the given context before ToastUtil shows the message. The size and
     * count limit checks below report through this.
     */
    @JvmStatic
    fun showToast(context: Context, message: String) {
        AppUtil.init(context)
        ToastUtil.showFilteredDefaultToast(message)
    }

    /**
     * Picks the unit from the base-1024 logarithm, truncated, and prints at most one decimal with
     * grouping separators. For example, 1536 gives log ≈ 1.058, so group 1, and 1536/1024 = 1.5,
     * producing "1.5 KB". 1000 stays in group 0 and becomes "1,000 B". Zero or negative input
     * returns "0" with no unit.
     */
    @JvmStatic
    fun fileSize(size: Long): String {
        if (size <= 0) {
            return "0"
        }
        val unit = arrayOf("B", "KB", "MB", "GB", "TB")
        val db = size.toDouble()
        val digitGroups = (log10(db) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            db / 1024.0.pow(digitGroups.toDouble())
        ) + " " + unit[digitGroups]
    }

    /**
     * Returns the length in bytes of an existing regular file. It returns -1 for a null or empty
     * path, a missing path, or a directory.
     */
    fun getFileSize(path: String?): Long {
        if (TextUtils.isEmpty(path)) {
            return -1
        }
        val file = File(path)
        if ((file.exists() && file.isFile)) {
            return file.length()
        }
        return -1
    }

    /**
     * With inJustDecodeBounds only the image header is read and no bitmap is allocated. The result
     * is [width, height] as BitmapFactory left them in the options. The deprecation points callers
     * to the Uri overload.
     */
    @Deprecated("为适配Android10，请使用getBitmapSize(uri: Uri,context: Context)")
    fun getBitmapSize(file: File): IntArray {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        return intArrayOf(options.outWidth, options.outHeight)
    }

    fun getBitmapSize(uri: Uri, context: Context): IntArray {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        context.contentResolver.openFileDescriptor(uri, "r")?.use { fd ->
            BitmapFactory.decodeFileDescriptor(fd.fileDescriptor, null, options)
        }
        return intArrayOf(options.outWidth, options.outHeight)
    }

    /**
     * Starts PlayVideoActivity, passing the URI as a string, the display name, and the accent
     * color (0 when omitted). Unlike the two open methods below, it adds no
     * FLAG_ACTIVITY_NEW_TASK.
     */
    fun openPlayVideoActivity(uri: Uri, context: Context, name: String?, accentColor: Int = 0) {
        val intent = Intent(context, PlayVideoActivity::class.java)
        intent.putExtra(PlayVideoActivity.EXTRA_FILE_NAME, name)
        intent.putExtra(PlayVideoActivity.EXTRA_URI, uri.toString())
        intent.putExtra(PlayVideoActivity.EXTRA_FILE_NAME, name)
        intent.putExtra(PlayVideoActivity.EXTRA_ACCENT_COLOR, accentColor)
        context.startActivity(intent)
    }

    fun openVideoFile(uri: Uri, context: Context, suffix: String?): Int {

        // Lazy fill of the table. Any non-empty table is treated as complete.
        if (fileTable.isEmpty()) {
            initMap()
        }

        var type = fileTable[suffix]
        if (TextUtils.isEmpty(type)){//suffix不一定一定能获取到，转而使用ContextResolver获取类型
            val contentResolver = context.contentResolver
            type = contentResolver.getType(uri)
        }
        if(TextUtils.isEmpty(type)){
            type = "video/*"
        }

        var newUri = uri
        if("file" == uri.scheme){//file uri 转为 WidgetProvider 提供的 uri
            newUri = WidgetProvider.getUriForFile(context, File(uri.path))
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // Assigning flags replaces any earlier ones. The read grant lets the receiving app open
        // newUri, and NEW_TASK allows launching from a non-Activity context.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(newUri, type)
        return try {
            context.startActivity(intent)
            0
        } catch (e: Exception) {
            -1
        }
    }


    fun openFile(uri: Uri, context: Context, suffix: String?): Int {

        if (fileTable.isEmpty()) {
            initMap()
        }
        var type = fileTable[suffix]
        if (TextUtils.isEmpty(type)){//suffix不一定一定能获取到，转而使用ContextResolver获取类型
            val contentResolver = context.contentResolver
            type = contentResolver.getType(uri)
        }
        if(TextUtils.isEmpty(type)){
            return -1
        }
        var newUri = uri
        if("file" == uri.scheme){
            newUri = WidgetProvider.getUriForFile(context, File(uri.path))
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(newUri, type)
        return try {
            context.startActivity(intent)
            0
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Keys are lowercase suffixes without a dot. Calling it again only rewrites the same entries.
     * openFile and openVideoFile call it themselves whenever the table is empty.
     */
    fun initMap() {
        fileTable.put("3gp", "video/3gpp")
        fileTable.put("apk", "application/vnd.android.package-archive")
        fileTable.put("asf", "video/x-ms-asf")
        fileTable.put("avi", "video/x-msvideo")
        fileTable.put("bin", "application/octet-stream")
        fileTable.put("c", "text/plain")
        fileTable.put("class", "application/octet-stream")
        fileTable.put("conf", "text/plain")
        fileTable.put("cpp", "text/plain")
        fileTable.put("doc", "application/msword")
        fileTable.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        fileTable.put("xls", "application/vnd.ms-excel")
        fileTable.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        fileTable.put("gif", "image/gif")
        fileTable.put("gtar", "application/x-gtar")
        fileTable.put("gz", "application/x-gzip")
        fileTable.put("h", "text/plain")
        fileTable.put("htm", "text/html")
        fileTable.put("html", "text/html")
        fileTable.put("jar", "application/java-archive")
        fileTable.put("java", "text/plain")
        fileTable.put("jpeg", "image/jpeg")
        fileTable.put("jpg", "image/jpeg")
        fileTable.put("log", "text/plain")
        fileTable.put("cfa", "text/plain")
        fileTable.put("m3u", "audio/x-mpegurl")
        fileTable.put("m4a", "audio/mp4a-latm")
        fileTable.put("m4b", "audio/mp4a-latm")
        fileTable.put("m4p", "audio/mp4a-latm")
        fileTable.put("m4u", "video/vnd.mpegurl")
        fileTable.put("m4v", "video/x-m4v")
        fileTable.put("mov", "video/quicktime")
        fileTable.put("mp2", "audio/x-mpeg")
        fileTable.put("mp3", "audio/x-mpeg")
        fileTable.put("mp4", "video/mp4")
        fileTable.put("mpc", "application/vnd.mpohun.certificate")
        fileTable.put("mpe", "video/mpeg")
        fileTable.put("mpeg", "video/mpeg")
        fileTable.put("mpg", "video/mpeg")
        fileTable.put("mpg4", "video/mp4")
        fileTable.put("mpga", "audio/mpeg")
        fileTable.put("msg", "application/vnd.ms-outlook")
        fileTable.put("ogg", "audio/ogg")
        fileTable.put("pdf", "application/pdf")
        fileTable.put("png", "image/png")
        fileTable.put("pps", "application/vnd.ms-powerpoint")
        fileTable.put("ppt", "application/vnd.ms-powerpoint")
        fileTable.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation")
        fileTable.put("prop", "text/plain")
        fileTable.put("rc", "text/plain")
        fileTable.put("rmvb", "audio/x-pn-realaudio")
        fileTable.put("rtf", "application/rtf")
        fileTable.put("sh", "text/plain")
        fileTable.put("tar", "application/x-tar")
        fileTable.put("tgz", "application/x-compressed")
        fileTable.put("txt", "text/plain")
        fileTable.put("wav", "audio/x-wav")
        fileTable.put("wma", "audio/x-ms-wma")
        fileTable.put("wmv", "audio/x-ms-wmv")
        fileTable.put("wps", "application/vnd.ms-works")
        fileTable.put("xml", "text/plain")
        fileTable.put("z", "application/x-compress")
        fileTable.put("zip", "application/x-zip-compressed")
    }

    /**
     * ColorStateList.valueOf applies the same color to every state.
     */
    fun setTint(drawable: Drawable,color: Int):Drawable{
        return getStateDrawable(drawable, ColorStateList.valueOf(color))
    }

    /**
     * newDrawable gives a separate instance, and mutate then gives it its own state, so the tint
     * does not spread to other drawables loaded from the same resource. If the source has no
     * constant state, the source itself is wrapped and mutated, so the caller's drawable is tinted
     * in place.
     */
    fun getStateDrawable(srcDrawable: Drawable, colorStateList: ColorStateList): Drawable {
        var drawable = srcDrawable
        val constantState = drawable.constantState
        if (constantState != null) {
            drawable = constantState.newDrawable()
        }
        drawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTintList(drawable, colorStateList)
        return drawable
    }

    /**
     * Builds new defaults on each call and lays the user values over them. The caller's
     * userOptions object is only read.
     */
    fun getMergeMediaPickerOptions(context: Context, userOptions: MediaPickerOptions?): MediaPickerOptions {
        val defaultOptions = getDefaultMediaPickerOptions(context)
        return  mergeMediaPickerOptions(defaultOptions, userOptions)
    }


    /**
     * Defaults are: pick mode 101, at most 10 picks, a size limit of 100 * 1024 * 1024 =
     * 104,857,600 bytes, the library accent color, the finish button text "发送", and the library
     * icons and title bar background.
     */
    fun getDefaultMediaPickerOptions(context: Context): MediaPickerOptions {
        val options = MediaPickerOptions()
        options.setPickMode(101)
        options.setMaxPickerCount(10)
        options.setMaxFileSize(100 * 1024 * 1024L)

        val uiOptions = MediaPickerOptions.UIOptions()
        options.setUIOptions(uiOptions)

        uiOptions.setColorAccent(ContextCompat.getColor(context, R.color.lib_media_picker_accent))
        uiOptions.setFinishPickButtonText("发送")
        uiOptions.setOriginIconResId(R.mipmap.lib_mediapicker_origin_checked)
        uiOptions.setNotOriginIconResId(R.mipmap.lib_mediapicker_origin_unchecked)
        uiOptions.setPickedIconResId(R.mipmap.lib_mediapicker_media_selected)
        uiOptions.setUnPickedIconResId(R.mipmap.lib_mediapicker_media_unselected)
        uiOptions.setPreviewUnPickedIconResId(R.mipmap.lib_mediapicker_uncheck)
        uiOptions.setPreviewPickedIconResId(R.mipmap.lib_mediapicker_check)
        uiOptions.setTitleBarBgResId(R.color.lib_media_picker_bg)
        uiOptions.setFolderSelectedIconResId(R.mipmap.lib_mediapicker_type_selected)
        return options

    }

    /**
     * Mutates and returns defaultOptions. A null user object leaves the defaults untouched. A
     * count or size of 0 or less counts as unset and keeps the default.
     */
    fun mergeMediaPickerOptions(defaultOptions: MediaPickerOptions, userOptions: MediaPickerOptions?): MediaPickerOptions {
        if(userOptions == null){//接口使用者不设置MediaPickerOptions，使用默认
            return defaultOptions
        }

        if(userOptions.maxPickCount <= 0){
            //最大拾取数量接口使用者不设置,使用默认，默认最多拾取10个
        }else{
            defaultOptions.setMaxPickerCount(userOptions.maxPickCount)
        }

        if(userOptions.maxFileSize <= 0){
            //文件大小未设置，使用默认
        }else{
            defaultOptions.setMaxFileSize(userOptions.maxFileSize)
        }

        //属性非引用类型，单独赋值-------------
        defaultOptions.setPickMode(userOptions.pickMode)
        // pickMode and showCamera are copied without checks, so whatever the user object holds
        // replaces the default pick mode 101.
        defaultOptions.setShowCamera(userOptions.showCamera)
        //----------------------------


        //ui样式优化特殊处理
        val uiOptions = userOptions.uiOptions
        // In the UI values, an accent of 0 counts as unset, so a color whose int is 0 cannot be
        // chosen. A null text keeps "发送", but an empty string is applied. Resource ids of 0 or
        // less count as unset. If defaultOptions has no uiOptions, the ?. calls skip every
        // override.
        if(uiOptions != null){
            if(uiOptions.colorAccent == 0){
                //强调色未设置，使用默认
            }else{
                defaultOptions.uiOptions?.setColorAccent(uiOptions.colorAccent)
            }

            if(uiOptions.finishPickButtonText == null){
                //完成按钮文字未设置，使用默认的"发送"
            }else{
                defaultOptions.uiOptions?.setFinishPickButtonText(uiOptions.finishPickButtonText)
            }
            if(uiOptions.folderSelectedIconResId <= 0){
                //文件夹选中的图标未设置，使用默认
            }else{
                defaultOptions.uiOptions?.setFolderSelectedIconResId(uiOptions.folderSelectedIconResId)
            }

            if(uiOptions.notOriginIconResId <= 0){
                //原图图标未设置，使用默认
            }else{
                defaultOptions.uiOptions?.setNotOriginIconResId(uiOptions.notOriginIconResId)
            }

            if(uiOptions.originIconResId <= 0){
                //原图选中图标未设置，使用默认
            }else{
                defaultOptions.uiOptions?.setOriginIconResId(uiOptions.originIconResId)
            }

            if(uiOptions.pickedIconResId <= 0){
                //选中图标未设置，使用默认
            }else{
                defaultOptions.uiOptions?.setPickedIconResId(uiOptions.pickedIconResId)
            }

            if(uiOptions.unPickedIconResId <= 0){
                //未选中图标未设置，使用默认
            }else{
                defaultOptions.uiOptions?.setUnPickedIconResId(uiOptions.unPickedIconResId)
            }

            if(uiOptions.previewPickedIconResId <= 0){
                //预览界面选中图标未设置，使用默认
            }else{
                defaultOptions.uiOptions?.setPreviewPickedIconResId(uiOptions.previewPickedIconResId)
            }

            if(uiOptions.previewUnPickedIconResId <= 0){
                //预览界面未选中图标未设置，使用默认
            }else{
                defaultOptions.uiOptions?.setPreviewUnPickedIconResId(uiOptions.previewUnPickedIconResId)
            }

            if(uiOptions.titleBarBgResId <= 0){
                //标题背景未设置，使用默认
            }else{
                defaultOptions.uiOptions?.setTitleBarBgResId(uiOptions.titleBarBgResId)
            }

        }

        return defaultOptions
    }

    /**
     * Returns true when the media may be selected. A limit of 0 or less means no limit, and a size
     * equal to the limit passes. An oversize item is refused with a toast that appends the
     * formatted limit, so a limit of 1536 shows "1.5 KB".
     */
    fun limitSelectMedia(context:Context,media: Media,maxFileSize:Long):Boolean{
        if(maxFileSize <= 0L){
            //文件大小默认不限制
            return true
        }

        if(media.size > maxFileSize){
            val message = context.getString(R.string.msg_size_limit) + Util.fileSize(maxFileSize)
            Util.showToast(context,message)
            return false
        }

        return true
    }

    /**
     * hasSelectCount is the number already selected. With a max of 10 and 10 selected, the next
     * pick is refused with a toast. A max of 0 or less refuses every pick.
     */
    fun limitMaxSelectCount(context:Context, hasSelectCount: Int,maxSelectCount:Int):Boolean{
        if(hasSelectCount >= maxSelectCount){
            val message: String = context.getString(R.string.lib_mediapicker_msg_amount_limit)
            Util.showToast(context, message)
            return false
        }

        return true
    }


    /**
     * media.mediaType == 3 is treated as video. originPath, originUri, size and duration always
     * come from the source media, even when the compressed file is returned.
     */
    fun converMedia2MediaPickerResult(media: Media, isOrigin:Boolean): MediaPickerResult {
        val result = MediaPickerResult()
        result.extension = media.extension
        result.isVideo = media.mediaType == 3
        result.name = media.name
        result.originPath = media.getPath()
        result.originUri = media.uri
        result.size = media.size
        result.videoDurationTime = media.videoDurationTime
        // Videos and origin requests always return the source path and URI.
        if(result.isVideo){
            result.isOrigin = true
            result.path = media.path
            result.uri = media.uri
        }else{
            if(isOrigin){
                result.isOrigin = true
                result.path = media.path
                result.uri = media.uri
            }else{// 是否原图
                // An image without a compressed path falls back to the source and is marked as
                // origin. Otherwise the URI is built from the compressed file path.
                if(media.getCompressPath() == null){
                    //压缩路径不存在，使用源路径
                    result.isOrigin = true
                    result.path = media.path
                    result.uri = media.uri
                }else{
                    result.isOrigin = false
                    result.path = media.compressPath
                    result.uri = Uri.fromFile(File(media.compressPath))
                }
            }
        }

        return result
    }


    /**
     * Reads the MediaPicker attributes from the style. A missing accent falls back to the library
     * color, a missing text gives null, and a missing icon gives 0, which the merge below treats
     * as unset. The TypedArray is recycled only after every read, because values cannot be read
     * after recycle.
     */
    private fun parseStyle(context: Context, styleId: Int): MediaPickerOptions.UIOptions{
        val uiOptions = MediaPickerOptions.UIOptions()
        val typedArray = context.obtainStyledAttributes(styleId, R.styleable.MediaPicker)
        uiOptions.setColorAccent(typedArray.getColor(R.styleable.MediaPicker_mp_colorAccent,ContextCompat.getColor(context, R.color.lib_media_picker_accent)))
        uiOptions.setFinishPickButtonText(typedArray.getString(R.styleable.MediaPicker_mp_finishPickButtonText))
        uiOptions.setFolderSelectedIconResId(typedArray.getResourceId(R.styleable.MediaPicker_mp_folderSelectedIcon,0))
        uiOptions.setNotOriginIconResId(typedArray.getResourceId(R.styleable.MediaPicker_mp_notOriginIcon,0))
        uiOptions.setOriginIconResId(typedArray.getResourceId(R.styleable.MediaPicker_mp_originIcon,0))
        uiOptions.setPickedIconResId(typedArray.getResourceId(R.styleable.MediaPicker_mp_pickedIcon,0))
        uiOptions.setUnPickedIconResId(typedArray.getResourceId(R.styleable.MediaPicker_mp_unPickedIcon,0))
        uiOptions.setPreviewPickedIconResId(typedArray.getResourceId(R.styleable.MediaPicker_mp_previewPickedIcon,0))
        uiOptions.setPreviewUnPickedIconResId(typedArray.getResourceId(R.styleable.MediaPicker_mp_previewUnPickedIcon,0))
        uiOptions.setTitleBarBgResId(typedArray.getResourceId(R.styleable.MediaPicker_mp_titleBarBg,0))
        typedArray.recycle()
        return uiOptions
    }

    /**
     * Parses the style first, then fills the unset fields of uiOptions from it.
     */
    fun mergeStyleUiOptions(context: Context, uiOptions: MediaPickerOptions.UIOptions?,styleId: Int): MediaPickerOptions.UIOptions{
        val styleUiOptions = parseStyle(context, styleId)
        return  mergeStyleUiOptions(uiOptions, styleUiOptions)
    }


    /**
     * Here the user values win and the style only fills gaps, the reverse of
     * mergeMediaPickerOptions. A null uiOptions returns the parsed style as it is. Otherwise
     * uiOptions is mutated in place and returned. Each field counts as unset when it is 0
     * (accent), null (text) or 0 or less (ids). A style value of 0 leaves the field unset.
     */
    private fun mergeStyleUiOptions(uiOptions: MediaPickerOptions.UIOptions?,styleUiOptions: MediaPickerOptions.UIOptions): MediaPickerOptions.UIOptions{
        if(uiOptions == null){
            return styleUiOptions
        }

        if(uiOptions.colorAccent == 0){
            uiOptions.setColorAccent(styleUiOptions.colorAccent)
        }

        if(uiOptions.finishPickButtonText == null){
            uiOptions.setFinishPickButtonText(styleUiOptions.finishPickButtonText)
        }
        if(uiOptions.folderSelectedIconResId <= 0){
            uiOptions.setFolderSelectedIconResId(styleUiOptions.folderSelectedIconResId)
        }

        if(uiOptions.notOriginIconResId <= 0){
            uiOptions.setNotOriginIconResId(styleUiOptions.notOriginIconResId)
        }

        if(uiOptions.originIconResId <= 0){
            uiOptions.setOriginIconResId(styleUiOptions.originIconResId)
        }

        if(uiOptions.pickedIconResId <= 0){
            uiOptions.setPickedIconResId(styleUiOptions.pickedIconResId)
        }

        if(uiOptions.unPickedIconResId <= 0){
            uiOptions.setUnPickedIconResId(styleUiOptions.unPickedIconResId)
        }

        if(uiOptions.previewPickedIconResId <= 0){
            uiOptions.setPreviewPickedIconResId(styleUiOptions.previewPickedIconResId)
        }

        if(uiOptions.previewUnPickedIconResId <= 0){
            uiOptions.setPreviewUnPickedIconResId(styleUiOptions.previewUnPickedIconResId)
        }

        if(uiOptions.titleBarBgResId <= 0){
            uiOptions.setTitleBarBgResId(styleUiOptions.titleBarBgResId)
        }

        return uiOptions
    }

    /**
     * Returns the second-to-last "/" segment. "/sdcard/DCIM/Camera/a.jpg" splits into ["",
     * "sdcard", "DCIM", "Camera", "a.jpg"] and yields "Camera". A trailing slash shifts this:
     * "a/b/" yields "b".
     */
    @JvmStatic
    fun getParent( path: String): String {
        val pathes = path.split("/")
        val len = pathes.size
        return  pathes.get(len-2)
    }

    /**
     * Linear search by exact name. Returns the index of the first match, so with duplicate names
     * the earliest folder wins, or -1 if none matches.
     */
    @JvmStatic
    fun hasDir(folders: ArrayList<Folder>, dirName: String): Int {
        val size: Int = folders.size
        for (i in 0 until size) {
            val folder: Folder = folders[i]
            if (folder.name == dirName) {
                return i
            }
        }
        return -1
    }


    /**
     * 判断文件是否存在
     *
     * @param strFile
     */
    @JvmStatic
    fun fileIsExists(strFile: String?): Boolean {
        // Directories also count as existing. A null path makes the File constructor throw, which
        // is caught, so the result is false.
        try {
            val f = File(strFile)
            if (!f.exists()) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }


    /**
     * @Description 获取媒体播放时长
     * @param path
     * @param mediaPlayer
     * @return Int 媒体播放时长
     */
    @JvmStatic
    fun getMediaTime(path: String?, mediaPlayer: MediaPlayer): Int {
        // The caller owns mediaPlayer. It is neither reset nor released here, and on success it
        // stays prepared with the source set. Only IOException is caught and yields 0. Other
        // exceptions from setDataSource or prepare propagate. The duration is in milliseconds.
        var time = 0
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            time = mediaPlayer.duration
        } catch (e: IOException) {
        }
        return time
    }

    /**
     * 获取指定路径媒体的播放时长，读取失败时返回0
     */
    @JvmStatic
    fun getMediaTime(path: String?): Int {
        // Uses its own player and releases it in finally, whether or not reading the duration
        // failed.
        val mediaPlayer = MediaPlayer()
        var time = 0
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            time = mediaPlayer.duration
        } catch (e: IOException) {
        } finally {
            mediaPlayer.release()
        }
        return time
    }

    @JvmStatic
    fun getMediaTime(context: Context, uri: Uri): Int {
        val mediaPlayer = MediaPlayer()
        var time = 0
        try {
            mediaPlayer.setDataSource(context, uri)
            mediaPlayer.prepare()
            time = mediaPlayer.duration
        } catch (e: IOException) {
        } finally {
            mediaPlayer.release()
        }
        return time
    }

}
