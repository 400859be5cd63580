/*
 * Shows a dialog with a title, a caller-supplied content view and a single OK button, configured
 * through newInstance and setConfig or through Builder.build. initView inserts the content view
 * into the inflated layout, and onCreateView then binds a LegoValidation to the finished view
 * tree. By default the OK button validates first. Only on success does it dismiss the dialog and
 * pass the content view to the dismiss listener. A custom OK listener replaces that whole
 * behavior.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.validation.IValidation;
import com.dallalix.lego.fast.validation.LegoValidation;

/**
 * @Description 自定义布局内容 对话框
 */
public class CustomContentDialog extends BaseDialog {
    //region 成员变量
    /**
     * 对话框标题
     */
    CharSequence nTitle;

    /**
     * 对话框表格的UI布局
     */
    View nFormView;

    //字典项结构化校验框架LegoValidation
    LegoValidation nLegoValidation;



    /**
     * 确定按钮文字
     */
    CharSequence nOkBtnText;

    /**
     * 对话框Dismiss回调
     */
    OnDialogDismissListener nOnDismissListener;

    /**
     * 确定按钮点击事件
     */
    View.OnClickListener nOnOkBtnClickListener;
    //endregion

    //region 对话框创建
    @Deprecated
    public static CustomContentDialog newInstance(String title, View formView, String okBtnText) {
        CustomContentDialog customContentDialog = new CustomContentDialog();
        customContentDialog.setConfig(title, formView, okBtnText);
        return customContentDialog;
    }

    @Deprecated
    public static CustomContentDialog newInstance(String title, View formView, String okBtnText, OnDialogDismissListener dismissListener) {
        CustomContentDialog customContentDialog = new CustomContentDialog();
        customContentDialog.setConfig(title, formView, okBtnText, dismissListener);
        return customContentDialog;
    }

    @Deprecated
    public static CustomContentDialog newInstance(String title, View formView, String okBtnText, View.OnClickListener okBtnClickListener) {
        CustomContentDialog customContentDialog = new CustomContentDialog();
        customContentDialog.setConfig(title, formView, okBtnText, okBtnClickListener);
        return customContentDialog;
    }

    /**
     * Each setConfig overload overwrites the title, view and button text. Listener fields an
     * overload does not take keep their previous values.
     */
    public void setConfig(String title, View formView, String okBtnText) {
        nTitle = title;
        nFormView = formView;
        nOkBtnText = okBtnText;
    }

    public void setConfig(String title, View formView, String okBtnText, OnDialogDismissListener dismissListener) {
        nTitle = title;
        nFormView = formView;
        nOkBtnText = okBtnText;
        nOnDismissListener = dismissListener;
    }

    public void setConfig(String title, View formView, String okBtnText, View.OnClickListener okBtnClickListener) {
        nTitle = title;
        nFormView = formView;
        nOkBtnText = okBtnText;
        nOnOkBtnClickListener = okBtnClickListener;
    }

    /**
     * The validator is created on the first call and reused afterwards, so validate and clear act
     * on the same instance that onCreateView bound to the view. Its context is whatever getContext
     * returns at that first call.
     */
    public LegoValidation getValidation(){
        if (nLegoValidation == null) {
            nLegoValidation = new LegoValidation(4);
            nLegoValidation.setContext(getContext());
        }
        return nLegoValidation;
    }

    //region 链式申请对话框 Builder
    public static class Builder{
        /**
         * A null okButtonText falls back to the global OK text. A null contentView leaves only the
         * title and the button.
         */
        CharSequence title;
        CharSequence okButtonText;
        View contentView;
        OnDialogDismissListener onDismissListener;
        View.OnClickListener okBtnClickListener;

        public Builder contentView(View contentView){
            this.contentView = contentView;
            return this;
        }

        public Builder title(CharSequence title){
            this.title = title;
            return this;
        }

        public Builder okButtonText(String okButtonText){
            this.okButtonText = okButtonText;
            return this;
        }

        public Builder onDismissListener(OnDialogDismissListener onDismissListener){
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder okBtnClickListener(View.OnClickListener okBtnClickListener){
            this.okBtnClickListener = okBtnClickListener;
            return this;
        }

        public CustomContentDialog build(){
            CustomContentDialog customContentDialog = new CustomContentDialog();
            customContentDialog.setBuilder(this);
            return customContentDialog;
        }
    }

    /**
     * Copies every Builder field, including both listeners, whereas each setConfig overload takes
     * at most one listener.
     */
    private void setBuilder(Builder builder){
        nTitle = builder.title;
        nFormView = builder.contentView;
        nOkBtnText = builder.okButtonText;
        nOnOkBtnClickListener = builder.okBtnClickListener;
        nOnDismissListener = builder.onDismissListener;
    }
    //endregion
    //endregion

    //region 对话框构建
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_lego_dialog_custom_content, container, false);
        initStyle();
        initView(rootView);
        // Binding happens after initView so the content view is already inside rootView when it is
        // passed to initValidation. Without a content view no binding happens, though the
        // validator is still created.
        LegoValidation legoValidation = getValidation();
        if(nFormView != null) IValidation.ValidationUtil.initValidation(rootView, legoValidation);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (nFormView != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height of its content.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // A view can have only one parent, so the content view is detached from any earlier
            // parent before insertion. Index 1 places it right after the root's first child, and
            // the cast requires the root to be a LinearLayout.
            if (nFormView.getParent() instanceof ViewGroup) ((ViewGroup) nFormView.getParent()).removeView(nFormView);
            ((LinearLayout) rootView).addView(nFormView, 1, layoutParams);
        }
        TextView titleTextView = rootView.findViewById(R.id.tv_title);
        TextView okButton = rootView.findViewById(R.id.btn_ok);
        titleTextView.setText(nTitle);
        titleTextView.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getTitleTextColor());
        // Only null selects the global OK text; an empty string is shown as an empty button.
        if (nOkBtnText == null) {
            okButton.setText(DIALOG_CUSTOM_UI_CONFIG.getOkBtnText());
        } else {
            okButton.setText(nOkBtnText);
        }
        okButton.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor());
        // A custom listener skips validation, dismissal and the dismiss listener, so the dialog
        // stays open unless that listener closes it.
        if (nOnOkBtnClickListener != null) {//按钮执行自定点击事件
            okButton.setOnClickListener(nOnOkBtnClickListener);
        } else {//按钮执行默认点击事件
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed validation keeps the dialog open and does not call the dismiss
                    // listener.
                    if(doValidation()){
                        dismiss();
                        if (nOnDismissListener != null) nOnDismissListener.onDismiss(nFormView);
                    }
                }
            });
        }

        // This view is used without a null check, so the layout has to contain v_divider.
        View divider = rootView.findViewById(R.id.v_divider);
        divider.setBackgroundColor(DIALOG_CUSTOM_UI_CONFIG.getDividerColor());

        setBtnStateListDrawable(okButton);
    }
    //endregion

    public boolean doValidation(){
        // getValidation creates the validator when it is missing, so this returns the result of
        // validate.
        if(getValidation() != null){
            return  getValidation().validate();
        }
        return true;
    }

    public void clearValidation(){
        if(getValidation() != null){
            getValidation().clear();
        }
    }

    //region 对话框关闭事件接口
    public interface OnDialogDismissListener {
        /**
         * Called with the content view after the default OK handler's validation passes and the
         * dialog has been dismissed.
         */
        void onDismiss(View formView);
    }
    //endregion
}
