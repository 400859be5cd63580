/*
 * Runs submitted Runnables on one shared cached pool that starts threads on demand and reuses idle
 * ones.
 */
package com.dallalix.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 描述 ：后台线程池, 任务按需创建线程, 空闲线程回收
 */
object ThreadPool {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
