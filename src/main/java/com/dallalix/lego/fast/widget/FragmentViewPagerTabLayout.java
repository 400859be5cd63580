/*
 * Combines a sliding tab strip and a ViewPager of fragments inside one LinearLayout. Chained
 * setters and addTabItem calls only record values and TabInfo entries; build() then inflates a
 * top- or bottom-tab layout, hands the strip its typed array followed by every recorded non-null
 * setting, and wires the tab list, pager and adapter together. The inner FragmentAdapter reads the
 * same nTabInfoList, creating each page's fragment on first use and caching it on its TabInfo.
 * replaceTabByIndex rewrites a TabInfo, then replaceTabInfo drops its cached fragment so the
 * adapter reports the old page as gone, removes it from the FragmentManager and builds a new one.
 * The replace and update methods call into the strip that build() creates, so build() must run
 * first.
 */
package com.dallalix.lego.fast.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.widget.tablayout.ScrollableViewPager;
import com.dallalix.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description tabLayout和viewpager结合的控件
 */
@Deprecated
public class FragmentViewPagerTabLayout extends LinearLayout {
    /**
     * 顶部或者底部的tab
     */
    Boolean nIsTabOnTop;
    /**
     * Stays null until build() finds it in the inflated layout; setPageChangeListener and
     * setOffscreenPageLimit act on it at once only when it already exists, and otherwise leave the
     * work to build().
     */
    ScrollableViewPager nCustomViewPager;
    Context nContext;
    /**
     * Shared by the tab strip, which gets it in build(), and by FragmentAdapter, which reads it
     * for getCount, getItem and getPageTitle, so a tab's index in this list is also its page
     * position. Each TabInfo caches the fragment created for it.
     */
    List<SlidingTabLayout.TabInfo> nTabInfoList;

    private static final int TEXT_BOLD_BOTH = 2;
    private static final int TEXT_BOLD_WHEN_SELECT = 1;
    private static final int TEXT_BOLD_NONE = 0;

    FragmentManager nFragmentManager;
    /**
     * Fallback source for tab placement and tab height when the matching setters were not called.
     * It is also passed to the strip, so it stays open for the life of the view.
     */
    TypedArray nTypedArray;
    SlidingTabLayout nSlidingTabLayout;
    PagerAdapter nFragmentAdapter;
    /**
     * 是否可以滚动viewpager
     */
    boolean nIsViewPagerisCanScroll;
    /**
     * These boxed settings remain null until their setter runs, and build() forwards only the
     * non-null ones, so null means the strip keeps what it read from the typed array.
     */
    private Float nTextsize = null;
    private Integer nTextSelectColor = null;
    private Integer nTextUnselectColor = null;
    private Float nTextViewMarginTop = null;
    private Integer nTextIconOrientation;
    private Float nTextViewMarginLeft;
    private Float nTabHeight = null;
    private Boolean nIconVisible;
    private DividerMode nDividerMode = null;
    private Integer nDividerLineColor;
    private Float nDividerLineHeightDp;
    private Integer nTabBackgroundColor = null;

    /**
     * Stored so that a listener set before build() can still be registered once the pager exists.
     */
    private ViewPager.OnPageChangeListener nOnPageChangeListener;
    private Integer nOffscreenPageLimit = null;

    public FragmentViewPagerTabLayout(Context context) {
        super(context);
        init(context, null);
    }

    public FragmentViewPagerTabLayout(Context context,
                                      AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FragmentViewPagerTabLayout(Context context,
                                      AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FragmentViewPagerTabLayout(Context context,
                                      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The styled attributes come from XML when the view is inflated, otherwise from the theme.
     * build() reads them later, and they are handed to the sliding tab layout, so they stay open
     * after init.
     */
    private void init(Context context, AttributeSet attrs) {
        nContext = context;
        // Created here so that tabs can be added before build().
        nTabInfoList = new ArrayList<>();
        if (attrs != null) {
            nTypedArray = context.obtainStyledAttributes(attrs, R.styleable.FragmentViewPagerTabLayout);
        } else {
            nTypedArray = context.obtainStyledAttributes(R.styleable.FragmentViewPagerTabLayout);
        }

    }

    /**
     * 获取slidingTabLayout;
     */
    public SlidingTabLayout getSlidingTabLayout() {
        return nSlidingTabLayout;
    }

    /**
     * 设置tabLayout在顶部或底部;
     */
    public FragmentViewPagerTabLayout setIsTabOnTop(boolean value) {
        // Like the other style setters, this only takes effect if it is called before build().
        // Null, the initial value, lets build() fall back to the tl_tabOnTop attribute.
        this.nIsTabOnTop = value;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置文字选中颜色;
     */
    public FragmentViewPagerTabLayout setTextSelectColor(int textSelectColor) {
        nTextSelectColor = textSelectColor;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置默认文字颜色;
     */
    public FragmentViewPagerTabLayout setTextUnSelectColor(int textUnSelectColor) {
        nTextUnselectColor = textUnSelectColor;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置文字大小;
     */
    public FragmentViewPagerTabLayout setTextsize(float textsize) {
        // Forwarded to SlidingTabLayout.setTextsize in build() without any unit conversion here.
        nTextsize = textsize;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置文字与tab上边缘的距离
     */
    public FragmentViewPagerTabLayout setTextViewMarginTopDp(float textViewMarginTopDp) {
        nTextViewMarginTop = textViewMarginTopDp;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置tab背景色
     */
    public FragmentViewPagerTabLayout setTabBackgroundColor(int color) {
        nTabBackgroundColor = color;
        return FragmentViewPagerTabLayout.this;
    }


    /**
     * 设置tab 高度
     */
    public FragmentViewPagerTabLayout setTabHeight(float tabHeight) {
        // Given in dp and converted with SystemUtil.dp2px in build(); when set, it overrides the
        // tl_tab_height attribute.
        nTabHeight = tabHeight;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置icon 是否可见
     */
    public FragmentViewPagerTabLayout setIconVisible(boolean nIconVisible) {
        this.nIconVisible = nIconVisible;
        return FragmentViewPagerTabLayout.this;
    }

    public FragmentViewPagerTabLayout setTextIconOrientation(int outrientation)
    {
        nTextIconOrientation=outrientation;
        return FragmentViewPagerTabLayout.this;

    }

    public FragmentViewPagerTabLayout setTextViewMarginLeftDp(float left)
    {
        nTextViewMarginLeft=left;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置分隔线模式
     */
    public FragmentViewPagerTabLayout setDividerMode(DividerMode dividerMode) {
        this.nDividerMode = dividerMode;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置分隔线颜色
     */
    public FragmentViewPagerTabLayout setDividerLineColor(int dividerColor) {
        nDividerLineColor = dividerColor;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置分隔线高度
     */
    public FragmentViewPagerTabLayout setDividerLineHeightDp(float heightDp) {
        nDividerLineHeightDp = heightDp;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置tab页切换监听器
     */
    public FragmentViewPagerTabLayout setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        nOnPageChangeListener = pageChangeListener;
        if (nCustomViewPager != null) {
            // This adds rather than replaces, so a listener registered by an earlier call stays
            // attached to the pager.
            nCustomViewPager.addOnPageChangeListener(nOnPageChangeListener);
        }
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 设置viewpager离屏加载个数
     */
    public FragmentViewPagerTabLayout setOffscreenPageLimit(int count) {
        nOffscreenPageLimit = count;

        if (nCustomViewPager != null) {
            // Before build() the value is only stored, and build() applies it after the adapter is
            // set.
            nCustomViewPager.setOffscreenPageLimit(nOffscreenPageLimit);
        }
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 获取viewpager
     */
    public ViewPager getViewPager() {
        return nCustomViewPager;
    }

    /**
     * 构造控件;
     */
    public void build() {

        // Both branches below overwrite this initial value.
        int layout_resId = R.layout.lib_lego_fragment_viewpager_tab_top;
        // An explicit setIsTabOnTop call wins over the attribute. The attribute defaults to true,
        // so with neither one set the tabs go on top.
        if (nIsTabOnTop == null) {
            boolean isTabTop =
                    nTypedArray.getBoolean(R.styleable.FragmentViewPagerTabLayout_tl_tabOnTop, true);
            layout_resId =
                    isTabTop ? R.layout.lib_lego_fragment_viewpager_tab_top
                            : R.layout.lib_lego_fragment_viewpager_tab_bottom;
        } else {
            layout_resId =
                    nIsTabOnTop ? R.layout.lib_lego_fragment_viewpager_tab_top
                            : R.layout.lib_lego_fragment_viewpager_tab_bottom;
        }

        // With a non-null root, this two-argument inflate attaches the layout to this view and
        // returns this view itself. The findViewById calls therefore search the children that were
        // just inflated.
        View view = LayoutInflater.from(nContext).inflate(layout_resId, FragmentViewPagerTabLayout.this);
        nSlidingTabLayout = view.findViewById(R.id.fast_sliding_tabLayout);
        //设置tab高度
        int tabHeight;
        // Example: setTabHeight(48f) gives dp2px(48) pixels. The attribute path returns pixels
        // directly, cast from float to int, or -1 when the attribute is absent.
        if (nTabHeight != null) {
            tabHeight = SystemUtil.dp2px(nTabHeight);

        } else {
            tabHeight = (int) nTypedArray.getDimension(R.styleable.FragmentViewPagerTabLayout_tl_tab_height, -1);
        }
        // -1 means keep the height from the layout XML. A setter value of 0 still passes this test
        // and gives a zero-height strip.
        if (tabHeight > -1) {
            // This LayoutParams resolves to LinearLayout.LayoutParams inside this subclass, so the
            // cast needs the strip's params to be of that type.
            LayoutParams layoutParams = (LayoutParams) nSlidingTabLayout.getLayoutParams();
            layoutParams.height = tabHeight;
            nSlidingTabLayout.setLayoutParams(layoutParams);
        }

        // The typed array goes in first, and each explicit setter value below is passed after it.
        nSlidingTabLayout.setTypedArray(nTypedArray);
        //分隔线模式
        initDivider(view);
        nCustomViewPager = view.findViewById(R.id.fast_viewpager);

        if (nTextSelectColor != null) {
            nSlidingTabLayout.setTextSelectColor(nTextSelectColor);
        }
        if (nTextUnselectColor != null) {
            nSlidingTabLayout.setTextUnselectColor(nTextUnselectColor);
        }
        if (nTextsize != null) {
            nSlidingTabLayout.setTextsize(nTextsize);
        }
        if (nTextViewMarginTop != null) {
            nSlidingTabLayout.setTextViewMarginTopDp(nTextViewMarginTop);
        }
        if (nIconVisible != null) {
            nSlidingTabLayout.setIconVisible(nIconVisible);
        }

        if (nTabBackgroundColor != null) {
            nSlidingTabLayout.setBackgroundColor(nTabBackgroundColor);
        }
        if (nTextIconOrientation != null) {
            nSlidingTabLayout.setTextIconOrientation(nTextIconOrientation);
        }
        if (nTextViewMarginLeft != null) {
            nSlidingTabLayout.setTextViewMarginLeftDp(nTextViewMarginLeft);
        }
        // Unlike the nullable settings, this is always passed, and it is false unless
        // setCanSroll(true) was called.
        nCustomViewPager.setCanSroll(nIsViewPagerisCanScroll);

        // A custom adapter from setFragmentAdapter is kept as is. Otherwise the default adapter is
        // built over the manager from setFragmentManager and reads nTabInfoList.
        if (nFragmentAdapter == null) {
            nFragmentAdapter = new FragmentAdapter(nFragmentManager);
        }


        nSlidingTabLayout.setTabItemInfoList(nTabInfoList);
        // The pager gets its adapter before setViewPager hands the pager to the strip.
        nCustomViewPager.setAdapter(nFragmentAdapter);
        nSlidingTabLayout.setViewPager(nCustomViewPager);
        if (nOnPageChangeListener != null) {
            nCustomViewPager.addOnPageChangeListener(nOnPageChangeListener);

        }
        if (nOffscreenPageLimit != null) {
            nCustomViewPager.setOffscreenPageLimit(nOffscreenPageLimit);
        }
        // Every build starts on the first page.
        nCustomViewPager.setCurrentItem(0);

    }


    private void initDivider(View view) {
        View divider = view.findViewById(R.id.divider_line);

        // Line mode shows the divider, with an optional color and an optional height in dp. On API
        // 21 and above it also zeroes the strip's elevation and translationZ, so the strip casts
        // no shadow beside the line.
        if (nDividerMode == DividerMode.Line) {
            divider.setVisibility(View.VISIBLE);
            if (nDividerLineColor != null) {
                divider.setBackgroundColor(nDividerLineColor);
            }

            if (nDividerLineHeightDp != null) {
                divider.getLayoutParams().height = SystemUtil.dp2px(nDividerLineHeightDp);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                nSlidingTabLayout.setElevation(0);
                nSlidingTabLayout.setTranslationZ(0);
            }

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加tab页
     */

    public FragmentViewPagerTabLayout addTabItem(String title, Class clazz) {

        // Only the class is stored here. getItem instantiates the fragment lazily the first time
        // the page is needed.
        SlidingTabLayout.TabInfo tabInfo = new SlidingTabLayout.TabInfo(title, clazz);

        nTabInfoList.add(tabInfo);
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 添加tab页
     */

    public FragmentViewPagerTabLayout addTabItem(String title, Class clazz, Bundle args) {

        SlidingTabLayout.TabInfo tabInfo = new SlidingTabLayout.TabInfo(title, clazz);
        // These args become the fragment's arguments when getItem calls Fragment.instantiate.
        tabInfo.setArgs(args);
        nTabInfoList.add(tabInfo);
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 添加tab页
     */

    public FragmentViewPagerTabLayout addTabItem(String title, Class clazz, Bundle args, Integer textSelectColor, Integer textUnSelectColor) {

        SlidingTabLayout.TabInfo tabInfo = new SlidingTabLayout.TabInfo(title, clazz);
        tabInfo.setArgs(args);
        // The per-tab colors are Integer and may be null.
        tabInfo.setTextSelectColor(textSelectColor);
        tabInfo.setTextUnSelectColor(textUnSelectColor);

        nTabInfoList.add(tabInfo);
        return FragmentViewPagerTabLayout.this;
    }


    /**
     * 添加tab页
     */
    public FragmentViewPagerTabLayout addTabItem(String title, int imgSelectResId, int imgUnSelectResId, Class clazz, Bundle args) {

        SlidingTabLayout.TabInfo tabInfo = new SlidingTabLayout.TabInfo(title, clazz);
        // Both drawables are resolved right away, when the tab is added, through
        // Resources.getDrawable(int).
        tabInfo.setImgDrawableSelect(nContext.getResources().getDrawable(imgSelectResId));
        tabInfo.setImgDrawableUnSelect(nContext.getResources().getDrawable(imgUnSelectResId));
        tabInfo.setArgs(args);
        nTabInfoList.add(tabInfo);
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 添加tab页
     */
    public FragmentViewPagerTabLayout addTabItem(String title, int imgSelectResId, int imgUnSelectResId, Class clazz) {

        // Delegates to the five-argument overload with null args.
        return addTabItem(title, imgSelectResId, imgUnSelectResId, clazz, null);
    }

    /**
     * 添加tab页
     */

    public FragmentViewPagerTabLayout addTabItem(String title, int imgSelectResId, int imgUnSelectResId, Class clazz, Bundle args, Integer textSelectColor, Integer textUnSelectColor) {

        SlidingTabLayout.TabInfo tabInfo = new SlidingTabLayout.TabInfo(title, clazz);
        tabInfo.setImgDrawableSelect(nContext.getResources().getDrawable(imgSelectResId));
        tabInfo.setImgDrawableUnSelect(nContext.getResources().getDrawable(imgUnSelectResId));
        tabInfo.setArgs(args);
        tabInfo.setTextSelectColor(textSelectColor);
        tabInfo.setTextUnSelectColor(textUnSelectColor);

        nTabInfoList.add(tabInfo);
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 添加tab页
     */
    public FragmentViewPagerTabLayout addTabItem(SlidingTabLayout.TabInfo tabInfo) {

        // The caller's TabInfo is stored as is. If it already holds a fragment, getItem returns
        // that fragment instead of creating one.
        nTabInfoList.add(tabInfo);
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 替换指定tab页
     */

    public FragmentViewPagerTabLayout replaceTabByIndex(int index, String title, Class clazz, Bundle args) {

        // An out-of-range index is ignored silently and the call just returns this.
        if (index < 0 || index >= nTabInfoList.size()) {
            return FragmentViewPagerTabLayout.this;
        }
        // The existing list entry is changed through its setters, so its title, args and class are
        // updated before replaceTabInfo drops its fragment.
        SlidingTabLayout.TabInfo tabInfo = nTabInfoList.get(index).setArgs(args).setTitle(title).setFragmentClass(clazz);
        replaceTabInfo(index, tabInfo);

        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 替换指定tab页
     */

    public FragmentViewPagerTabLayout replaceTabByIndex(int index, Class clazz, Bundle args) {

        if (index < 0 || index >= nTabInfoList.size()) {
            return FragmentViewPagerTabLayout.this;
        }
        // Only args and fragment class change here; the title, icons and colors stay as they were.
        SlidingTabLayout.TabInfo tabInfo = nTabInfoList.get(index).setArgs(args).setFragmentClass(clazz);
        replaceTabInfo(index, tabInfo);

        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 替换指定tab页
     */

    public FragmentViewPagerTabLayout replaceTabByIndex(int index, String title, int imgSelectResId, int imgUnSelectResId, Class clazz, Bundle args) {

        if (index < 0 || index >= nTabInfoList.size()) {
            return FragmentViewPagerTabLayout.this;
        }


        // The icons are replaced and the per-tab colors are kept.
        SlidingTabLayout.TabInfo tabInfo = nTabInfoList.get(index).setTitle(title).setArgs(args)
                .setImgDrawableSelect(nContext.getResources().getDrawable(imgSelectResId))
                .setImgDrawableUnSelect(nContext.getResources().getDrawable(imgUnSelectResId))
                .setFragmentClass(clazz);
        replaceTabInfo(index, tabInfo);

        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 替换指定tab页
     */

    public FragmentViewPagerTabLayout replaceTabByIndex(int index, String title, int imgSelectResId, int imgUnSelectResId, Class clazz, Bundle args, int textSelectColor, int textUnSelectColor) {

        if (index < 0 || index >= nTabInfoList.size()) {
            return FragmentViewPagerTabLayout.this;
        }


        // Unlike the addTabItem overloads, these colors are primitive ints, so they are always
        // set.
        SlidingTabLayout.TabInfo tabInfo = nTabInfoList.get(index).setTitle(title).setArgs(args)
                .setImgDrawableSelect(nContext.getResources().getDrawable(imgSelectResId))
                .setImgDrawableUnSelect(nContext.getResources().getDrawable(imgUnSelectResId))
                .setTextSelectColor(textSelectColor)
                .setTextUnSelectColor(textUnSelectColor)
                .setFragmentClass(clazz);
        replaceTabInfo(index, tabInfo);

        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 修改tab的文字颜色
     */

    public FragmentViewPagerTabLayout updateTabTextColor(int index, int textSelectColor, int textUnSelectColor) {
        // Unlike replaceTabByIndex, this has no range check, so a bad index throws from List.get.
        // It also needs build() to have created the strip.
        SlidingTabLayout.TabInfo tabInfo = nTabInfoList.get(index);
        tabInfo.setTextSelectColor(textSelectColor);
        tabInfo.setTextUnSelectColor(textUnSelectColor);
        nSlidingTabLayout.updateTabItem(index);
        return this;
    }

    /**
     * 修改tab默认文字颜色
     */

    public FragmentViewPagerTabLayout updateDefaultTextColor(int textSelectColor, int textUnSelectColor) {

        // Changes the strip's default colors, then has it repaint the tab text; this needs build()
        // to have run.
        nSlidingTabLayout.setTextSelectColor(textSelectColor);
        nSlidingTabLayout.setTextUnselectColor(textUnSelectColor);
        nSlidingTabLayout.updateTabTextColor();

        return this;
    }

    // 标记旧fragment待移除，清空缓存后刷新adapter与tab
    private void replaceTabInfo(int index, SlidingTabLayout.TabInfo tabInfo) {
        // Order matters: the old fragment is recorded (or removed at once if its page is not
        // loaded) before the cached reference is cleared. That
        // lets getItemPosition return POSITION_NONE for it, and lets getItem create a new
        // instance. With a custom adapter only the two notifications happen, and nothing is
        // removed from the FragmentManager.
        if (nFragmentAdapter instanceof FragmentAdapter) {
            FragmentAdapter adapter = (FragmentAdapter) nFragmentAdapter;
            // FragmentPagerAdapter.destroyItem detaches pages that leave the offscreen window, so
            // a detached fragment will not pass through destroyItem again and has to be removed
            // here. A tab whose page was never created has a null fragment, which becomes
            // replacedFragment and matches nothing.
            if (tabInfo.fragment != null && tabInfo.fragment.isDetached()) {
                adapter.mFragmentManager.beginTransaction().remove(tabInfo.fragment).commitNowAllowingStateLoss();
            } else {
                adapter.setRepalcedFragment(tabInfo.fragment);
            }
        }
        // FragmentPagerAdapter.instantiateItem reuses any fragment it finds by tag in the
        // FragmentManager before it calls getItem. The old fragment must therefore leave the
        // manager, and this cached reference must be cleared, for the new class and args to be
        // used.
        tabInfo.fragment = null;
        // This makes the pager ask getItemPosition for each loaded page, and only the recorded
        // fragment answers POSITION_NONE.
        nFragmentAdapter.notifyDataSetChanged();
        nSlidingTabLayout.updateTabItem(index);
    }

    /**
     * 设置FragmentManager
     */
    public FragmentViewPagerTabLayout setFragmentManager(FragmentManager fragmentManager) {
        // Read only when build() creates the default adapter, so it must be set before build().
        this.nFragmentManager = fragmentManager;
        return FragmentViewPagerTabLayout.this;

    }

    /**
     * 设置能否滚动
     */
    public FragmentViewPagerTabLayout setCanSroll(boolean isCanSroll) {
        this.nIsViewPagerisCanScroll = isCanSroll;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 通过位置获取fragment
     */
    public Fragment getFragmentByIndex(int index) {
        // Null when the page has not been created yet or was just replaced.
        return nTabInfoList.get(index).fragment;
    }

    /**
     * 自定义设置FragmentAdapter
     */
    public FragmentViewPagerTabLayout setFragmentAdapter(FragmentPagerAdapter adapter) {
        // With a custom adapter, replaceTabInfo removes nothing from the FragmentManager and only
        // sends the notifications.
        this.nFragmentAdapter = adapter;
        return FragmentViewPagerTabLayout.this;
    }

    /**
     * 分隔线模式：line和shadow
     */
    public enum DividerMode {
        /**
         * Line shows the divider line. Shadow takes the same else path in initDivider as an unset
         * mode.
         */
        Line, Shadow

    }

    /**
     * As an inner class it reads the outer nTabInfoList and nContext directly. It adds one-shot
     * removal of a replaced fragment to the standard FragmentPagerAdapter behavior.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * Holds the pending removal opened in destroyItem until finishUpdate commits it. It is
         * separate from the superclass's own transaction.
         */
        private FragmentTransaction mCurTransaction = null;
        private final FragmentManager mFragmentManager;
        /**
         * Set by replaceTabInfo and cleared only after its removal has been committed.
         */
        Fragment replacedFragment;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        public void setRepalcedFragment(Fragment replacedFragment) {
            this.replacedFragment = replacedFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);

            // 被替换的fragment需从FragmentManager中移除，在finishUpdate中提交
            if (object == replacedFragment && mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
                mCurTransaction.remove(replacedFragment);

            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // The superclass commits its detach first, then the removal is committed
            // synchronously, before the pager instantiates the replacement page.
            super.finishUpdate(container);
            if (mCurTransaction != null) {
                mCurTransaction.commitNowAllowingStateLoss();
                mCurTransaction = null;
                // replacedFragment is cleared only when a removal actually ran. If the replaced
                // page was not destroyed in this update, it stays recorded.
                replacedFragment = null;
            }
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            SlidingTabLayout.TabInfo tabInfo = nTabInfoList.get(position);
            // The cached fragment is reused until replaceTabInfo clears it. Fragment.instantiate
            // creates the class by reflection with its public no-argument constructor and sets the
            // args as its arguments.
            if (tabInfo.fragment == null) {
                tabInfo.fragment = Fragment.instantiate(nContext,
                        tabInfo.fragmentClass.getName(), tabInfo.getArgs());
            }

            return tabInfo.fragment;
        }

        @Override
        public int getCount() {
            // The page count is read from the list, and addTabItem does not notify the adapter.
            return nTabInfoList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Example: if tab 1 is replaced while loaded, its old fragment returns POSITION_NONE,
            // so the pager destroys it and calls getItem(1) again, while the other pages return
            // POSITION_UNCHANGED and keep their instances.
            if (object == replacedFragment) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return nTabInfoList.get(position).title;
        }
    }
}
