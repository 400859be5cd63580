/*
 * Fills in the MediaDataLoader hooks with video values: the external video content URI, the
 * columns to read, a filter that drops rows whose size is 0, and the label for the folder holding
 * every video. Every row it yields is typed as video.
 */
package com.dallalix.widget.mediapicker.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallalix.widget.R;

/**
 * 视频加载: videos only
 */
public class VideoDataLoader extends MediaDataLoader {

    /**
     * Columns read per row; the duration column is what a video row carries beyond the basic file
     * columns.
     */
    private static final String[] PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED
    };

    public VideoDataLoader(Context context, DataCallback callback) {
        super(context, callback);
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] getProjection() {
        return PROJECTION;
    }

    @Override
    protected String getSelection() {
        // A literal condition with no placeholders, which is why getSelectionArgs can return null.
        return MediaStore.Video.Media.SIZE + ">0";
    }

    @Override
    protected String[] getSelectionArgs() {
        return null;
    }

    @Override
    protected String getAllFolderName() {
        return mContext.getString(R.string.lib_mediapicker_all_video);
    }

    @Override
    protected int getMediaType(Cursor cursor) {
        // The cursor is not read: the query covers only the video table, so each row is a video.
        return TYPE_VIDEO;
    }
}
