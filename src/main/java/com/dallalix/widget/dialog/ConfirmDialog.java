/*
 * Builds and shows a two-button confirm dialog whose title, message, button texts, sizes, colors
 * and click callbacks come from a ConfirmDialogConfig. Callers either fill a Builder, whose
 * build() copies every value into a new config through setBuilder, or pass a ready config to
 * setConfirmDialogConfig; both paths also cache the two click listeners in fields of the dialog.
 * When the view is created, onCreateView picks one of two layouts. initView then paints global
 * defaults from DIALOG_CUSTOM_UI_CONFIG and overrides them with each config value that is set.
 * Each button dismisses the dialog before running its cached listener.
 */
package com.dallalix.widget.dialog;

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

import com.dallalix.util.SystemUtil;
import com.dallalix.widget.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConfirmDialog extends BaseWidgetDialog {

    /**
     * 对话框消息内容对齐方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MsgGravity {}

    /**
     * 对话框配置信息
     */
    public static class ConfirmDialogConfig {

        /**
         * An empty or null title hides the title view in initView and moves the message up with a
         * different default color.
         */
        CharSequence title;
        CharSequence msg;

        /**
         * Sizes in pixels where -1 means unset. initView applies the title and message sizes only
         * when above 0, and the button size whenever it is above -1.
         */
        int titleFontSizePx = -1;
        int msgFontSizePx = -1;
        int btnFontSizePx = -1;

        /**
         * A null color keeps the DIALOG_CUSTOM_UI_CONFIG color for that view. These are boxed
         * Integers so that null can be told apart from any ARGB int, including 0.
         */
        Integer titleTextColor = null;
        Integer msgTextColor = null;
        Integer positiveBtnTextColor = null;
        Integer negativeBtnTextColor = null;

        /**
         * true selects the lib_dialog_confirm_btn_right layout in onCreateView, so it only takes
         * effect if set before the dialog's view is created.
         */
        boolean isBtnAlignRight = false;

        String negativeBtnText;
        String positiveBtnText;

        View.OnClickListener negativeClick;
        View.OnClickListener positiveClick;

        /**
         * Passed straight to TextView.setGravity for the message; the default centers it
         * horizontally.
         */
        int msgTextGravity = Gravity.CENTER_HORIZONTAL;

        /**
         * Leaves every field at its unset default; fill it through the chained setters, each of
         * which returns this.
         */
        public ConfirmDialogConfig() {

        }

        /**
         * Copies each Builder field one to one. Later changes to the Builder do not reach this
         * config, but the listener objects are shared by reference.
         */
        public ConfirmDialogConfig(Builder builder) {
            this.title = builder.title;
            this.msg = builder.msg;
            this.negativeBtnText = builder.negativeBtnText;
            this.positiveBtnText = builder.positiveBtnText;
            this.titleFontSizePx = builder.titleTextSizePx;
            this.msgFontSizePx = builder.msgTextSizePx;
            this.titleTextColor = builder.titleTextColor;
            this.msgTextColor = builder.msgTextColor;
            this.positiveBtnTextColor = builder.positiveBtnTextColor;
            this.negativeBtnTextColor = builder.negativeBtnTextColor;
            this.btnFontSizePx = builder.btnTextSizePx;
            this.isBtnAlignRight = builder.isBtnAlignRight;
            this.msgTextGravity = builder.msgTextGravity;
            this.negativeClick = builder.negativeClickListener;
            this.positiveClick = builder.positiveClickListener;
        }

        public CharSequence getTitle() {
            return title;
        }

        /**
         * 设置标题
         *
         * @param title CharSequence String/SpannableString/SpannableStringBuilder
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public CharSequence getMsg() {
            return msg;
        }

        /**
         * 设置内容
         *
         * @param msg CharSequence String/SpannableString/SpannableStringBuilder
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setMsg(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        public String getNegativeBtnText() {
            return negativeBtnText;
        }

        /**
         * 设置取消按钮文字
         *
         * @param negativeBtnText String
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        public String getPositiveBtnText() {
            return positiveBtnText;
        }

        /**
         * 设置确认按钮文字
         *
         * @param positiveBtnText String
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public View.OnClickListener getNegativeClick() {
            return negativeClick;
        }

        /**
         * 设置取消按钮点击事件
         *
         * @param negativeClick View.OnClickListener
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setNegativeClick(View.OnClickListener negativeClick) {
            this.negativeClick = negativeClick;
            return this;
        }

        public View.OnClickListener getPositiveClick() {
            return positiveClick;
        }

        /**
         * 设置确认按钮点击事件
         *
         * @param positiveClick View.OnClickListener
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setPositiveClick(View.OnClickListener positiveClick) {
            this.positiveClick = positiveClick;
            return this;
        }

        public int getMsgTextGravity() {
            return msgTextGravity;
        }

        /**
         * 设置消息内容字体对齐方式
         *
         * @param msgTextGravity {@link android.view.Gravity#LEFT}, {@link android.view.Gravity#CENTER}, {@link android.view.Gravity#RIGHT}
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setMsgTextGravity(@MsgGravity int msgTextGravity) {
            this.msgTextGravity = msgTextGravity;
            return this;
        }

        public Integer getPositiveBtnTextColor() {
            return positiveBtnTextColor;
        }

        /**
         * 设置确定按钮字体颜色
         *
         * @param positiveBtnTextColor Integer
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setPositiveBtnTextColor(Integer positiveBtnTextColor) {
            this.positiveBtnTextColor = positiveBtnTextColor;
            return this;
        }

        public Integer getNegativeBtnTextColor() {
            return negativeBtnTextColor;
        }

        /**
         * 设置取消按钮字体颜色
         *
         * @param negativeBtnTextColor Integer
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setNegativeBtnTextColor(Integer negativeBtnTextColor) {
            this.negativeBtnTextColor = negativeBtnTextColor;
            return this;
        }

        public boolean isBtnAlignRight() {
            return isBtnAlignRight;
        }

        /**
         * 设置取消按钮与确認按钮是否右对齐，默认false
         *
         * @param btnAlignRight boolean
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setBtnAlignRight(boolean btnAlignRight) {
            // Read only when the view is inflated, so changing it on a config already shown has no
            // visible effect.
            isBtnAlignRight = btnAlignRight;
            return this;
        }

        /**
         * Widens the stored int to float; initView compares the result with 0 and passes it to
         * setTextSize in pixels.
         */
        public float getTitleFontSizePx() {
            return titleFontSizePx;
        }

        /**
         * 设置标题字体大小
         *
         * @param fontSizePx int
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setTitleFontSizePx(int fontSizePx) {
            this.titleFontSizePx = fontSizePx;
            return this;
        }

        public int getMsgFontSizePx() {
            return msgFontSizePx;
        }

        /**
         * 设置正文字体大小
         *
         * @param fontSizePx int
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setMsgFontSizeSp(int fontSizePx) {
            // The value is stored unchanged in msgFontSizePx and later applied with
            // COMPLEX_UNIT_PX, so it is used as a pixel size.
            this.msgFontSizePx = fontSizePx;
            return this;
        }

        public Integer getTitleTextColor() {
            return titleTextColor;
        }

        /**
         * 设置标题字体颜色
         *
         * @param titleTextColor Integer
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setTitleTextColor(Integer titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Integer getMsgTextColor() {
            return msgTextColor;
        }

        /**
         * 设置消息字体颜色
         *
         * @param msgTextColor Integer
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setMsgTextColor(Integer msgTextColor) {
            this.msgTextColor = msgTextColor;
            return this;
        }

        public int getBtnFontSizePx() {
            return btnFontSizePx;
        }

        /**
         * 设置按钮字体大小
         *
         * @param fontSizePx int
         * @return ConfirmDialogConfig
         */
        public ConfirmDialogConfig setBtnFontSizePx(int fontSizePx) {
            this.btnFontSizePx = fontSizePx;
            return this;
        }
    }

    /**
     * Set by setBuilder or setConfirmDialogConfig. While it is null, initView leaves the layout's
     * texts, uses only the default colors and no callbacks run.
     */
    ConfirmDialogConfig nConfirmDialogConfig;
    /**
     * Cached copies of the config's listeners. The button handlers read these fields at click
     * time, so assigning them after the view exists still changes what a click runs.
     */
    View.OnClickListener nNegativeClick;
    View.OnClickListener nPositiveClick;

    public ConfirmDialog() {
    }

    /**
     * @param config ConfirmDialogConfig 情用builer设置
     */
    @Deprecated
    public static ConfirmDialog newInstance(ConfirmDialogConfig config) {
        // Takes a prepared config and keeps it by reference, so editing that object before the
        // view is created changes what the dialog shows.
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setConfirmDialogConfig(config);
        return confirmDialog;
    }

    /**
     * @param config ConfirmDialogConfig
     */
    public void setConfirmDialogConfig(ConfirmDialogConfig config) {
        // A null config is accepted here and leaves the previously cached listeners untouched.
        this.nConfirmDialogConfig = config;
        if (nConfirmDialogConfig != null) {
            this.nNegativeClick = nConfirmDialogConfig.getNegativeClick();
            this.nPositiveClick = nConfirmDialogConfig.getPositiveClick();
        }
    }

    @Override
    public void show(AppCompatActivity activity) {
        // Both show overloads use the same fragment tag, so finding the dialog by tag works the
        // same whichever overload showed it.
        show(activity.getSupportFragmentManager(), "legoConfirmDialog");
    }

    @Override
    public void show(Fragment fragment) {
        // Uses the manager returned by the fragment's getFragmentManager, not its child manager.
        show(fragment.getFragmentManager(), "legoConfirmDialog");
    }

    protected void setBuilder(Builder builder) {
        // Unlike setConfirmDialogConfig, this always creates a non-null config, so the listener
        // reads that follow need no null check.
        nConfirmDialogConfig = new ConfirmDialogConfig(builder);
        nNegativeClick = nConfirmDialogConfig.getNegativeClick();
        nPositiveClick = nConfirmDialogConfig.getPositiveClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // The right-aligned layout is used only when a config exists and asks for it; otherwise
        // view stays null and the default layout below is inflated. The inflater argument is not
        // used; a new one is taken from the host activity.
        if (nConfirmDialogConfig != null && nConfirmDialogConfig.isBtnAlignRight) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_dialog_confirm_btn_right, container, false);
        }
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_dialog_confirm, container, false);
        }

        // initStyle runs before initView fills the freshly inflated layout.
        initStyle();
        initView(view);
        return view;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvMsg = rootView.findViewById(R.id.tv_msg);
        TextView btnNegative = rootView.findViewById(R.id.btn_negative);
        TextView btnPositive = rootView.findViewById(R.id.btn_positive);

        // Global defaults are painted first so that every view has a color even when
        // nConfirmDialogConfig is null; the block below overrides them.
        tvTitle.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getTitleTextColor());
        tvMsg.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getMsgTextColor());
        btnNegative.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getNegativeBtnTextColor());
        btnPositive.setTextColor(DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor());

        if (nConfirmDialogConfig != null) {

            // TextUtils.isEmpty treats null and an empty string alike. Example: with title null
            // and msgTextColor null, the message gets the lib_dialog_no_title_msg_margin_top top
            // margin and getNoTitleMsgTextColor instead of getMsgTextColor.
            if (TextUtils.isEmpty(nConfirmDialogConfig.title)) {
                tvTitle.setVisibility(View.GONE);

                // The cast requires tv_msg to sit in a LinearLayout in both layouts. Only the top
                // margin is set; left, right and bottom are set to 0.
                LinearLayout.LayoutParams msgParams = (LinearLayout.LayoutParams) tvMsg.getLayoutParams();
                msgParams.setMargins(0, (int) getResources().getDimension(R.dimen.lib_dialog_no_title_msg_margin_top), 0, 0);
                tvMsg.setLayoutParams(msgParams);
                tvMsg.setTextColor(nConfirmDialogConfig.msgTextColor == null ? DIALOG_CUSTOM_UI_CONFIG.getNoTitleMsgTextColor() : nConfirmDialogConfig.msgTextColor);
            } else {
                tvTitle.setText(nConfirmDialogConfig.getTitle());
                // Only positive sizes override the layout, so both the -1 default and 0 keep the
                // layout's title size.
                if (nConfirmDialogConfig.getTitleFontSizePx() > 0) {
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, nConfirmDialogConfig.getTitleFontSizePx());
                }
                tvTitle.setTextColor(nConfirmDialogConfig.getTitleTextColor() == null ? DIALOG_CUSTOM_UI_CONFIG.getTitleTextColor() : nConfirmDialogConfig.getTitleTextColor());
                tvMsg.setTextColor(nConfirmDialogConfig.msgTextColor == null ? DIALOG_CUSTOM_UI_CONFIG.getMsgTextColor() : nConfirmDialogConfig.msgTextColor);
            }

            // Button colors follow the same null-means-default rule whether or not a title is
            // shown.
            btnNegative.setTextColor(nConfirmDialogConfig.negativeBtnTextColor == null ? DIALOG_CUSTOM_UI_CONFIG.getNegativeBtnTextColor() : nConfirmDialogConfig.negativeBtnTextColor);
            btnPositive.setTextColor(nConfirmDialogConfig.positiveBtnTextColor == null ? DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor() : nConfirmDialogConfig.positiveBtnTextColor);

            // Same positive-only rule as the title size.
            if (nConfirmDialogConfig.getMsgFontSizePx() > 0) {
                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, nConfirmDialogConfig.getMsgFontSizePx());
            }

            tvMsg.setText(nConfirmDialogConfig.getMsg());
            tvMsg.setGravity(nConfirmDialogConfig.getMsgTextGravity());
            // A null button text leaves the button empty rather than keeping the text from the
            // layout.
            btnNegative.setText(nConfirmDialogConfig.getNegativeBtnText());
            btnPositive.setText(nConfirmDialogConfig.getPositiveBtnText());

            // Here only the -1 default is skipped; any other value, 0 included, is applied to both
            // buttons in pixels.
            if (nConfirmDialogConfig.getBtnFontSizePx() > -1) {
                btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_PX, nConfirmDialogConfig.getBtnFontSizePx());
                btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_PX, nConfirmDialogConfig.getBtnFontSizePx());
            }
        }

        // Runs whether or not a config exists.
        setMsgLineSpacing(tvMsg);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is requested before the callback, so a click always closes the dialog.
                // The callback receives the clicked button view and is skipped when it is null.
                ConfirmDialog.this.dismiss();
                if (nNegativeClick != null) {
                    nNegativeClick.onClick(v);
                }
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the negative button: close first, then run the optional positive
                // callback.
                ConfirmDialog.this.dismiss();
                if (nPositiveClick != null) {
                    nPositiveClick.onClick(v);
                }
            }
        });

        // Dividers and button backgrounds are styled last. The left and right background drawables
        // go to the negative and positive buttons in both layouts.
        setDividerLineColor(rootView);
        setBtnStateListDrawable(btnNegative, R.drawable.lib_dialog_btn_bg_left);
        setBtnStateListDrawable(btnPositive, R.drawable.lib_dialog_btn_bg_right);
    }

    /**
     * Gives both dividers the same global color, reading dividerColor directly as a field.
     */
    private void setDividerLineColor(View rootView) {
        View horizontalDivider = rootView.findViewById(R.id.v_horizontal_divider);
        View verticalDivider = rootView.findViewById(R.id.v_vertical_divider);

        // 布局中可能没有分割线，需判空
        if (horizontalDivider != null) {
            horizontalDivider.setBackgroundColor(DIALOG_CUSTOM_UI_CONFIG.dividerColor);
        }

        if (verticalDivider != null) {
            verticalDivider.setBackgroundColor(DIALOG_CUSTOM_UI_CONFIG.dividerColor);
        }
    }

    /**
     * Collects the same settings as ConfirmDialogConfig with the same unset markers: -1 for sizes
     * and null for colors. build() hands them to setBuilder, which copies them, so one Builder can
     * build several dialogs with separate configs.
     */
    public static class Builder {

        CharSequence title;
        CharSequence msg;

        int titleTextSizePx = -1;
        int msgTextSizePx = -1;
        int btnTextSizePx = -1;

        Integer titleTextColor = null;
        Integer msgTextColor = null;
        Integer positiveBtnTextColor = null;
        Integer negativeBtnTextColor = null;

        boolean isBtnAlignRight = false;

        String positiveBtnText;
        String negativeBtnText;

        View.OnClickListener negativeClickListener;
        View.OnClickListener positiveClickListener;

        int msgTextGravity = Gravity.CENTER_HORIZONTAL;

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
         * 设置内容
         *
         * @param msg CharSequence String/SpannableString/SpannableStringBuilder
         * @return Builder
         */
        public Builder msg(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        /**
         * 设置取消按钮文字
         *
         * @param negativeBtnText String
         * @return Builder
         */
        public Builder negativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        /**
         * 设置确定按钮文字
         *
         * @param positiveBtnText String
         * @return Builder
         */
        public Builder positiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        /**
         * 设置标题字体大小，已过时，改用{@link Builder#titleTextSizePx(int)}
         *
         * @param titleFontSizeSp float
         * @return Builder
         */
        @Deprecated
        public Builder titleTextSizeSp(float titleFontSizeSp) {
            // Converted once through SystemUtil.sp2px at call time and stored in the pixel field.
            // Whichever of this and titleTextSizePx is called last decides the size.
            this.titleTextSizePx = SystemUtil.sp2px(titleFontSizeSp);
            return this;
        }

        /**
         * 设置正文字体大小，已过时，改用{@link Builder#msgTextSizePx(int)}
         *
         * @param msgFontSizeSp float
         * @return Builder
         */
        @Deprecated
        public Builder msgTextSizeSp(float msgFontSizeSp) {
            // Shares msgTextSizePx with msgTextSizePx(int); the later call wins.
            this.msgTextSizePx = SystemUtil.sp2px(msgFontSizeSp);
            return this;
        }

        /**
         * 设置按钮字体大小，已过时，改用{@link Builder#btnTextSizePx(int)}
         *
         * @param btnFontSizeSp int
         * @return Builder
         */
        @Deprecated
        public Builder btnTextSizeSp(int btnFontSizeSp) {
            // Takes an int, unlike the float title and message variants. The result lands in the
            // same field that btnTextSizePx writes.
            this.btnTextSizePx = SystemUtil.sp2px(btnFontSizeSp);
            return this;
        }

        /**
         * 设置标题字体大小
         *
         * @param titleFontSizePx int
         * @return Builder
         */
        public Builder titleTextSizePx(int titleFontSizePx) {
            this.titleTextSizePx = titleFontSizePx;
            return this;
        }

        /**
         * 设置正文字体大小
         *
         * @param msgFontSizePx int
         * @return Builder
         */
        public Builder msgTextSizePx(int msgFontSizePx) {
            this.msgTextSizePx = msgFontSizePx;
            return this;
        }

        /**
         * 设置按钮字体大小
         *
         * @param btnFontSizePx int
         * @return Builder
         */
        public Builder btnTextSizePx(int btnFontSizePx) {
            this.btnTextSizePx = btnFontSizePx;
            return this;
        }

        /**
         * 设置标题字体颜色
         *
         * @param titleTextColor Integer
         * @return Builder
         */
        public Builder titleTextColor(Integer titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        /**
         * 设置消息字体颜色
         *
         * @param msgTextColor Integer
         * @return Builder
         */
        public Builder msgTextColor(Integer msgTextColor) {
            this.msgTextColor = msgTextColor;
            return this;
        }

        /**
         * 设置确定按钮字体颜色
         *
         * @param positiveBtnTextColor Integer
         * @return Builder
         */
        public Builder positiveBtnTextColor(Integer positiveBtnTextColor) {
            this.positiveBtnTextColor = positiveBtnTextColor;
            return this;
        }

        /**
         * 设置取消按钮字体颜色
         *
         * @param negativeBtnTextColor Integer
         * @return Builder
         */
        public Builder negativeBtnTextColor(Integer negativeBtnTextColor) {
            this.negativeBtnTextColor = negativeBtnTextColor;
            return this;
        }

        /**
         * 设置取消按钮与確定按钮是否右对齐，默认false
         *
         * @param btnAlignRight boolean
         * @return Builder
         */
        public Builder btnAlignRight(boolean btnAlignRight) {
            isBtnAlignRight = btnAlignRight;
            return this;
        }

        /**
         * 设置消息内容字体对齐方式
         *
         * @param msgTextGravity {@link android.view.Gravity#LEFT}, {@link android.view.Gravity#CENTER}, {@link android.view.Gravity#RIGHT}
         * @return Builder
         */
        public Builder msgTextGravity(@MsgGravity int msgTextGravity) {
            this.msgTextGravity = msgTextGravity;
            return this;
        }


        /**
         * 设置取消按钮点击事件
         *
         * @param negativeClickListener View.OnClickListener
         * @return Builder
         */
        @Deprecated
        public Builder negativeClickListener(View.OnClickListener negativeClickListener) {
            // Writes the same field as onNegativeClickListener; whichever is called last wins.
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        /**
         * 设置确定按钮点击事件
         *
         * @param positiveClickListener View.OnClickListener
         * @return Builder
         */
        @Deprecated
        public Builder positiveClickListener(View.OnClickListener positiveClickListener) {
            // Shares its field with onPositiveClickListener; the later call wins.
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        /**
         * 设置取消按钮点击事件
         *
         * @param negativeClickListener View.OnClickListener
         * @return Builder
         */
        public Builder onNegativeClickListener(View.OnClickListener negativeClickListener) {
            this.negativeClickListener = negativeClickListener;
            return this;
        }

        /**
         * 设置确定按钮点击事件
         *
         * @param positiveClickListener View.OnClickListener
         * @return Builder
         */
        public Builder onPositiveClickListener(View.OnClickListener positiveClickListener) {
            this.positiveClickListener = positiveClickListener;
            return this;
        }

        /**
         * 构建对话框
         *
         * @return ConfirmDialog
         */
        public ConfirmDialog build() {
            // Each call makes a new dialog and a new config from the Builder's current values.
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }
}
