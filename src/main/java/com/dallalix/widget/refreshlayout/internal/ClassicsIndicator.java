/*
 * Builds a centred horizontal row holding an arrow, a progress spinner and a title, all in one
 * grey. Each show method sets both icons' visibility and then the title from a string resource, so
 * after any call at most one icon is visible.
 */
package com.dallalix.widget.refreshlayout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.drawable.ArrowDrawable;
import com.dallalix.util.SystemUtil;
import com.dallalix.widget.LoadingView;

/**
 * 刷新头部和加载尾部：箭头（拖动时）或转圈（刷新、加载时）加一行提示文字
 */
public class ClassicsIndicator extends LinearLayout {

    private static final int INDICATOR_COLOR = Color.parseColor("#666666");

    private final ImageView mArrowView;
    private final LoadingView mProgressView;
    private final TextView mTitleView;

    public ClassicsIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Arrow and spinner share this square size, so switching between them keeps the row the
        // same width.
        int size = SystemUtil.dp2px(20f);

        ArrowDrawable arrow = new ArrowDrawable();
        // The arrow's paint takes the shared grey so it matches the spinner and the text.
        arrow.mPaint.setColor(INDICATOR_COLOR);
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(arrow);
        addView(mArrowView, new LayoutParams(size, size));

        mProgressView = new LoadingView(context);
        mProgressView.setLoadingAnimationColor(INDICATOR_COLOR);
        // Hidden at first, so a new indicator starts in the same arrow mode that showArrow sets
        // up.
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(INDICATOR_COLOR);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Keeps a gap between the title and whichever icon shows; GONE icons take no space, but
        // the margin stays even when showText hides both.
        titleLp.leftMargin = SystemUtil.dp2px(10f);
        addView(mTitleView, titleLp);
    }

    /**
     * 拖动中：显示箭头，arrowUp为true时箭头朝上
     */
    public void showArrow(boolean arrowUp, int titleResId) {
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        // One drawable serves both directions: turning it 180 degrees gives the upward arrow.
        mArrowView.setRotation(arrowUp ? 180f : 0f);
        mTitleView.setText(titleResId);
    }

    /**
     * 刷新或加载中：显示转圈
     */
    public void showProgress(int titleResId) {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        mTitleView.setText(titleResId);
    }

    /**
     * 只显示文字：完成、没有更多数据
     */
    public void showText(int titleResId) {
        // Both icons hidden, leaving only the centred title, as for finished or no-more-data
        // states.
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(GONE);
        mTitleView.setText(titleResId);
    }
}
