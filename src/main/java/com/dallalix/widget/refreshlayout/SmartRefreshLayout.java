/*
 * Wraps one content view with a header above it and a footer below it, and reveals them by
 * shifting every child together by mSpinner through translationY. A drag starts only when the
 * content cannot scroll further in that direction; onDrag maps finger distance to mSpinner and
 * state, and onRelease either starts a refresh or load or springs back. mState drives everything:
 * setState updates the indicator text, animateSpinner moves to a target and then runs the listener
 * callback, and the finish calls show a message for FINISH_DELAY_MS before mCloseSpinner returns
 * to 0 and STATE_NONE. RecyclerView content also starts loading when scrolled to its bottom.
 */
package com.dallalix.widget.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.util.SystemUtil;
import com.dallalix.widget.R;
import com.dallalix.widget.refreshlayout.api.RefreshLayout;
import com.dallalix.widget.refreshlayout.internal.ClassicsIndicator;
import com.dallalix.widget.refreshlayout.listener.OnLoadMoreListener;
import com.dallalix.widget.refreshlayout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载更多的布局，包裹一个内容视图（通常是RecyclerView）。
 * 内容到顶后下拉超过头部高度松手开始刷新，到底后上拉超过尾部高度松手开始加载；
 * 开启自动加载时，RecyclerView滚动到底部即开始加载。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Refresh runs NONE, PULL_DOWN and RELEASE_TO_REFRESH (back and forth as the threshold is
     * crossed), REFRESHING, REFRESH_FINISH, then NONE; loading uses states 5 to 8 the same way,
     * and autoRefresh or auto-load jump straight from NONE to REFRESHING or LOADING.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_REFRESH_FINISH = 4;
    private static final int STATE_PULL_UP = 5;
    private static final int STATE_RELEASE_TO_LOAD = 6;
    private static final int STATE_LOADING = 7;
    private static final int STATE_LOAD_FINISH = 8;

    /**
     * 手指移动距离与头部/尾部拉出距离之比
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Used for every spinner move, both opening to the header or footer height and closing to 0.
     */
    private static final long SPINNER_DURATION_MS = 250;
    /**
     * 显示"刷新完成""加载完成"的时间
     */
    private static final long FINISH_DELAY_MS = 400;

    /**
     * Created in the constructor and always the first two children; they are never treated as
     * content.
     */
    private final ClassicsIndicator mHeader;
    private final ClassicsIndicator mFooter;
    /**
     * Pull distance at which releasing starts the action, the fixed height each indicator is
     * measured at, and the offset mSpinner rests at during refresh or load.
     */
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    /**
     * First other child added; while null, canContentScroll reports false, so drags start whenever
     * the direction is enabled.
     */
    private View mContentView;

    private int mState = STATE_NONE;
    /**
     * 头部拉出为正，尾部拉出为负
     */
    private float mSpinner;
    /**
     * Only the latest animation; a new one cancels the old so the old end action is skipped.
     * STATE_REFRESHING is reached only through startRefresh, which always creates one, so
     * finishRefresh can read it.
     */
    private ValueAnimator mSpinnerAnimator;

    private boolean mEnableRefresh = true;
    private boolean mEnableAutoLoadMore = true;
    /**
     * Blocks both drag-up and auto-load through canLoadMore, and switches the footer to its
     * no-more-data text.
     */
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * Y of the last ACTION_DOWN; both the slop check and the drag distance are measured from it.
     */
    private float mDownY;
    private boolean mDragging;
    /**
     * Fixed when the drag starts; onDrag clamps to that side, so moving back past the start point
     * stops at 0 instead of pulling the other indicator.
     */
    private boolean mDragDown;

    /**
     * Shared close step: posted after a finish, run directly on a release below the threshold, and
     * removed on detach.
     */
    private final Runnable mCloseSpinner = new Runnable() {
        @Override
        public void run() {
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(STATE_NONE);
                }
            });
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = SystemUtil.dp2px(60f);
        mFooterHeight = SystemUtil.dp2px(50f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Both indicators exist before either is added, so onViewAdded recognises them by identity
        // and never takes them as content.
        mHeader = new ClassicsIndicator(context);
        mFooter = new ClassicsIndicator(context);
        addView(mHeader);
        addView(mFooter);
        // The default branch of setState gives both indicators their idle text before anything is
        // shown.
        setState(STATE_NONE);
    }

    /**
     * 头部和尾部之外第一个加入的子视图为内容
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first non-indicator child becomes content; later children are still added and
        // translated but are not measured or laid out here.
        if (child == mHeader || child == mFooter || mContentView != null) {
            return;
        }
        mContentView = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 means scrolling toward the end and canScrollVertically(1) false means
                    // the bottom is reached; the STATE_NONE check keeps a second scroll event from
                    // starting another load.
                    if (dy > 0 && mEnableAutoLoadMore && mState == STATE_NONE && canLoadMore()
                            && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        // Needs no drag: the header animates open from wherever mSpinner is, and onRefresh fires
        // once it is fully open.
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // 头部还在展开时刷新尚未通知监听者，没有可结束的刷新
        if (mState == STATE_REFRESHING && !mSpinnerAnimator.isRunning()) {
            setState(STATE_REFRESH_FINISH);
            // The finish text stays for FINISH_DELAY_MS, then mCloseSpinner animates back to 0 and
            // sets STATE_NONE.
            postDelayed(mCloseSpinner, FINISH_DELAY_MS);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // Unlike finishRefresh this also acts while the footer is still opening; the opening
        // animation's end action then finds the state changed and does not call onLoadMore.
        if (mState == STATE_LOADING) {
            setState(STATE_LOAD_FINISH);
            postDelayed(mCloseSpinner, FINISH_DELAY_MS);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        // Re-applies the current state so the new flag shows at once when idle or finished; in
        // other states the next setState picks it up.
        if (mState == STATE_NONE || mState == STATE_LOAD_FINISH) {
            setState(mState);
        }
        return this;
    }

    private boolean canLoadMore() {
        return !mNoMoreData && mLoadMoreListener != null;
    }

    private void startRefresh() {
        // The state is set before the animation starts, so touch interception and autoRefresh
        // already see a busy layout during the opening.
        setState(STATE_REFRESHING);
        animateSpinner(mHeaderHeight, new Runnable() {
            @Override
            public void run() {
                // The listener fires only after the header is fully open, and only if nothing
                // moved the state on meanwhile.
                if (mState == STATE_REFRESHING && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        setState(STATE_LOADING);
        animateSpinner(-mFooterHeight, new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_LOADING && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    /**
     * Updates only the indicator the state belongs to; the default branch resets both. Header
     * arrows point up past the threshold and footer arrows point down past it, so the arrow flips
     * when the release distance is crossed.
     */
    private void setState(int state) {
        mState = state;
        switch (state) {
            case STATE_PULL_DOWN:
                mHeader.showArrow(false, R.string.lib_srl_header_pulling);
                break;
            case STATE_RELEASE_TO_REFRESH:
                mHeader.showArrow(true, R.string.lib_srl_header_release);
                break;
            case STATE_REFRESHING:
                mHeader.showProgress(R.string.lib_srl_header_refreshing);
                break;
            case STATE_REFRESH_FINISH:
                mHeader.showText(R.string.lib_srl_header_finish);
                break;
            case STATE_PULL_UP:
                mFooter.showArrow(true, R.string.lib_srl_footer_pulling);
                break;
            case STATE_RELEASE_TO_LOAD:
                mFooter.showArrow(false, R.string.lib_srl_footer_release);
                break;
            case STATE_LOADING:
                mFooter.showProgress(R.string.lib_srl_footer_loading);
                break;
            case STATE_LOAD_FINISH:
                mFooter.showText(mNoMoreData ? R.string.lib_srl_footer_nothing : R.string.lib_srl_footer_finish);
                break;
            default:
                mHeader.showArrow(false, R.string.lib_srl_header_pulling);
                if (mNoMoreData) {
                    mFooter.showText(R.string.lib_srl_footer_nothing);
                } else {
                    mFooter.showArrow(true, R.string.lib_srl_footer_pulling);
                }
                break;
        }
    }

    /**
     * Moves every child, header, footer and content alike, by translation without a new layout;
     * since the header sits just above the top edge, mSpinner equal to its height shows it fully.
     */
    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    /**
     * 动画移动到target，结束后执行endAction（动画被取消时不执行）
     */
    private void animateSpinner(float target, final Runnable endAction) {
        if (mSpinnerAnimator != null) {
            // Cancelling delivers onAnimationCancel and then onAnimationEnd to the old animator's
            // listener; its mCanceled flag is what keeps the old end action from running.
            mSpinnerAnimator.cancel();
        }
        // Starting from the current mSpinner lets an interrupted animation continue smoothly from
        // where it stopped.
        mSpinnerAnimator = ValueAnimator.ofFloat(mSpinner, target);
        mSpinnerAnimator.setDuration(SPINNER_DURATION_MS);
        mSpinnerAnimator.setInterpolator(new DecelerateInterpolator());
        mSpinnerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        mSpinnerAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && endAction != null) {
                    endAction.run();
                }
            }
        });
        mSpinnerAnimator.start();
    }

    /*------------------------------- 拖动 -------------------------------*/

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Gestures are taken over only while idle and enabled; during refresh, load or any
        // animation the content keeps its touches.
        if (mState != STATE_NONE || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true steals the gesture from the content once a drag starts; later
                // events arrive in onTouchEvent.
                return checkStartDrag(ev.getY());
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                // Claiming DOWN while idle makes the following moves come here when no child
                // consumed the gesture.
                return mState == STATE_NONE;
            case MotionEvent.ACTION_MOVE:
                // Not dragging yet: keep trying to start a drag, and stay subscribed to events
                // only while idle.
                if (!mDragging && (mState != STATE_NONE || !checkStartDrag(ev.getY()))) {
                    return mState == STATE_NONE;
                }
                // Measured from the down point, so the slop distance is included; the spinner
                // jumps by half the slop when a drag begins.
                onDrag(ev.getY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Decides from the last state set by onDrag whether to start an action or
                    // spring back.
                    onRelease();
                    return true;
                }
                return false;
            default:
                // Other actions, such as extra pointers, are consumed only while a drag is in
                // progress.
                return mDragging;
        }
    }

    /**
     * 内容已到顶（底）且移动超过touchSlop时开始拖动
     */
    private boolean checkStartDrag(float y) {
        float dy = y - mDownY;
        // Example with slop 8: a finger 10px below the down point with the content at its top
        // starts a pull-down; at 5px nothing starts yet.
        if (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
            mDragDown = true;
        } else if (dy < -mTouchSlop && canLoadMore() && !canContentScroll(1)) {
            mDragDown = false;
        } else {
            return false;
        }
        mDragging = true;
        return true;
    }

    private boolean canContentScroll(int direction) {
        return mContentView != null && mContentView.canScrollVertically(direction);
    }

    private void onDrag(float dy) {
        // Example: a finger 300px below the down point gives a spinner of 150, so releasing starts
        // a refresh only when the finger travels twice the header height.
        float spinner = dy * DRAG_RATE;
        int state;
        if (mDragDown) {
            // Clamped so a pull-down never goes negative and a pull-up never goes positive.
            moveSpinner(Math.max(0f, spinner));
            state = mSpinner >= mHeaderHeight ? STATE_RELEASE_TO_REFRESH : STATE_PULL_DOWN;
        } else {
            moveSpinner(Math.min(0f, spinner));
            state = -mSpinner >= mFooterHeight ? STATE_RELEASE_TO_LOAD : STATE_PULL_UP;
        }
        // 每次移动都重设提示文字会使头部（尾部）重新布局，状态变化时才更新
        if (state != mState) {
            setState(state);
        }
    }

    private void onRelease() {
        if (mState == STATE_RELEASE_TO_REFRESH) {
            startRefresh();
        } else if (mState == STATE_RELEASE_TO_LOAD) {
            startLoadMore();
        } else {
            // Below the threshold the indicator animates back to 0 and the state returns to NONE.
            mCloseSpinner.run();
        }
    }

    /*------------------------------- 布局 -------------------------------*/

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the content and padding only; the indicators are measured afterwards at
        // full width and fixed heights and never add to it.
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            contentWidth = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
        // Header and footer sit just outside the layout's bounds, ignoring padding, and appear
        // only when mSpinner translates them in.
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height, width, height + mFooterHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending close and cancelled any animation without its end action,
        // so this resumes: finished states re-post the close, refreshing or loading short of the
        // full offset animates open again and its end action calls the listener again, and drag
        // states spring back.
        if (mState == STATE_REFRESH_FINISH || mState == STATE_LOAD_FINISH) {
            postDelayed(mCloseSpinner, FINISH_DELAY_MS);
        } else if (mState == STATE_REFRESHING && mSpinner != mHeaderHeight) {
            startRefresh();
        } else if (mState == STATE_LOADING && mSpinner != -mFooterHeight) {
            startLoadMore();
        } else if (mState != STATE_NONE && mState != STATE_REFRESHING && mState != STATE_LOADING) {
            mCloseSpinner.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the close step and the animator from touching the view while it is off the window.
        removeCallbacks(mCloseSpinner);
        if (mSpinnerAnimator != null) {
            mSpinnerAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only margin params are accepted because onMeasure and onLayout cast the content's params
        // to MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Content added without params fills the layout.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
