/*
 * Binds a CompoundButton's checked-state changes to a BindingCommand that receives the new checked
 * value; the deprecated method delegates to onCheckedChange.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.widget.CompoundButton;

import com.dallalix.lego.mvvm.command.BindingCommand;

/**
 * checkBox 或者 SwitchCompat 的适配器
 *
 */
public final class CompoundButtonViewAdapter {

    @Deprecated
    public static void onCheckedChangeCommand(CompoundButton compoundButton, final BindingCommand<Boolean> onCheckedChangeCommand) {
        onCheckedChange(compoundButton,onCheckedChangeCommand);
    }

    /**
     * This replaces any checked-change listener already set on the button. The listener fires for
     * programmatic changes as well as user taps.
     */
    public static void onCheckedChange(CompoundButton compoundButton, final BindingCommand<Boolean> onCheckedChangeCommand) {
        ViewAdapter.bindViewEnable(compoundButton,onCheckedChangeCommand);
        compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (onCheckedChangeCommand != null) {
                    onCheckedChangeCommand.execute(checked);
                }
            }
        });
    }
}
