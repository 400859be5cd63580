/*
 * Turns file and content Uris into paths of readable local files. getPath returns file-scheme
 * paths directly. For content Uris it first tries the media store's data column, and if that gives
 * no existing file, it streams the content into the app cache and returns the copy's path. A
 * result of null means the Uri could not be resolved or copied.
 */
package com.torvavia.soundcollection.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static boolean exists(String path) {
        // Both null and the empty string count as missing, without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 取 Uri 对应的本地文件路径：file 直接取路径；content 先查媒体库的 _data 列，查不到时复制到缓存目录后返回副本路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is taken as a plain path; for example, Uri.parse("/sdcard/a.mp3")
        // gives "/sdcard/a.mp3".
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Schemes such as http return null rather than being downloaded.
            return null;
        }
        String path = queryData(context, uri);
        // A path from the data column is used only when a file really exists there; otherwise the
        // content is copied.
        if (exists(path)) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryData(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the provider leaves the column out, so the index
                // is checked before reading.
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // providers without a _data column (e.g. FileProvider) are copied instead
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryDisplayName(context, uri);
        if (name != null) {
            // Only the last path component of the display name is kept; for example,
            // "a/b/song.mp3" becomes "song.mp3".
            name = new File(name).getName();
        }
        // Empty names and "." or ".." would name a directory rather than a file, so a millisecond
        // time stamp is used instead.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(context.getCacheDir(), "uri_files");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A later copy with the same name overwrites the earlier one in uri_files.
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1, so the file is never held in memory as
            // a whole.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private static String queryDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // no display name: a time stamp names the copy
        }
        // Reached when the query gives no name or fails; the last path segment can itself be null,
        // which leads copyToCache to the time stamp.
        return uri.getLastPathSegment();
    }
}
