/*
 * Base for dialog fragments that keeps its own showing flag so repeated show and dismiss calls are
 * ignored, and falls back to state-loss-tolerant fragment transactions when the fragment manager
 * refuses a normal show. Every dialog draws its look from one static DialogCustomUIConfig, which
 * starts from app resources and is overwritten from a theme style on each onAttach once
 * setDialogCustomUiStyle has given a style id. The lifecycle applies this in order: onAttach reads
 * the style, onStart clears the window background and applies outside-touch cancelling, and
 * onResume sets width and elevation. Subclasses call initView, setMsgLineSpacing and
 * setBtnStateListDrawable on their own views to use the same config.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallalix.lego.fast.LegoFastApplication;
import com.dallalix.lego.fast.R;
import com.dallalix.util.LegoLog;
import com.dallalix.util.SystemUtil;

public abstract class BaseDialog extends DialogFragment {

    /**
     * Shared by all instances and built when the class is first loaded, so a change here restyles
     * every dialog shown afterwards.
     */
    public static DialogCustomUIConfig DIALOG_CUSTOM_UI_CONFIG = new DialogCustomUIConfig();

    /**
     * Style resource id read in getCustomStyle; while it is 0 or below no style is read and the
     * config keeps its current values.
     */
    private static int DIALOG_CUSTOM_UI_STYLE = 0;

    /**
     * Kept here as well as on the Dialog because the Dialog may not exist yet; onStart copies it
     * across.
     */
    boolean nIsCanceledOnTouchOutside = false;

    /**
     * Guards every show and dismiss variant; it is saved in onSaveInstanceState and restored in
     * onCreate, and cleared in onDismiss.
     */
    boolean nIsShowing;

    /**
     * Returns this for chaining; when the dialog already exists the change takes effect at once,
     * otherwise onStart applies it.
     */
    public BaseDialog setCanceledOnTouchOutside(boolean nIsCanceledOnTouchOutside) {
        this.nIsCanceledOnTouchOutside = nIsCanceledOnTouchOutside;

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(nIsCanceledOnTouchOutside);
        }
        return this;
    }

    OnDismissListener mOnDismissListener;
    /**
     * The listener is called from onDismiss with this fragment, whatever caused the dismissal.
     */
    public BaseDialog setOnDismissListener(OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
        return this;
    }

    /**
     * The style is read here so the shared config is updated before the dialog is created and
     * resumed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getCustomStyle(context);
    }

    /**
     * The tag is "LEGO-" plus the runtime class name, e.g. a subclass named ConfirmDialog is added
     * as "LEGO-ConfirmDialog".
     */
    public void show(AppCompatActivity activity){
        if(nIsShowing)
            return;
        try{
            super.show(activity.getSupportFragmentManager(),"LEGO-"+getClass().getSimpleName());
        }catch (IllegalStateException e) {
            LegoLog.d("BaseDialog-show IllegalStateException"+e.getMessage());
            FragmentTransaction tFragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            tFragmentTransaction.add(this, "LEGO-"+getClass().getSimpleName());
            tFragmentTransaction.commitAllowingStateLoss();
        }
        // Set on both the normal and the fallback path, so a second call is ignored until the
        // dialog is dismissed.
        nIsShowing = true;
    }

    /**
     * Same flow as the activity variant, but adds to the manager returned by the given fragment's
     * getFragmentManager.
     */
    public void show(Fragment fragment){
        if(nIsShowing)
            return;
        try{
            super.show(fragment.getFragmentManager(),"LEGO-"+getClass().getSimpleName());
        }catch (IllegalStateException e) {
            LegoLog.d("BaseDialog-show IllegalStateException"+e.getMessage());
            FragmentTransaction tFragmentTransaction = fragment.getFragmentManager().beginTransaction();
            tFragmentTransaction.add(this, "LEGO-"+getClass().getSimpleName());
            tFragmentTransaction.commitAllowingStateLoss();
        }
        nIsShowing = true;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if(nIsShowing)
            return;
        try{
            super.show(manager, tag);
        }catch (IllegalStateException e) {
            LegoLog.d("BaseDialog-show IllegalStateException"+e.getMessage());
            FragmentTransaction tFragmentTransaction = manager.beginTransaction();
            tFragmentTransaction.add(this, tag);
            tFragmentTransaction.commitAllowingStateLoss();
        }
        nIsShowing = true;
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        if(nIsShowing)
            return;
        try{
            super.showNow(manager, tag);
        }catch (IllegalStateException e) {
            LegoLog.d("BaseDialog-showNow IllegalStateException"+e.getMessage());
            FragmentTransaction tFragmentTransaction = manager.beginTransaction();
            tFragmentTransaction.add(this, tag);
            tFragmentTransaction.commitNowAllowingStateLoss();
        }
        nIsShowing = true;
    }

    public void showNow(AppCompatActivity activity) {
        if(nIsShowing)
            return;
        try{
            super.showNow(activity.getSupportFragmentManager(), "LEGO-"+getClass().getSimpleName());
        }catch (IllegalStateException e) {
            LegoLog.d("BaseDialog-showNow IllegalStateException"+e.getMessage());
            FragmentTransaction tFragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            tFragmentTransaction.add(this, "LEGO-"+getClass().getSimpleName());
            tFragmentTransaction.commitNowAllowingStateLoss();
        }
        nIsShowing = true;
    }

    @Override
    public void dismiss() {
        if(nIsShowing) {
            super.dismissAllowingStateLoss();
            nIsShowing = false;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        nIsShowing = false;

        if(null != mOnDismissListener){
            mOnDismissListener.onDismiss(this);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if(nIsShowing) {
            super.dismissAllowingStateLoss();
            nIsShowing = false;
        }
    }

    public boolean isShowing(){
        return nIsShowing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            nIsShowing = savedInstanceState.getBoolean("LEGO-isShowing", nIsShowing);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("LEGO-isShowing", nIsShowing);
    }

    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        if(DIALOG_CUSTOM_UI_CONFIG.getDialogWidthPx() == -1) {
            lp.width = (int) (SystemUtil.getScreenPixels()[0] * 0.8);
        }else {
            lp.width = DIALOG_CUSTOM_UI_CONFIG.getDialogWidthPx();
        }
        getDialog().getWindow().setAttributes(lp);

        // Elevation is applied only on API 22 and above, and only when the config value is not the
        // -1 sentinel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if(DIALOG_CUSTOM_UI_CONFIG.getWindowElevation()!= -1.0f)
                getDialog().getWindow().setElevation(DIALOG_CUSTOM_UI_CONFIG.getWindowElevation());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(nIsCanceledOnTouchOutside);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * requestWindowFeature has to run before the dialog's content is set, so subclasses must call
     * this early.
     */
    protected void initStyle(){
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Each attribute falls back to the config's current value, so an attribute missing from the
     * style leaves that setting unchanged; results are written into the shared static config, not
     * this instance.
     */
    private void getCustomStyle(Context ctx){
        if(DIALOG_CUSTOM_UI_STYLE > 0){
            TypedArray typedArray = ctx.obtainStyledAttributes(DIALOG_CUSTOM_UI_STYLE, R.styleable.CommonDialog);

            int dividerColor = typedArray.getColor(R.styleable.CommonDialog_legoDialog_dividerColor, DIALOG_CUSTOM_UI_CONFIG.getDividerColor());
            DIALOG_CUSTOM_UI_CONFIG.setDividerColor(dividerColor);

            // Button colors are stored only when they differ from the built-in defaults, so their
            // fields stay null and setBtnStateListDrawable leaves the button background untouched
            // unless a real custom color was given.
            int btnNormalBgColor = typedArray.getColor(R.styleable.CommonDialog_legoDialog_btnNormalBgColor, DIALOG_CUSTOM_UI_CONFIG.defaultBtnNormalBgColor);
            if(btnNormalBgColor != DIALOG_CUSTOM_UI_CONFIG.defaultBtnNormalBgColor) {
                DIALOG_CUSTOM_UI_CONFIG.setBtnNormalBgColor(btnNormalBgColor);
            }

            int btnPressBgColor = typedArray.getColor(R.styleable.CommonDialog_legoDialog_btnPressBgColor, DIALOG_CUSTOM_UI_CONFIG.defaultBtnPressBgColor);
            if(btnPressBgColor != DIALOG_CUSTOM_UI_CONFIG.defaultBtnPressBgColor) {
                DIALOG_CUSTOM_UI_CONFIG.setBtnPressBgColor(btnPressBgColor);
            }

            int positiveBtnTextColor = typedArray.getColor(R.styleable.CommonDialog_legoDialog_positiveBtnTextColor, DIALOG_CUSTOM_UI_CONFIG.getPositiveBtnTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setPositiveBtnTextColor(positiveBtnTextColor);

            int negativeBtnTextColor = typedArray.getColor(R.styleable.CommonDialog_legoDialog_negativeBtnTextColor, DIALOG_CUSTOM_UI_CONFIG.getNegativeBtnTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setNegativeBtnTextColor(negativeBtnTextColor);

            int titleTextColor = typedArray.getColor(R.styleable.CommonDialog_legoDialog_titleTextColor, DIALOG_CUSTOM_UI_CONFIG.getTitleTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setTitleTextColor(titleTextColor);

            int msgTextColor = typedArray.getColor(R.styleable.CommonDialog_legoDialog_msgTextColor, DIALOG_CUSTOM_UI_CONFIG.getMsgTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setMsgTextColor(msgTextColor);

            int noTitleMsgTextColor = typedArray.getColor(R.styleable.CommonDialog_legoDialog_noTitleMsgTextColor, DIALOG_CUSTOM_UI_CONFIG.getNoTitleMsgTextColor());
            DIALOG_CUSTOM_UI_CONFIG.setNoTitleMsgTextColor(noTitleMsgTextColor);

            // An absent width attribute yields the current value, so -1 stays -1 and onResume
            // keeps using the 80 percent rule.
            int dialogWidthPx = typedArray.getDimensionPixelSize(R.styleable.CommonDialog_legoDialog_dialogWidth, DIALOG_CUSTOM_UI_CONFIG.getDialogWidthPx());
            DIALOG_CUSTOM_UI_CONFIG.setDialogWidthPx(dialogWidthPx);

            Drawable dialogBg = typedArray.getDrawable(R.styleable.CommonDialog_legoDialog_dialogBg);
            if(dialogBg != null) {
                DIALOG_CUSTOM_UI_CONFIG.setDialogBg(dialogBg);
            }

            CharSequence okBtnText = typedArray.getText(R.styleable.CommonDialog_legoDialog_okBtnText);
            if(okBtnText != null) {
                DIALOG_CUSTOM_UI_CONFIG.setOkBtnText(okBtnText);
            }

            float windowElevation = typedArray.getDimension(R.styleable.CommonDialog_legoDialog_windowElevation, DIALOG_CUSTOM_UI_CONFIG.getWindowElevation());
            DIALOG_CUSTOM_UI_CONFIG.setWindowElevation(windowElevation);

            // -1 marks the attribute as absent; a present value is stored in dp and turned back
            // into pixels by setMsgLineSpacing.
            int lineSpacingExtraPx = typedArray.getDimensionPixelSize(R.styleable.CommonDialog_legoDialog_msgLineSpacingExtra, -1);
            if(lineSpacingExtraPx>-1){
                DIALOG_CUSTOM_UI_CONFIG.setMsgLineSpacingExtraDp((float)SystemUtil.px2dp(lineSpacingExtraPx));
            }

            // Releases the TypedArray after all reads; none of its values may be read after this.
            typedArray.recycle();
        }
    }

    /**
     * Takes effect at the next onAttach of any dialog; values already copied into the shared
     * config stay until overwritten.
     */
    public static void setDialogCustomUiStyle(int tDialogCustomUiStyle){
        DIALOG_CUSTOM_UI_STYLE = tDialogCustomUiStyle;
    }

    protected void initView(View view) {
        if(DIALOG_CUSTOM_UI_CONFIG.getDialogBg() != null) {
            view.setBackground(DIALOG_CUSTOM_UI_CONFIG.getDialogBg());
        }
    }

    /**
     * Only the extra spacing is replaced; the view's current multiplier is passed back so it stays
     * as it was.
     */
    protected void setMsgLineSpacing(TextView msgTv){
        if(DIALOG_CUSTOM_UI_CONFIG.getMsgLineSpacingExtraDp() != null) {
            msgTv.setLineSpacing(SystemUtil.dp2px(DIALOG_CUSTOM_UI_CONFIG.getMsgLineSpacingExtraDp()), msgTv.getLineSpacingMultiplier());
        }
    }

    /**
     * The pressed entry is added before the empty state set because a StateListDrawable uses the
     * first entry that matches, and an empty set matches every state; reversing them would hide
     * the pressed color.
     */
    protected void setBtnStateListDrawable(View btn){
        if(DIALOG_CUSTOM_UI_CONFIG.getBtnPressBgColor() != null) {
            StateListDrawable bg = new StateListDrawable();
            ColorDrawable pressDrawable = new ColorDrawable(DIALOG_CUSTOM_UI_CONFIG.getBtnPressBgColor());
            bg.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
            if(DIALOG_CUSTOM_UI_CONFIG.getBtnNormalBgColor()!=null){
                ColorDrawable normalDrawable = new ColorDrawable(DIALOG_CUSTOM_UI_CONFIG.getBtnNormalBgColor());
                bg.addState(new int[]{}, normalDrawable);
            }else {
                ColorDrawable normalDrawable = new ColorDrawable(DIALOG_CUSTOM_UI_CONFIG.defaultBtnNormalBgColor);
                bg.addState(new int[]{}, normalDrawable);
            }
            btn.setBackground(bg);
        }
    }

    /**
     * Holder for the shared dialog look; Integer and Float fields use null for "not configured",
     * while width and elevation use -1.
     */
    public static class DialogCustomUIConfig {

        int dividerColor;//分割线
        Integer btnPressBgColor;//按钮点击
        Integer btnNormalBgColor;//按钮原始
        int defaultBtnNormalBgColor;//和lego默认样式一致
        int defaultBtnPressBgColor;//和lego默认样式一致
        int titleTextColor;//标题文字默认颜色
        Drawable dialogBg;//对话框背景图
        int msgTextColor;//提示语文字默认颜色
        int noTitleMsgTextColor;//没有标题时，提示语文字默认颜色
        Float msgLineSpacingExtraDp;//提示语行间距
        int positiveBtnTextColor;//按钮文字颜色
        int negativeBtnTextColor;
        CharSequence okBtnText;
        float windowElevation;//对话框阴影大小
        int dialogWidthPx;//对话框宽度

        /**
         * The -1 and null values are set first, then setDefaultConfig overwrites the colors and OK
         * text from resources, so only width, elevation, background, button colors and line
         * spacing keep their unset marks.
         */
        public DialogCustomUIConfig(){
            this.dividerColor = -1;
            this.btnPressBgColor = null;
            this.btnNormalBgColor = null;
            this.negativeBtnTextColor = -1;
            this.positiveBtnTextColor = -1;
            this.titleTextColor = -1;
            this.msgTextColor = -1;
            this.noTitleMsgTextColor = -1;
            this.dialogWidthPx = -1;
            this.windowElevation = -1;
            setDefaultConfig();
        }

        /**
         * Resources come from the context that LegoFastApplication.getApplication() returns, which
         * must be available when BaseDialog is first loaded, since that is when this constructor
         * runs.
         */
        private void setDefaultConfig(){
            Context ctx = LegoFastApplication.getApplication();
            setDividerColor(ctx.getResources().getColor(R.color.dialog_divider));
            this.defaultBtnNormalBgColor = ctx.getResources().getColor(R.color.dialog_bg);
            this.defaultBtnPressBgColor = ctx.getResources().getColor(R.color.dialog_btn_bg_p);
            setOkBtnText(ctx.getResources().getString(R.string.dialog_okbtn_text));
            setPositiveBtnTextColor(ctx.getResources().getColor(R.color.dialog_positive_color));
            setNegativeBtnTextColor(ctx.getResources().getColor(R.color.dialog_btn_negative_text_color));
            setTitleTextColor(ctx.getResources().getColor(R.color.dialog_title_text_color));
            setMsgTextColor(ctx.getResources().getColor(R.color.dialog_msg_text_color));
            setNoTitleMsgTextColor(ctx.getResources().getColor(R.color.dialog_notitle_msg_text_color));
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

        /**
         * A ColorDrawable background also becomes the default normal button color, so buttons
         * without their own normal color blend with the dialog.
         */
        public DialogCustomUIConfig setDialogBg(Drawable dialogBg) {
            this.dialogBg = dialogBg;
            if(dialogBg instanceof ColorDrawable){
                this.defaultBtnNormalBgColor = ((ColorDrawable) dialogBg).getColor();
            }
            return this;
        }

        public Float getMsgLineSpacingExtraDp() {
            return msgLineSpacingExtraDp;
        }

        public DialogCustomUIConfig setMsgLineSpacingExtraDp(Float msgLineSpacingExtraDp) {
            this.msgLineSpacingExtraDp = msgLineSpacingExtraDp;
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

        /**
         * Stores a boxed value, so after this call getBtnPressBgColor is non-null and
         * setBtnStateListDrawable starts styling buttons.
         */
        public DialogCustomUIConfig setBtnPressBgColor(int btnPressBgColor) {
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

}
