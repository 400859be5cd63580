/*
 * Shows a single-button alert with a title, a message and an OK button, inflated from a layout and
 * filled from fields set beforehand. Those fields come either from the deprecated newInstance
 * factories and setConfig overloads, or from a Builder whose build copies its values in through
 * setBuilder. Nothing reaches the views until onCreateView runs initView, so every setter must be
 * called before the dialog is shown, and later calls do not update views that were already
 * inflated. Pressing OK dismisses the dialog and then runs the optional click listener.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.lego.fast.R;

/**
 * 名称：包涵提示和一个确定回收的Dialog
 * 用法：
 *      FragmentManager fm = getSupportFragmentManager();
 *      AlertDialog dialog = AlertDialog.newInstance("主标题", "提示文本", "btn");
 *      dialog.setOkBtnClickListener(v -> {});
 *      dialog.setCancelable(false);//禁止外部点击退出Dialog
 *      dialog.show(fm, null);
 */

public class AlertDialog extends BaseDialog {

    /**
     * Display state read once by initView; a null or empty title has the same effect as nNoTitle
     * being true.
     */
    CharSequence nTitle;
    CharSequence nMsg;
    String nOkBtnText;
    boolean nNoTitle;
    /**
     * Defaults to horizontally centred text, the same default the builder uses, so both creation
     * paths agree unless a gravity is set.
     */
    int nMsgGravity = Gravity.CENTER_HORIZONTAL;
    View.OnClickListener nOnClickListener;

    protected BaseBuilder<Builder> mBuilder;

    /**
     * Copies the builder's title, message, button text, click listener and gravity into the
     * display fields. nNoTitle is not copied, so a builder-made dialog hides its title only when
     * the title is empty. Subclasses override this to read their own builder fields after calling
     * super.
     */
    protected void setBuilder(BaseBuilder<Builder> baseBuilder) {
        mBuilder = baseBuilder;
        nTitle = mBuilder.title;
        nMsg = mBuilder.message;
        nOkBtnText = mBuilder.okButtonText;
        nOnClickListener = mBuilder.okBtnClickListener;
        nMsgGravity = mBuilder.messageGravity;
    }


    @Deprecated
    public static AlertDialog newInstance(String title, CharSequence msg, String okBtnText) {
        AlertDialog dialog = new AlertDialog();
        dialog.setConfig(title, msg, okBtnText);
        return dialog;
    }

    @Deprecated
    public static AlertDialog newInstance(String title, CharSequence msg) {
        AlertDialog dialog = new AlertDialog();
        dialog.setConfig(title, msg, null);
        return dialog;
    }

    @Deprecated
    public static AlertDialog newInstance(CharSequence msg, boolean noTitle) {
        AlertDialog dialog = new AlertDialog();
        dialog.setConfig(msg, null, noTitle);
        return dialog;
    }

    @Deprecated
    public static AlertDialog newInstance(CharSequence msg, String okBtnText, boolean noTitle) {
        AlertDialog dialog = new AlertDialog();
        dialog.setConfig(msg, okBtnText, noTitle);
        return dialog;
    }

    /**
     * Leaves nTitle untouched, so if no title was set elsewhere the title is still hidden by
     * initView, even when noTitle is false.
     */
    public void setConfig(CharSequence msg, String okBtnText, boolean noTitle) {
        nMsg = msg;
        nOkBtnText = okBtnText;
        nNoTitle = noTitle;
    }

    public void setConfig(String title, CharSequence msg, String okBtnText) {
        nTitle = title;
        nMsg = msg;
        nOkBtnText = okBtnText;
    }

    public void setMsg(CharSequence msg){
        nMsg = msg;
    }

    public void setMsgGravity(int gravity){
        nMsgGravity = gravity;
    }
    
    public void setOkBtnClickListener(View.OnClickListener listener) {
        nOnClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_lego_dialog_alert, container, false);
        initStyle();
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        View vDivider = view.findViewById(R.id.v_divider);
        TextView btnOk = view.findViewById(R.id.btn_ok);
        // A null or empty title forces the no-title layout. The flag is written back, so it stays
        // true if the view is created again.
        if(TextUtils.isEmpty(nTitle)) {
            nNoTitle = true;
        }
        if(nNoTitle) {
            tvTitle.setVisibility(View.GONE);
            // Adds a top margin from a dimension resource to make up for the hidden title; the
            // cast requires the message view to sit in a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
            int padding = (int) getResources().getDimension(R.dimen.lib_lego_dialog_no_title_msg_margin_top);
            lp.setMargins(0, padding, 0, 0);
            tvMsg.setLayoutParams(lp);
            tvMsg.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getNoTitleMsgTextColor());
        } else {
            tvTitle.setText(nTitle);
        }
        setMsgLineSpacing(tvMsg);
        tvMsg.setText(nMsg);
        tvMsg.setGravity(nMsgGravity);
        // Only null falls back to the shared configured label. For example, newInstance(title,
        // msg) passes null and gets the default label, while an empty string shows an empty
        // button.
        if (nOkBtnText == null) {
            btnOk.setText(DIALOG_CUSTOM_UI_CONFIG.getOkBtnText());
        } else {
            btnOk.setText(nOkBtnText);
        }
        vDivider.setBackgroundColor(DIALOG_CUSTOM_UI_CONFIG.getDividerColor());
        btnOk.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor());
        // Dismiss is requested before the listener runs, so the listener acts after the dialog has
        // started closing and receives the clicked button as its view.
        btnOk.setOnClickListener(v -> {
            dismiss();
            if (nOnClickListener != null) {
                nOnClickListener.onClick(v);
            }
        });
        setBtnStateListDrawable(btnOk);
    }


    ////////////////////////////////////////////////////////////////////////
    ///////////////////////////// 构建器 BEGIN //////////////////////////////
    ///////////////////////////////////////////////////////////////////////

    public static abstract class BaseBuilder<T extends BaseBuilder> {
        /**
         * Fields hold the values until build. T is the concrete builder type, and each setter
         * returns this cast to T so chained calls keep the subclass type. For example, new
         * AlertImageDialog.Builder().title(t).imageFile(f) compiles because title returns that
         * Builder.
         */
        CharSequence title;
        CharSequence message;
        int messageGravity = Gravity.CENTER_HORIZONTAL;
        String okButtonText;
        /**
         * Not copied by setBuilder; build passes it straight to setOnDismissListener instead.
         */
        OnDismissListener onDismissListener;
        View.OnClickListener okBtnClickListener;

        public T title(CharSequence title) {
            this.title = title;
            return (T) this;
        }

        public T message(CharSequence message) {
            this.message = message;
            return (T)this;
        }

        public T messageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return (T)this;
        }

        public T okButtonText(String okButtonText) {
            this.okButtonText = okButtonText;
            return (T)this;
        }

        public T okBtnClickListener(View.OnClickListener okBtnClickListener) {
            this.okBtnClickListener = okBtnClickListener;
            return (T)this;
        }

        public T onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return (T)this;
        }

    }

    public static class Builder extends BaseBuilder<Builder>{

        /**
         * Creates a new dialog on each call, so one builder can produce several dialogs that share
         * the same listener objects.
         */
        public AlertDialog build() {
            AlertDialog dialog = new AlertDialog();
            dialog.setBuilder(this);
            dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    ///////////////////////////// 构建器 END ////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

}
