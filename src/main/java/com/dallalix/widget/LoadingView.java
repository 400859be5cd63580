/*
 * Exposes a loading indicator from another package under this package; all three constructors
 * forward unchanged to the superclass, where all behaviour lives.
 */
package com.dallalix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 加载中的转圈控件，见{@link com.dallalix.lego.fast.widget.LoadingView}
 */
public class LoadingView extends com.dallalix.lego.fast.widget.LoadingView {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
