/*
 * Gives a ScrollView a rubber-band effect at its ends. When a drag moves while scrolled to the
 * very top or bottom, the first child is shifted by two thirds of the finger's travel. On release
 * or cancel, it is animated back to where it was. originalRect holds the child's bounds from the
 * first move at an edge. An empty rect means the child is not displaced, which tells onTouchEvent
 * whether to record bounds or rebound.
 */
package com.dallalix.lego.fast.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
    /**
     * Set only in onFinishInflate, so it stays null if the view has no child or is not inflated;
     * needMove then dereferences it on the first move.
     */
    private View childView;
    private int lastY;
    private Rect originalRect = new Rect();

    public BounceScrollView(Context context) {
        super(context);
        // The system edge glow is switched off because the rebound effect replaces it.
        setOverScrollMode(OVER_SCROLL_NEVER); //关闭系统越界效果，由回弹效果代替
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER); //关闭系统越界效果，由回弹效果代替
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER); //关闭系统越界效果，由回弹效果代替
    }

    @Override
    protected void onFinishInflate() {  //用于获取Scrollview的子View
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int eventAction = ev.getAction();
        int y = (int) ev.getY();

        switch (eventAction) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An empty rect means no edge drag happened, so there is nothing to move back.
                if (!originalRect.isEmpty()) {
                    rebound();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The change is measured against the previous event's Y. For example, lastY 100
                // and y 130 give 30, which shifts the child by 30*2/3 = 20 px. A 1 px move gives
                // 2/3 = 0 px.
                int deltaY = y - lastY;
                lastY = y;
                if (needMove()) {
                    // On the first move at an edge, the child's bounds are saved and the delta is
                    // zeroed so the child does not jump on that frame.
                    if (originalRect.isEmpty()) {
                        originalRect.set(
                                childView.getLeft(),
                                childView.getTop(),
                                childView.getRight(),
                                childView.getBottom());
                        deltaY = 0;
                    }
                    lastY = y;
                    childView.layout(
                            childView.getLeft(),
                            childView.getTop() + deltaY * 2 / 3,
                            childView.getRight(),
                            childView.getBottom() + deltaY * 2 / 3);
                }
                break;
            default:
                break;
        }
        // The event is still passed to ScrollView, so normal scrolling continues alongside the
        // offset.
        return super.onTouchEvent(ev);
    }

    private boolean needMove() {    //关键在于判断是否要执行平移动画
        int viewHeight = childView.getMeasuredHeight(); //childView为scrollview的子View
        int scrollViewHeight = getHeight();
        // diff is the scroll position at the bottom end. For example, a 1500 px child in a 1000 px
        // view is at its end when scrollY is 500. A child shorter than the view makes diff
        // negative, so only scrollY 0 matches.
        int diff = viewHeight - scrollViewHeight;
        int scrollY = getScrollY();
        if (scrollY == 0 || scrollY == diff) {  //scrollY == 0在顶部，scrollY == diff在子View底部
            return true;
        }
        return false;
    }

    private void rebound() {
        // The animation runs from the current offset back to zero. For example, a top of 20
        // against an original 0 slides the child's drawing 20 px back over 200 ms while layout
        // restores the bounds at once.
        Animation anim = new TranslateAnimation(0, 0, childView.getTop() - originalRect.top, 0);
        anim.setDuration(200);
        anim.setFillAfter(true);
        childView.startAnimation(anim);
        childView.layout(
                originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // Clearing the rect lets the next drag at an edge record fresh bounds.
        originalRect.setEmpty();
    }
}
