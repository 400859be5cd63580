/*
 * Draws a watermark as the background of a view, or of an activity's content view. The map
 * overload turns property values into a WaterMarkInfo through its builder and then calls the info
 * overload. The info overload resolves the target, picks the WaterMarkDrawable constructor from
 * useSubheading and assigns the drawable.
 */
package com.dallalix.widget.watermark

import android.app.Activity
import android.util.Log
import android.view.View

import com.dallalix.drawable.WaterMarkDrawable

import kotlin.jvm.JvmStatic

object WaterMarkHelper {
    
    /**
     * T is unbounded; only an Activity or a View gets past resolveTarget, and anything else throws
     * IllegalArgumentException.
     */
    @JvmStatic
    public fun <T> addWaterMark(target: T, waterMarkInfo: WaterMarkInfo) {
        val targetView: View = resolveTarget(target)

        val waterMarkDrawable: WaterMarkDrawable

        // With a subheading the drawable takes separate heading and subheading sizes and colors;
        // without one it gets only the heading size and color.
        if (waterMarkInfo.useSubheading) {
            Log.v("Library_Widget", "Has subheading ...")
            waterMarkDrawable = WaterMarkDrawable(
                targetView.context,
                labels = waterMarkInfo.markContent,
                headingSize = waterMarkInfo.markHeadingSize,
                headingColor = waterMarkInfo.markHeadingColor,
                subheadingSize = waterMarkInfo.markSubheadingSize,
                subheadingColor = waterMarkInfo.markSubheadingColor,
                background = waterMarkInfo.markBackgroundColor,
                degree = waterMarkInfo.markDegree)
        } else {
            Log.v("Library_Widget", "No subheading ...")
            waterMarkDrawable = WaterMarkDrawable(
                targetView.context,
                labels = waterMarkInfo.markContent,
                size = waterMarkInfo.markHeadingSize,
                color = waterMarkInfo.markHeadingColor,
                background = waterMarkInfo.markBackgroundColor,
                degree = waterMarkInfo.markDegree)
        }

        // Replaces any existing background of the target view.
        targetView.background = waterMarkDrawable
    }




    /**
     * Each size, color and degree value must be an Int and the subheading flag a Boolean, or the
     * cast throws. Properties not matched below are ignored, and every builder field not set here,
     * such as background color, keeps its default.
     */
    @JvmStatic
    public fun <T> addWaterMark(target: T, waterMarkDataMap: Map<WaterMarkProperty, Any?>) {

        val builder = WaterMarkInfo.Builder()

        for (entry in waterMarkDataMap.entries) {
            val property = entry.key
            val obj = entry.value
            when (property) {
                WaterMarkProperty.MARK_CONTENT -> {
                    if (obj is String) {
                        builder.setMarkContent(obj)
                    }

                    // Only String elements are copied, so a list of "a", 3 and "b" yields the
                    // labels a and b; a value that is neither a String nor a List leaves the
                    // content unchanged.
                    if (obj is List<*>) { // 这里只能强行遍历一遍做转换了，会变慢
                        val markContent1: MutableList<String> = java.util.ArrayList<String>()
                        for (oo in obj) {
                            if (oo is String) {
                                markContent1.add(oo)
                            }
                        }
                        builder.setMarkContent(markContent1)
                    }
                }
                WaterMarkProperty.HEADING_SIZE -> {
                    // The run block only wraps the call and has no effect on the result.
                    run { builder.setMarkHeadingSize((obj as Int)) }
                }
                WaterMarkProperty.HEADING_COLOR -> {
                    run { builder.setMarkHeadingColor((obj as Int)) }
                }
                WaterMarkProperty.SUBHEADING_SIZE -> builder.setMarkSubheadingSize(obj as Int)
                WaterMarkProperty.SUBHEADING_COLOR -> builder.setMarkSubheadingColor(obj as Int)
                WaterMarkProperty.MARK_DEGREE -> builder.setMarkDegree(obj as Int)
                WaterMarkProperty.USE_SUBHEADING -> builder.setUseSubheading((obj as Boolean))
                else -> {}
            }
        }

        addWaterMark(target, builder.build())
    }

    /**
     * Throws IllegalArgumentException for null through require.
     */
    private fun <T> resolveTarget(target: T): View {
        require(target != null) { "$target is not supported!!!" }

        val targetView: View
        // For an Activity, android.R.id.content is the frame holding the setContentView layout, so
        // the watermark sits behind that layout.
        if (target is Activity) {
            val window = target.getWindow()
            val decorView = window.getDecorView()
            targetView = decorView.findViewById<View>(android.R.id.content)
        } else if (target is View) {
            targetView = target
        } else {
            throw IllegalArgumentException(toString() + " is not supported!!! ")
        }
        return targetView
    }
}
