/*
 * Shows a two-button confirm dialog whose title, message, button texts, sizes, colors and click
 * callbacks come from a ConfirmDialogConfig. The config arrives either through
 * setConfirmDialogConfig, which newInstance uses, or through Builder.build, which copies every
 * Builder field into a new config via setBuilder. When the fragment creates its view, onCreateView
 * picks one of two layouts. initView then applies the global DIALOG_CUSTOM_UI_CONFIG colors first
 * and lays any per-dialog values from the config on top. Both buttons dismiss the dialog before
 * calling the stored listener, so the config has to be set before the view is created for it to
 * have any effect.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dallalix.lego.fast.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 确认/取消 对话框
 */
public class ConfirmDialog extends BaseDialog {

    //region 成员变量
    ConfirmDialogConfig nConfirmDialogConfig;

    /**
     * These are copies of the config's listeners, taken when the config is set. Changing a
     * listener on the config afterwards does not reach these fields, while the config's other
     * values are only read later, in initView.
     */
    View.OnClickListener nNegativeClick;
    View.OnClickListener nPositiveClick;
    //endregion

    //region 对话框创建
    @Deprecated
    public static ConfirmDialog newInstance(ConfirmDialogConfig confirmDialogConfig) {
        // Passing null leaves the dialog unconfigured. initView then uses only the global
        // defaults, and the buttons have no callbacks.
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setConfirmDialogConfig(confirmDialogConfig);
        return confirmDialog;
    }

    /**
     * 设置对话框配置
     *
     * @param confirmDialogConfig 确认对话框配置
     */
    public void setConfirmDialogConfig(ConfirmDialogConfig confirmDialogConfig) {
        // A null config clears the stored config but keeps any listeners set earlier, because the
        // listener fields are only overwritten when the config is non-null.
        nConfirmDialogConfig = confirmDialogConfig;
        if (nConfirmDialogConfig != null) {
            nNegativeClick = nConfirmDialogConfig.getNegativeClick();
            nPositiveClick = nConfirmDialogConfig.getPositiveClick();
        }
    }
    //endregion

    //region 对话框的显示
    @Override
    public void show(AppCompatActivity appCompatActivity) {
        // Both show overloads use the same tag, so the fragment is registered under it whichever
        // manager is used.
        super.show(appCompatActivity.getSupportFragmentManager(), "legoConfirmDialog");
    }

    @Override
    public void show(Fragment fragment) {
        super.show(fragment.getFragmentManager(), "legoConfirmDialog");
    }
    //endregion

    //region init
    protected void setBuilder(Builder builder) {
        // Builder.build calls this. Unlike setConfirmDialogConfig, it always creates a config, so
        // a dialog from the builder is never left unconfigured.
        nConfirmDialogConfig = new ConfirmDialogConfig(builder);
        nNegativeClick = nConfirmDialogConfig.getNegativeClick();
        nPositiveClick = nConfirmDialogConfig.getPositiveClick();
    }
    //endregion

    //region 对话框构建
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // The right-aligned layout is used only when a config exists and asks for it. Otherwise
        // rootView stays null and the default layout is inflated on the next line.
        if (nConfirmDialogConfig != null && nConfirmDialogConfig.isBtnAlignRight) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_lego_dialog_confirm_btn_right, container, false);
        }
        if (rootView == null) rootView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_lego_dialog_confirm, container, false);
        initStyle();
        initView(rootView);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvMsg = rootView.findViewById(R.id.tv_msg);

        TextView btnNegative = rootView.findViewById(R.id.btn_negative);
        TextView btnPositive = rootView.findViewById(R.id.btn_positive);

        // Global colors are applied first so that a dialog without a config still gets themed
        // text. The config branch below overwrites each one only where the config supplies a
        // value.
        tvTitle.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getTitleTextColor());
        tvMsg.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getMsgTextColor());
        btnNegative.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getNegativeBtnTextColor());
        btnPositive.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor());

        if(nConfirmDialogConfig != null){
            //标题内容
            if(TextUtils.isEmpty(nConfirmDialogConfig.title)){
                // A null or empty title hides the title view, and the message takes the no-title
                // color unless the config sets its own message color.
                tvTitle.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();//重置提示内容的顶部边距
                // setMargins replaces all four margins: only the top gets a value, from the
                // no-title dimension, and left, right and bottom become 0. The cast requires the
                // message view's parent to be a LinearLayout.
                params.setMargins(0,(int)getResources().getDimension(R.dimen.lib_lego_dialog_no_title_msg_margin_top),0,0);
                tvMsg.setLayoutParams(params);
                tvMsg.setTextColor(nConfirmDialogConfig.getMsgTextColor() == null ?
                        DIALOG_CUSTOM_UI_CONFIG.getNoTitleMsgTextColor() : nConfirmDialogConfig.getMsgTextColor());
            }else{
                tvTitle.setText(nConfirmDialogConfig.getTitle());
                // Sizes of 0 or less, including the -1 default, keep the layout's title size. For
                // example, 18f is applied as 18sp.
                if(nConfirmDialogConfig.getTitleFontSizeSp() > 0){
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, nConfirmDialogConfig.getTitleFontSizeSp());
                }
                tvTitle.setTextColor(nConfirmDialogConfig.getTitleTextColor() == null ?
                        DIALOG_CUSTOM_UI_CONFIG.getTitleTextColor() : nConfirmDialogConfig.getTitleTextColor());
                tvMsg.setTextColor(nConfirmDialogConfig.getMsgTextColor() == null ?
                        DIALOG_CUSTOM_UI_CONFIG.getMsgTextColor() : nConfirmDialogConfig.getMsgTextColor());
            }

            // A null Integer color means unset, so the global color already applied stays in
            // place.
            btnNegative.setTextColor(nConfirmDialogConfig.getNegativeBtnTextColor() == null ?
                    DIALOG_CUSTOM_UI_CONFIG.getNegativeBtnTextColor() : nConfirmDialogConfig.getNegativeBtnTextColor());
            btnPositive.setTextColor(nConfirmDialogConfig.getPositiveBtnTextColor() == null ?
                    DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor() : nConfirmDialogConfig.getPositiveBtnTextColor());
            // This sits outside the title branch, so a message size above 0 applies whether or not
            // a title is shown.
            if(nConfirmDialogConfig.getMsgFontSizeSp() > 0){
                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, nConfirmDialogConfig.getMsgFontSizeSp());
            }

            //提示内容
            tvMsg.setText(nConfirmDialogConfig.getMsg());
            // Gravity is CENTER_HORIZONTAL unless the builder or config changed it.
            tvMsg.setGravity(nConfirmDialogConfig.getMsgTextGravity());
            //按钮
            btnNegative.setText(nConfirmDialogConfig.getNegativeBtnText());
            btnPositive.setText(nConfirmDialogConfig.getPositiveBtnText());
            // Buttons use a different threshold from the sp sizes: any value of 0 or more is
            // applied in dp to both buttons, and only the -1 default keeps the layout's size.
            if(nConfirmDialogConfig.getBtnFontSizeDp() > -1){
                btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_DIP,nConfirmDialogConfig.getBtnFontSizeDp());
                btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_DIP,nConfirmDialogConfig.getBtnFontSizeDp());
            }
        }

        setMsgLineSpacing(tvMsg);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the callback runs afterwards. The listener is
                // read from the field at click time, and if it is null the click just closes the
                // dialog.
                dismiss();
                if (nNegativeClick != null)
                    nNegativeClick.onClick(v);
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the same order as the negative button: dismiss first, then the
                // optional positive callback.
                dismiss();
                if (nPositiveClick != null)
                    nPositiveClick.onClick(v);
            }
        });

        setDividerLineColor(rootView);
        setBtnStateListDrawable(btnPositive);
        setBtnStateListDrawable(btnNegative);
    }

    private void setDividerLineColor(View rootView){
        // Either divider may be missing from the inflated layout, so each one is colored only when
        // it is found.
        View horizontalDivider = rootView.findViewById(R.id.v_horizontal_divider);
        View verticalDivider = rootView.findViewById(R.id.v_vertical_divider);
        if(horizontalDivider != null){
            horizontalDivider.setBackgroundColor(DIALOG_CUSTOM_UI_CONFIG.dividerColor);
        }
        if(verticalDivider != null){
            verticalDivider.setBackgroundColor(DIALOG_CUSTOM_UI_CONFIG.dividerColor);
        }
    }
    //endregion

    //region 链式申请对话框 Builder
    public static class Builder {
        /**
         * The Builder fields mirror ConfirmDialogConfig one to one and build copies them into it.
         * Sizes of -1 and null colors mean unset and fall back to the layout or global values in
         * initView.
         */
        CharSequence title;
        CharSequence msg;

        String negativeBtnText;
        String positiveBtnText;

        float titleTextSizeSp = -1,  msgTextSizeSp = -1;
        Integer titleTextColor = null , msgTextColor = null, positiveBtnTextColor = null, negativeBtnTextColor = null;

        int btnFontSizeDp = -1;
        boolean isBtnAlignRight = false;

        int msgTextGravity = Gravity.CENTER_HORIZONTAL;

        //点击处理Lis
        View.OnClickListener negativeClickListener;
        View.OnClickListener positiveClickListener;

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder msg(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        public Builder negativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public Builder positiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder titleTextSizeSp(float titleTextSizeSp) {
            this.titleTextSizeSp = titleTextSizeSp;
            return this;
        }

        public Builder msgTextSizeSp(float msgTextSizeSp) {
            this.msgTextSizeSp = msgTextSizeSp;
            return this;
        }

        public Builder titleTextColor(Integer titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder msgTextColor(Integer msgTextColor) {
            this.msgTextColor = msgTextColor;
            return this;
        }

        public Builder positiveBtnTextColor(Integer positiveBtnTextColor) {
            this.positiveBtnTextColor = positiveBtnTextColor;
            return this;
        }

        public Builder negativeBtnTextColor(Integer negativeBtnTextColor) {
            this.negativeBtnTextColor = negativeBtnTextColor;
            return this;
        }

        //设置按钮文本尺寸，dp值
        public Builder btnFontSizeDp(int btnFontSizeDp){
            this.btnFontSizeDp = btnFontSizeDp;
            return this;
        }

        public Builder btnAlignRight(boolean alignRight) {
            isBtnAlignRight = alignRight;
            return this;
        }

        /**
         * The value is passed unchanged to the message view's setGravity in initView.
         */
        public Builder msgTextGravity(@MsgGravity int msgTextGravity) {
            this.msgTextGravity = msgTextGravity;
            return this;
        }

        public Builder negativeClickListener(View.OnClickListener negativeClickListener) {
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        public Builder positiveClickListener(View.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        /**
         * Each call returns a new dialog with its own config copied from the current Builder
         * values. Changing the Builder afterwards does not affect dialogs already built, and one
         * Builder can build several dialogs.
         */
        public ConfirmDialog build() {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }
    //endregion

    //region 对话框配置 Config
    public static class ConfirmDialogConfig {
        /**
         * Holds the same values as Builder, with sizes named FontSize and listeners named
         * negativeClick and positiveClick. The setters return this so a config can be chained
         * before it is passed to setConfirmDialogConfig.
         */
        CharSequence title;
        CharSequence msg;

        String negativeBtnText;
        String positiveBtnText;

        float titleFontSizeSp = -1,  msgFontSizeSp = -1;
        Integer titleTextColor = null , msgTextColor = null, positiveBtnTextColor = null, negativeBtnTextColor = null;

        int btnFontSizeDp = -1;
        boolean isBtnAlignRight = false;

        int msgTextGravity = Gravity.CENTER_HORIZONTAL;

        View.OnClickListener negativeClick;
        View.OnClickListener positiveClick;

        /**
         * Leaves every field at its default: no texts, unset sizes and colors, the default button
         * layout, horizontally centered message and no listeners.
         */
        public ConfirmDialogConfig() {
        }

        /**
         * Copies field by field, so the config keeps no reference to the Builder.
         */
        public ConfirmDialogConfig(Builder builder) {
            this.title = builder.title;
            this.msg = builder.msg;
            this.negativeBtnText = builder.negativeBtnText;
            this.positiveBtnText = builder.positiveBtnText;

            this.titleFontSizeSp = builder.titleTextSizeSp;
            this.msgFontSizeSp = builder.msgTextSizeSp;

            this.titleTextColor = builder.titleTextColor;
            this.msgTextColor = builder.msgTextColor;
            this.positiveBtnTextColor = builder.positiveBtnTextColor;
            this.negativeBtnTextColor = builder.negativeBtnTextColor;

            this.btnFontSizeDp = builder.btnFontSizeDp;
            this.isBtnAlignRight = builder.isBtnAlignRight;
            this.msgTextGravity = builder.msgTextGravity;

            this.negativeClick = builder.negativeClickListener;
            this.positiveClick = builder.positiveClickListener;
        }

        public CharSequence getTitle() {
            return title;
        }

        public ConfirmDialogConfig setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public CharSequence getMsg() {
            return msg;
        }

        public ConfirmDialogConfig setMsg(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        public String getNegativeBtnText() {
            return negativeBtnText;
        }

        public ConfirmDialogConfig setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public String getPositiveBtnText() {
            return positiveBtnText;
        }

        public ConfirmDialogConfig setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        /**
         * The dialog reads this when the config is set, not when the button is clicked.
         */
        public View.OnClickListener getNegativeClick() {
            return negativeClick;
        }

        public ConfirmDialogConfig setNegativeClick(View.OnClickListener negativeClick) {
            this.negativeClick = negativeClick;
            return this;
        }

        public View.OnClickListener getPositiveClick() {
            return positiveClick;
        }

        public ConfirmDialogConfig setPositiveClick(View.OnClickListener positiveClick) {
            this.positiveClick = positiveClick;
            return this;
        }

        public int getMsgTextGravity() {
            return msgTextGravity;
        }

        public ConfirmDialogConfig setMsgTextGravity(int msgTextGravity) {
            this.msgTextGravity = msgTextGravity;
            return this;
        }

        public Integer getPositiveBtnTextColor() {
            return positiveBtnTextColor;
        }

        public ConfirmDialogConfig setPositiveBtnTextColor(Integer positiveBtnTextColor) {
            this.positiveBtnTextColor = positiveBtnTextColor;
            return this;
        }

        public Integer getNegativeBtnTextColor() {
            return negativeBtnTextColor;
        }

        public ConfirmDialogConfig setNegativeBtnTextColor(Integer negativeBtnTextColor) {
            this.negativeBtnTextColor = negativeBtnTextColor;
            return this;
        }

        public boolean isBtnAlignRight() {
            return isBtnAlignRight;
        }

        public ConfirmDialogConfig setBtnAlignRight(boolean btnAlignRight) {
            isBtnAlignRight = btnAlignRight;
            return this;
        }

        public float getTitleFontSizeSp() {
            return titleFontSizeSp;
        }

        public ConfirmDialogConfig setTitleFontSizeSp(float titleFontSizeSp) {
            this.titleFontSizeSp = titleFontSizeSp;
            return this;
        }

        public float getMsgFontSizeSp() {
            return msgFontSizeSp;
        }

        public ConfirmDialogConfig setMsgFontSizeSp(float msgFontSizeSp) {
            this.msgFontSizeSp = msgFontSizeSp;
            return this;
        }

        public Integer getTitleTextColor() {
            return titleTextColor;
        }

        public ConfirmDialogConfig setTitleTextColor(Integer titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Integer getMsgTextColor() {
            return msgTextColor;
        }

        public ConfirmDialogConfig setMsgTextColor(Integer msgTextColor) {
            this.msgTextColor = msgTextColor;
            return this;
        }

        public int getBtnFontSizeDp() {
            return btnFontSizeDp;
        }

        public ConfirmDialogConfig setBtnFontSizeDp(int btnFontSizeDp) {
            this.btnFontSizeDp = btnFontSizeDp;
            return this;
        }
    }
    //endregion

    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgGravity {
    }
}
