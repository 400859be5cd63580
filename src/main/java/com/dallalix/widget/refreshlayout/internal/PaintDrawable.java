/*
 * Base for drawables that paint with one shared Paint, set up filled and anti-aliased; alpha and
 * color filter calls go straight to that Paint, so subclasses drawing with mPaint pick them up.
 */
package com.dallalix.widget.refreshlayout.internal;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 画笔绘制的Drawable基类，子类用mPaint在draw中绘制
 */
public abstract class PaintDrawable extends Drawable {

    protected Paint mPaint = new Paint();

    protected PaintDrawable() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the Paint's alpha is.
        return PixelFormat.TRANSLUCENT;
    }
}
