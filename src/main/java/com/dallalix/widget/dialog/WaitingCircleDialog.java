/*
 * Shows a waiting dialog with a message, created only through its Builder because the constructor
 * is private. The builder resolves the message and theme and passes cancel settings to the
 * constructor. The message is written into the layout in onCreate, which runs when the dialog is
 * first shown, so setMessage only has a visible effect before that.
 */
package com.dallalix.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dallalix.widget.R;

/**
 *  "正在...。。。。。。"进度条
 */
public class WaitingCircleDialog extends AlertDialog {

    private CharSequence message;

    private WaitingCircleDialog(Context context, String message, int themeResId, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, themeResId);
        this.message = message;
        setCancelable(cancelable);
        // A null listener is skipped, leaving any default cancel handling alone.
        if (onCancelListener != null) {
            setOnCancelListener(onCancelListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dailog_waiting_circle);
        // A null message keeps the text from the layout.
        if (message != null) ((TextView) findViewById(R.id.tv_msg)).setText(message);
        setCustomTitle(null);
        // Touching outside never cancels, even when cancelable is true; back-key cancelling still
        // follows the cancelable flag.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public static class Builder {
        private Context context;
        private String message;
        private int messageId;
        private int themeId;
        private boolean  cancelable = true;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setTheme(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public WaitingCircleDialog build() {
            // Context must be set first. A non-zero messageId wins over the string:
            // setMessage("Loading") plus setMessage(R.string.x) shows the resource text. A themeId
            // of 0 selects the default style.
            return new WaitingCircleDialog(context, messageId != 0 ? context.getString(messageId) : message, themeId == 0 ? R.style.WaitingCircleDialogDefault : themeId, cancelable, cancelListener);
        }
    }
}
