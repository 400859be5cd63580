/*
 * Saves captured photos as JPEG files in a given folder, names new video files, and registers
 * finished files with the system media store. saveBitmap creates the folder when needed and
 * returns the absolute path, or null when the folder, the encoding or the write fails. insertImage
 * and insertVideo differ only in target table and MIME type; both pass through insert, which
 * returns the new content uri or null.
 */
package com.dallalix.widget.camera.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallalix.util.LegoLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 拍摄文件的保存与登记(私有目录或 Android Q 之前的绝对路径)
 */
public class CameraFileUtils {

    /**
     * 保存照片到目录 dir, as a JPEG named picture_<time>.jpg
     *
     * @return 文件绝对路径, null when it could not be written
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(dir);
        // The && short-circuits: mkdirs runs only for a missing folder, and a false result ends
        // the save with null before any file is opened.
        if (!folder.exists() && !folder.mkdirs()) {
            LegoLog.e("Library_Widget", "saveBitmap: cannot create " + dir);
            return null;
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes the stream on every exit, including the early null return and
        // the success return.
        try (OutputStream out = new FileOutputStream(file)) {
            // compress reports an encoding failure by returning false rather than throwing; 100 is
            // the top of its 0–100 quality range.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                LegoLog.e("Library_Widget", "saveBitmap: compress failed for " + file);
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            LegoLog.e("Library_Widget", "saveBitmap", e);
            return null;
        }
    }

    /**
     * 视频文件名 video_<time>.mp4 in dir, which is created if missing
     */
    public static File newVideoFile(String dir) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, "video_" + System.currentTimeMillis() + ".mp4");
    }

    /**
     * 把图片登记到媒体库
     */
    public static Uri insertImage(Context context, File file) {
        // Registers the file in the shared images table; the uri is null when the media store
        // refuses it.
        return insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, "image/jpeg");
    }

    /**
     * 把视频登记到媒体库
     */
    public static Uri insertVideo(Context context, File file) {
        return insert(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, "video/mp4");
    }

    /**
     * Fills the row from the file itself (path, name, current length) plus the given MIME type, so
     * call it after the file is fully written.
     */
    private static Uri insert(Context context, Uri table, File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // File.length() is 0 for a missing file, so a file that does not exist is registered with
        // size 0.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // DATE_ADDED is in seconds, so milliseconds are divided by 1000 with integer division,
        // e.g. 5432 ms becomes 5 s.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        try {
            return context.getContentResolver().insert(table, values);
        } catch (Exception e) {
            // A media store that refuses the path (e.g. an app-private folder) leaves the file
            // unregistered; the file itself is kept.
            LegoLog.e("Library_Widget", "insert " + file, e);
            return null;
        }
    }
}
