/*
 * Reports the bytes StatFs counts as available to apps on primary external storage.
 */
package com.dallalix.util

import android.os.Environment
import android.os.StatFs

/**
 * 描述 ：SD卡空间
 */
object SdCardUtil {

    /**
     * SD卡可用空间(字节)
     */
    @JvmStatic
    fun getSDAvailableSize(): Long {
        return StatFs(Environment.getExternalStorageDirectory().path).availableBytes
    }
}
