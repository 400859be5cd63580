/*
 * Single-method callback for the start of a load-more; the RefreshLayout argument is the layout to
 * finish once data is ready.
 */
package com.dallalix.widget.refreshlayout.listener;

import androidx.annotation.NonNull;

import com.dallalix.widget.refreshlayout.api.RefreshLayout;

/**
 * 开始加载更多的回调，数据就绪后调用{@link RefreshLayout#finishLoadMore()}
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
