/*
 * Shows a dialog with a title, a caller-supplied content view inserted into the layout, and a
 * single OK button. Settings arrive through Builder.build, the deprecated newInstance factories or
 * the setConfig overloads. They are read when onCreateView inflates the layout and runs initStyle,
 * initView and then initValidation. Without a custom OK listener, a click runs form validation
 * through LegoValidation when that class can be loaded, and only on success dismisses the dialog
 * and hands the form view to OnDialogDismissListener. A custom OK listener replaces this whole
 * path.
 */
package com.dallalix.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.lego.fast.validation.IValidation;
import com.dallalix.lego.fast.validation.LegoValidation;
import com.dallalix.widget.R;

public class CustomContentDialog extends BaseWidgetDialog {

    CharSequence nTitle;
    CharSequence nOkBtnText;
    View nFormView;
    View.OnClickListener nOnOkBtnClickListener;
    OnDialogDismissListener nOnDismissListener;
    LegoValidation nLegoValidation;
    /**
     * Stays false until initValidation finds LegoValidation loadable. While it is false,
     * doValidation returns true and clearValidation does nothing.
     */
    boolean nExistLegoValidation = false;

    public CustomContentDialog() {
    }

    /**
     * 情用builer设置
     */
    @Deprecated
    public static CustomContentDialog newInstance(String dialogTitle, View formView, String okBtnText) {
        CustomContentDialog customContentDialog = new CustomContentDialog();
        customContentDialog.setConfig(dialogTitle, formView, okBtnText);
        return customContentDialog;
    }

    /**
     * 情用builer设置
     */
    @Deprecated
    public static CustomContentDialog newInstance(String dialogTitle, View formView, String okBtnText, OnDialogDismissListener onDialogDismissListener) {
        CustomContentDialog customContentDialog = new CustomContentDialog();
        customContentDialog.setConfig(dialogTitle, formView, okBtnText, onDialogDismissListener);
        return customContentDialog;
    }

    /**
     * 情用builer设置
     */
    @Deprecated
    public static CustomContentDialog newInstance(String dialogTitle, View formView, String okBtnText, View.OnClickListener onOkBtnClickListener) {
        CustomContentDialog customContentDialog = new CustomContentDialog();
        customContentDialog.setConfig(dialogTitle, formView, okBtnText, onOkBtnClickListener);
        return customContentDialog;
    }

    /**
     * 对话框初始化配置
     *
     * @param dialogTitle 对话框标题
     * @param formView    布局内容view
     * @param okBtnText   确定按钮文字
     */
    public void setConfig(String dialogTitle, View formView, String okBtnText) {
        // Each overload sets only its own fields, so this one leaves a listener set by an earlier
        // call in place.
        this.nTitle = dialogTitle;
        this.nFormView = formView;
        this.nOkBtnText = okBtnText;
    }

    /**
     * 对话框初始化配置
     *
     * @param dialogTitle  对话框标题
     * @param formView     布局内容view
     * @param okBtnText    确定按钮文字
     * @param dismissClick 确定按钮点击时隐藏对话框后的回调
     */
    public void setConfig(String dialogTitle, View formView, String okBtnText, OnDialogDismissListener dismissClick) {
        this.nTitle = dialogTitle;
        this.nFormView = formView;
        this.nOkBtnText = okBtnText;
        this.nOnDismissListener = dismissClick;
    }

    /**
     * 对话框初始化配置
     *
     * @param dialogTitle         对话框标题
     * @param formView            布局内容view
     * @param okBtnText           确定按钮文字
     * @param onOkBtnClickListener 确定按钮点击事件
     */
    public void setConfig(String dialogTitle, View formView, String okBtnText, View.OnClickListener onOkBtnClickListener) {
        this.nTitle = dialogTitle;
        this.nFormView = formView;
        this.nOkBtnText = okBtnText;
        this.nOnOkBtnClickListener = onOkBtnClickListener;
    }

    /**
     * Copies all five Builder fields, null ones included, so it overwrites anything an earlier
     * setConfig call set.
     */
    private void setBuilder(Builder builder) {
        this.nTitle = builder.title;
        this.nFormView = builder.contentView;
        this.nOkBtnText = builder.okButtonText;
        this.nOnOkBtnClickListener = builder.onOkBtnClickListener;
        this.nOnDismissListener = builder.onDismissListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater argument is ignored in favor of one from the host activity. initValidation
        // runs after initView so that the form view is already attached under rootView when
        // rootView is passed to the validation library.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_dialog_custom_content, container, false);
        initStyle();
        initView(view);
        initValidation(view);
        return view;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        if (nFormView != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The root must be a LinearLayout or this cast fails. Index 1 places the form right
            // after the first child, so the root needs at least one child. A form view still held
            // by an earlier root is detached before it is added.
            LinearLayout parent = (LinearLayout) rootView;
            if (nFormView.getParent() instanceof ViewGroup) {
                ((ViewGroup) nFormView.getParent()).removeView(nFormView);
            }
            parent.addView(nFormView, 1, params);
        }

        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvOK = rootView.findViewById(R.id.btn_ok);
        tvTitle.setText(nTitle);
        tvTitle.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getTitleTextColor());

        // Only null falls back to the global OK text; an empty string shows an empty button.
        if (nOkBtnText == null) {
            tvOK.setText(DIALOG_CUSTOM_UI_CONFIG.getOkBtnText());
        } else {
            tvOK.setText(nOkBtnText);
        }

        tvOK.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor());

        // A custom listener replaces the default handler entirely. No validation, dismiss or
        // OnDialogDismissListener call happens unless that listener does it.
        if (nOnOkBtnClickListener != null) {
            tvOK.setOnClickListener(nOnOkBtnClickListener);
        } else {
            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed validation keeps the dialog open. On success the dialog is
                    // dismissed first, then the listener gets the form view, which is null when no
                    // content was set.
                    if (doValidation()) {
                        dismiss();
                        if (nOnDismissListener != null) {
                            nOnDismissListener.onDismiss(nFormView);
                        }
                    }

                }
            });
        }

        rootView.findViewById(R.id.v_divider).setBackgroundColor(DIALOG_CUSTOM_UI_CONFIG.getDividerColor());
        setBtnStateListDrawable(tvOK, R.drawable.lib_dialog_btn_bg);
    }

    private void initValidation(View rootView) {
        // 校验库为可选依赖，缺失时不做表单校验
        try {
            // Either the class literal or Class.forName can fail. The first raises
            // NoClassDefFoundError, an Error that catch Exception would miss, and the second
            // raises ClassNotFoundException.
            Class.forName(LegoValidation.class.getName());
        } catch (Exception e) {
            nExistLegoValidation = false;
            return;
        } catch (NoClassDefFoundError e) {
            nExistLegoValidation = false;
            return;
        }
        nExistLegoValidation = true;
        // The validator is created even without a form view, but it is wired to the layout only
        // when one exists.
        LegoValidation legoValidation = getValidation();
        if (nFormView != null) {
            IValidation.ValidationUtil.initValidation(rootView, legoValidation);
        }
    }

    public LegoValidation getValidation() {
        // Created lazily once per dialog and reused, so whatever initValidation registered on it
        // stays for every later validate or clear call.
        if (nLegoValidation == null) {
            nLegoValidation = new LegoValidation(4);
            nLegoValidation.setContext(getContext());
        }
        return nLegoValidation;
    }

    /**
     * Called by the default OK handler, and public so that a custom OK listener can run the same
     * check.
     */
    public boolean doValidation() {
        if (nExistLegoValidation && getValidation() != null) {
            return getValidation().validate();
        }
        return true;
    }

    public void clearValidation() {
        if (nExistLegoValidation && getValidation() != null) {
            getValidation().clear();
        }
    }

    /**
     * 确认按钮点击时隐藏对话框后的回调接口
     */
    public interface OnDialogDismissListener {
        /**
         * Receives the dialog's form view so the caller can read what was entered after a
         * successful OK.
         */
        void onDismiss(View formView);
    }

    public static class Builder {

        CharSequence title;
        CharSequence okButtonText;

        View contentView;

        View.OnClickListener onOkBtnClickListener;
        OnDialogDismissListener onDismissListener;

        /**
         * 设置对话框布局内容
         *
         * @param contentView View
         * @return Builder
         */
        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 设置标题
         *
         * @param title CharSequence String/SpannableString/SpannableStringBuilder
         * @return Builder
         */
        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * 设置确定按钮文字
         *
         * @param okButtonText String
         * @return Builder
         */
        public Builder okButtonText(String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        /**
         * 确认按钮点击时隐藏对话框后的回调接口
         *
         * @param onDismissListener {@link OnDialogDismissListener}
         * @return Builder
         */
        public Builder onDismissListener(OnDialogDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * 确认按钮点击
         *
         * @param onOkBtnClickListener View.OnClickListener
         * @return Builder
         */
        public Builder onOkBtnClickListener(View.OnClickListener onOkBtnClickListener) {
            this.onOkBtnClickListener = onOkBtnClickListener;
            return this;
        }

        /**
         * 构建对话框
         *
         * @return CustomContentDialog
         */
        public CustomContentDialog build() {
            // Each build makes a new dialog. The content view is shared by reference, and initView
            // detaches it from any earlier parent before adding it.
            CustomContentDialog dialog = new CustomContentDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
