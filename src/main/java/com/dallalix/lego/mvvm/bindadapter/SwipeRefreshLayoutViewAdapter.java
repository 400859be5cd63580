/*
 * Runs a command when a SwipeRefreshLayout fires its refresh callback, and ties the layout's
 * enabled state to the command's isViewEnable flag through ViewAdapter.bindViewEnable. The command
 * gets no argument, and a null command makes the refresh do nothing.
 */
package com.dallalix.lego.mvvm.bindadapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallalix.lego.mvvm.command.BindingCommand;

@SuppressWarnings({"rawtypes", "unused"})
public final class SwipeRefreshLayoutViewAdapter {

    @Deprecated
    public static void onRefreshCommand(SwipeRefreshLayout swipeRefreshLayout, BindingCommand onRefreshCommand) {
        onRefresh(swipeRefreshLayout, onRefreshCommand);
    }

    public static void onRefresh(SwipeRefreshLayout swipeRefreshLayout, BindingCommand onRefreshCommand) {
        ViewAdapter.bindViewEnable(swipeRefreshLayout, onRefreshCommand);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
    }

}
