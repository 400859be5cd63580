/*
 * A LinearLayoutManager paired with a PagerSnapHelper, so a released drag or fling settles on one
 * whole item; page events go to OnViewPagerListener. While the manager is attached to a
 * RecyclerView, the snap helper and a child attach listener are installed on it, and both are
 * removed on detach. Each scroll call records its delta in mDrift, whose sign later tells the
 * release callback the direction. onScrollStateChanged asks the snap helper for the settled item
 * to report selection when idle and the current page while dragging.
 */
package com.dallalix.widget.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整页翻动的LinearLayoutManager：松手后停靠到最近的一页，并通过{@link OnViewPagerListener}回调翻页
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private int mCurrentPosition = 0;
    /**
     * 最近一次滚动的方向，大于等于0为向后
     */
    private int mDrift;
    /**
     * Set once and never cleared, so onInitComplete fires at most once for this manager.
     */
    private boolean mInitComplete;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Fires when a child attaches while exactly one child is present and a
                    // listener is set, which is the case when the first page is laid out.
                    if (!mInitComplete && mOnViewPagerListener != null && getChildCount() == 1) {
                        mInitComplete = true;
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener != null) {
                        // Direction comes from the last scroll delta; zero counts as forward. For
                        // example, a last dy of -30 reports isNext false.
                        mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Binding here ties the snap helper to the actual RecyclerView. onDetachedFromWindow
        // passes null to unbind it.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        mPagerSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // findSnapView is null when no child is laid out; then no callback fires and
        // mCurrentPosition is unchanged.
        View snapView = mPagerSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            mCurrentPosition = position;
            if (mOnViewPagerListener != null) {
                // isBottom is true only for the last item, e.g. position 4 of 5 items.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        } else if (state == RecyclerView.SCROLL_STATE_DRAGGING && mOnViewPagerListener != null) {
            mOnViewPagerListener.onPageDragging(position);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // The position is taken at once, without passing through onScrollStateChanged, so no
        // onPageSelected is reported for this jump.
        mCurrentPosition = position;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }
}
