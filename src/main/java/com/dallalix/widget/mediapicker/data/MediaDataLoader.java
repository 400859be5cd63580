/*
 * Acts as the LoaderManager callback that builds a CursorLoader over the media store from
 * overridable query parts. It turns each row into a Media and groups the rows into Folder objects
 * handed to the DataCallback. Subclasses change the content uri, projection, selection, arguments,
 * first-folder name and how the type is read; onCreateLoader and toMedia use only these hooks, so
 * one grouping routine serves every query. Rows arrive newest first, and since each folder appends
 * in cursor order, every folder keeps that order.
 */
package com.dallalix.widget.mediapicker.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dallalix.widget.R;
import com.dallalix.widget.mediapicker.bean.Folder;
import com.dallalix.widget.mediapicker.bean.Media;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片和视频加载: queries MediaStore for every image and video, newest first, and hands them on
 * grouped by directory. The first folder holds them all; a folder is named after its directory.
 * ImageDataLoader and VideoDataLoader narrow the query.
 */
public class MediaDataLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * These are the media store's type codes, 1 for images and 3 for videos, and they become each
     * Media's mediaType.
     */
    protected static final int TYPE_IMAGE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    protected static final int TYPE_VIDEO = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

    /**
     * Duration means something only for video rows; toMedia looks it up with getColumnIndex, so a
     * projection without it still works.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Files.FileColumns.DATE_ADDED
    };

    protected final Context mContext;
    private final DataCallback mCallback;

    public MediaDataLoader(Context context, DataCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    protected Uri getContentUri() {
        return MediaStore.Files.getContentUri("external");
    }

    protected String[] getProjection() {
        return PROJECTION;
    }

    /**
     * The two placeholders are filled in order by getSelectionArgs, and zero-size entries are
     * dropped.
     */
    protected String getSelection() {
        return "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND "
                + MediaStore.Files.FileColumns.SIZE + ">0";
    }

    protected String[] getSelectionArgs() {
        return new String[]{String.valueOf(TYPE_IMAGE), String.valueOf(TYPE_VIDEO)};
    }

    /**
     * 第一个文件夹(全部)的名称
     */
    protected String getAllFolderName() {
        return mContext.getString(R.string.lib_mediapicker_all_media);
    }

    protected int getMediaType(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The newest-first sort lives here, so every subclass inherits it.
        return new CursorLoader(mContext, getContentUri(), getProjection(), getSelection(),
                getSelectionArgs(), MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        ArrayList<Folder> folders = new ArrayList<>();
        Folder all = new Folder(getAllFolderName());
        folders.add(all);
        // Runs parallel to folders shifted by one: dirs.get(i - 1) is the directory path of
        // folders.get(i), because folders.get(0) is the all folder with no directory.
        ArrayList<String> dirs = new ArrayList<>();
        boolean hasVideo = false;
        // A null or empty cursor still delivers the all folder, empty, with hasVideo false.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Media media = toMedia(cursor);
                if (media == null) {
                    // In a do-while, continue jumps to the while condition, so a skipped row still
                    // advances the cursor.
                    continue;
                }
                hasVideo |= media.getMediaType() == TYPE_VIDEO;
                all.addMedia(media);
                // toMedia has already rejected paths without a parent, so getParentFile is not
                // null here. Folders are keyed by full parent path but named by its last segment,
                // so /a/Camera and /b/Camera make two folders both named "Camera".
                String dir = new File(media.getPath()).getParentFile().getName();
                String dirPath = new File(media.getPath()).getParent();
                Folder folder = null;
                // Linear search. With /x/A/1.jpg, /x/B/2.jpg and /x/A/3.jpg, the third row matches
                // dirs.get(0) at i = 1 and joins folder A, ending with folders [all(3), A(2),
                // B(1)].
                for (int i = 1; i < folders.size() && folder == null; i++) {
                    if (dirs.get(i - 1).equals(dirPath)) {
                        folder = folders.get(i);
                    }
                }
                if (folder == null) {
                    folder = new Folder(dir);
                    folders.add(folder);
                    dirs.add(dirPath);
                }
                folder.addMedia(media);
            } while (cursor.moveToNext());
        }
        mCallback.onData(folders, hasVideo);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    /**
     * @return the medium at the cursor, null for a row without a file path
     */
    private Media toMedia(Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
        // Skips rows with no file path, or whose path has no parent directory such as a bare
        // "a.jpg", since grouping needs a directory.
        if (TextUtils.isEmpty(path) || new File(path).getParentFile() == null) {
            return null;
        }
        int type = getMediaType(cursor);
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
        String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
        // Falls back to the file name from the path when the display name is empty.
        if (TextUtils.isEmpty(name)) {
            name = new File(path).getName();
        }
        Media media = new Media();
        media.setMediaType(type);
        media.setPath(path);
        media.setName(name);
        // Takes the text after the last dot: "clip.final.MP4" gives "MP4" and a name without a dot
        // gives "".
        int dot = name.lastIndexOf('.');
        media.setExtension(dot >= 0 ? name.substring(dot + 1) : "");
        media.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));
        // The uri is built from the row id under the video or images table by type, not under
        // getContentUri, so items from the mixed files query get the same uri as from the
        // image-only query and compare equal.
        media.setUri(ContentUris.withAppendedId(type == TYPE_VIDEO
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
        if (type == TYPE_VIDEO) {
            int durationColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
            // A missing column or a zero or negative value is stored as -1, the marker for a
            // duration not yet read.
            int duration = durationColumn < 0 ? 0 : cursor.getInt(durationColumn);
            // An unknown duration is read from the file later, while the grid shows it.
            media.setVideoDurationTime(duration > 0 ? duration : -1);
        }
        return media;
    }
}
