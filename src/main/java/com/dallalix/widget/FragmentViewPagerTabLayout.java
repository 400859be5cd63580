/*
 * Hosts a tab strip (SlidingTabLayout) and a ScrollableViewPager, and backs each tab with a
 * Fragment that is created lazily from a class. The setters store nullable settings and return
 * this, so calls can be chained. build() inflates a top or bottom layout, passes only the settings
 * that were set to the strip, then wires the tab list, adapter, strip and pager together. Tabs
 * added with addTabItem must come before build(). The dynamic add, delete, replace and update
 * methods use the strip and the adapter, so they need build() first. FragmentAdapter reads the
 * same nTabInfoList and uses replacedFragment and addIndex to decide which pages the pager
 * rebuilds.
 */
package com.dallalix.widget;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallalix.util.SystemUtil;
import com.dallalix.widget.tablayout.ScrollableViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据配置添加fragment的tablayout
 * 包括tab标题，是否显示icon图标，设置字体颜色，字体大小，上下间距，左右间距
 */
public class FragmentViewPagerTabLayout extends LinearLayout{
    private static final int TEXT_BOLD_WHEN_SELECT = 1;
    private static final int TEXT_BOLD_NONE = 0;
    private static final int TEXT_BOLD_BOTH = 2;
    /**
     * Boxed so that null means "not set in code". build() forwards a value to the strip only when
     * it is non-null.
     */
    private Float nTextsize=null;
    private Integer nTextSelectColor=null;
    private Integer nTextUnselectColor=null;
    private Float nTextViewMarginTop=null;
    private Float nTabHeight=null;
    private Integer nTextIconOrientation;
    private Float nTextViewMarginLeft;
    private Float nDividerLineHeightDp;
    private Integer nDividerLineColor;
    private DividerMode nDividerMode=null;
    private Integer nTabBackgroundColor=null;
    private Boolean nIconVisible;
    private Integer nOffscreenPageLimit=null;
   /**
    * When null, build() reads the tl_tabOnTop attribute instead, which defaults to true, as it
    * also does when there are no attributes.
    */
   Boolean nIsTabOnTop;
   Context nContext;
     /**
      * The one tab list. The strip receives it through setTabItemInfoList and the adapter reads it
      * in getCount and getItem, so a tab's list index is its page position.
      */
     List<TabFragmentInfo> nTabInfoList ;
    SlidingTabLayout nSlidingTabLayout;
     ScrollableViewPager nCustomViewPager;
     /**
      * build() creates the inner FragmentAdapter only if setFragmentAdapter supplied nothing. The
      * delete and replace bookkeeping runs only when this is a FragmentAdapter.
      */
     PagerAdapter nFragmentAdapter;
     FragmentManager nFragmentManager;
    /**
     * False unless setCanSroll is called before build(), which is the only place the value reaches
     * the pager.
     */
    boolean nIsViewPagerisCanScroll;
    /**
     * Set only when the view was constructed with attributes. For views made in code it stays null
     * and build() uses its defaults.
     */
    TypedArray nTypedArray;
    private View mFixedCenterView;//中心view
    private int mTabItemMarginTopPx = 0;//中心view到底部

    private ViewPager.OnPageChangeListener nOnPageChangeListener;
    public FragmentViewPagerTabLayout(Context context) {
        super(context);
        init(context,null);
    }

    public FragmentViewPagerTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public FragmentViewPagerTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FragmentViewPagerTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    /**
     * All four constructors route here, so the tab list always exists before any addTabItem call.
     */
    private void init(Context context, AttributeSet attrs ){
        nContext=context;
        nTabInfoList =new ArrayList<TabFragmentInfo>();
        if(attrs!=null){
            nTypedArray = nContext.obtainStyledAttributes(attrs, R.styleable.FragmentViewPagerTabLayout);
        }
    }

    public SlidingTabLayout getSlidingTabLayout() {
        return nSlidingTabLayout;
    }

    public FragmentViewPagerTabLayout setIsTabOnTop(boolean isTabOnTop) {
        nIsTabOnTop = isTabOnTop;
        return this;
    }

    public FragmentViewPagerTabLayout setTextSelectColor(int color){
        nTextSelectColor=color;
        return this;
    }
    public FragmentViewPagerTabLayout setTextUnSelectColor(int color){
        nTextUnselectColor=color;
        return this;
    }

    public FragmentViewPagerTabLayout setTextsize(float nTextsize) {
        this.nTextsize = nTextsize;
        return this;
    }
    public FragmentViewPagerTabLayout setTextViewMarginTopDp(float dp){
        nTextViewMarginTop=dp;
        return this;
    }
    public FragmentViewPagerTabLayout setTabBackgroundColor(int nTabBackgroundColor){
        this.nTabBackgroundColor = nTabBackgroundColor;
        return this;
    }
    public FragmentViewPagerTabLayout setTabHeight(float dp){
        this.nTabHeight = dp;
        return this;
    }

    public FragmentViewPagerTabLayout setIconVisible(boolean visible) {
        this.nIconVisible=visible;
        return this;
    }

    /**
     * 水平方向 左右结构
     * 垂直方向 上下结构
     */
    public FragmentViewPagerTabLayout setTextIconOrientation(int textIconOrientation) {
        this.nTextIconOrientation=textIconOrientation;
        return this;
    }

    /**
     * 文字icon向左右两边的偏移
     */
    public FragmentViewPagerTabLayout setTextViewMarginLeftDp(float marginLeftDp) {
        nTextViewMarginLeft = marginLeftDp;
        return this;
    }

    public FragmentViewPagerTabLayout setTabCenterMainView(View view,int itemMarginTopPx){
        mFixedCenterView=view;
        mTabItemMarginTopPx=itemMarginTopPx;
        return this;
    }
    public FragmentViewPagerTabLayout setDividerMode(DividerMode nDividerMode) {
        this.nDividerMode = nDividerMode;
        return this;
    }
    public FragmentViewPagerTabLayout setDividerLineColor(int color){
        nDividerLineColor=color;
        return this;
    }
    public FragmentViewPagerTabLayout setDividerLineHeightDp(float dp){
        nDividerLineHeightDp=dp;
        return this;
    }

    /**
     * see {@link ViewPager#addOnPageChangeListener(ViewPager.OnPageChangeListener)}
     */
    public FragmentViewPagerTabLayout setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener){
        // Before build() the listener is stored and added during build(). After build() it is
        // added at once, and a second call adds another listener rather than replacing the first.
        nOnPageChangeListener=pageChangeListener;
        if(nCustomViewPager!=null)nCustomViewPager.addOnPageChangeListener(nOnPageChangeListener);//如果已经build
        return this;
    }

    /**
     * see{@link ViewPager#setOffscreenPageLimit(int)}
     */
    public FragmentViewPagerTabLayout setOffscreenPageLimit(int offscrennPageLimit) {
        // Stored for build(), or applied directly when the pager already exists.
        nOffscreenPageLimit = offscrennPageLimit;
        if(nCustomViewPager!=null)nCustomViewPager.setOffscreenPageLimit(offscrennPageLimit);//如果已经build
        return this;
    }

    public ViewPager getViewPager(){
        return nCustomViewPager;
    }
    /**
     * Call once, after configuration and addTabItem calls. inflate(layoutId, this) attaches the
     * chosen layout to this view, so every findViewById below searches this container.
     */
    public void build() {
        View layout;
        int layoutId = R.layout.lib_fragment_viewpager_tab_top;
        // A value set through setIsTabOnTop wins over the XML attribute.
        if (nIsTabOnTop == null) {
            if (nTypedArray == null || nTypedArray.getBoolean(R.styleable.FragmentViewPagerTabLayout_tl_tabOnTop, true)) {
                layoutId = R.layout.lib_fragment_viewpager_tab_top;
            } else {
                layoutId = R.layout.lib_fragment_viewpager_tab_bottom;
            }
        } else {
            if (nIsTabOnTop) {
                layoutId = R.layout.lib_fragment_viewpager_tab_top;
            } else {
                layoutId = R.layout.lib_fragment_viewpager_tab_bottom;
            }
        }

        layout = LayoutInflater.from(nContext).inflate(layoutId, this);

        nSlidingTabLayout = layout.findViewById(R.id.fast_sliding_tabLayout);

        nSlidingTabLayout.setCenterMainView(mFixedCenterView,mTabItemMarginTopPx);
        // -1 means "keep the inflated layout's height". A height set in code is in dp and
        // converted by dp2px, while the attribute is read as a pixel dimension. A result of 0
        // still passes the > -1 check and collapses the strip.
        int lib_fragment_viewpager_tab_height=-1;
        if(nTabHeight!=null){
            lib_fragment_viewpager_tab_height= SystemUtil.dp2px(nTabHeight);
        }else if(nTypedArray!=null){
            lib_fragment_viewpager_tab_height = (int) nTypedArray.getDimension(R.styleable.FragmentViewPagerTabLayout_tl_tab_height, -1);
        }
        if (lib_fragment_viewpager_tab_height > -1) {
                ViewGroup.LayoutParams lp = nSlidingTabLayout.getLayoutParams();
                lp.height = lib_fragment_viewpager_tab_height;
                nSlidingTabLayout.setLayoutParams(lp);
        }
        // The settings set in code below are passed to the strip after setTypedArray.
        nSlidingTabLayout.setTypedArray(nTypedArray);
        // initDivider needs nSlidingTabLayout, so the strip must be looked up before this call.
        initDivider(layout);
        nCustomViewPager = layout.findViewById(R.id.fast_viewpager);
        if (nTextSelectColor!=null){
            nSlidingTabLayout.setTextSelectColor(nTextSelectColor);
        }
        if (nTextUnselectColor!=null){
            nSlidingTabLayout.setTextUnselectColor(nTextUnselectColor);
        }
        if (nTextsize!=null){
            nSlidingTabLayout.setTextsize(nTextsize);
        }
        if(nTextViewMarginTop!=null){
            nSlidingTabLayout.setTextViewMarginTopDp(nTextViewMarginTop);
        }

        if(nIconVisible!=null){
            nSlidingTabLayout.setIconVisible(nIconVisible);
        }

        if(nTabBackgroundColor!=null){
            nSlidingTabLayout.setBackgroundColor(nTabBackgroundColor);
        }

        if(nTextIconOrientation!=null){
            nSlidingTabLayout.setTextIconOrientation(nTextIconOrientation);
        }

        if(nTextViewMarginLeft!=null){
            nSlidingTabLayout.setTextViewMarginLeftDp(nTextViewMarginLeft);
        }
        nCustomViewPager.setCanSroll(nIsViewPagerisCanScroll);
        // The default adapter uses nFragmentManager, so setFragmentManager must be called before
        // build() unless a custom adapter was supplied.
        if (nFragmentAdapter == null) {
            nFragmentAdapter = new FragmentAdapter(nFragmentManager);
        }
        // The strip gets the tab list before the pager gets its adapter and before the strip is
        // bound to the pager.
        nSlidingTabLayout.setTabItemInfoList(nTabInfoList);
        nCustomViewPager.setAdapter(nFragmentAdapter);
        nSlidingTabLayout.setViewPager(nCustomViewPager);

        if(nOnPageChangeListener!=null){
            nCustomViewPager.addOnPageChangeListener(nOnPageChangeListener);
        }
        if(nOffscreenPageLimit!=null){
            nCustomViewPager.setOffscreenPageLimit(nOffscreenPageLimit);
        }
        nCustomViewPager.setCurrentItem(0);//默认选中第一页
    }

    /**
     * In Line mode the divider view is shown, takes any colour and dp height set in code, and the
     * strip's elevation and translationZ are set to 0 on API 21 and later, which removes its
     * shadow. In Shadow mode, or when no mode is set, the divider is only made visible on API 21
     * and below.
     */
    private void initDivider( View layout) {
        View view=layout.findViewById(R.id.divider_line);
        if(nDividerMode==DividerMode.Line){
            view.setVisibility(View.VISIBLE);
            if(nDividerLineColor!=null){
                view.setBackgroundColor(nDividerLineColor);
            }
            if(nDividerLineHeightDp!=null){
                view.getLayoutParams().height= SystemUtil.dp2px(nDividerLineHeightDp);
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                nSlidingTabLayout.setElevation(0);
                nSlidingTabLayout.setTranslationZ(0);
            }
        }else{
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only appends to the list and does not refresh a built strip. addTabItemDynamic is the
     * variant that also updates the strip and the adapter.
     */
    public FragmentViewPagerTabLayout addTabItem(String title, Class cls) {
        TabFragmentInfo tablayout = new TabFragmentInfo(title, cls);
        nTabInfoList.add(tablayout);
        return this;
    }

    /**
     *fragment参数
     */
    public FragmentViewPagerTabLayout addTabItem(String title, Class cls, Bundle bundle) {
        TabFragmentInfo tablayout = new TabFragmentInfo(title, cls);
        tablayout.setArgs(bundle);
        nTabInfoList.add(tablayout);
        return this;
    }
    public FragmentViewPagerTabLayout addTabItem(String title, Class cls, Bundle bundle, Integer nTextSelectColor, Integer nTextUnselectColor) {
        TabFragmentInfo tablayout = new TabFragmentInfo(title, cls);
        tablayout.setArgs(bundle);
        tablayout.setTextSelectColor(nTextSelectColor);
        tablayout.setTextUnSelectColor(nTextUnselectColor);
        nTabInfoList.add(tablayout);
        return this;
    }
    /**
     * Both icon drawables are loaded from resources right away and stored on the entry. The
     * fragment itself is still created lazily by getItem.
     */
    public FragmentViewPagerTabLayout addTabItem(String title, int iconSelectResId, int iconUnSelectId, Class cls,Bundle bundle) {
        TabFragmentInfo tablayout = new TabFragmentInfo(title, cls);
        tablayout.setImgDrawableSelect(nContext.getResources().getDrawable(iconSelectResId));
        tablayout.setImgDrawableUnSelect(nContext.getResources().getDrawable(iconUnSelectId));
        tablayout.setArgs(bundle);
        nTabInfoList.add(tablayout);
        return this;
    }
    public FragmentViewPagerTabLayout addTabItem(String title, int iconSelectResId, int iconUnSelectId, Class cls ) {
        // Same as the five-argument form with no fragment arguments.
        return addTabItem(title,iconSelectResId,iconUnSelectId,cls,null);
    }
    public FragmentViewPagerTabLayout addTabItem(String title, int iconSelectResId, int iconUnSelectId, Class cls, Bundle bundle, Integer nTextSelectColor, Integer nTextUnselectColor) {
        TabFragmentInfo tablayout = new TabFragmentInfo(title, cls);
        tablayout.setImgDrawableSelect(nContext.getResources().getDrawable(iconSelectResId));
        tablayout.setImgDrawableUnSelect(nContext.getResources().getDrawable(iconUnSelectId));
        tablayout.setArgs(bundle);
        tablayout.setTextSelectColor(nTextSelectColor);
        tablayout.setTextUnSelectColor(nTextUnselectColor);
        nTabInfoList.add(tablayout);
        return this;
    }


    /**
     * The copy constructor takes only title, icons and colours, so the fragment instance, class
     * and args are copied here one by one.
     */
    @Deprecated
    public FragmentViewPagerTabLayout addTabItem(SlidingTabLayout.TabInfo tabItem) {
        TabFragmentInfo tablayout=new TabFragmentInfo(tabItem);
        tablayout.setFragment((Fragment) tabItem.fragment);
        tablayout.setFragmentClass(tabItem.getFragmentClass());
        tablayout.setArgs(tabItem.args);
        nTabInfoList.add(tablayout);
        return this;
    }

    public FragmentViewPagerTabLayout addTabItem(TabFragmentInfo tabItem) {
        nTabInfoList.add(tabItem);
        return this;
    }

    /**
     * An index outside the list is ignored. The existing entry is changed in place through its
     * chained setters, then replaceTabInfo drops its cached fragment so the page is rebuilt from
     * the new class and args.
     */
    public FragmentViewPagerTabLayout replaceTabByIndex(int index,String title, Class cls, Bundle bundle) {
        if(index<0||index>=nTabInfoList.size() ){
            return this;
        }
        replaceTabInfo(index, nTabInfoList.get(index).setArgs(bundle).setTitle(title).setFragmentClass(cls));
        return this;
    }
    public FragmentViewPagerTabLayout replaceTabByIndex(int index,Class cls, Bundle bundle) {
        if(index<0||index>=nTabInfoList.size() ){
            return this;
        }
        replaceTabInfo(index, nTabInfoList.get(index).setArgs(bundle).setFragmentClass(cls));
        return this;
    }

    /**
     * Same in-place update as above, also replacing both icon drawables. The title and icons
     * change even if cls is the same class.
     */
    public FragmentViewPagerTabLayout replaceTabByIndex(int index,String title, int iconSelectResId, int iconUnSelectId, Class cls, Bundle bundle) {
        if(index<0||index>=nTabInfoList.size() ){
            return this;
        }
        TabFragmentInfo temp=nTabInfoList.get(index).setTitle(title).setArgs(bundle)
                .setImgDrawableSelect(nContext.getResources().getDrawable(iconSelectResId))
                .setImgDrawableUnSelect(nContext.getResources().getDrawable(iconUnSelectId))
                .setFragmentClass(cls);
        replaceTabInfo(index, temp);
        return this;
    }

    public FragmentViewPagerTabLayout replaceTabByIndex(int index,String title, int iconSelectResId, int iconUnSelectId, Class cls, Bundle bundle, int nTextSelectColor, int nTextUnselectColor) {
        if(index<0||index>=nTabInfoList.size() ){
            return this;
        }
        TabFragmentInfo temp=nTabInfoList.get(index).setTitle(title).setArgs(bundle)
                .setImgDrawableSelect(nContext.getResources().getDrawable(iconSelectResId))
                .setImgDrawableUnSelect(nContext.getResources().getDrawable(iconUnSelectId))
                .setTextSelectColor(nTextSelectColor)
                .setTextUnSelectColor(nTextUnselectColor)
                .setFragmentClass(cls);
        replaceTabInfo(index, temp);
        return this;
    }

    /**
     * Steps, in order. The entry leaves the list first, so getCount already reflects the deletion.
     * The current tab is read before the strip changes. The adapter learns which fragment to
     * remove and, through addIndex, which pages shifted. Example: tabs A,B,C,D with D current,
     * delete 1. The list becomes A,C,D; B gets POSITION_NONE as the replaced fragment, and C and D
     * sit at index 1 and 2, at or after addIndex 1, so they are rebuilt. D was not the deleted
     * tab, so no tab change is made here.
     */
    public FragmentViewPagerTabLayout deleteTabByIndex(int deleteIndex) {
        if(deleteIndex<0||deleteIndex>=nTabInfoList.size() ){
            return this;
        }

        TabFragmentInfo removedInfo = nTabInfoList.remove(deleteIndex);
        int oldTab = nSlidingTabLayout.getCurrentTab();
        nSlidingTabLayout.deleteTabItem(deleteIndex);
        if(nFragmentAdapter instanceof FragmentAdapter){
            ((FragmentAdapter) nFragmentAdapter).setRepalcedFragment(removedInfo.fragment);
            ((FragmentAdapter) nFragmentAdapter).setAddIndex(deleteIndex);
        }
        nFragmentAdapter.notifyDataSetChanged();
        // Only when the deleted tab was the selected one does selection move to the first tab.
        if (deleteIndex == oldTab) { //删除当前item
            nSlidingTabLayout.setCurrentTab(0);
        }
        return this;
    }


    /**
     *动态添加item
     * @param index 范围（0~size()）
     */
    public FragmentViewPagerTabLayout addTabItemDynamic(TabFragmentInfo tabItem, int index) {
        nTabInfoList.add(index,tabItem);
        int oldTab = nSlidingTabLayout.getCurrentTab();
        nSlidingTabLayout.addTabItem(tabItem,index);
        if(nFragmentAdapter instanceof FragmentAdapter){
            ((FragmentAdapter) nFragmentAdapter).setAddIndex(index);
        }
        nFragmentAdapter.notifyDataSetChanged();
        if (index <= oldTab) { //添加到当前item之前
            nSlidingTabLayout.setCurrentTab(oldTab+1);
        }
        return this;
    }

    public FragmentViewPagerTabLayout setCurrentTab(int index){
        nSlidingTabLayout.setCurrentTab(index);
        return this;
    }

    /**
     * There is no range check, unlike the replace methods, so a bad index throws from List.get.
     * The colours are stored on the entry and the strip refreshes that tab from it.
     */
    public FragmentViewPagerTabLayout updateTabTextColor(int updateIndex, int nTextSelectColor, int nTextUnselectColor) {
        TabFragmentInfo temp=nTabInfoList.get(updateIndex);
        temp.setTextSelectColor(nTextSelectColor);
        temp.setTextUnSelectColor(nTextUnselectColor);
        nSlidingTabLayout.updateTabItem(updateIndex,temp);
        return this;
    }

    /**
     * Changes the title on the entry in the list, then asks the strip to refresh that index.
     */
    public FragmentViewPagerTabLayout updateTabTitle(int updateIndex, String title) {
        TabFragmentInfo temp=nTabInfoList.get(updateIndex);
        temp.setTitle(title);
        nSlidingTabLayout.updateTabItem(updateIndex);
        return this;
    }

    /**
     * Changes the strip-wide default colours and re-applies them to the tabs.
     */
    public FragmentViewPagerTabLayout updateDefaultTextColor(int nTextSelectColor, int nTextUnselectColor) {
        nSlidingTabLayout.setTextSelectColor(nTextSelectColor);
        nSlidingTabLayout.setTextUnselectColor(nTextUnselectColor);
        nSlidingTabLayout.updateTabTextColor();
        return this;
    }

    /**
     * The cached fragment becomes replacedFragment, so getItemPosition returns POSITION_NONE for
     * it and destroyItem removes it. The field must be cleared before notifyDataSetChanged, or
     * getItem would hand back the old instance instead of creating one from the new class and
     * args.
     */
    private void replaceTabInfo(int updateIndex,TabFragmentInfo tabFragmentInfo){
        if(nFragmentAdapter instanceof FragmentAdapter){
            ((FragmentAdapter) nFragmentAdapter).setRepalcedFragment(tabFragmentInfo.fragment);
        }
        tabFragmentInfo.fragment=null;
        nFragmentAdapter.notifyDataSetChanged();

        nSlidingTabLayout.updateTabItem(updateIndex, tabFragmentInfo);

    }

    public FragmentViewPagerTabLayout setFragmentManager(FragmentManager fragmentManager) {
        nFragmentManager = fragmentManager;
        return this;
    }

    public FragmentViewPagerTabLayout setCanSroll(boolean canSroll) {
        nIsViewPagerisCanScroll = canSroll;
        return this;
    }

    /**
     * Returns null until getItem has created this tab's fragment, and again just after the tab is
     * replaced.
     */
    public Fragment getFragmentByIndex(int index) {
        return nTabInfoList.get(index).fragment;
    }

    public FragmentViewPagerTabLayout setFragmentAdapter(FragmentPagerAdapter fragmentAdapter) {
        nFragmentAdapter = fragmentAdapter;
        return this;
    }

    /**
     * Matches by identity against each entry's cached fragment. It returns -1 for a fragment no
     * longer in the list, which is below any addIndex, so such a page falls to POSITION_UNCHANGED
     * unless it is replacedFragment.
     */
    private int findIndex(Object oItem) {
        int index = -1;
        for (int i = 0; i < nTabInfoList.size(); i++) {
            if (nTabInfoList.get(i).getFragment()==oItem) {
                return i;
            }
        }
        return index;
    }

    /**
     * Describes one tab: title, icons and colours from the base TabInfo, plus the fragment class,
     * its args and the cached instance. The setters return this, which is what lets
     * replaceTabByIndex chain them.
     */
    public static class TabFragmentInfo extends SlidingTabLayout.TabInfo<FragmentViewPagerTabLayout.TabFragmentInfo> {

        public TabFragmentInfo(String title) {
            this.title = title;
        }

        public TabFragmentInfo(String title, Class<? extends Fragment> fragmentClass) {
            this.title = title;
            this.fragmentClass = fragmentClass;
        }

        /**
         * Copies only the title, the icons and the text colours. The fragment, class and args are
         * left for the caller to set.
         */
        public TabFragmentInfo(SlidingTabLayout.TabInfo tabItem) {
            title=tabItem.title;
            imgDrawableSelect=tabItem.imgDrawableSelect;
            imgDrawableUnSelect=tabItem.imgDrawableUnSelect;
            textSelectColor=tabItem.textSelectColor;
            textUnSelectColor=tabItem.textUnSelectColor;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public FragmentViewPagerTabLayout.TabFragmentInfo setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 反射实例化fragmentclass
         */
        @Override
        public Class<? extends Fragment> getFragmentClass() {
            return fragmentClass;
        }

        @Override
        public FragmentViewPagerTabLayout.TabFragmentInfo setFragmentClass(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            return this;
        }

        String title;
        Class<? extends Fragment>  fragmentClass;

        /**
         * 没有初始化的fragment
         */
        protected Fragment fragment;//实现fragment动态更新

        protected Fragment getFragment() {
            return fragment;
        }
        protected TabFragmentInfo setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }


        Bundle args;//fragment参数


        @Override
        public Bundle getArgs() {
            return args;
        }

        @Override
        public FragmentViewPagerTabLayout.TabFragmentInfo setArgs(Bundle args){
            this.args=args;
            return this;
        }



    }

    /**
     * Inner class that reads the outer tab list directly. replacedFragment and addIndex are
     * one-shot hints: they are set just before notifyDataSetChanged and cleared in finishUpdate.
     */
    class FragmentAdapter  extends FragmentPagerAdapter{

        Fragment replacedFragment;
        private final FragmentManager mFragmentManager;
        private FragmentTransaction mCurTransaction = null;
        int addIndex=-1;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        public void setRepalcedFragment(Fragment replacedFragment) {
            this.replacedFragment = replacedFragment;
        }

        public void setAddIndex(int addIndex) {
            this.addIndex = addIndex;
        }

        /**
         * The superclass detaches the page. For the replaced fragment a separate transaction also
         * removes it from the FragmentManager, and the null check keeps it to a single removal per
         * update pass.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            if(object==replacedFragment && mCurTransaction == null){
                mCurTransaction = mFragmentManager.beginTransaction();
                mCurTransaction.remove(replacedFragment);
            }
        }

        /**
         * The superclass commits its own transaction first. The removal is then committed right
         * away, even after state saving, and the replacement hint is cleared.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            if (mCurTransaction != null) {
                mCurTransaction.commitNowAllowingStateLoss();
                mCurTransaction = null;
                replacedFragment=null;
            }
            // The insert index is reset after every update pass, so only the pass triggered by
            // addTabItemDynamic or deleteTabByIndex treats shifted pages as new.
            addIndex=-1;
        }

        /**
         * Creates the fragment on first use with Fragment.instantiate, using the class name and
         * args, and caches it in the entry. Later calls return the same instance until the entry's
         * fragment is cleared.
         */
        @Override
        public Fragment getItem(int i) {
            FragmentViewPagerTabLayout.TabFragmentInfo tabFragmentInfo=nTabInfoList.get(i);

            if(tabFragmentInfo.fragment==null){
                tabFragmentInfo.fragment = Fragment.instantiate(nContext, tabFragmentInfo.fragmentClass.getName(), tabFragmentInfo.getArgs());
            }
            return tabFragmentInfo.fragment;
        }

        @Override
        public int getCount() {
            return nTabInfoList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager destroy and re-create the page. That happens for
            // the replaced fragment, and after an insert or delete for every page at or after addIndex,
            // because their positions shifted by one.
            if (object == replacedFragment) {
                return PagerAdapter.POSITION_NONE;
            }else if(addIndex>-1){
                if( findIndex(object)>=addIndex){
                    return PagerAdapter.POSITION_NONE;
                }
            }
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /**
         * The id comes from the cached fragment, so calling this also creates the fragment. After
         * a replace, the new instance normally gets a different hash, so FragmentPagerAdapter's
         * tag lookup does not find the old fragment.
         */
        @Override
        public long getItemId(int position) {
            return getItem(position).hashCode();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The strip can read page titles from this.
            return nTabInfoList.get(position).title;
        }
    }

    /**
     * Only Line is tested in initDivider. Shadow is handled the same as leaving the mode unset.
     */
    public enum DividerMode{
        Line,Shadow
    }
}
