/*
 * Shows a tip dialog with a close icon, a main icon, a tip message, an optional explanation text
 * and an OK button, all configured through a Builder. Builder.build() creates the dialog, hands it
 * the builder by reference and registers the dismiss listener. When the view is created,
 * onCreateView inflates the layout and initView reads that builder once, applying only values that
 * were set and leaving layout defaults for the rest. The chained setters on TipsDialog write into
 * the same builder, so they need a dialog made by build() and only show if called before the view
 * is created. WarningBuilder presets a failure look before building.
 */
package com.dallalix.widget.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalix.widget.R;

public class TipsDialog extends BaseWidgetDialog {

    /**
     * Shared with the Builder that created this dialog; it stays null for a dialog constructed
     * directly, and then initView keeps every layout default.
     */
    Builder mBuilder;

    private void setBuilder(Builder builder2){
        mBuilder = builder2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment adds the returned view itself.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_widget_dialog_tips, container, false);
        initStyle();
        initView(rootView);
        return rootView;
    }

    /**
     * Like the other chained setters below, this only updates the builder, so it shows only if
     * called before onCreateView runs initView; calling it on a dialog without a builder fails on
     * the null field.
     */
    public TipsDialog closeIcon(Drawable closeIcon){
        mBuilder.closeIcon(closeIcon);
        return this;
    }

    public TipsDialog closeIconVisible(boolean visible){
        mBuilder.closeIconVisible(visible);
        return this;
    }

    public TipsDialog icon(Drawable icon){
        mBuilder.icon(icon);
        return this;
    }

    public TipsDialog tipMsg(CharSequence tipMsg){
        mBuilder.tipMsg(tipMsg);
        return this;
    }

    public TipsDialog explainText(CharSequence explainText){
        mBuilder.explainText(explainText);
        return this;
    }

    public TipsDialog okButtonText(CharSequence okButtonText){
        mBuilder.okButtonText(okButtonText);
        return this;
    }

    public TipsDialog okButtonClickListener(View.OnClickListener okButtonClickListener){
        mBuilder.okButtonClickListener(okButtonClickListener);
        return this;
    }

    public TipsDialog okButtonBackground(Drawable okButtonBackground){
        mBuilder.okButtonBackground = okButtonBackground;
        return this;
    }

    public TipsDialog tipMsgColor(Integer tipMsgColor){
        mBuilder.tipMsgColor = tipMsgColor;
        return this;
    }

    public TipsDialog explainTextColor(Integer explainTextColor){
        mBuilder.explainTextColor = explainTextColor;
        return this;
    }

    public TipsDialog okButtonTextColor(ColorStateList okButtonTextColor){
        mBuilder.okButtonTextColor = okButtonTextColor;
        return this;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ImageView close = rootView.findViewById(R.id.iv_close);
        ImageView icon = rootView.findViewById(R.id.iv_icon);
        TextView tipMsg = rootView.findViewById(R.id.tv_tip);
        TextView explainText = rootView.findViewById(R.id.tv_explain);
        TextView ok = rootView.findViewById(R.id.tv_ok);

        // The close icon always dismisses; nothing from the builder replaces this listener.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Default OK action; a builder listener set at the step further down replaces it, so a
        // custom listener must call dismiss itself if the dialog should close.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (null != mBuilder) {
            // Only hides the icon; there is no branch to show it, since the builder default is
            // visible.
            if (!mBuilder.closeIconVisible) {
                close.setVisibility(View.GONE);
            }

            if (null != mBuilder.closeIcon) {
                close.setImageDrawable(mBuilder.closeIcon);
            }

            if (null != mBuilder.icon) {
                icon.setImageDrawable(mBuilder.icon);
            }

            // TextUtils.isEmpty is true for null and for "", so an empty string counts as unset
            // and cannot clear the layout text.
            if (!TextUtils.isEmpty(mBuilder.tipMsg)) {
                tipMsg.setText(mBuilder.tipMsg);
            }

            if (!TextUtils.isEmpty(mBuilder.explainText)) {
                // The explanation view is made visible only when there is text; otherwise its
                // layout visibility is kept.
                explainText.setVisibility(View.VISIBLE);
                explainText.setText(mBuilder.explainText);
            }

            if (!TextUtils.isEmpty(mBuilder.okButtonText)) {
                ok.setText(mBuilder.okButtonText);
            }

            if (null != mBuilder.okButtonClickListener) {
                ok.setOnClickListener(mBuilder.okButtonClickListener);
            }

            if (null != mBuilder.okButtonBackground) {
                ok.setBackground(mBuilder.okButtonBackground);
            }

            // A null Integer keeps the layout color; a set value is unboxed and used as a color
            // value, not a resource id.
            if (null != mBuilder.tipMsgColor) {
                tipMsg.setTextColor(mBuilder.tipMsgColor);
            }

            if (null != mBuilder.explainTextColor) {
                explainText.setTextColor(mBuilder.explainTextColor);
            }

            if (null != mBuilder.okButtonTextColor) {
                ok.setTextColor(mBuilder.okButtonTextColor);
            }
        }
    }

    /**
     * Fields are package-private so the dialog reads them directly; the boxed and object types use
     * null to mean not set.
     */
    public static class Builder{
        boolean closeIconVisible = true;
        Drawable closeIcon;
        Drawable icon;
        CharSequence tipMsg;
        CharSequence explainText;
        CharSequence okButtonText;
        View.OnClickListener okButtonClickListener;
        Drawable okButtonBackground;
        Integer tipMsgColor;
        Integer explainTextColor;
        ColorStateList okButtonTextColor;
        BaseDialogFragment.OnDismissListener onDismissListener;

        public Builder closeIcon(Drawable closeIcon) {
            this.closeIcon = closeIcon;
            return this;
        }

        public Builder closeIconVisible(boolean closeIconVisible) {
            this.closeIconVisible = closeIconVisible;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder tipMsg(CharSequence tipMsg) {
            this.tipMsg = tipMsg;
            return this;
        }

        public Builder explainText(CharSequence explainText) {
            this.explainText = explainText;
            return this;
        }

        public Builder okButtonText(CharSequence okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        public Builder okButtonClickListener(View.OnClickListener okButtonClickListener) {
            this.okButtonClickListener = okButtonClickListener;
            return this;
        }

        public Builder okButtonBackground(Drawable okButtonBackground) {
            this.okButtonBackground = okButtonBackground;
            return this;
        }

        public Builder tipMsgColor(Integer tipMsgColor) {
            this.tipMsgColor = tipMsgColor;
            return this;
        }

        public Builder explainTextColor(Integer explainTextColor) {
            this.explainTextColor = explainTextColor;
            return this;
        }

        //@param colorStateList res.getColorStateList(R.color.lib_widget_dialog_tips_btn_text)
        public Builder okButtonTextColor(ColorStateList colorStateList) {
            this.okButtonTextColor = colorStateList;
            return this;
        }

        public Builder onDismissListener(BaseDialogFragment.OnDismissListener listener){
            this.onDismissListener = listener;
            return this;
        }

        public TipsDialog build(){
            // The dialog keeps this builder by reference, so builder fields changed after build()
            // but before the view is created still appear, unlike the dismiss listener.
            TipsDialog tipsDialog = new TipsDialog();
            tipsDialog.setBuilder(this);
            // The dismiss listener is registered only at build(). Setting it on the builder after
            // build() has no effect.
            tipsDialog.setOnDismissListener(onDismissListener);
            return tipsDialog;
        }
    }

    /**
     * Fills failure-style defaults at build time; it needs a non-null Context for resource
     * lookups.
     */
    public static class WarningBuilder extends Builder{
        Context context;

        public WarningBuilder(Context context) {
            this.context = context;
        }

        @Override
        public TipsDialog build() {
            // The icon, OK text color and OK background are always overwritten, replacing anything
            // set earlier; the tip message and OK text keep a caller value if non-null. For
            // example, tipMsg("Upload failed") is kept, while no tipMsg gives the resource string.
            icon(context.getResources().getDrawable(R.mipmap.lib_widget_dialog_fail))
                    .tipMsg(this.tipMsg != null ? this.tipMsg : context.getString(R.string.lib_widget_dialog_tips_fail))
                    .okButtonTextColor(context.getResources().getColorStateList(R.color.lib_widget_dialog_tips_btn_text_fail))
                    .okButtonBackground(context.getResources().getDrawable(R.drawable.lib_widget_dialog_tips_btn_bg_fail))
                    .okButtonText(this.okButtonText != null ? this.okButtonText : context.getResources().getString(R.string.lib_widget_dialog_tips_okbtn_fail));
            // Repeats the steps of Builder.build(), so the dismiss listener is likewise registered
            // only here.
            TipsDialog tipsDialog = new TipsDialog();
            tipsDialog.setBuilder(this);
            tipsDialog.setOnDismissListener(onDismissListener);
            return tipsDialog;
        }
    }
}
