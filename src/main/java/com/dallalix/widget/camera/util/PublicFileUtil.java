package com.dallalix.widget.camera.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallalix.util.LegoLog;

import java.io.OutputStream;

/**
 * Android Q 及以上: 通过 MediaStore 把拍摄文件写入公共目录(relative path, e.g. DCIM/Camera)
 */
public class PublicFileUtil {

    /**
     * 保存图片到公共目录
     *
     * @return the new content uri, null when nothing could be written
     */
    public static Uri saveImage2Public(Context context, String name, Bitmap bitmap, String relativePath) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = createPending(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg", relativePath);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IllegalStateException("cannot write " + uri);
            }
        } catch (Exception e) {
            LegoLog.e("Library_Widget", "saveImage2Public", e);
            resolver.delete(uri, null, null);
            return null;
        }
        publish(context, uri);
        return uri;
    }

    /**
     * 在公共目录创建一个待写入的视频条目; publish it once the recording is written.
     */
    public static Uri createVideo2Public(Context context, String name, String relativePath) {
        return createPending(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "video/mp4", relativePath);
    }

    /**
     * 写入完成, the entry becomes visible to other apps
     */
    public static void publish(Context context, Uri uri) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        context.getContentResolver().update(uri, values, null, null);
    }

    /**
     * 查询图片信息
     *
     * @return {path, name, size}; every element is null when the uri is not found
     */
    public static Object[] searchImageInfoFromPublic(Context context, Uri uri) {
        return search(context, uri);
    }

    /**
     * 查询视频信息
     *
     * @return {path, name, size (Long)}; every element is null when the uri is not found
     */
    public static Object[] searchVideoInfoFromPublic(Context context, Uri uri) {
        return search(context, uri);
    }

    private static Object[] search(Context context, Uri uri) {
        Object[] info = new Object[3];
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                info[0] = cursor.getString(0);
                info[1] = cursor.getString(1);
                info[2] = cursor.getLong(2);
            }
        }
        return info;
    }

    private static Uri createPending(Context context, Uri table, String name, String mimeType, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        return context.getContentResolver().insert(table, values);
    }
}
