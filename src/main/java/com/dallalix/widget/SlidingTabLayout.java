/*
 * Re-exports a tab layout from another package under this package; it adds no behaviour, and each
 * constructor passes its arguments unchanged to the superclass.
 */
package com.dallalix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与ViewPager联动的tab栏，见{@link com.dallalix.lego.fast.widget.SlidingTabLayout}
 */
public class SlidingTabLayout extends com.dallalix.lego.fast.widget.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
