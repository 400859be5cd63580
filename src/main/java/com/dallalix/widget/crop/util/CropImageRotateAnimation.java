/*
 * Rotates the image over 200 ms by a signed angle. Each frame applies only the increment since the
 * last frame. setAngle stores the magnitude and direction separately and resets progress, so it
 * must be called before each run.
 */
package com.dallalix.widget.crop.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.dallalix.widget.crop.view.GestureCropImageView;

public class CropImageRotateAnimation extends Animation implements Animation.AnimationListener {

    GestureCropImageView mGestureCropImageView;
    float mLastAnimAngle = 0;
    float mEndAngle;
    boolean isPositive = false;

    public CropImageRotateAnimation(GestureCropImageView gestureCropImageView) {
        mGestureCropImageView = gestureCropImageView;
        this.setDuration(200);
    }
    
    public void setAngle(float angle) {
        if (angle < 0) isPositive = false;
        else isPositive = true;
        // Direction is kept in isPositive, so the interpolation works on a non-negative magnitude.
        mEndAngle = Math.abs(angle);
        mLastAnimAngle = 0;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Increment since the last frame, e.g. for 90° the total at t=0.5 is 45, so if 30 was
        // already applied this frame adds 15.
        float dAngle = interpolatedTime * mEndAngle - mLastAnimAngle;
        mLastAnimAngle += dAngle;
        if (isPositive) mGestureCropImageView.postRotate(dAngle);
        else mGestureCropImageView.postRotate(-dAngle);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When this object is registered as the listener, it detaches the finished animation from
        // the view.
        mGestureCropImageView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
