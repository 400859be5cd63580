/*
 * Binds an ActionMenuView item click to a BindingCommand that receives the clicked MenuItem; the
 * deprecated method delegates to onMenuItemClick.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.os.Build;
import android.view.MenuItem;
import android.widget.ActionMenuView;

import com.dallalix.lego.mvvm.command.BindingCommand;

/**
 * 菜单适配器
 *
 */
public final class ActionMenuViewAdapter {

    @Deprecated
    public static void onMenuItemClickCommand(ActionMenuView actionMenuView, final BindingCommand<MenuItem> onMenuItemClickCommand) {
        onMenuItemClick(actionMenuView,onMenuItemClickCommand);
    }

    public static void onMenuItemClick(ActionMenuView actionMenuView, final BindingCommand<MenuItem> onMenuItemClickCommand) {
        // On versions below Lollipop nothing is bound at all, not even the enable state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewAdapter.bindViewEnable(actionMenuView,onMenuItemClickCommand);
            actionMenuView.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (onMenuItemClickCommand != null)
                        onMenuItemClickCommand.execute(menuItem);
                    // Returns true even when the command is null, so the click always counts as
                    // handled.
                    return true;
                }
            });
        }
    }
}
