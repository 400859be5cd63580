/*
 * Passes the tag of each newly selected tab in a TabHost to a string command, and mirrors the
 * command's isViewEnable flag onto the host's enabled state through ViewAdapter.bindViewEnable.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.widget.TabHost;

import com.dallalix.lego.mvvm.command.BindingCommand;

@SuppressWarnings({"rawtypes", "unused"})
public final class TabHostViewAdapter {

    @Deprecated
    public static void onTabChangedCommand(TabHost tabHost, BindingCommand<String> onTabChangedCommand) {
        onTabChanged(tabHost, onTabChangedCommand);
    }

    public static void onTabChanged(TabHost tabHost, BindingCommand<String> onTabChangedCommand) {
        ViewAdapter.bindViewEnable(tabHost, onTabChangedCommand);
        tabHost.setOnTabChangedListener(s -> {
            if (onTabChangedCommand != null) {
                onTabChangedCommand.execute(s);
            }
        });
    }

}
