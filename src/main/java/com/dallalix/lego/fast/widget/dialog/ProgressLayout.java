/*
 * A FrameLayout that reads a spot count from the WaitingDialog styleable when it is constructed
 * and exposes it through getSpotsCount; otherwise it lays out its children as a plain FrameLayout.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallalix.lego.fast.R;

public class ProgressLayout extends FrameLayout {

    private static final int DEFAULT_COUNT = 5;

    private int spotsCount;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Resolves DialogSpotCount from the XML attributes, then defStyleAttr, then defStyleRes;
        // if none of them sets it, spotsCount is 5.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.WaitingDialog, defStyleAttr, defStyleRes);
        spotsCount = a.getInt(R.styleable.WaitingDialog_DialogSpotCount, DEFAULT_COUNT);
        a.recycle();
    }

    public int getSpotsCount() {
        return spotsCount;
    }
}
