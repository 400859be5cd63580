/*
 * Holds one static configuration object that every dialog built on this class shares, and applies
 * it to each dialog's window and views. Defaults are read from library resources when the class is
 * first used; if a style resource id has been registered with setDialogCustomUiStyle, onAttach
 * reads that style's attributes over the current values before the dialog's views are built.
 * Subclasses call initStyle, initView, setMsgLineSpacing and setBtnStateListDrawable to apply the
 * title feature, background, line spacing and button colors, and onResume sets the window width
 * and elevation. Because the config and the style id are static, any change made by one call or
 * one dialog is seen by every dialog shown afterwards.
 */
package com.dallalix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallalix.util.AppUtil;
import com.dallalix.util.SystemUtil;
import com.dallalix.widget.R;

public abstract class BaseWidgetDialog extends BaseDialogFragment {

    /**
     * Stores the listener in the field inherited from BaseDialogFragment and returns this typed as
     * BaseWidgetDialog, so calls can be chained.
     */
    @Override
    public BaseWidgetDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, before the dialog and its views are created, so the shared config
        // already holds the style's values when subclasses apply it.
        getCustomStyle(context);
    }

    /**
     * 设置对话框背景
     *
     * @param view
     */
    protected void initView(View view) {
        // A null background leaves whatever background the layout already defines.
        if (DIALOG_CUSTOM_UI_CONFIG.getDialogBg() != null) {
            view.setBackground(DIALOG_CUSTOM_UI_CONFIG.getDialogBg());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() must be non-null here; the window attributes are changed on every resume,
        // not only the first.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // 设置宽度
        if (DIALOG_CUSTOM_UI_CONFIG.getDialogWidthPx() == -1) {
            layoutParams.width = (int) (SystemUtil.getScreenPixels()[0] * 0.8);
        } else {
            layoutParams.width = DIALOG_CUSTOM_UI_CONFIG.getDialogWidthPx();
        }
        // The changed width takes effect only once the attributes are written back to the window.
        getDialog().getWindow().setAttributes(layoutParams);
        // The call is gated to API level LOLLIPOP_MR1 and above, and -1 means no elevation was
        // configured, so the window keeps its own.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){
            if (DIALOG_CUSTOM_UI_CONFIG.getWindowElevation() != -1){
                getDialog().getWindow().setElevation(DIALOG_CUSTOM_UI_CONFIG.getWindowElevation());
            }
        }
    }

    /**
     * Must run before content is added to the dialog, since the platform rejects
     * requestWindowFeature once content has been set.
     */
    protected void initStyle() {
        // 去掉title栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void setMsgLineSpacing(TextView tvMsg) {
        // Null means no spacing was configured and the layout's value stays; otherwise only the
        // extra spacing changes and the view's current multiplier is passed back unchanged.
        if (DIALOG_CUSTOM_UI_CONFIG.getMsgLineSpacingExtraPx() != null) {
            tvMsg.setLineSpacing(DIALOG_CUSTOM_UI_CONFIG.getMsgLineSpacingExtraPx(),
                    tvMsg.getLineSpacingMultiplier());
        }
    }

    /**
     * 设置按键的state背景
     *
     * @param tvBtn
     */
    protected void setBtnStateListDrawable(View tvBtn, int drawableResId) {
        // Does nothing unless a press color is configured and the view's current background is a
        // StateListDrawable; in that case it builds a new state list with a pressed entry and a
        // catch-all entry and installs it on the view.
        if (DIALOG_CUSTOM_UI_CONFIG.getBtnPressBgColor() != null) {
            Drawable drawable = tvBtn.getBackground();
            if (drawable instanceof StateListDrawable) {
                StateListDrawable stateListDrawable = (StateListDrawable) drawable;
                StateListDrawable newStateListDrawable = new StateListDrawable();
                Drawable normalState = getResources().getDrawable(R.drawable.lib_dialog_btn_bg);
                // mutate() gives this drawable its own state, so setColor does not recolor other
                // users of the same resource; the resource is loaded a second time below so the
                // pressed and normal entries are separate objects.
                Drawable pressState = getResources().getDrawable(drawableResId).mutate();
                if (pressState instanceof GradientDrawable) {
                    GradientDrawable btnBg_p = (GradientDrawable) pressState;
                    btnBg_p.setColor(DIALOG_CUSTOM_UI_CONFIG.getBtnPressBgColor());
                    int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed};
                    // The pressed entry is added before the empty state set because a
                    // StateListDrawable uses the first entry that matches, and an empty set
                    // matches every state.
                    newStateListDrawable.addState(PRESSED_ENABLED_STATE_SET, pressState);
                    newStateListDrawable.setState(PRESSED_ENABLED_STATE_SET);
                }
                Drawable enableState = getResources().getDrawable(drawableResId).mutate();
                // Without an explicit normal color the fallback is defaultBtnNormalBgColor, which
                // is the lib_dialog_bg color or the color of a ColorDrawable passed to
                // setDialogBg.
                if (DIALOG_CUSTOM_UI_CONFIG.getBtnNormalBgColor() != null) {
                    if (enableState instanceof GradientDrawable) {
                        ((GradientDrawable) enableState).setColor(DIALOG_CUSTOM_UI_CONFIG.getBtnNormalBgColor());
                        int[] ENABLED_STATE_SET = {};
                        newStateListDrawable.addState(ENABLED_STATE_SET, enableState);
                    }
                } else {
                    if (enableState instanceof GradientDrawable) {
                        ((GradientDrawable) enableState).setColor(DIALOG_CUSTOM_UI_CONFIG.defaultBtnNormalBgColor);
                        int[] ENABLED_STATE_SET = {};
                        newStateListDrawable.addState(ENABLED_STATE_SET, enableState);
                    }
                }
                // If the resource is not a GradientDrawable, no entries are added and the button
                // gets a state list with no entries.
                tvBtn.setBackground(newStateListDrawable);
            }
        }
    }

    /*-------------------自定义属性start--------------------------------------*/
    private static int DIALOG_CUSTOM_UI_STYLE;
    /**
     * Built in a static initializer, so AppUtil.getApp() must already return the application when
     * this class is first used; the single instance is public and mutable.
     */
    public static DialogCustomUIConfig DIALOG_CUSTOM_UI_CONFIG = new DialogCustomUIConfig();

    /**
     * dialogWidthPx and windowElevation use -1, and the Integer fields use null, to mean not set;
     * the apply methods check these before overriding what the layout or window already has.
     */
    public static class DialogCustomUIConfig {
        /**
         * 默认的按键背景
         */
        int defaultBtnNormalBgColor;
        /**
         * 默认的按键按下时 背景
         */
        int defaultBtnPressBgColor;

        /**
         * 分割线
         */
        int dividerColor = -1;
        /**
         * 点击按键时的背景色
         */
        Integer btnPressBgColor = null;
        /**
         * 按键的背景色
         */
        Integer btnNormalBgColor = null;
        /**
         * 取消键字体颜色颜色值
         */
        int negativeBtnTextColor = -1;
        /**
         * 确定键字体颜色值
         */
        int positiveBtnTextColor = -1;
        /**
         * 标题字体颜色值
         */
        int titleTextColor = -1;
        /**
         * 提示信息颜色值
         */
        int msgTextColor = -1;
        /**
         * 无标题时，提示文字的字体颜色值
         */
        int noTitleMsgTextColor = -1;
        /**
         * 对话框宽度
         */
        int dialogWidthPx = -1;

        /**
         * api 不低于LOLLIPOP_MR1时生效，查看{@link Dialog }
         */
        float windowElevation = -1f;

        /**
         * Null unless set through setDialogBg or a style; initView replaces the view's background
         * only when this is non-null.
         */
        Drawable dialogBg;

        /**
         * 提示信息行间距
         */
        Integer msgLineSpacingExtraPx;

        /**
         * Filled from lib_dialog_okbtn_text by default and replaced by a style only when the style
         * supplies text.
         */
        CharSequence okBtnText;

        public DialogCustomUIConfig() {
            setDefaultConfig();
        }

        private void setDefaultConfig() {
            // Uses the application context, so defaults can be loaded before any dialog is
            // attached.
            Context context = AppUtil.getApp().getApplicationContext();
            this.setDividerColor(context.getResources().getColor(R.color.lib_dialog_divider));
            // The two default button colors are stored, but the Integer overrides stay null, so
            // setBtnStateListDrawable does nothing until a press color is set directly or by a
            // style.
            this.defaultBtnNormalBgColor = context.getResources().getColor(R.color.lib_dialog_bg);
            this.defaultBtnPressBgColor = context.getResources().getColor(R.color.lib_dialog_btn_bg_p);
            this.setOkBtnText(context.getResources().getString(R.string.lib_dialog_okbtn_text));
            this.setPositiveBtnTextColor(context.getResources().getColor(R.color.lib_dialog_positive_color));
            this.setNegativeBtnTextColor(context.getResources().getColor(R.color.lib_dialog_btn_negative_text_color));
            this.setTitleTextColor(context.getResources().getColor(R.color.lib_dialog_title_text_color));
            this.setMsgTextColor(context.getResources().getColor(R.color.lib_dialog_msg_text_color));
            this.setNoTitleMsgTextColor(context.getResources().getColor(R.color.lib_dialog_notitle_msg_text_color));
        }

        public int getPositiveBtnTextColor() {
            return positiveBtnTextColor;
        }

        public DialogCustomUIConfig setPositiveBtnTextColor(int positiveBtnTextColor) {
            this.positiveBtnTextColor = positiveBtnTextColor;
            return this;
        }

        public int getTitleTextColor() {
            return titleTextColor;
        }

        public DialogCustomUIConfig setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public int getNegativeBtnTextColor() {
            return negativeBtnTextColor;
        }

        public DialogCustomUIConfig setNegativeBtnTextColor(int negativeBtnTextColor) {
            this.negativeBtnTextColor = negativeBtnTextColor;
            return this;
        }

        public CharSequence getOkBtnText() {
            return okBtnText;
        }

        public DialogCustomUIConfig setOkBtnText(CharSequence okBtnText) {
            this.okBtnText = okBtnText;
            return this;
        }

        public int getMsgTextColor() {
            return msgTextColor;
        }

        public DialogCustomUIConfig setMsgTextColor(int msgTextColor) {
            this.msgTextColor = msgTextColor;
            return this;
        }

        public int getNoTitleMsgTextColor() {
            return noTitleMsgTextColor;
        }

        public DialogCustomUIConfig setNoTitleMsgTextColor(int noTitleMsgTextColor) {
            this.noTitleMsgTextColor = noTitleMsgTextColor;
            return this;
        }

        public int getDialogWidthPx() {
            return dialogWidthPx;
        }

        public DialogCustomUIConfig setDialogWidthPx(int dialogWidthPx) {
            this.dialogWidthPx = dialogWidthPx;
            return this;
        }

        public float getWindowElevation() {
            return windowElevation;
        }

        public DialogCustomUIConfig setWindowElevation(float windowElevation) {
            this.windowElevation = windowElevation;
            return this;
        }

        public Drawable getDialogBg() {
            return dialogBg;
        }

        public DialogCustomUIConfig setDialogBg(Drawable dialogBg) {
            this.dialogBg = dialogBg;
            // A ColorDrawable background also becomes the default button color; for example, a
            // ColorDrawable of 0xFF202020 sets defaultBtnNormalBgColor to 0xFF202020, which also
            // changes the value getCustomStyle compares the style's normal button color against.
            if (dialogBg instanceof ColorDrawable)
                this.defaultBtnNormalBgColor = ((ColorDrawable) dialogBg).getColor();
            return this;
        }

        public Integer getMsgLineSpacingExtraPx() {
            return msgLineSpacingExtraPx;
        }

        @Deprecated
        public DialogCustomUIConfig setMsgLineSpacingExtraDp(Float msgLineSpacingExtraDp) {
            // Converts dp to pixels at once with SystemUtil.dp2px; the config stores only pixels.
            this.msgLineSpacingExtraPx = SystemUtil.dp2px(msgLineSpacingExtraDp);
            return this;
        }

        public DialogCustomUIConfig setMsgLineSpacingExtraPx(int px) {
            this.msgLineSpacingExtraPx = px;
            return this;
        }

        public int getDividerColor() {
            return dividerColor;
        }

        public DialogCustomUIConfig setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Integer getBtnPressBgColor() {
            return btnPressBgColor;
        }

        public DialogCustomUIConfig setBtnPressBgColor(int btnPressBgColor) {
            // Boxing into the Integer field makes it non-null, which switches on the state-list
            // rebuild in setBtnStateListDrawable.
            this.btnPressBgColor = btnPressBgColor;
            return this;
        }

        public Integer getBtnNormalBgColor() {
            return btnNormalBgColor;
        }

        public DialogCustomUIConfig setBtnNormalBgColor(int btnNormalBgColor) {
            this.btnNormalBgColor = btnNormalBgColor;
            return this;
        }
    }

    /**
     * 从自定义风格中读取对话框的配置
     *
     * @param context
     */
    private void getCustomStyle(Context context) {
        // Only a positive style id is read; the default 0 means no style and the config keeps its
        // values. Each attribute is read with the current config value as its default, so
        // attributes the style leaves out keep their current values.
        if (DIALOG_CUSTOM_UI_STYLE > 0) {
            TypedArray typedArray = context.obtainStyledAttributes(DIALOG_CUSTOM_UI_STYLE, R.styleable.LibCommonDialog);
            int dividerColor = typedArray.getColor(R.styleable.LibCommonDialog_lib_Dialog_dividerColor, DIALOG_CUSTOM_UI_CONFIG.getDividerColor());
            DIALOG_CUSTOM_UI_CONFIG.setDividerColor(dividerColor);

            int btnNormalBgColor = typedArray.getColor(R.styleable.LibCommonDialog_lib_Dialog_btnNormalBgColor, DIALOG_CUSTOM_UI_CONFIG.defaultBtnNormalBgColor);
            // Only a color that differs from the default is stored, so a style that repeats the
            // default color leaves the override null and the buttons' backgrounds untouched; for
            // example, a btnPressBgColor equal to lib_dialog_btn_bg_p keeps btnPressBgColor null.
            if (btnNormalBgColor != DIALOG_CUSTOM_UI_CONFIG.defaultBtnNormalBgColor) {
                DIALOG_CUSTOM_UI_CONFIG.setBtnNormalBgColor(btnNormalBgColor);
            }
            int btnPressBgColor = typedArray.getColor(R.styleable.LibCommonDialog_lib_Dialog_btnPressBgColor, DIALOG_CUSTOM_UI_CONFIG.defaultBtnPressBgColor);
            if (btnPressBgColor != DIALOG_CUSTOM_UI_CONFIG.defaultBtnPressBgColor) {
                DIALOG_CUSTOM_UI_CONFIG.setBtnPressBgColor(btnPressBgColor);
            }
            int positiveBtnTextColor = typedArray.getColor(R.styleable.LibCommonDialog_lib_Dialog_positiveBtnTextColor, DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setPositiveBtnTextColor(positiveBtnTextColor);

            int negativeBtnTextColor = typedArray.getColor(R.styleable.LibCommonDialog_lib_Dialog_negativeBtnTextColor, DIALOG_CUSTOM_UI_CONFIG.getNegativeBtnTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setNegativeBtnTextColor(negativeBtnTextColor);

            int titleTextColor = typedArray.getColor(R.styleable.LibCommonDialog_lib_Dialog_titleTextColor, DIALOG_CUSTOM_UI_CONFIG.getTitleTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setTitleTextColor(titleTextColor);

            int msgTextColor = typedArray.getColor(R.styleable.LibCommonDialog_lib_Dialog_msgTextColor, DIALOG_CUSTOM_UI_CONFIG.getMsgTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setMsgTextColor(msgTextColor);

            int noTitleMsgTextColor = typedArray.getColor(R.styleable.LibCommonDialog_lib_Dialog_noTitleMsgTextColor, DIALOG_CUSTOM_UI_CONFIG.getNoTitleMsgTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setNoTitleMsgTextColor(noTitleMsgTextColor);

            // When the attribute is missing, -1 passes through and onResume keeps the 80 percent
            // of screen width rule.
            int dialogWidthPx = typedArray.getDimensionPixelSize(R.styleable.LibCommonDialog_lib_Dialog_dialogWidth, DIALOG_CUSTOM_UI_CONFIG.getDialogWidthPx());
            DIALOG_CUSTOM_UI_CONFIG.setDialogWidthPx(dialogWidthPx);

            // A missing drawable or text attribute yields null, so these two are applied only when
            // the style provides them.
            Drawable dialogBg = typedArray.getDrawable(R.styleable.LibCommonDialog_lib_Dialog_dialogBg);
            if (dialogBg != null) {
                DIALOG_CUSTOM_UI_CONFIG.setDialogBg(dialogBg);
            }

            CharSequence okButtonText = typedArray.getText(R.styleable.LibCommonDialog_lib_Dialog_okBtnText);
            if (okButtonText != null) {
                DIALOG_CUSTOM_UI_CONFIG.setOkBtnText(okButtonText);
            }

            float windowElevation = typedArray.getDimension(R.styleable.LibCommonDialog_lib_Dialog_windowElevation, DIALOG_CUSTOM_UI_CONFIG.getWindowElevation());
            DIALOG_CUSTOM_UI_CONFIG.setWindowElevation(windowElevation);

            // The -1 default separates a missing attribute from a real spacing of zero, which is
            // accepted.
            int msgLineSpacingExtraPx = typedArray.
                    getDimensionPixelSize(
                            R.styleable.LibCommonDialog_lib_Dialog_msgLineSpacingExtra,
                            -1);
            if (msgLineSpacingExtraPx > -1) {
                // The pixel value is converted to dp here and back to pixels inside
                // setMsgLineSpacingExtraDp.
                DIALOG_CUSTOM_UI_CONFIG.setMsgLineSpacingExtraDp((float) SystemUtil.px2dp(msgLineSpacingExtraPx));
            }
            // Releases the TypedArray after the last read; no attribute may be read after this
            // line.
            typedArray.recycle();
        }
    }

    /**
     * 全局设置自定义Dialog的风格
     *
     * @param dialogCustomUIStyleResId
     */
    public static void setDialogCustomUiStyle(int dialogCustomUIStyleResId) {
        // Only the id is stored; it is read in onAttach of dialogs attached after this call.
        DIALOG_CUSTOM_UI_STYLE = dialogCustomUIStyleResId;
    }

    public static void setDialogPositiveColor(int color) {
        // Writes into the shared config, so later dialogs use this color; a registered style that
        // sets positiveBtnTextColor overrides it at the next attach.
        DIALOG_CUSTOM_UI_CONFIG.setPositiveBtnTextColor(color);
    }
    /*-------------------自定义属性end--------------------------------------*/

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
