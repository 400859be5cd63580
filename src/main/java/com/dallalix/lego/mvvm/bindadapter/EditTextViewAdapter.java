/*
 * Edit-text binding helpers: one can focus the field and open the soft keyboard, the other passes
 * each text change to a BindingCommand as a String. The deprecated method delegates to
 * onTextChanged.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dallalix.lego.mvvm.command.BindingCommand;

/**
 * 编辑框适配器
 *
 */
public final class EditTextViewAdapter {

    /**
     * The Boolean is unboxed, so a null value throws. When it is true, the cursor moves to the end
     * of the text before focus is requested and the keyboard is asked to show.
     */
    public static void requestFocus(EditText editText, Boolean requestFocus) {
        if (requestFocus) {
            //获取焦点，并唤醒键盘
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // This runs for both true and false, so false turns off touch-mode focusability.
        editText.setFocusableInTouchMode(requestFocus);
    }


    /**
     * 文本变化的回调
     */
    @Deprecated
    public static void onTextChangedCommand(final TextView textView, final BindingCommand<String> onTextChangedCommand) {
        onTextChanged(textView, onTextChangedCommand);
    }


    /**
     * 文本变化的回调
     */
    public static void onTextChanged(final TextView textView, final BindingCommand<String> onTextChangedCommand) {
        ViewAdapter.bindViewEnable(textView, onTextChangedCommand);
        // addTextChangedListener adds rather than replaces, so each call attaches one more watcher
        // and the command can fire once per watcher.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (onTextChangedCommand != null) {
                    // The command receives the full text after each change, not just the changed
                    // part.
                    onTextChangedCommand.execute(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
