/*
 * Makes the lego.fast ScrollableViewPager available in this package, adding only the constructors
 * for creation in code and from XML.
 */
package com.dallalix.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可禁止手势滑动的ViewPager，见{@link com.dallalix.lego.fast.widget.tablayout.ScrollableViewPager}
 */
public class ScrollableViewPager extends com.dallalix.lego.fast.widget.tablayout.ScrollableViewPager {

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
