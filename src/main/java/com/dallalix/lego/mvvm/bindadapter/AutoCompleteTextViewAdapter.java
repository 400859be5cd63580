/*
 * Binds an AutoCompleteTextView's item-selection events to two optional BindingCommands. One
 * command receives the selected position and the other runs when the selection is cleared; the
 * deprecated method delegates to onItemSelected.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.dallalix.lego.mvvm.command.BindingCommand;

/**
 * 自动补全适配器
 *
 */
public final class AutoCompleteTextViewAdapter {

    @Deprecated
    public static void onItemSelectedCommand(AutoCompleteTextView autoCompleteTextView, BindingCommand<Integer> onItemSelectedListener, BindingCommand onNothingSelectedListener) {
        onItemSelected(autoCompleteTextView, onItemSelectedListener, onNothingSelectedListener);
    }

    public static void onItemSelected(AutoCompleteTextView autoCompleteTextView, final BindingCommand<Integer> onItemSelectedCommand, final BindingCommand onNothingSelectedCommand) {
        // When both commands are null, any previous listener is removed rather than replaced with
        // one that does nothing.
        if (onItemSelectedCommand == null && onNothingSelectedCommand == null) {
            autoCompleteTextView.setOnItemSelectedListener(null);
        } else {
            autoCompleteTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only the adapter position is passed on; the row view and row id are dropped.
                    if (onItemSelectedCommand != null)
                        onItemSelectedCommand.execute(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    if (onNothingSelectedCommand != null)
                        onNothingSelectedCommand.execute();
                }
            });
        }
    }
}
