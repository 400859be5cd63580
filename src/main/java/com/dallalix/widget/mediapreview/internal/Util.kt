/*
 * Fills in the unset fields of media preview options, taking values from library resources or from
 * a style. An accent color of 0 or a title bar resource id of 0 or less counts as unset. The
 * caller's objects are changed in place and returned, not copied.
 */
package com.dallalix.widget.mediapreview.internal

import android.content.Context

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import com.dallalix.widget.R
import com.dallalix.widget.mediapreview.MediaPreviewOptions

internal object Util {

    /**
     * Defaults are built fresh on each call from the library accent color and background color
     * resources.
     */
    fun getMergeMediaPreviewOptions(context: Context, userOptions: MediaPreviewOptions?): MediaPreviewOptions {
        return mergeMediaPreviewOptions(getDefaultMediaPreviewOptions(context), userOptions)
    }

    /**
     * Style values only fill the fields the caller left unset, and if uiOptions is null the parsed
     * style options are returned as they are.
     */
    fun mergeStyleUiOptions(context: Context, uiOptions: MediaPreviewOptions.UIOptions?, @StyleRes styleId: Int): MediaPreviewOptions.UIOptions {
        return mergeStyleUiOptions(uiOptions, parseStyle(context, styleId))
    }

    private fun mergeMediaPreviewOptions(defaultOptions: MediaPreviewOptions,
                                         userOptions: MediaPreviewOptions?): MediaPreviewOptions {

        if (userOptions == null) {
            return defaultOptions
        }

        if (userOptions.uiOptions != null) {
            if (userOptions.uiOptions?.colorAccent == 0) {
                userOptions.uiOptions?.setColorAccent(defaultOptions.uiOptions?.colorAccent ?: 0)
            }

            // The !! cannot fail here because uiOptions was checked for null just above.
            if (userOptions.uiOptions?.titleBarBgResId!! <= 0) {
                userOptions.uiOptions?.setTitleBarBgResId(defaultOptions.uiOptions?.titleBarBgResId ?: 0)
            }
        }

        // With no uiOptions of its own, the caller's options take the default UIOptions object
        // itself.
        if (userOptions.uiOptions == null) {
            userOptions.setUIOptions(defaultOptions.uiOptions)
        }
        return userOptions
    }

    private fun getDefaultMediaPreviewOptions(context: Context): MediaPreviewOptions {
        val mediaPickerOptions = MediaPreviewOptions()
        val uiOptions = MediaPreviewOptions.UIOptions()
        mediaPickerOptions.setUIOptions(uiOptions)
        uiOptions.setColorAccent(ContextCompat.getColor(context, R.color.lib_media_picker_accent))
        uiOptions.setTitleBarBgResId(R.color.lib_media_picker_bg)
        return mediaPickerOptions
    }

    /**
     * A style without mp_colorAccent falls back to the library accent, and one without
     * mp_titleBarBg yields 0. The TypedArray is recycled only after both reads.
     */
    private fun parseStyle(context: Context, styleId: Int): MediaPreviewOptions.UIOptions {
        val uiOptions = MediaPreviewOptions.UIOptions()
        val ta = context.obtainStyledAttributes(styleId, R.styleable.MediaPicker)
        uiOptions.setColorAccent(ta.getColor(R.styleable.MediaPicker_mp_colorAccent,
                ContextCompat.getColor(context, R.color.lib_media_picker_accent)))
        uiOptions.setTitleBarBgResId(ta.getResourceId(R.styleable.MediaPicker_mp_titleBarBg, 0))
        ta.recycle()
        return uiOptions
    }

    /**
     * Example: with colorAccent 0 and titleBarBgResId 5, the style's accent is copied in and 5 is
     * kept.
     */
    private fun mergeStyleUiOptions(uiOptions: MediaPreviewOptions.UIOptions?,
                                    styleUIOptions: MediaPreviewOptions.UIOptions): MediaPreviewOptions.UIOptions {
        uiOptions?.also {
            if (it.colorAccent == 0) {
                it.setColorAccent(styleUIOptions.colorAccent)
            }
            if (it.titleBarBgResId <= 0) {
                it.setTitleBarBgResId(styleUIOptions.titleBarBgResId)
            }
            return it
        }
        return styleUIOptions
    }
}
