/*
 * Decodes an image from a content URI in two passes. The first pass reads only the dimensions and
 * reports them through bounds. It then chooses a power-of-two subsample factor so the longer side
 * fits the limit, and reopens the stream to decode a mutable bitmap. I/O failures come back inside
 * a LoadImageResult rather than being thrown. calculateMaxBitmapSize derives such a limit from the
 * screen diagonal, capped by canvas and GL texture limits.
 */
package com.dallalix.widget.crop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.dallalix.widget.crop.model.LoadImageResult;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CropLoader {
    static String LOGTAG = "CropLoader";

    public static LoadImageResult getConstrainedBitmap(
            Uri uri, Context context, int maxSideLength, Rect bounds) {
        // Invalid arguments are the only case that throws; every other failure is reported in the
        // result.
        if (maxSideLength <= 0 || bounds == null || uri == null || context == null) {
            throw new IllegalArgumentException("bad argument to getScaledBitmap");
        }

        LoadImageResult result = null;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            // Decode bounds of input image
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(is, null, options);
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            // set bounds
            bounds.set(0, 0, originalWidth, originalHeight);

            // Non-positive dimensions mean the stream could not be decoded as an image, so the
            // result carries no bitmap.
            if (originalWidth <= 0 || originalHeight <= 0) {
                result = new LoadImageResult(uri, null);
            } else {
                options = new BitmapFactory.Options();
                // Find the correct scale value. It should be the power of 2.
                int size = Math.max(originalWidth, originalHeight);
                if (size > maxSideLength) {
                    // The power of two is taken from the bit-length difference, e.g. limit 2048
                    // and size 4000 give 1 << 1 = 2, while size 5000 gives 1 << 2 = 4 (1250 px).
                    options.inSampleSize =
                            1 << (Integer.numberOfLeadingZeros(maxSideLength) + 1
                                    - Integer.numberOfLeadingZeros(size));
                }

                // inSampleSize is still 0 when no subsampling is needed; otherwise an extremely
                // thin image, e.g. 10000x1 at factor 8, would shrink to 0 px and gets no bitmap.
                if (options.inSampleSize != 0
                        && Math.min(originalWidth, originalHeight) / options.inSampleSize <= 0) {
                    result = new LoadImageResult(uri, null);
                } else {
                    options.inMutable = true;

                    // The first decode consumed the stream, so it is closed and reopened for the
                    // real decode.
                    is.close();
                    is = context.getContentResolver().openInputStream(uri);
                    Bitmap b = BitmapFactory.decodeStream(is, null, options);
                    if (options.inSampleSize == 0) {
                        // Reports 0 as factor 1 so callers can scale coordinates by it directly.
                        options.inSampleSize = 1;
                    }

                    result = new LoadImageResult(uri, b,
                            originalWidth, originalHeight, options.inSampleSize);
                }
            }
        } catch (FileNotFoundException e) {
            result = new LoadImageResult(uri, e);
            Log.e(LOGTAG, "FileNotFoundException: " + uri, e);
        } catch (IOException e) {
            result = new LoadImageResult(uri, e);
            Log.e(LOGTAG, "IOException: " + uri, e);
        } finally {
            // Closes whichever stream is open on every path, including after the reopen.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e(LOGTAG, "IOException: " + uri, e);
                }
            }
        }

        return result;
    }

    public static int calculateMaxBitmapSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        int width;
        int height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
            width = size.x;
            height = size.y;
        } else {
            width = display.getWidth(); // Deprecated
            height = display.getHeight(); // Deprecated
        }

        // Screen diagonal
        int size1 = (int) Math.sqrt(Math.pow(width, 2.0) + Math.pow(height, 2.0));

        // Don't bother loading a bitmap bigger than the maximum texture size
        // otherwise it won't get drawn by the GPU
        Canvas canvas = new Canvas();
        int canvasMax = Math.min(canvas.getMaximumBitmapWidth(), canvas.getMaximumBitmapHeight());
        // A non-positive canvas limit is ignored rather than allowed to cap the size at zero.
        if (canvasMax > 0) {
            size1 = Math.min(size1, canvasMax);
        }
        int maxTextureSize = EglUtils.getMaxTextureSize();
        // Likewise, a non-positive GL limit leaves the size unchanged.
        if (maxTextureSize > 0) {
            size1 = Math.min(size1, maxTextureSize);
        }
        Log.d(LOGTAG, "maxBitmapSize: " + size1);
        return size1;
    }
}
