/*
 * Builds a display request whose result is a Bitmap, delivered to an ImageView or a notification,
 * or returned synchronously. parameterized and loadSource apply the configuration gathered by the
 * parent classes to this builder's own Bitmap loader. The stored listener is attached just before
 * each terminal call, so it must be set beforehand.
 */
package com.dallalix.imageloader.builder

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView

import com.dallalix.imageloader.bridge.AbstractImageLoader
import com.dallalix.imageloader.bridge.ImageLoaderFactory
import com.dallalix.imageloader.callback.RequestCallback
import com.dallalix.imageloader.target.NotificationTarget
import com.dallalix.imageloader.worker.WorkDispatcher

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

class BitmapRequestBuilder constructor(context: Context
): DispalyRequestBuilder<BitmapRequestBuilder>(context) {

    private var listener: RequestCallback<in Bitmap>? = null

    private val mAbstractImageLoader: AbstractImageLoader<Bitmap> = ImageLoaderFactory.getImageLoaderForBitmap(context)

    /**
     * 功能描述: 监听结果
     */
    fun listener(callback: RequestCallback<in Bitmap>?) : BitmapRequestBuilder {
        this.listener = callback
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun getListener(): RequestCallback<Bitmap>? {
        // The cast is unchecked but holds for consumers: a callback that accepts any supertype of
        // Bitmap also accepts a Bitmap.
        return listener as RequestCallback<Bitmap>?
    }

    override fun getAbstractImageLoader(): AbstractImageLoader<*> {
        return mAbstractImageLoader
    }

    override fun into(target: ImageView) {
        super.into(target)
        // The parent into has already applied the settings and loaded the source, so only the
        // listener and the target remain.
        mAbstractImageLoader.listener(listener).into(target)
    }

    fun into(target: NotificationTarget) {
        // This path lacks the parent's ImageView handling, so the settings and source are applied
        // here by hand before the notification is targeted.
        super.parameterized()
        super.loadSource()
        mAbstractImageLoader.listener(listener).into(target)
    }

    /**
     * 同步获取位图; 在主线程调用时交给工作线程执行并等待结果, 加载失败返回null
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun approachSync(): Bitmap? {
        super.parameterized()
        super.loadSource()
        mAbstractImageLoader.listener(listener)
        val isMainThread: Boolean = (Thread.currentThread() == Looper.getMainLooper().thread)
        return if (isMainThread) {
            // Failures inside the task become null. The outer get still blocks the caller until
            // the task ends and can throw if that wait is interrupted.
            val result = WorkDispatcher.executorService.submit(Callable<Bitmap?> {
                try {
                    return@Callable mAbstractImageLoader.submit().get()
                }catch (e: Exception){
                }
                return@Callable null
            })
            result.get()
        } else {
            try {
                mAbstractImageLoader.submit().get()
            }catch (e: Exception){
                null
            }
        }
    }

}
