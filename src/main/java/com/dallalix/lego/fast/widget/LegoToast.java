/*
 * Builds toasts whose view is lib_lego_toast on a rounded background, filled with a colour
 * resource picked by the calling method. None of them is shown here; the caller calls show().
 * success, error, warning and info differ only in that colour. commonCustom also applies the
 * shared text style and an optional callback to the message view.
 */
package com.dallalix.lego.fast.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import com.dallalix.lego.fast.R;
import com.dallalix.util.SystemUtil;

/**
 * Toasts with their own view: success, error, warning and info each on a background of its own
 * colour, and a common toast whose text style and view can be customised.
 */
public class LegoToast {

    /**
     * Text appearance of the common toast's message; 0 keeps the layout's.
     */
    private static int sCommonCustomToastStyle = 0;

    /**
     * Lets a caller change the common toast's view before it is shown.
     */
    public interface CommonToastCustomUi {
        /**
         * Receives the toast's root view and its tv_toast_msg text view, after the shared style
         * has been applied.
         */
        void customUi(View toastView, TextView messageView);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, R.color.lib_lego_toast_success);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, R.color.lib_lego_toast_error);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, R.color.lib_lego_toast_warning);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, R.color.lib_lego_toast_info);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Takes a text appearance style resource used by every later commonCustom toast; zero or a
     * negative value leaves the layout's own style.
     */
    public static void setCommonCustomToastStyle(int style) {
        sCommonCustomToastStyle = style;
    }

    public static Toast commonCustom(Context context, CharSequence message, int duration,
                                     CommonToastCustomUi commonToastCustomUi) {
        Toast toast = custom(context, message, duration, R.color.lib_lego_toast_common);
        View view = toast.getView();
        TextView messageView = view.findViewById(R.id.tv_toast_msg);
        if (sCommonCustomToastStyle > 0) {
            TextViewCompat.setTextAppearance(messageView, sCommonCustomToastStyle);
        }
        if (commonToastCustomUi != null) {
            // The callback runs after the style, so whatever it sets on the message view overrides
            // the style.
            commonToastCustomUi.customUi(view, messageView);
        }
        return toast;
    }

    private static Toast custom(Context context, CharSequence message, int duration, int colorRes) {
        // Both the view and the toast are built from the application context, so neither keeps the
        // caller's context.
        Context appContext = context.getApplicationContext();
        View view = LayoutInflater.from(appContext).inflate(R.layout.lib_lego_toast, null);
        GradientDrawable background = new GradientDrawable();
        // The 8 dp corner radius is converted to pixels.
        background.setCornerRadius(SystemUtil.dp2px(8f));
        background.setColor(appContext.getResources().getColor(colorRes));
        view.setBackground(background);
        ((TextView) view.findViewById(R.id.tv_toast_msg)).setText(message);
        Toast toast = new Toast(appContext);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}
