package com.dallalix.widget.crop.util;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;

import com.dallalix.widget.crop.model.LoadImageResult;
import com.dallalix.widget.crop.view.CropView;

import java.lang.ref.WeakReference;

/**
 * 子线程加载待裁剪的图片，缩小到屏幕和 GPU 能显示的大小后交给 CropView
 */
public class BitmapLoadingWorkerTask extends AsyncTask<Uri, Void, LoadImageResult> {

    private final WeakReference<CropView> mCropViewReference;
    private final Context mContext;
    /**
     * Worked out on the calling (UI) thread, where the display and EGL can be asked.
     */
    private final int mMaxSize;

    public BitmapLoadingWorkerTask(CropView cropView) {
        mCropViewReference = new WeakReference<>(cropView);
        mContext = cropView.getContext().getApplicationContext();
        mMaxSize = CropLoader.calculateMaxBitmapSize(cropView.getContext());
    }

    @Override
    protected LoadImageResult doInBackground(Uri... params) {
        if (isCancelled()) {
            return null;
        }
        return CropLoader.getConstrainedBitmap(params[0], mContext, mMaxSize, new Rect());
    }

    /**
     * A view that is gone no longer wants the bitmap, so it is recycled here.
     */
    @Override
    protected void onPostExecute(LoadImageResult result) {
        CropView cropView = mCropViewReference.get();
        if (cropView != null) {
            cropView.doneLoadBitmap(result);
        } else if (result.bitmap != null) {
            result.bitmap.recycle();
        }
    }
}
