/*
 * Describes a page that hosts a FragmentViewPagerTabLayout and holds the plain data classes used
 * to configure it. A page fills a TabStyleAndItems with TabItem entries and an optional default
 * TabTextStyle. TabViewUtil.initTabStyleAndItems then copies that data onto the layout. It adds
 * one tab per item, then applies the text style, height, background and divider settings. Nullable
 * fields mean "not set": TabViewUtil skips them, so the layout keeps its own values for them.
 */
package com.dallalix.lego.fast.view.template;

import android.os.Bundle;

import com.dallalix.lego.fast.widget.FragmentViewPagerTabLayout;

import java.util.List;

/**
 * Implemented by pages that build their tab layout from the configuration returned by
 * getTabStyleAndItems.
 */
public interface ITabView {
    /**
     * Gives access to the tab layout after the page has created and built it.
     */
    FragmentViewPagerTabLayout getFrgmentViewPagerTabLayout();

    /**
     * 对当前页面中mFrgmentViewPagerTabLayout的默认选中和Items设置，进行数据配置
     * @return 设置项封装持有类
     */
    TabStyleAndItems getTabStyleAndItems();

    /**
     * 是否可滚动
     * @return
     */
    boolean isCallScroll();

    /**
     * 是否TAB放在页面的最上方
     * @return
     */
    boolean isTabOnTop();

    /**
     * TAB的子样式
     */
    class TabTextStyle{
        /** 字体的大小*/
        private Float textsizeSp = null;
        /** 选中的字体颜色*/
        private Integer textSelectColor = null;
        /** 未选中的字体颜色*/
        private Integer textUnselectColor = null;
        /** TEXTVIEW到IMGVIEW的上边距离,DP*/
        private Integer textViewMarginTopDp = null;

        /**
         * Returns null until the setter is called; TabViewUtil applies the size only when it is
         * non-null.
         */
        public Float getTextsizeSp() {
            return textsizeSp;
        }

        /**
         * Takes a primitive, so once set the value can no longer be cleared back to null.
         */
        public void setTextsizeSp(float textsizeSp) {
            this.textsizeSp = textsizeSp;
        }

        public Integer getTextSelectColor() {
            return textSelectColor;
        }

        /**
         * Sets the default selected colour that TabViewUtil applies to the whole layout, not to
         * one tab.
         */
        public void setTextSelectColor(int textSelectColor) {
            this.textSelectColor = textSelectColor;
        }

        public Integer getTextUnselectColor() {
            return textUnselectColor;
        }

        public void setTextUnselectColor(int textUnselectColor) {
            this.textUnselectColor = textUnselectColor;
        }

        public Integer getTextViewMarginTopDp() {
            return textViewMarginTopDp;
        }

        /**
         * A value in dp; any value set here, zero included, is passed to the layout.
         */
        public void setTextViewMarginTopDp(int textViewMarginTopDp) {
            this.textViewMarginTopDp = textViewMarginTopDp;
        }
    }

    /**
     * TAB中的每一个Item
     */
    class TabItem{
        /** 标签的名称*/
        String title;
        /** 图片选中状态*/
        int imgResIdSelect;
        /** 图片未选中状态*/
        int imgResIdIdUnSelect;
        /** 标签相对应的Fragment的类*/
        Class fragmentClass;
        /** 传给Fragment的参数*/
        Bundle toFragmentArgs;
        /** 选中时文字的颜色*/
        Integer textSelectColor;
        /** 未选中时文字的颜色*/
        Integer textUnSelectColor;

        /**
         * The no-argument constructor is for building an item through the chained setters.
         */
        public TabItem(){}

        /**
         * Creates a tab without fragment arguments; toFragmentArgs and both text colours stay
         * null.
         */
        public TabItem(String title, int imgResIdSelect, int imgResIdIdUnSelect, Class fragmentClass){
            this.title = title;
            this.imgResIdSelect = imgResIdSelect;
            this.imgResIdIdUnSelect = imgResIdIdUnSelect;
            this.fragmentClass = fragmentClass;
        }

        /**
         * Same as the four-argument form, plus a Bundle that TabViewUtil passes with the item to
         * addTabItem.
         */
        public TabItem(String title, int imgResIdSelect, int imgResIdIdUnSelect, Class fragmentClass, Bundle toFragmentArgs){
            this.title = title;
            this.imgResIdSelect = imgResIdSelect;
            this.imgResIdIdUnSelect = imgResIdIdUnSelect;
            this.fragmentClass = fragmentClass;
            this.toFragmentArgs = toFragmentArgs;
        }

        public String getTitle() {
            return title;
        }

        public TabItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public int getImgResIdSelect() {
            return imgResIdSelect;
        }

        public TabItem setImgResIdSelect(int imgResIdSelect) {
            this.imgResIdSelect = imgResIdSelect;
            return this;
        }

        /**
         * The two image ids are passed to addTabItem only when icons are visible; otherwise the
         * text-only overload is used and they are ignored.
         */
        public int getImgResIdIdUnSelect() {
            return imgResIdIdUnSelect;
        }

        public TabItem setImgResIdIdUnSelect(int imgResIdIdUnSelect) {
            this.imgResIdIdUnSelect = imgResIdIdUnSelect;
            return this;
        }

        public Class getFragmentClass() {
            return fragmentClass;
        }

        public TabItem setFragmentClass(Class fragmentClass) {
            this.fragmentClass = fragmentClass;
            return this;
        }

        public Bundle getToFragmentArgs() {
            return toFragmentArgs;
        }

        public TabItem setToFragmentArgs(Bundle toFragmentArgs) {
            this.toFragmentArgs = toFragmentArgs;
            return this;
        }

        public Integer getTextSelectColor() {
            return textSelectColor;
        }

        /**
         * A null colour is passed to addTabItem unchanged, as is.
         */
        public TabItem setTextSelectColor(Integer textSelectColor) {
            this.textSelectColor = textSelectColor;
            return this;
        }

        public Integer getTextUnSelectColor() {
            return textUnSelectColor;
        }

        public TabItem setTextUnSelectColor(Integer textUnSelectColor) {
            this.textUnSelectColor = textUnSelectColor;
            return this;
        }
    }

    /**
     * TAB整个栏目的样式，标签的每一个Item设置
     */
    class TabStyleAndItems{
        /** 默认TAB文字样式*/
        TabTextStyle defaultTabTextStyle;
        /** 标签Item列表*/
        List<TabItem> tabItems;
        /** TAB背景色*/
        Integer tabBackgroundColor;
        /** 控制是否可见图标*/
        Boolean isIconVisible = true;
        /** TAB的高度，DP，-1表示不设置*/
        int tabHeightDp = -1;
        /** 分割模式*/
        FragmentViewPagerTabLayout.DividerMode dividerMode;
        /** 分割线颜色*/
        private Integer dividerLineColor = null;
        /** 分割线高度，DP*/
        private Float dividerLineHeightDp = null;
        /**
         * -1 means "not set"; TabViewUtil applies the height only when it is above -1, so 0 is
         * applied.
         */
        public int getTabHeightDp() {
            return tabHeightDp;
        }
        public void setTabHeightDp(int tabHeightDp) {
            this.tabHeightDp = tabHeightDp;
        }

        /**
         * 默认TAB文字样式
         *
         * @return {@link TabTextStyle}
         */
        @Deprecated
        public TabTextStyle getTabTextStyle() {
            return defaultTabTextStyle;
        }

        /**
         * 默认TAB文字样式
         *
         * @param defaultTabTextStyle 默认TAB文字样式
         * @return {@link TabStyleAndItems}
         */
        @Deprecated
        public TabStyleAndItems setTabTextStyle(TabTextStyle defaultTabTextStyle) {
            this.defaultTabTextStyle = defaultTabTextStyle;
            return this;
        }

        /**
         * 默认TAB文字样式
         *
         * @return {@link TabTextStyle}
         */
        public TabTextStyle getDefaultTabTextStyle() {
            return defaultTabTextStyle;
        }

        /**
         * 默认TAB文字样式
         *
         * @param defaultTabTextStyle 默认TAB文字样式
         * @return {@link TabStyleAndItems}
         */
        public TabStyleAndItems setDefaultTabTextStyle(TabTextStyle defaultTabTextStyle) {
            this.defaultTabTextStyle = defaultTabTextStyle;
            return this;
        }

        public List<TabItem> getTabItems() {
            return tabItems;
        }

        /**
         * The list is stored, not copied; TabViewUtil adds its items in list order when it runs.
         */
        public TabStyleAndItems setTabItems(List<TabItem> tabItems) {
            this.tabItems = tabItems;
            return this;
        }

        /**
         * Defaults to true; if set to null, the icon check in TabViewUtil unboxes it and throws
         * NullPointerException.
         */
        public Boolean getIconVisible() {
            return isIconVisible;
        }

        public TabStyleAndItems setIconVisible(Boolean iconVisible) {
            isIconVisible = iconVisible;
            return this;
        }

        public Integer getTabBackgroundColor() {
            return tabBackgroundColor;
        }

        public TabStyleAndItems setTabBackgroundColor(Integer tabBackgroundColor) {
            this.tabBackgroundColor = tabBackgroundColor;
            return this;
        }

        public FragmentViewPagerTabLayout.DividerMode getDividerMode() {
            return dividerMode;
        }

        public TabStyleAndItems setDividerMode(FragmentViewPagerTabLayout.DividerMode dividerMode) {
            this.dividerMode = dividerMode;
            return this;
        }

        /**
         * Unboxes the Integer field, so calling it before setDividerLineColor throws
         * NullPointerException.
         */
        public int getDividerLineColor() {
            return dividerLineColor;
        }

        public TabStyleAndItems setDividerLineColor(int dividerLineColor) {
            this.dividerLineColor = dividerLineColor;
            return this;
        }

        /**
         * Unboxes the Float field, so calling it before setDividerLineHeightDp throws
         * NullPointerException.
         */
        public float getDividerLineHeightDp() {
            return dividerLineHeightDp;
        }

        public TabStyleAndItems setDividerLineHeightDp(float dividerLineHeightDp) {
            this.dividerLineHeightDp = dividerLineHeightDp;
            return this;
        }
    }

    /**
     * 应用设置到视图中
     */
    class TabViewUtil{

        /**
         * 初始化TAB设置
         * @param frgmentViewPagerTabLayout 目标视图
         * @param items 目标设置封装持有类
         */
        public static void initTabStyleAndItems(FragmentViewPagerTabLayout frgmentViewPagerTabLayout, TabStyleAndItems items){
            // A null configuration leaves the layout untouched.
            if(items != null){
                List<TabItem> tabItemList = items.getTabItems();
                // A null item list adds no tabs, but the style settings below are still applied.
                if(tabItemList != null){
                    for(TabItem itemBean : tabItemList){
                        // The flag is checked for each item. When it is false, every item calls
                        // setIconVisible(false) and uses the addTabItem overload that takes no
                        // image ids.
                        if(items.getIconVisible()){
                            frgmentViewPagerTabLayout.addTabItem(itemBean.getTitle(), itemBean.getImgResIdSelect(), itemBean.getImgResIdIdUnSelect(), itemBean.getFragmentClass(), itemBean.getToFragmentArgs(), itemBean.getTextSelectColor(), itemBean.getTextUnSelectColor());
                        }else{
                            frgmentViewPagerTabLayout.setIconVisible(false);
                            frgmentViewPagerTabLayout.addTabItem(itemBean.getTitle(), itemBean.getFragmentClass(), itemBean.getToFragmentArgs(), itemBean.getTextSelectColor(), itemBean.getTextUnSelectColor());
                        }

                    }
                }
                // The deprecated getter returns the same field as getDefaultTabTextStyle, so
                // either setter feeds this.
                TabTextStyle tabTextStyle = items.getTabTextStyle();
                if(tabTextStyle != null){
                    // Each style value is applied only when non-null, so any value left unset
                    // keeps the layout's own setting.
                    if(tabTextStyle.getTextSelectColor() != null){
                        frgmentViewPagerTabLayout.setTextSelectColor(tabTextStyle.getTextSelectColor());
                    }
                    if(tabTextStyle.getTextUnselectColor() != null){
                        frgmentViewPagerTabLayout.setTextUnSelectColor(tabTextStyle.getTextUnselectColor());
                    }
                    if(tabTextStyle.getTextsizeSp() != null){
                        frgmentViewPagerTabLayout.setTextsize(tabTextStyle.getTextsizeSp());
                    }
                    if(tabTextStyle.getTextViewMarginTopDp() != null){
                        frgmentViewPagerTabLayout.setTextViewMarginTopDp(tabTextStyle.getTextViewMarginTopDp());
                    }
                }

                // Skips the -1 default; for example, a height of 48 is passed on, while -1 leaves
                // the layout's height as is.
                if(items.getTabHeightDp() > -1){
                    frgmentViewPagerTabLayout.setTabHeight(items.getTabHeightDp());
                }

                if(items.getTabBackgroundColor() != null){
                    frgmentViewPagerTabLayout.setTabBackgroundColor(items.getTabBackgroundColor());
                }

                // The divider mode is passed even when null, unlike the other settings, which are
                // skipped when unset.
                frgmentViewPagerTabLayout.setDividerMode(items.dividerMode);
                // The private fields are read directly here, which avoids the unboxing getters
                // that would throw when a value is unset.
                if(items.dividerLineHeightDp != null) {
                    frgmentViewPagerTabLayout.setDividerLineHeightDp(items.dividerLineHeightDp);
                }
                if(items.dividerLineColor != null) {
                    frgmentViewPagerTabLayout.setDividerLineColor(items.dividerLineColor);
                }
            }
        }
    }
}
