/*
 * Builds and shows the app's dialogs. The support and update dialogs inflate a view binding, wrap
 * it with createDialog (no title bar, a transparent window background, the layout's own size),
 * wire the buttons, then show the dialog. The confirm dialog is built with the library's
 * ConfirmDialog builder and shown on the given activity. Each method returns the dialog it showed,
 * so the caller can dismiss it later.
 */
package com.torvavia.soundcollection.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dallalix.lego.fast.widget.dialog.ConfirmDialog;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.DialogSupportBinding;
import com.torvavia.soundcollection.databinding.DialogUpdateBinding;
import com.torvavia.soundcollection.model.bean.ArticleInfo;

/**
 * 应用内的对话框：客服信息、版本更新、确认操作
 */
public class DialogUtils {

    public interface OnUpdateListener {
        void onUpdate();
    }

    /**
     * 客服信息：标题与纯文本内容，确定关闭
     */
    public static Dialog showSupportDialog(Activity activity, ArticleInfo supportInfo) {
        // Inflating against a temporary FrameLayout without attaching gives the root layout params
        // from its XML, which createDialog passes on.
        DialogSupportBinding binding = DialogSupportBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
        Dialog dialog = createDialog(activity, binding.getRoot());
        binding.tvTitle.setText(supportInfo.getArticleTitle());
        binding.tvContent.setText(supportInfo.getArticleContentTxt());
        // The lambda captures the dialog created just above, so the button closes this particular
        // dialog.
        binding.tvConfirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * 版本更新：取消关闭，更新关闭后回调 listener
     */
    public static Dialog showUpdateDialog(Activity activity, String version, OnUpdateListener listener) {
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(LayoutInflater.from(activity), new FrameLayout(activity), false);
        Dialog dialog = createDialog(activity, binding.getRoot());
        binding.tvVersion.setText(activity.getString(R.string.new_version, version));
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvUpdate.setOnClickListener(v -> {
            // The dialog is dismissed first, so the listener runs with it already closed.
            dialog.dismiss();
            // The listener may be null; in that case the Update button only closes the dialog.
            if (listener != null) {
                listener.onUpdate();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 确认对话框：确定时执行 onConfirm，取消只关闭
     */
    public static ConfirmDialog getConfirmDialog(AppCompatActivity activity, String message, View.OnClickListener onConfirm) {
        ConfirmDialog dialog = new ConfirmDialog.Builder()
                .title("提示")
                .msg(message)
                .negativeBtnText("取消")
                .positiveBtnText("确定")
                .positiveClickListener(onConfirm)
                .build();
        // The dialog is shown through the activity passed in, so that activity must still be able
        // to show a dialog.
        dialog.show(activity);
        return dialog;
    }

    private static Dialog createDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        // This must be called before setContentView; Android rejects window features requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // content is inflated into a parent, so its root keeps the width its layout asks for
        dialog.setContentView(content, content.getLayoutParams());
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background and corners show,
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
