/*
 * ImageView that signals loading. Unless a drawable is already set, it shows ArcDrawable and spins
 * the whole view with a ValueAnimator, one turn per second, while it is attached and visible. An
 * Animatable drawable is started instead and the rotation is skipped; the animator still runs, and
 * its presence marks the view as animating. Attaching, detaching, visibility changes and
 * setImageDrawable all go through startAnimation and stopAnimation, which do nothing when the view
 * is already in the wanted state.
 */
package com.dallalix.lego.fast.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 加载中的转圈控件：默认显示一段圆弧并不停旋转；设置了其他图片时旋转该图片，
 * 图片本身可播放（如帧动画）时则播放它而不旋转。
 */
public class LoadingView extends ImageView {

    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#1E88E5");
    private static final long ROUND_DURATION_MS = 1000;

    private final ArcDrawable mIndicatorDrawable = new ArcDrawable();
    /**
     * Non-null exactly while animating; setImageDrawable reads it to decide whether to restart.
     */
    private ValueAnimator mRotateAnimator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawable from the XML src attribute is set by the ImageView constructor, so the arc is
        // only the fallback.
        if (getDrawable() == null) {
            setImageDrawable(mIndicatorDrawable);
        }
    }

    /**
     * 默认圆弧的颜色，设置了其他图片时不起作用
     */
    public void setLoadingAnimationColor(int color) {
        mIndicatorDrawable.mPaint.setColor(color);
        mIndicatorDrawable.invalidateSelf();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // When the ImageView constructor calls this, the field initialisers have not run yet and
        // the animator is still null, so nothing is stopped or restarted.
        boolean running = mRotateAnimator != null;
        // Stopping before the swap stops the old Animatable and resets the rotation; restarting
        // afterwards starts or rotates the new drawable.
        stopAnimation();
        super.setImageDrawable(drawable);
        if (running) {
            startAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Nothing starts before attachment; onAttachedToWindow starts the animation then, if the
        // view is visible.
        if (!isAttachedToWindow()) {
            return;
        }
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    private void startAnimation() {
        if (mRotateAnimator != null) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        mRotateAnimator = ValueAnimator.ofFloat(0f, 360f);
        mRotateAnimator.setDuration(ROUND_DURATION_MS);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (!(getDrawable() instanceof Animatable)) {
                    // The animated value is the angle in degrees; with the linear interpolator,
                    // 250 ms into a turn gives 90.
                    setRotation((Float) animation.getAnimatedValue());
                }
            }
        });
        mRotateAnimator.start();
    }

    private void stopAnimation() {
        if (mRotateAnimator == null) {
            return;
        }
        mRotateAnimator.cancel();
        mRotateAnimator = null;
        // Puts the view back upright, so a stopped view does not stay at whatever angle it had
        // reached.
        setRotation(0f);
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }

    /**
     * 四分之三圆弧，线宽为边长的十分之一
     */
    private static class ArcDrawable extends Drawable {
        /**
         * Package-visible so setLoadingAnimationColor can recolour it.
         */
        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mArcRect = new RectF();

        ArcDrawable() {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(DEFAULT_INDICATOR_COLOR);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float size = Math.min(bounds.width(), bounds.height());
            float stroke = Math.max(1f, size / 10f);
            mPaint.setStrokeWidth(stroke);
            // The square is centred in the bounds and inset by half the stroke, because a stroke
            // is drawn centred on its path. For 100×60 bounds, size 60 and stroke 6 give the rect
            // 23,3 to 77,57.
            float left = bounds.left + (bounds.width() - size) / 2f + stroke / 2f;
            float top = bounds.top + (bounds.height() - size) / 2f + stroke / 2f;
            mArcRect.set(left, top, left + size - stroke, top + size - stroke);
            // Starts at the top (-90°) and sweeps 270° clockwise; useCenter false draws only the
            // arc, with no wedge to the centre.
            canvas.drawArc(mArcRect, -90f, 270f, false, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the arc leaves most of the bounds transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
