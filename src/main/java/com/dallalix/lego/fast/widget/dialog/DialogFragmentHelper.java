/*
 * Static entry points that change the shared look of the common dialogs and create instances of
 * the dialog classes. The three setters write into static state held by BaseDialog, so they affect
 * dialogs built after the call rather than a single instance. The deprecated getters only forward
 * to each dialog class's newInstance. The overloads that take no button text pass null in its
 * place and leave the handling of that null to the dialog class.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

/**
 * Description:一个全局的Helper,主要负责管理通用Dialog的属性
 */

public class DialogFragmentHelper {

    /**
     * 公共对话框确认按钮的文字颜色
     */
    public static void setDialogPositiveColor(int color) {
        // Mutates the config object that is current at call time; a later setDialogCustomUIConfig
        // with a different object drops this color, so call that one first.
        BaseDialog.DIALOG_CUSTOM_UI_CONFIG.setPositiveBtnTextColor(color);
    }

    /**
     * 公共对话框自定义UI设置
     */
    public static void setDialogCustomUIConfig(BaseDialog.DialogCustomUIConfig customUIConfig) {
        // Replaces the whole shared config object rather than merging into it, so settings made
        // earlier on the old object are lost.
        BaseDialog.DIALOG_CUSTOM_UI_CONFIG = customUIConfig;
    }

    /**
     * 通用对话框自定义UI风格设置
     */
    public static void setDialogCustomUiStyle(int styleId) {
        // The style is kept by BaseDialog itself, not by this helper.
        BaseDialog.setDialogCustomUiStyle(styleId);
    }

    @Deprecated
    public static AlertDialog getAlertDialog(String title, CharSequence msg, String positiveButtonText) {
        // Button text, when given, is forwarded as is; the two-argument overload below sends null
        // instead.
        return AlertDialog.newInstance(title, msg, positiveButtonText);
    }

    @Deprecated
    public static AlertDialog getAlertDialog(String title, CharSequence msg) {
        return AlertDialog.newInstance(title, msg, null);
    }

    @Deprecated
    public static AlertDialog getNoTitleAlertDialog(CharSequence msg, String positiveButtonText) {
        // Picks the three-argument overload whose trailing true flag goes with the no-title
        // getters; the message comes first and no title is passed.
        return AlertDialog.newInstance(msg, positiveButtonText, true);
    }

    @Deprecated
    public static AlertDialog getNoTitleAlertDialog(CharSequence msg) {
        return AlertDialog.newInstance(msg, null, true);
    }

    @Deprecated
    public static AlertImageDialog getImageAlertDialog(String title, CharSequence msg, String positiveButtonText, Bitmap bmp) {
        // The image dialogs take four kinds of image source: Bitmap, drawable resource id,
        // ImageHttpConfig and File, each with and without button text.
        return AlertImageDialog.newInstance(title, msg, positiveButtonText, bmp);
    }

    @Deprecated
    public static AlertImageDialog getImageAlertDialog(String title, CharSequence msg, String positiveButtonText, int drawableResId) {
        return AlertImageDialog.newInstance(title, msg, positiveButtonText, drawableResId);
    }

    @Deprecated
    public static AlertImageDialog getImageAlertDialog(String title, CharSequence msg, String positiveButtonText, AlertImageDialog.ImageHttpConfig config) {
        return AlertImageDialog.newInstance(title, msg, positiveButtonText, config);
    }

    @Deprecated
    public static AlertImageDialog getImageAlertDialog(String title, CharSequence msg, Bitmap bmp) {
        // Same as the Bitmap overload above, with null as the button text.
        return AlertImageDialog.newInstance(title, msg, null, bmp);
    }

    @Deprecated
    public static AlertImageDialog getImageAlertDialog(String title, CharSequence msg, int res) {
        return AlertImageDialog.newInstance(title, msg, null, res);
    }

    @Deprecated
    public static AlertImageDialog getImageAlertDialog(String title, CharSequence msg, AlertImageDialog.ImageHttpConfig config) {
        return AlertImageDialog.newInstance(title, msg, null, config);
    }

    @Deprecated
    public static AlertImageDialog getImageAlertDialog(String title, CharSequence msg, String positiveButtonText, File imageFile) {
        return AlertImageDialog.newInstance(title, msg, positiveButtonText, imageFile);
    }

    @Deprecated
    public static AlertImageDialog getImageAlertDialog(String title, CharSequence msg, File imageFile) {
        return AlertImageDialog.newInstance(title, msg, null, imageFile);
    }

    @Deprecated
    public static CustomContentDialog getCustomContentDialog(String title, View contentView, String positiveButtonText, CustomContentDialog.OnDialogDismissListener onClickListener) {
        // Two overloads accept the same first three arguments but differ in listener type, so a
        // literal null listener needs a cast to compile.
        return CustomContentDialog.newInstance(title, contentView, positiveButtonText, onClickListener);
    }

    @Deprecated
    public static CustomContentDialog getCustomContentDialog(String title, View contentView, View.OnClickListener onClickListener) {
        // Here the typed listener decides which newInstance overload takes the null button text.
        return CustomContentDialog.newInstance(title, contentView, null, onClickListener);
    }

    @Deprecated
    public static CustomContentDialog getCustomContentDialog(String title, View contentView, String positiveButtonText, View.OnClickListener onClickListener) {
        return CustomContentDialog.newInstance(title, contentView, positiveButtonText, onClickListener);
    }

    @Deprecated
    public static CustomContentDialog getCustomContentDialog(String title, View contentView, CustomContentDialog.OnDialogDismissListener onClickListener) {
        return CustomContentDialog.newInstance(title, contentView, null, onClickListener);
    }

    @Deprecated
    public static ConfirmDialog getConfirmDialog(ConfirmDialog.ConfirmDialogConfig config) {
        // All confirm dialog options travel in the config object; this only forwards it.
        return ConfirmDialog.newInstance(config);
    }


}
