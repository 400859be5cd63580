package com.dallalix.widget.common;

/**
 * {@link ViewPagerLayoutManager}的翻页回调
 */
public interface OnViewPagerListener {

    /**
     * 第一页布局完成
     */
    void onInitComplete();

    /**
     * 页面滑出屏幕
     *
     * @param isNext 是否向后翻页时滑出
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 翻页停止后选中的页面
     *
     * @param isBottom 是否最后一页
     */
    void onPageSelected(int position, boolean isBottom);

    /**
     * 拖动中，position为当前停靠的页面
     */
    default void onPageDragging(int position) {
    }
}
