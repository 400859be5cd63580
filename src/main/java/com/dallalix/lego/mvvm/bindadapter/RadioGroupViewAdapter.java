/*
 * Binds RadioGroup checked changes to a BindingCommand that receives a RadioCheckState with the
 * checked button's text, checked flag and child index; the deprecated method delegates to
 * onCheckedChanged.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dallalix.lego.mvvm.command.BindingCommand;

/**
 * RadioGroup 的适配器
 *
 */
public final class RadioGroupViewAdapter {

    @Deprecated
    public static void onCheckedChangedCommand(RadioGroup radioGroup, final BindingCommand<RadioCheckState> onCheckedChangedCommand) {
        onCheckedChanged(radioGroup, onCheckedChangedCommand);
    }

    public static void onCheckedChanged(RadioGroup radioGroup, final BindingCommand<RadioCheckState> onCheckedChangedCommand) {
        ViewAdapter.bindViewEnable(radioGroup, onCheckedChangedCommand);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (onCheckedChangedCommand != null) {
                RadioButton radioButton = group.findViewById(checkedId);
                // When the selection is cleared, checkedId is -1 and no view is found, so nothing
                // is reported.
                if (radioButton == null) {
                    return;
                }
                // indexOfChild counts all direct children of the group, not only radio buttons,
                // and returns -1 for a button nested inside another layout.
                int index = radioGroup.indexOfChild(radioButton);
                // Null or empty button text is reported as an empty string, so
                // RadioCheckState.text is never null.
                onCheckedChangedCommand.execute(new RadioCheckState(TextUtils.isEmpty(radioButton.getText()) ? "" : radioButton.getText().toString(), radioButton.isChecked(), index));
            }
        });
    }

    public static class RadioCheckState {
        public final String text;
        public final boolean isChecked;
        public final int index;

        public RadioCheckState(String text, boolean isChecked, int index) {
            this.text = text;
            this.isChecked = isChecked;
            this.index = index;
        }
    }
}
