/*
 * Shows a horizontally scrolling row of tabs, each an icon plus a title, kept in step with a
 * ViewPager and underlined by an indicator painted in onDraw. notifyDataSetChanged rebuilds every
 * tab view from the internal TabInfo list, while updateTabSelection only restyles the existing
 * views for one selected index. An optional center view is inserted among the tabs at count/2 and
 * has no TabInfo, so getTabView maps a tab position to a child index by skipping it. Page
 * callbacks update mCurrentTab and the swipe offset, scroll the row toward the current tab and
 * slide the indicator, and tab clicks go through the ViewPager when one is set.
 */
package com.dallalix.lego.fast.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dallalix.lego.fast.R;
import com.dallalix.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 与ViewPager联动的tab栏：每个tab由图标和标题组成，选中的tab下方绘制指示线。
 * tab信息保存在自己的列表中，调用方的列表增删后需通过addTabItem/deleteTabItem/updateTabItem同步。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Values of the tl_textBold attribute held in mTextBold: no bold, bold only on the selected
     * tab, or bold on every tab.
     */
    private static final int TEXT_BOLD_NONE = 0;
    private static final int TEXT_BOLD_WHEN_SELECT = 1;
    private static final int TEXT_BOLD_BOTH = 2;

    /**
     * Holds the tab views in list order, with the center view among them when one is set;
     * recreated by notifyDataSetChanged.
     */
    private final LinearLayout mTabsContainer;
    private final List<TabInfo> mTabInfoList = new ArrayList<>();
    private ViewPager mViewPager;
    /**
     * Index into mTabInfoList of the selected tab; during a swipe it is the page at the left of
     * the scroll, as given by onPageScrolled.
     */
    private int mCurrentTab;
    /**
     * Fraction from 0 to under 1 of the way toward the next page, set by onPageScrolled and used
     * by onDraw to slide the indicator.
     */
    private float mCurrentPositionOffset;

    /**
     * 固定在tab栏中间的view（不对应页面），以及其余tab距顶部的距离
     */
    private View mCenterMainView;
    private int mTabItemMarginTopPx;

    private int mTextSelectColor = Color.parseColor("#1E88E5");
    private int mTextUnselectColor = Color.parseColor("#999999");
    private float mTextsizePx = SystemUtil.sp2px(14);
    private int mTextBold = TEXT_BOLD_NONE;
    private boolean mIconVisible = true;
    private int mTextIconOrientation = LinearLayout.VERTICAL;
    private int mTextViewMarginTopPx;
    private int mTextViewMarginLeftPx;
    private int mIndicatorHeightPx = SystemUtil.dp2px(2f);
    /**
     * Null means the indicator takes mTextSelectColor at draw time, so it follows later changes of
     * that colour.
     */
    private Integer mIndicatorColor;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab container to the scroll view's width, so tabs with weight 1 share the
        // visible width when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the view group skips onDraw and the indicator is never painted.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 从FragmentViewPagerTabLayout的属性中读取tab样式，null时保持默认
     */
    public void setTypedArray(TypedArray typedArray) {
        if (typedArray == null) {
            return;
        }
        // Each attribute falls back to the current value, so unset attributes keep the defaults or
        // earlier setter values.
        mTextSelectColor = typedArray.getColor(R.styleable.FragmentViewPagerTabLayout_tl_textSelectColor, mTextSelectColor);
        mTextUnselectColor = typedArray.getColor(R.styleable.FragmentViewPagerTabLayout_tl_textUnselectColor, mTextUnselectColor);
        mTextsizePx = typedArray.getDimension(R.styleable.FragmentViewPagerTabLayout_tl_textsize, mTextsizePx);
        mTextBold = typedArray.getInt(R.styleable.FragmentViewPagerTabLayout_tl_textBold, mTextBold);
        mIconVisible = typedArray.getBoolean(R.styleable.FragmentViewPagerTabLayout_tl_iconVisible, mIconVisible);
        mIndicatorHeightPx = typedArray.getDimensionPixelSize(R.styleable.FragmentViewPagerTabLayout_tl_indicator_height, mIndicatorHeightPx);
        // Read only when present, so otherwise mIndicatorColor stays null and the indicator keeps
        // following the selection colour.
        if (typedArray.hasValue(R.styleable.FragmentViewPagerTabLayout_tl_indicator_color)) {
            mIndicatorColor = typedArray.getColor(R.styleable.FragmentViewPagerTabLayout_tl_indicator_color, mTextSelectColor);
        }
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabStyles();
    }

    /**
     * @param textsizeSp 字体大小，单位sp
     */
    public void setTextsize(float textsizeSp) {
        mTextsizePx = SystemUtil.sp2px(textsizeSp);
        updateTabStyles();
    }

    public void setTextViewMarginTopDp(float dp) {
        mTextViewMarginTopPx = SystemUtil.dp2px(dp);
        // Margins, orientation and the center view are read only when tab views are built, so
        // changing them rebuilds all tabs, while colour, size, bold and icon setters only restyle.
        notifyDataSetChanged();
    }

    public void setIconVisible(boolean visible) {
        mIconVisible = visible;
        updateTabStyles();
    }

    /**
     * @param orientation {@link LinearLayout#HORIZONTAL} 图标在文字左边，{@link LinearLayout#VERTICAL} 图标在文字上方
     */
    public void setTextIconOrientation(int orientation) {
        mTextIconOrientation = orientation;
        notifyDataSetChanged();
    }

    public void setTextViewMarginLeftDp(float dp) {
        mTextViewMarginLeftPx = SystemUtil.dp2px(dp);
        notifyDataSetChanged();
    }

    /**
     * 中间固定的view，放在所有tab的正中位置；其余tab距顶部itemMarginTopPx，使中间view可以凸出
     */
    public void setCenterMainView(View view, int itemMarginTopPx) {
        mCenterMainView = view;
        mTabItemMarginTopPx = itemMarginTopPx;
        notifyDataSetChanged();
    }

    public void setTabItemInfoList(List<? extends TabInfo> tabInfoList) {
        mTabInfoList.clear();
        if (tabInfoList != null) {
            mTabInfoList.addAll(tabInfoList);
        }
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        // viewPager must be non-null. The listener is first removed from a previous pager so only
        // the current one drives this layout.
        mViewPager.addOnPageChangeListener(this);
        mCurrentTab = mViewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int index) {
        mCurrentTab = index;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }
        // Restyles directly, so the selection shows even without a pager.
        updateTabSelection(index);
    }

    public void addTabItem(TabInfo tabInfo, int index) {
        mTabInfoList.add(index, tabInfo);
        // Keeps the same tab selected when inserting at or before it: with index 2 selected,
        // inserting at 1 moves it to 3. When the list was empty before, the index stays 0.
        if (index <= mCurrentTab && mTabInfoList.size() > 1) {
            mCurrentTab++;
        }
        notifyDataSetChanged();
    }

    public void deleteTabItem(int index) {
        mTabInfoList.remove(index);
        // Moves the selection down when a tab before it goes, or when the selected tab was last: 3
        // tabs with index 2, deleting 2 leaves 1. Deleting the selected tab elsewhere keeps the
        // index, so the following tab becomes selected; emptying the list keeps 0.
        if (index < mCurrentTab || mCurrentTab >= mTabInfoList.size()) {
            mCurrentTab = Math.max(0, mCurrentTab - 1);
        }
        notifyDataSetChanged();
    }

    public void updateTabItem(int index, TabInfo tabInfo) {
        mTabInfoList.set(index, tabInfo);
        updateTabItem(index);
    }

    /**
     * 按列表中的信息重绘第index个tab
     */
    public void updateTabItem(int index) {
        // Only the title text is refreshed here; icon, colours and bold come from
        // updateTabSelection below.
        View tabView = getTabView(index);
        if (tabView != null) {
            TextView title = tabView.findViewById(R.id.tv_tab_title);
            title.setText(mTabInfoList.get(index).getTitle());
        }
        updateTabSelection(mCurrentTab);
    }

    public void updateTabTextColor() {
        updateTabSelection(mCurrentTab);
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        // The center view may still sit in this container or in another parent, and Android
        // refuses to add a view that already has one.
        if (mCenterMainView != null && mCenterMainView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCenterMainView.getParent()).removeView(mCenterMainView);
        }
        int count = mTabInfoList.size();
        for (int i = 0; i < count; i++) {
            // Puts the center view before tab count/2: 4 tabs give tab0, tab1, center, tab2, tab3;
            // 3 tabs give tab0, center, tab1, tab2. With no tabs it is not added.
            if (mCenterMainView != null && i == count / 2) {
                mTabsContainer.addView(mCenterMainView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            mTabsContainer.addView(newTabView(i));
        }
        updateTabSelection(mCurrentTab);
    }

    private View newTabView(final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        // Horizontal puts the icon left of the title, vertical puts it above, since the icon is
        // added first.
        tab.setOrientation(mTextIconOrientation);
        tab.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        icon.setId(R.id.iv_tab_icon);
        tab.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(getContext());
        title.setId(R.id.tv_tab_title);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        title.setText(mTabInfoList.get(position).getTitle());
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = mTextViewMarginTopPx;
        titleLp.leftMargin = mTextViewMarginLeftPx;
        tab.addView(title, titleLp);

        // Zero width with weight 1 gives each tab, and the center view, an equal share of the
        // container width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        lp.topMargin = mCenterMainView == null ? 0 : mTabItemMarginTopPx;
        tab.setLayoutParams(lp);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up from the view at click time, giving -1 when this view is
                // no longer one of the tab children.
                int index = indexOfTabView(v);
                if (index < 0) {
                    return;
                }
                // With a pager the switch goes through it and the selection follows via
                // onPageSelected.
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                } else {
                    setCurrentTab(index);
                }
            }
        });
        return tab;
    }

    private View getTabView(int position) {
        if (position < 0 || position >= mTabInfoList.size()) {
            return null;
        }
        int childIndex = position;
        // Tabs from count/2 onward sit one child later because the center view precedes them: with
        // 4 tabs, position 2 maps to child 3.
        if (mCenterMainView != null && position >= mTabInfoList.size() / 2) {
            childIndex++;
        }
        return mTabsContainer.getChildAt(childIndex);
    }

    private int indexOfTabView(View tabView) {
        for (int i = 0; i < mTabInfoList.size(); i++) {
            if (getTabView(i) == tabView) {
                return i;
            }
        }
        return -1;
    }

    private void updateTabStyles() {
        updateTabSelection(mCurrentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabInfoList.size(); i++) {
            View tabView = getTabView(i);
            if (tabView == null) {
                continue;
            }
            TabInfo tabInfo = mTabInfoList.get(i);
            boolean selected = i == position;
            TextView title = tabView.findViewById(R.id.tv_tab_title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextsizePx);
            // A per-tab colour wins; a null one falls back to the layout's selected or unselected
            // colour.
            Integer color = selected ? tabInfo.textSelectColor : tabInfo.textUnSelectColor;
            title.setTextColor(color != null ? color : (selected ? mTextSelectColor : mTextUnselectColor));
            // TEXT_BOLD_BOTH bolds every title, TEXT_BOLD_WHEN_SELECT only the selected one; fake
            // bold keeps the same typeface.
            title.getPaint().setFakeBoldText(mTextBold == TEXT_BOLD_BOTH || (mTextBold == TEXT_BOLD_WHEN_SELECT && selected));

            ImageView icon = tabView.findViewById(R.id.iv_tab_icon);
            Drawable drawable = selected ? tabInfo.imgDrawableSelect : tabInfo.imgDrawableUnSelect;
            icon.setImageDrawable(drawable);
            // The icon is hidden when icons are off or the tab has no drawable for its current
            // state.
            icon.setVisibility(mIconVisible && drawable != null ? View.VISIBLE : View.GONE);
            tabView.setSelected(selected);
        }
        // Redraws so onDraw moves the indicator under the selected tab.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        View tabView = getTabView(position);
        if (tabView != null) {
            // 让当前tab尽量保持在可见区域的中间
            int target = tabView.getLeft() + (int) (positionOffset * tabView.getWidth()) - (getWidth() - tabView.getWidth()) / 2;
            scrollTo(Math.max(0, target), 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = getTabView(mCurrentTab);
        // Nothing is drawn without a current tab view or with a zero indicator height.
        if (current == null || mIndicatorHeightPx <= 0) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = getTabView(mCurrentTab + 1);
        // Interpolates both edges toward the next tab: current 0..100, next 100..200, offset 0.25
        // give 25..125. Each edge moves on its own, so tabs of different widths stretch or shrink
        // the bar.
        if (next != null && mCurrentPositionOffset > 0) {
            left += mCurrentPositionOffset * (next.getLeft() - current.getLeft());
            right += mCurrentPositionOffset * (next.getRight() - current.getRight());
        }
        mIndicatorPaint.setColor(mIndicatorColor != null ? mIndicatorColor : mTextSelectColor);
        // The bar fills the bottom mIndicatorHeightPx pixels of the view.
        canvas.drawRect(left, getHeight() - mIndicatorHeightPx, right, getHeight(), mIndicatorPaint);
    }

    /**
     * 一个tab的信息：标题、选中/未选中图标和文字颜色，以及对应的fragment。
     * T为子类自身类型，使链式调用返回子类。
     */
    public static class TabInfo<T extends TabInfo> {
        public String title;
        public Drawable imgDrawableSelect;
        public Drawable imgDrawableUnSelect;
        /**
         * null时使用tab栏的默认颜色
         */
        public Integer textSelectColor;
        public Integer textUnSelectColor;
        public Class<? extends Fragment> fragmentClass;
        /**
         * 页面首次被请求时才实例化
         */
        public Fragment fragment;
        public Bundle args;

        public TabInfo() {
        }

        public TabInfo(String title, Class<? extends Fragment> fragmentClass) {
            this.title = title;
            this.fragmentClass = fragmentClass;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The unchecked cast returns this as the subclass type so setters chain; it only holds
         * when T is the object's own class.
         */
        public T setTitle(String title) {
            this.title = title;
            return (T) this;
        }

        public Class<? extends Fragment> getFragmentClass() {
            return fragmentClass;
        }

        public T setFragmentClass(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            return (T) this;
        }

        public Bundle getArgs() {
            return args;
        }

        public T setArgs(Bundle args) {
            this.args = args;
            return (T) this;
        }

        public T setImgDrawableSelect(Drawable imgDrawableSelect) {
            this.imgDrawableSelect = imgDrawableSelect;
            return (T) this;
        }

        public T setImgDrawableUnSelect(Drawable imgDrawableUnSelect) {
            this.imgDrawableUnSelect = imgDrawableUnSelect;
            return (T) this;
        }

        public T setTextSelectColor(Integer textSelectColor) {
            this.textSelectColor = textSelectColor;
            return (T) this;
        }

        public T setTextUnSelectColor(Integer textUnSelectColor) {
            this.textUnSelectColor = textUnSelectColor;
            return (T) this;
        }
    }
}
