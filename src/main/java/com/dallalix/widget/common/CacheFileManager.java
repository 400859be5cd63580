/*
 * Resolves the library's lib_widget cache folder, gives a compress subfolder for compressed
 * images, and empties that folder recursively.
 */
package com.dallalix.widget.common;

import android.content.Context;

import java.io.File;

/**
 * 组件库的缓存目录（外部缓存目录可用时放在其中，否则在内部缓存目录）下的lib_widget文件夹
 */
public class CacheFileManager {

    private static final String CACHE_FOLDER = "lib_widget";
    private static final String COMPRESS_IMAGE_FOLDER = "compress";

    /**
     * 压缩图片的存放目录，不存在时创建
     */
    public static String getCompressImageFolderPath(Context context) {
        File folder = new File(getCacheFolder(context), COMPRESS_IMAGE_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * 删除组件库缓存目录下的所有文件
     */
    public static void clearCache(Context context) {
        // Only the contents are deleted; lib_widget itself stays. listFiles is null when the
        // folder does not exist, so nothing happens then.
        File[] children = getCacheFolder(context).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    private static File getCacheFolder(Context context) {
        // getExternalCacheDir is null when shared storage is unavailable. The path is recomputed
        // on every call, so it can differ between calls.
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, CACHE_FOLDER);
    }

    /**
     * Depth-first: children go before their parent because a non-empty directory cannot be
     * deleted. listFiles is null for a plain file, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
