package com.dallalix.widget.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.dallalix.widget.crop.callback.CropImageCanResetListener;
import com.dallalix.widget.crop.callback.CropOperationStartListener;

/**
 * 说明：可拖动、缩放、旋转的待裁剪图片，图片始终盖满裁剪框
 * <p>
 * The image matrix works in the view's coordinates with the padding removed, as ImageView draws
 * it; the crop rect is kept in the same coordinates.
 */
public class GestureCropImageView extends ImageView {

    /**
     * How far past the covering scale the image may be zoomed in.
     */
    private static final float MAX_SCALE_MULTIPLIER = 10f;

    private final Matrix mCurrentImageMatrix = new Matrix();
    private final Matrix mInitialImageMatrix = new Matrix();
    private final Matrix mTempMatrix = new Matrix();
    private final float[] mMatrixValues = new float[9];
    private final float[] mTempDelta = new float[2];
    private final RectF mCropRect = new RectF();
    private boolean mHasCropRect;
    /**
     * True once the image has been placed over the crop rect.
     */
    private boolean mImageReady;
    private float mMaxScale;

    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private CropOperationStartListener mCropOperationStartListener;
    private CropImageCanResetListener mCropImageCanResetListener;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        mGestureDetector = new GestureDetector(context, new GestureListener());
    }

    public void setCropOperationStartListener(CropOperationStartListener listener) {
        mCropOperationStartListener = listener;
    }

    public void setCropImageCanResetListener(CropImageCanResetListener listener) {
        mCropImageCanResetListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mImageReady = false;
        setupInitialImagePosition();
    }

    /**
     * Sets the area the image must cover, in the coordinates of the view's parent. The first crop
     * rect that meets an image places it.
     */
    public void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
        mCropRect.offset(-getPaddingLeft(), -getPaddingTop());
        mHasCropRect = true;
        if (!mImageReady) {
            setupInitialImagePosition();
        }
    }

    /**
     * Scales the image just large enough to cover the crop rect and centres it there.
     */
    private void setupInitialImagePosition() {
        Drawable drawable = getDrawable();
        if (drawable == null || !mHasCropRect
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float scale = Math.max(mCropRect.width() / width, mCropRect.height() / height);
        mInitialImageMatrix.setScale(scale, scale);
        mInitialImageMatrix.postTranslate(mCropRect.centerX() - width * scale / 2,
                mCropRect.centerY() - height * scale / 2);
        mMaxScale = scale * MAX_SCALE_MULTIPLIER;
        mImageReady = true;
        mCurrentImageMatrix.set(mInitialImageMatrix);
        applyImageMatrix();
    }

    /**
     * Puts the image back where it was first placed, unrotated.
     */
    public void reset() {
        if (mImageReady) {
            mCurrentImageMatrix.set(mInitialImageMatrix);
            applyImageMatrix();
        }
    }

    public float getCurrentScale() {
        mCurrentImageMatrix.getValues(mMatrixValues);
        return (float) Math.hypot(mMatrixValues[Matrix.MSCALE_X], mMatrixValues[Matrix.MSKEW_Y]);
    }

    /**
     * Degrees the image is turned clockwise, in (-180, 180].
     */
    public float getCurrentAngle() {
        mCurrentImageMatrix.getValues(mMatrixValues);
        return (float) -Math.toDegrees(Math.atan2(mMatrixValues[Matrix.MSKEW_X], mMatrixValues[Matrix.MSCALE_X]));
    }

    /**
     * Returns the factor to scale the image by for the asked ratio, kept so that the image still
     * covers the crop rect and stays within the maximum zoom; 1 when it can't zoom further.
     */
    public float adjustScale(float ratio) {
        float current = getCurrentScale();
        float target = Math.max(Math.min(current * ratio, mMaxScale), getMinScale());
        return target / current;
    }

    /**
     * Writes into adjustedDelta the part of (dx, dy) the image can move without uncovering the crop
     * rect, plus what it takes to cover it again if it already doesn't. tempMatrix is scratch.
     */
    public void adjustTranslate(Matrix tempMatrix, float[] adjustedDelta, float dx, float dy) {
        tempMatrix.set(mCurrentImageMatrix);
        tempMatrix.postTranslate(dx, dy);
        coverDelta(tempMatrix, adjustedDelta);
        adjustedDelta[0] += dx;
        adjustedDelta[1] += dy;
    }

    public void postTranslate(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            mCurrentImageMatrix.postTranslate(dx, dy);
            applyImageMatrix();
        }
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            applyImageMatrix();
        }
    }

    /**
     * Turns the image about the centre of the crop rect. Once it stands at a right angle it is
     * squared up exactly and zoomed and moved as needed to cover the crop rect again.
     */
    public void postRotate(float deltaAngle) {
        if (deltaAngle == 0) {
            return;
        }
        mCurrentImageMatrix.postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
        float angle = getCurrentAngle();
        float residual = Math.round(angle / 90f) * 90f - angle;
        if (mImageReady && Math.abs(residual) < 0.01f) {
            mCurrentImageMatrix.postRotate(residual, mCropRect.centerX(), mCropRect.centerY());
            float minScale = getMinScale();
            float scale = getCurrentScale();
            if (scale < minScale) {
                mCurrentImageMatrix.postScale(minScale / scale, minScale / scale,
                        mCropRect.centerX(), mCropRect.centerY());
            }
            coverDelta(mCurrentImageMatrix, mTempDelta);
            mCurrentImageMatrix.postTranslate(mTempDelta[0], mTempDelta[1]);
        }
        applyImageMatrix();
    }

    /**
     * Maps the given rect in the view's parent coordinates into the image matrix's coordinates.
     */
    public RectF getImageRectF(RectF bounds) {
        RectF rect = new RectF(bounds);
        rect.offset(-getPaddingLeft(), -getPaddingTop());
        return rect;
    }

    /**
     * Returns the corners of rect (top-left, top-right, bottom-right, bottom-left) as points of the
     * original image: through the inverse image matrix into the shown bitmap, then times the
     * sample size it was loaded with.
     */
    public float[] getCropPoints(RectF rect, int loadSampleSize) {
        float[] points = {rect.left, rect.top, rect.right, rect.top,
                rect.right, rect.bottom, rect.left, rect.bottom};
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        inverse.mapPoints(points);
        Drawable drawable = getDrawable();
        float toPixelsX = loadSampleSize;
        float toPixelsY = loadSampleSize;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable may be density scaled; the points must be in bitmap pixels.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            toPixelsX *= bitmap.getWidth() / (float) drawable.getIntrinsicWidth();
            toPixelsY *= bitmap.getHeight() / (float) drawable.getIntrinsicHeight();
        }
        for (int i = 0; i < points.length; i += 2) {
            points[i] *= toPixelsX;
            points[i + 1] *= toPixelsY;
        }
        return points;
    }

    /**
     * The scale at which the image, at its current right angle, just covers the crop rect.
     */
    private float getMinScale() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }
        boolean turned = Math.abs(Math.sin(Math.toRadians(getCurrentAngle()))) > 0.5;
        float width = turned ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        float height = turned ? drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight();
        return Math.max(mCropRect.width() / width, mCropRect.height() / height);
    }

    /**
     * Writes the move that brings the image under matrix back over the crop rect: a side that
     * leaves a gap is pulled to the crop rect's edge; an image smaller than the crop rect on an axis
     * is centred on it.
     */
    private void coverDelta(Matrix matrix, float[] delta) {
        delta[0] = 0;
        delta[1] = 0;
        Drawable drawable = getDrawable();
        if (drawable == null || !mHasCropRect) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(image);
        if (image.width() < mCropRect.width()) {
            delta[0] = mCropRect.centerX() - image.centerX();
        } else if (image.left > mCropRect.left) {
            delta[0] = mCropRect.left - image.left;
        } else if (image.right < mCropRect.right) {
            delta[0] = mCropRect.right - image.right;
        }
        if (image.height() < mCropRect.height()) {
            delta[1] = mCropRect.centerY() - image.centerY();
        } else if (image.top > mCropRect.top) {
            delta[1] = mCropRect.top - image.top;
        } else if (image.bottom < mCropRect.bottom) {
            delta[1] = mCropRect.bottom - image.bottom;
        }
    }

    private void applyImageMatrix() {
        setImageMatrix(mCurrentImageMatrix);
        if (mCropImageCanResetListener != null) {
            mCropImageCanResetListener.onCropImageCanReset(!mCurrentImageMatrix.equals(mInitialImageMatrix));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mImageReady) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && mCropOperationStartListener != null) {
            mCropOperationStartListener.onStartCropOperation();
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mCropOperationStartListener != null) {
            mCropOperationStartListener.onFinishCropOperation();
        }
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float deltaScale = adjustScale(detector.getScaleFactor());
            postScale(deltaScale, detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
            // Zooming out about a point near an edge can open a gap.
            adjustTranslate(mTempMatrix, mTempDelta, 0, 0);
            postTranslate(mTempDelta[0], mTempDelta[1]);
            return true;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            adjustTranslate(mTempMatrix, mTempDelta, -distanceX, -distanceY);
            postTranslate(mTempDelta[0], mTempDelta[1]);
            return true;
        }
    }
}
