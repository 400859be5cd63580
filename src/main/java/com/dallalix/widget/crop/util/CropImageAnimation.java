/*
 * Animates the crop window from the overlay's current bounds to a target rectangle and, when the
 * image's scale needs changing, zooms and pans the image with it. The constructor records the
 * start bounds and computes the scale change once. Each frame then interpolates the overlay
 * rectangle, applies the scale and translation steps to the image, and records the same steps in
 * mEndMatrix. fix() uses that accumulated matrix to keep the tracked point under the animated
 * rectangle's center.
 */
package com.dallalix.widget.crop.util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.dallalix.widget.crop.view.GestureCropImageView;
import com.dallalix.widget.crop.view.OverlayView;

public class CropImageAnimation extends Animation {
    /**
     * Scratch matrix passed to adjustTranslate, reset after the first use in each frame.
     */
    final Matrix mTempMatrix = new Matrix();
    GestureCropImageView mGestureCropImageView;
    OverlayView mOverlayView;
    /**
     * Accumulates every translate and scale applied to the image during this animation, so fix()
     * can find where the starting center point has moved to.
     */
    Matrix mEndMatrix;

    /**
     * mScale is the factor returned by adjustScale, mOldScale is the image scale at start, and
     * mAnimScale is the scale targeted in the current frame.
     */
    float mScale, mOldScale, mAnimScale;
    /**
     * Stays zero when adjustScale returns 1, so applyTransformation then moves only the overlay.
     */
    float mDeltaScale = 0;
    
    private final RectF mStartCropWindowRect;
    private final RectF mAnimRect = new RectF();
    private final RectF mEndRect;
    
    public CropImageAnimation(RectF cropRect, OverlayView overlayView, GestureCropImageView gestureCropImageView) {
        mStartCropWindowRect = new RectF(overlayView.getBounds());
        mEndRect = cropRect;
        mOverlayView = overlayView;
        mGestureCropImageView = gestureCropImageView;
        
        initCropImageViewData();
    }
    
    private void initCropImageViewData() {
        // Width ratio from the current window to the target, e.g. 300 / 600 gives 0.5, which goes
        // to adjustScale.
        float ratioW = mEndRect.width() / mStartCropWindowRect.width();
    	float ratio = ratioW;
        
        mScale = mGestureCropImageView.adjustScale(ratio);
        if (mScale != 1.f){
            mOldScale = mGestureCropImageView.getCurrentScale();
            // Additive scale change spread over the animation, e.g. old scale 2 with mScale 1.5
            // gives 3 - 2 = 1.
            mDeltaScale = mOldScale * mScale - mOldScale;
            
            // Centers are taken in content coordinates by removing the view's padding.
            mStartCenterP[0] = mStartCropWindowRect.centerX() - mGestureCropImageView.getPaddingLeft();
            mStartCenterP[1] = mStartCropWindowRect.centerY() - mGestureCropImageView.getPaddingTop();
            
            mEndCenterP[0] = mEndRect.centerX() - mGestureCropImageView.getPaddingLeft();
            mEndCenterP[1] = mEndRect.centerY() - mGestureCropImageView.getPaddingTop();

            mAnimCenterP[0] = mStartCenterP[0];
            mAnimCenterP[1] = mStartCenterP[1];
        }
        
        mEndMatrix = new Matrix();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation of each edge, e.g. left 0 to 100 gives 50 at interpolatedTime 0.5.
        mAnimRect.left = mStartCropWindowRect.left + (mEndRect.left - mStartCropWindowRect.left) * interpolatedTime;
        mAnimRect.top = mStartCropWindowRect.top + (mEndRect.top - mStartCropWindowRect.top) * interpolatedTime;
        mAnimRect.right = mStartCropWindowRect.right + (mEndRect.right - mStartCropWindowRect.right) * interpolatedTime;
        mAnimRect.bottom = mStartCropWindowRect.bottom + (mEndRect.bottom - mStartCropWindowRect.bottom) * interpolatedTime;

        mOverlayView.updateBounds(mAnimRect);
        
        if (mDeltaScale != 0) {
            // With old scale 2 and delta 1, the target scale is 2.5 at the halfway point.
            mAnimScale = mOldScale + mDeltaScale * interpolatedTime;
            float cx = mStartCenterP[0] + (mEndCenterP[0] - mStartCenterP[0]) * interpolatedTime;
            float cy = mStartCenterP[1] + (mEndCenterP[1] - mStartCenterP[1]) * interpolatedTime;
            // mAnimCenterP holds the previous frame's center, so dx and dy are only this frame's
            // increment.
            float dx = cx - mAnimCenterP[0];
            float dy = cy - mAnimCenterP[1];
            mGestureCropImageView.adjustTranslate(mTempMatrix, mAdjustedDelta, dx, dy);
            mGestureCropImageView.postTranslate(mAdjustedDelta[0], mAdjustedDelta[1]);
            
            mTempMatrix.reset();

            mEndMatrix.postTranslate(mAdjustedDelta[0], mAdjustedDelta[1]);

            // Ratio of target to current scale for a multiplicative postScale, e.g. 2.5 / 2.0 =
            // 1.25.
            float deltaScale = mAnimScale / mGestureCropImageView.getCurrentScale();
            mGestureCropImageView.postScale(deltaScale, cx, cy);
            
            mEndMatrix.postScale(deltaScale, deltaScale, cx, cy);
            mAnimCenterP[0] = cx;
            mAnimCenterP[1] = cy;
            fix();
        }

        mOverlayView.invalidate();
    }

    /**
     * Two-element x/y arrays: start, end and last-frame centers, plus the adjusted translation
     * written by adjustTranslate.
     */
    float mStartCenterP[] = {0, 0}, mEndCenterP[] = {0, 0}, mAnimCenterP[] = {0, 0}, mAdjustedDelta[] = {0, 0};
    float[] mEndCenterPtoFix = {0, 0};
    
    // Moves the image so the tracked start center follows the animated crop rect center
    private void fix(){
        float sx = mStartCenterP[0];
        float sy = mStartCenterP[1];

        // Maps the original start center through all motion applied so far to find where that
        // point now is.
        mEndMatrix.mapPoints(mEndCenterPtoFix, new float[]{sx,sy});
        
        // The offset that moves that mapped point onto the animated rectangle's center, in
        // padding-free coordinates.
        float dx = mAnimRect.centerX() - mEndCenterPtoFix[0] - mGestureCropImageView.getPaddingLeft();
        float dy = mAnimRect.centerY() - mEndCenterPtoFix[1] - mGestureCropImageView.getPaddingTop();

        mGestureCropImageView.adjustTranslate(mTempMatrix, mAdjustedDelta, dx, dy);
        mGestureCropImageView.postTranslate(mAdjustedDelta[0], mAdjustedDelta[1]);
        mEndMatrix.postTranslate(mAdjustedDelta[0], mAdjustedDelta[1]);
    }
    
}
