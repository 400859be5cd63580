/*
 * Gates both touch entry points of the pager on one flag, so when it is false the pager neither
 * takes nor handles swipe gestures.
 */
package com.dallalix.lego.fast.widget.tablayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势滑动的ViewPager，禁止时仍可通过setCurrentItem切换页面
 */
public class ScrollableViewPager extends ViewPager {

    /**
     * True by default, so the pager acts as a plain ViewPager until told otherwise.
     */
    private boolean mCanScroll = true;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置能否手势滑动
     */
    public void setCanSroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture to child views instead of taking it for paging.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The super call is skipped when disabled, so no drag starts.
        return mCanScroll && super.onTouchEvent(ev);
    }
}
