/*
 * Shows a one-button alert dialog with an optional title, a message and an OK button. Settings
 * come either from a Builder, whose build() hands itself to setBuilder, or from the public
 * setters. Both paths only store fields. initView reads those fields when onCreateView inflates
 * the layout, so every change must come before the view is created. Tapping OK dismisses the
 * dialog and then calls the stored listener.
 */
package com.dallalix.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.widget.R;

public class AlertDialog extends BaseWidgetDialog {

    String nOkBtnText;
    View.OnClickListener nOnClickListener;
    CharSequence nMsg;
    CharSequence nTitle;
    /**
     * setBuilder overwrites this with the builder's messageGravity, which defaults to the same
     * Gravity.CENTER_HORIZONTAL.
     */
    int nMsgGravity = Gravity.CENTER_HORIZONTAL;
    /**
     * Set by the first setConfig overload or forced true in initView. setBuilder never touches it,
     * so a builder-made dialog hides its title only when the title is empty.
     */
    boolean nNoTitle;

    /**
     * Keeps the builder passed to setBuilder; AlertImageDialog declares its own private field of
     * the same name holding the concrete builder type.
     */
    protected BaseBuilder<Builder> mBuilder;

    /**
     * Copies the builder's title, message, button text, click listener and gravity into this
     * dialog's fields; build() applies the builder's dismiss listener separately.
     */
    protected void setBuilder(final BaseBuilder<Builder> builder) {
        this.mBuilder = builder;
        this.nTitle = builder.title;
        this.nMsg = builder.msg;
        this.nOkBtnText = builder.okButtonText;
        this.nOnClickListener = builder.okBtnClickListener;
        this.nMsgGravity = builder.messageGravity;
    }

    /**
     * Leaves the title unchanged; passing noTitle false still hides the title when none is set,
     * because initView checks for an empty title.
     */
    public void setConfig(CharSequence msg, String okBtnText, boolean noTitle) {
        this.nMsg = msg;
        this.nOkBtnText = okBtnText;
        this.nNoTitle = noTitle;
    }

    /**
     * Does not reset the no-title flag, so this title is shown only if that flag is still false.
     */
    public void setConfig(String title, CharSequence msg, String okBtnText) {
        this.nTitle = title;
        this.nMsg = msg;
        this.nOkBtnText = okBtnText;
    }

    public void setMsg(CharSequence msg) {
        this.nMsg = msg;
    }

    /**
     * set text gravity, center horizontal as default
     *
     * @param gravity
     */
    public void setMsgGravity(int gravity) {
        this.nMsgGravity = gravity;
    }

    /**
     * use {@link #setOnOkBtnClickListener(View.OnClickListener)} instead.
     */
    @Deprecated
    public void setOkBtnClickListener(View.OnClickListener onClickListener) {
        this.nOnClickListener = onClickListener;
    }

    public void setOnOkBtnClickListener(View.OnClickListener onClickListener) {
        this.nOnClickListener = onClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in, and runs initStyle
        // before initView fills in the views.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_dialog_alert, container, false);
        initStyle();
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        View divider = view.findViewById(R.id.v_divider);
        TextView btnOk = (TextView) view.findViewById(R.id.btn_ok);

        // A null or empty title switches on no-title mode, and the flag stays set for later view
        // creation unless the first setConfig overload clears it.
        if (TextUtils.isEmpty(nTitle)) {
            nNoTitle = true;
        }

        if (nNoTitle) {
            tvTitle.setVisibility(View.GONE);

            // The cast requires the message view's parent in lib_dialog_alert to be a
            // LinearLayout; the message gets a top margin from a dimension resource in place of
            // the hidden title.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
            lp.setMargins(0, (int) getResources().getDimension(R.dimen.lib_dialog_no_title_msg_margin_top), 0, 0);
            tvMsg.setLayoutParams(lp);
            tvMsg.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getNoTitleMsgTextColor());
        } else {
            tvTitle.setText(nTitle);
        }

        setMsgLineSpacing(tvMsg);
        tvMsg.setText(nMsg);
        tvMsg.setGravity(nMsgGravity);
        // Only null selects the configured default label; an empty string gives a button with no
        // text.
        if (nOkBtnText == null) {
            btnOk.setText(DIALOG_CUSTOM_UI_CONFIG.getOkBtnText());
        } else {
            btnOk.setText(nOkBtnText);
        }
        divider.setBackgroundColor(DIALOG_CUSTOM_UI_CONFIG.getDividerColor());
        btnOk.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor());

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the dialog closes whether or not a
                // listener is set.
                AlertDialog.this.dismiss();
                if (nOnClickListener != null) {
                    nOnClickListener.onClick(v);
                }
            }
        });

        setBtnStateListDrawable(btnOk, R.drawable.lib_dialog_btn_bg);
    }

    public static class Builder extends BaseBuilder<Builder> {
        /**
         * Each call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public AlertDialog build() {
            AlertDialog dialog = new AlertDialog();
            dialog.setBuilder(this);
            dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }
    }

    /**
     * T is the concrete builder type; each setter's unchecked cast of this lets chained calls keep
     * returning the subclass, which AlertImageDialog.Builder relies on.
     */
    public static abstract class BaseBuilder<T extends BaseBuilder> {
        CharSequence title;
        CharSequence msg;
        /**
         * Same default as the dialog's own gravity field, so an unset builder value changes
         * nothing.
         */
        int messageGravity = Gravity.CENTER_HORIZONTAL;
        String okButtonText;
        View.OnClickListener okBtnClickListener;
        BaseDialogFragment.OnDismissListener onDismissListener;

        public T title(CharSequence title) {
            this.title = title;
            return (T) this;
        }

        /**
         * use {@link #msg(CharSequence)} instead
         * @param msg
         * @return
         */
        @Deprecated
        public T message(CharSequence msg) {
            this.msg = msg;
            return (T) this;
        }

        /**
         * Writes the same field as message(), so whichever is called last wins.
         */
        public T msg(CharSequence msg) {
            this.msg = msg;
            return (T) this;
        }

        /**
         * text gravity of the message, Gravity.CENTER_HORIZONTAL as default
         * <p>
         * use {@link #msgGravity(int)} instead
         *
         * @param gravity
         * @return
         */
        @Deprecated
        public T messageGravity(int gravity) {
            this.messageGravity = gravity;
            return (T) this;
        }

        /**
         * text gravity of the message, Gravity.CENTER_HORIZONTAL as default
         *
         * @param gravity
         * @return
         */
        public T msgGravity(int gravity) {
            // Writes the same field as messageGravity(); the value is passed straight to
            // TextView.setGravity.
            this.messageGravity = gravity;
            return (T) this;
        }

        public T okButtonText(String okButtonText) {
            this.okButtonText = okButtonText;
            return (T) this;
        }

        @Deprecated
        public T okBtnClickListener(View.OnClickListener okBtnClickListener) {
            this.okBtnClickListener = okBtnClickListener;
            return (T) this;
        }

        /**
         * Shares its field with okBtnClickListener(); the listener runs after the dialog is
         * dismissed.
         */
        public T onOkBtnClickListener(View.OnClickListener okBtnClickListener) {
            this.okBtnClickListener = okBtnClickListener;
            return (T) this;
        }

        public T onDismissListener(BaseDialogFragment.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return (T) this;
        }
    }
}
