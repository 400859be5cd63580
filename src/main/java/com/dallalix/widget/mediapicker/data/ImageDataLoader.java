/*
 * Narrows the media query to the images table, naming the first folder after all images. Its
 * projection has no media-type or duration column, so the media type comes from a fixed override
 * instead of the cursor. Sorting, grouping and row conversion are inherited unchanged.
 */
package com.dallalix.widget.mediapicker.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dallalix.widget.R;

/**
 * 图片加载: images only
 */
public class ImageDataLoader extends MediaDataLoader {

    /**
     * The column names match the ones the base class reads by their file-table names, and
     * date_added serves the inherited sort order.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED
    };

    public ImageDataLoader(Context context, DataCallback callback) {
        super(context, callback);
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String[] getProjection() {
        return PROJECTION;
    }

    @Override
    protected String getSelection() {
        // No placeholders here, which is why getSelectionArgs returns null; zero-size entries are
        // skipped.
        return MediaStore.Images.Media.SIZE + ">0";
    }

    @Override
    protected String[] getSelectionArgs() {
        return null;
    }

    @Override
    protected String getAllFolderName() {
        return mContext.getString(R.string.lib_mediapicker_all_image);
    }

    @Override
    protected int getMediaType(Cursor cursor) {
        // Must not read the cursor: this projection has no media-type column, so the base
        // version's getColumnIndexOrThrow would throw.
        return TYPE_IMAGE;
    }
}
