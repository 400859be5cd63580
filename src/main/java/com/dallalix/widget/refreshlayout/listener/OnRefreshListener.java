/*
 * Single-method callback for the start of a refresh; the RefreshLayout argument is the layout to
 * finish once data is ready.
 */
package com.dallalix.widget.refreshlayout.listener;

import androidx.annotation.NonNull;

import com.dallalix.widget.refreshlayout.api.RefreshLayout;

/**
 * 开始刷新的回调，数据就绪后调用{@link RefreshLayout#finishRefresh()}
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
