/*
 * Holds stateless helpers for custom widgets. They compute a text baseline from a vertical center,
 * load drawables by API level, and look up resource ids, preferring a plugin host's resources when
 * a plugin framework class can be loaded. They also tint an ImageView and switch the system bars
 * between immersive full screen and visible.
 */
package com.dallalix.widget.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.DrawableCompat

import com.dallalix.util.LegoLog

import java.lang.reflect.InvocationTargetException

import kotlin.jvm.JvmStatic

object Utils {

    /**
     * Shifts the center down by half the font box height minus the descent below the baseline;
     * with top -30, bottom 8 and center 100, the offset is 38/2 - 8 = 11, giving a baseline of
     * 111.
     */
    fun getTextBaseY(textCenterY: Float, paint: Paint): Float {
        val fontMetrics: Paint.FontMetrics = paint.getFontMetrics()
        var y = textCenterY + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom)
        return y
    }

    /**
     * Context.getDrawable exists from API 21; older devices fall back to the deprecated
     * Resources.getDrawable.
     */
    fun getDrawable(context: Context, id: Int): Drawable {
        if (Build.VERSION.SDK_INT >= 21) {
            return context.getDrawable(id)!!
        } else {
            return context.getResources().getDrawable(id)
        }
    }

    /**
     * Looks up the id in the host context's resources when the plugin framework class loads. It
     * falls back to the caller's own resources when the host context is null or reflection throws,
     * and also when the class is absent.
     */
    @JvmStatic
    fun getIdentifierCompactReplugin(
        context: Context, name: String, defType: String,
        defPackage: String
    ): Int {
        var  pluginClass: Class<*>? = null
        var  hasReplugin = false
        try {
            val classLoader = context.classLoader
            // A missing class throws ClassNotFoundException, which is swallowed and leaves
            // hasReplugin false.
            pluginClass = classLoader.loadClass("com.qihoo360.replugin.RePlugin")
            hasReplugin = true
        } catch (e: java.lang.Exception) {
        }
        if (hasReplugin) {
            return if (pluginClass != null) {
                try {
                    val method = pluginClass
                        .getDeclaredMethod("getHostContext")
                    // The null receiver means getHostContext is called as a static method.
                    val hostContext = method.invoke(null) as Context?
                    if (hostContext != null) {
                        val resourcesId: Int = getIdentifierReflect(hostContext.getResources(), name, defType, defPackage)
                        LegoLog.d("Library_Widget", "getIdentifierCompactReplugin:name=$name,resourcesId=$resourcesId")
                        resourcesId
                    } else {
                        context.getResources().getIdentifier(name, defType, defPackage)
                    }
                } catch (e: java.lang.Exception) {
                    LegoLog.d("Library_Widget", e)
                    context.getResources().getIdentifier(name, defType, defPackage)
                }
            } else 0
        }
        return context.getResources().getIdentifier(name, defType, defPackage)
    }

    /**
     * Calls Resources.getIdentifier through reflection on the runtime class and yields 0 when any
     * of the three caught reflection exceptions occurs.
     */
    fun getIdentifierReflect(resources: Resources, name: String, defType: String, defPackage: String): Int {
        try {
            val cla: Class<*> = resources.javaClass
            val method = cla.getMethod(
                "getIdentifier", *arrayOf<Class<*>>(
                    String::class.java, String::class.java, String::class.java
                )
            )
            method.setAccessible(true)
            val resultObj =
                method.invoke(resources, *arrayOf<Any>(name, defType, defPackage))
            return (resultObj as Int)
        } catch (e: NoSuchMethodException) {
        } catch (e: IllegalAccessException) {
        } catch (e: InvocationTargetException) {
        }
        return 0
    }

    /**
     * 设置图片颜色
     *
     * @param imageView      iv
     * @param imageTintColor 颜色
     */
    @JvmStatic
    public fun setImageTint(imageView: ImageView, imageTintColor: Int) {
        val drawable0 = imageView.getDrawable()

        // Mutating first keeps the tint from spreading to other drawables that share the same
        // constant state.
        val drawable= drawable0.mutate()

        val wrappedDrawable = DrawableCompat.wrap(drawable)

        DrawableCompat.setTint(wrappedDrawable, imageTintColor)

        imageView.setImageDrawable(wrappedDrawable)
    }

    /**
     * Hides both bars in sticky immersive mode while the layout extends behind them; LAYOUT_STABLE
     * keeps the reported insets from jumping as bars toggle.
     */
    @JvmStatic
    public fun fullScreen(decorView: View){
        decorView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Drops the hide flags so the bars show again, but keeps the layout flags so content still
     * draws behind them; SYSTEM_UI_FLAG_VISIBLE is 0 and adds nothing to the mask.
     */
    fun notFullScreen(decorView: View){
        decorView.setSystemUiVisibility(  View.SYSTEM_UI_FLAG_VISIBLE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

}
