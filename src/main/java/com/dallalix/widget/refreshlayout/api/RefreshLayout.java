/*
 * Fluent contract for a pull-to-refresh container: setters return the layout so calls chain,
 * autoRefresh reports whether a refresh began, and the two finish calls end work that the
 * listeners started.
 */
package com.dallalix.widget.refreshlayout.api;

import com.dallalix.widget.refreshlayout.listener.OnLoadMoreListener;
import com.dallalix.widget.refreshlayout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载的布局
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    /**
     * 内容滚动到底部时是否自动加载更多
     */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /**
     * 显示刷新头部并开始刷新，正在刷新、加载或禁用刷新时返回false
     */
    boolean autoRefresh();

    /**
     * 结束刷新，头部收回
     */
    RefreshLayout finishRefresh();

    /**
     * 结束加载，尾部收回
     */
    RefreshLayout finishLoadMore();

    /**
     * 没有更多数据时尾部显示提示，且不再加载更多
     */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
