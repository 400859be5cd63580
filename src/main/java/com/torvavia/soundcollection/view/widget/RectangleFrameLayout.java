/*
 * FrameLayout that sets its height to its measured width times an aspect ratio, read from the
 * first attribute of its styleable and defaulting to 1.0 for a square. The ratio is height over
 * width, so a 4:3 landscape box needs 0.75.
 */
package com.torvavia.soundcollection.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvavia.soundcollection.R;

/**
 *自定义宽高比例不等 比如 4:3 16:9 等
 */
public class RectangleFrameLayout extends FrameLayout {

    private float aspectRatio = 1.0f;

    public RectangleFrameLayout(@NonNull Context context) {
        this(context,null);
    }

    public RectangleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RectangleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectangleFrameLayout);
        aspectRatio = typedArray.getFloat(0, 1.0f);
        typedArray.recycle();
    }

    /**
     * 高度 = 宽度 * aspectRatio
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY but 0 for UNSPECIFIED, so
        // inside an unbounded parent both width and height come out as 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The cast truncates: width 401 with ratio 0.75 gives 300.75, so the height is 300. Both
        // specs are EXACTLY, so the children and super's final measurement use this size.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (childWidthSize * aspectRatio), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
