/*
 * One shared cached thread pool: threads start on demand and are reused when idle.
 */
package com.dallalix.imageloader.worker

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 功能描述: 图片加载的工作线程, 用于不能在主线程执行的操作
 */
object WorkDispatcher {

    @JvmStatic
    val executorService: ExecutorService = Executors.newCachedThreadPool()
}
