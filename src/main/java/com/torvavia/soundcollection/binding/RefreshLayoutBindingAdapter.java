/*
 * Connects a SmartRefreshLayout to view-model state through binding attributes. Pull-to-refresh
 * and load-more gestures run the bound commands, while boolean attributes start a refresh, end a
 * refresh or load, and set the no-more-data state. The finish attributes act only when their value
 * is false, so a view model sets the flag while loading and clears it to stop the indicator.
 */
package com.torvavia.soundcollection.binding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.dallalix.lego.mvvm.command.BindingCommand;
import com.dallalix.widget.refreshlayout.SmartRefreshLayout;
import com.dallalix.widget.refreshlayout.api.RefreshLayout;
import com.dallalix.widget.refreshlayout.listener.OnLoadMoreListener;
import com.dallalix.widget.refreshlayout.listener.OnRefreshListener;

public class RefreshLayoutBindingAdapter {
    @BindingAdapter(value = "autoRefresh")
    public static void autoRefresh(SmartRefreshLayout layout, boolean auto) {
        // Only true starts a refresh; binding false leaves a running refresh untouched.
        if (auto) {
            layout.autoRefresh();
        }
    }

    @BindingAdapter(value = "onRefresh")
    public static void onRefresh(SmartRefreshLayout layout, final BindingCommand<RefreshLayout> command) {
        // Each bind replaces any earlier refresh listener, and the command receives the layout
        // itself.
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                command.execute(refreshLayout);
            }
        });
    }

    @BindingAdapter(value = "onLoadMore")
    public static void onLoadMore(SmartRefreshLayout layout, final BindingCommand<RefreshLayout> command) {
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                command.execute(refreshLayout);
            }
        });
    }

    @BindingAdapter(value = "isRefresh")
    public static void isRefresh(SmartRefreshLayout layout, boolean isEnable) {
        if (!isEnable) {
            layout.finishRefresh();
        }
    }

    @BindingAdapter(value = "isLoadMore")
    public static void isLoadMore(SmartRefreshLayout layout, boolean isEnable) {
        if (!isEnable) {
            layout.finishLoadMore();
        }
    }

    @BindingAdapter(value = "isNoMoreData")
    public static void isNoMoreData(SmartRefreshLayout layout, boolean noMoreData) {
        // The value is passed through unchanged, so false lifts an earlier no-more-data state.
        layout.setNoMoreData(noMoreData);
    }
}
