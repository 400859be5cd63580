/*
 * Fills a downward arrow, a vertical shaft ending in a pointed head at the bottom edge, with the
 * inherited paint. The outline is kept in mPath and recalculated only when the bounds change size.
 */
package com.dallalix.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.dallalix.widget.refreshlayout.internal.PaintDrawable;

/**
 * 向下的箭头
 */
public class ArrowDrawable extends PaintDrawable {

    private int mWidth = 0;
    private int mHeight = 0;

    private Path mPath;

    public ArrowDrawable() {
        mPath = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The path is rebuilt only when the size changes, and the zero defaults make the first
        // non-empty draw build it.
        if (mWidth != width || mHeight != height) {
            // Shaft thickness scales with width: bounds 225 pixels wide give 30, and 45 pixels
            // give 6.
            int lineWidth = width * 30 / 225;
            mPath.reset();
            // 45 degrees in radians; the inner edges of the head are offset along this slope.
            double angle = 0.7853981633974483d;
            float sinWidth = (float) (lineWidth * Math.sin(angle));
            float sinHeight = (float) (lineWidth / Math.sin(angle));
            mPath.moveTo(width / 2, height);
            mPath.lineTo(0, height / 2);
            mPath.lineTo(sinWidth, height / 2 - sinWidth);
            mPath.lineTo((width / 2) - (lineWidth / 2), (height - sinHeight) - (lineWidth / 2));
            mPath.lineTo((width / 2) - (lineWidth / 2), 0);
            mPath.lineTo((width / 2) + (lineWidth / 2), 0);
            mPath.lineTo((width / 2) + (lineWidth / 2), (height - sinHeight) - (lineWidth / 2));
            mPath.lineTo(width - sinWidth, height / 2 - sinWidth);
            mPath.lineTo(width, height / 2);
            mPath.close();
            mWidth = width;
            mHeight = height;
        }
        canvas.drawPath(mPath, mPaint);
    }
}
