/*
 * Crops an image off the UI thread, starting from the crop window's corner points in
 * original-image pixels. It sizes the output and decodes the source shrunk by a power of two. It
 * then draws the window's region into a new bitmap through an affine matrix that also undoes any
 * rotation, and compresses that bitmap to the save URI. onPostExecute hands the Result, holding
 * either the bitmap and URI or the caught exception, to the CropView if it still exists.
 */
package com.dallalix.widget.crop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;

import com.dallalix.widget.crop.view.CropView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * 子线程从原图裁剪出裁剪框内的部分，缩放到输出尺寸后存到输出位置
 */
public class BitmapCroppingWorkerTask extends AsyncTask<Void, Void, BitmapCroppingWorkerTask.Result> {

    private final WeakReference<CropView> mCropViewReference;
    private final Context mContext;
    private final Uri mUri;
    /**
     * The crop window's corners in the original image (top-left, top-right, bottom-right,
     * bottom-left); turned with the image, so they carry its rotation.
     */
    private final float[] mCropPoints;
    private final boolean mFixAspectRatio;
    private final int mAspectRatioX;
    private final int mAspectRatioY;
    private final int mReqWidth;
    private final int mReqHeight;
    private final int mOrgWidth;
    private final int mOrgHeight;
    private final Uri mSaveUri;
    private final Bitmap.CompressFormat mSaveCompressFormat;
    private final int mSaveCompressQuality;

    /**
     * degreesRotated is the image's rotation rounded to whole degrees; the crop points hold it
     * exactly, so the crop is drawn from them.
     */
    public BitmapCroppingWorkerTask(CropView cropView, Uri uri, float[] cropPoints, int degreesRotated,
                                    boolean fixAspectRatio, int aspectRatioX, int aspectRatioY,
                                    int reqWidth, int reqHeight, int orgWidth, int orgHeight,
                                    Uri saveUri, Bitmap.CompressFormat saveCompressFormat,
                                    int saveCompressQuality) {
        // The weak reference does not keep the view alive while the task runs; the view is looked
        // up again in onPostExecute.
        mCropViewReference = new WeakReference<>(cropView);
        // Only the application context is kept, and only its content resolver is used, from the
        // worker thread.
        mContext = cropView.getContext().getApplicationContext();
        mUri = uri;
        mCropPoints = cropPoints;
        mFixAspectRatio = fixAspectRatio;
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;
        mOrgWidth = orgWidth;
        mOrgHeight = orgHeight;
        mSaveUri = saveUri;
        mSaveCompressFormat = saveCompressFormat;
        mSaveCompressQuality = saveCompressQuality;
    }

    @Override
    protected Result doInBackground(Void... params) {
        if (isCancelled()) {
            // A task cancelled before it starts does no work and yields a null result.
            return null;
        }
        try {
            float[] p = mCropPoints;
            // Side lengths in original pixels, measured along the turned edges (top-left to
            // top-right, top-left to bottom-left); e.g. corners (0,0) and (300,400) give 500.
            float cropWidth = (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
            float cropHeight = (float) Math.hypot(p[6] - p[0], p[7] - p[1]);
            int outWidth;
            int outHeight;
            if (mFixAspectRatio) {
                // The width rules; the height follows the ratio.
                outWidth = mReqWidth;
                // mReqHeight is ignored here; e.g. width 600 at ratio 4:3 gives 600 * 3 / 4 = 450.
                outHeight = Math.round(mReqWidth * mAspectRatioY / (float) mAspectRatioX);
            } else {
                // The free crop keeps its own shape, fitted inside the asked size.
                float scale = Math.min(mReqWidth / cropWidth, mReqHeight / cropHeight);
                // E.g. a 2000x1000 crop asked into 1000x1000 gets scale min(0.5, 1) = 0.5, so
                // 1000x500; the floor of 1 keeps createBitmap from getting a zero size.
                outWidth = Math.max(1, Math.round(cropWidth * scale));
                outHeight = Math.max(1, Math.round(cropHeight * scale));
            }

            // Decode no larger than the output needs.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while the halved crop still reaches the output on both
            // sides, so the decoded crop never drops below the output; a 4000x3000 crop for
            // 1000x750 stops at 4, since 8 would give 500 wide.
            while (cropWidth / (options.inSampleSize * 2) >= outWidth
                    && cropHeight / (options.inSampleSize * 2) >= outHeight) {
                options.inSampleSize *= 2;
            }
            Bitmap source;
            try (InputStream is = mContext.getContentResolver().openInputStream(mUri)) {
                source = BitmapFactory.decodeStream(is, null, options);
            }
            if (source == null) {
                throw new IOException("Failed to decode image: " + mUri);
            }

            // Map the window's corners in the decoded bitmap onto the corners of the output.
            float sx = source.getWidth() / (float) mOrgWidth;
            float sy = source.getHeight() / (float) mOrgHeight;
            // Top-left, top-right and bottom-left only: three point pairs fix an affine map, so
            // the bottom-right corner follows.
            float[] src = {p[0] * sx, p[1] * sy, p[2] * sx, p[3] * sy, p[6] * sx, p[7] * sy};
            float[] dst = {0, 0, outWidth, 0, 0, outHeight};
            Matrix matrix = new Matrix();
            matrix.setPolyToPoly(src, 0, dst, 0, 3);
            // A new ARGB_8888 bitmap starts transparent, so any part of the window outside the
            // source stays transparent; the filter flag smooths the scaled, turned draw.
            Bitmap cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            new Canvas(cropped).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            // The source is no longer needed once drawn into the output.
            source.recycle();

            try (OutputStream os = mContext.getContentResolver().openOutputStream(mSaveUri)) {
                // A null stream counts as a failed compress; the output is recycled first because
                // the error Result carries no bitmap.
                if (os == null || !cropped.compress(mSaveCompressFormat, mSaveCompressQuality, os)) {
                    cropped.recycle();
                    throw new IOException("Failed to save cropped image: " + mSaveUri);
                }
            }
            return new Result(cropped, mSaveUri);
        } catch (Exception e) {
            return new Result(e);
        }
    }

    /**
     * A view that is gone no longer wants the bitmap, so it is recycled here.
     */
    @Override
    protected void onPostExecute(Result result) {
        CropView cropView = mCropViewReference.get();
        if (cropView != null) {
            cropView.onImageCroppingAsyncComplete(result);
        } else if (result != null && result.bitmap != null) {
            result.bitmap.recycle();
        }
    }

    /**
     * 裁剪结果：成功时有裁剪后的图片和保存位置，失败时有异常
     */
    public static final class Result {
        public Bitmap bitmap;
        public final Uri uri;
        public final Exception error;

        Result(Bitmap bitmap, Uri uri) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = null;
        }

        Result(Exception error) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
        }
    }
}
