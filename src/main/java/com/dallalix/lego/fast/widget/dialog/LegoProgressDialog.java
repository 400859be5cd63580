/*
 * Loading dialog on top of BaseDialog: a layout with a progress indicator above a message,
 * adjusted by fields that callers set through chained setters before the dialog is shown.
 * onCreateView inflates the layout, runs initStyle and then initView. initView applies the
 * message, its color, size and top margin, and either swaps in a caller's progress view or changes
 * the ProgressBar's drawable. onResume then sizes the dialog window in dp. Null fields keep the
 * layout's own values, except the window height, which starts at 150dp.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallalix.lego.fast.R;
import com.dallalix.util.SystemUtil;

/**
 * 通用加载进度对话框
 */
@Deprecated
public class LegoProgressDialog extends BaseDialog {
    /**
     * 进度条下方提示文案
     */
    CharSequence msg;
    /**
     * 提示文案颜色
     */
    Integer msgColor;
    /**
     * 提示文案文字尺寸
     */
    Float msgTextSizeSp;
    /**
     * 提示文案与上面控件的间距（单位dp）
     */
    Float msgMarginTopDp;

    /**
     * 进度提示框窗体宽度
     */
    Float windowWidthDp;
    /**
     * 进度提示框窗体高度
     */
    Float windowHeightDp = 150f;
    /**
     * 进度条自定义图标
     */
    Drawable indeterminateDrawable;
    /**
     * When true, initView replaces the layout root's background with a transparent one.
     */
    boolean isBgTransparent;

    /**
     * Only used with progressView; when null, the view is added without explicit params.
     */
    LinearLayout.LayoutParams layoutParams;
    /**
     * When set, it takes the place of the layout's first child and indeterminateDrawable is
     * ignored.
     */
    View progressView;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a size change made through the setters applies the next time
        // the dialog resumes; the dialog's window must already exist here.
        if (windowHeightDp != null || windowWidthDp != null) {
            final WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            if (windowHeightDp != null) {
                attributes.height = SystemUtil.dp2px(windowHeightDp);
            }
            if (windowWidthDp != null) {
                attributes.width = SystemUtil.dp2px(windowWidthDp);
            }
            getDialog().getWindow().setAttributes(attributes);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with the activity's inflater rather than the one passed in; attachToRoot is
        // false, so the layout root itself is returned.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_lego_dialog_progress, container, false);
        // initStyle runs before initView, so the adjustments in initView are applied after it.
        initStyle();
        initView(view);
        return view;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (isBgTransparent) {
            rootView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        final TextView viewById = rootView.findViewById(R.id.tv_msg);
        viewById.setText(msg);
        // Line spacing comes from the inherited setMsgLineSpacing, before the color, margin and
        // size below.
        setMsgLineSpacing(viewById);
        if (progressView != null) {
            // 用自定义进度控件替换布局中的第一个子控件
            final LinearLayout root = (LinearLayout) rootView;
            // Assumes the root is a LinearLayout whose child 0 is the default progress bar; any
            // other layout breaks this cast or removes the wrong child.
            root.removeViewAt(0);
            // A view can have only one parent, and addView throws IllegalStateException otherwise;
            // this matters when the same progressView is reused after the view is recreated.
            if (progressView.getParent() instanceof ViewGroup) {
                ((ViewGroup) progressView.getParent()).removeView(progressView);
            }
            if (layoutParams == null) {
                root.addView(progressView, 0);
            } else {
                root.addView(progressView, 0, layoutParams);
            }
        } else if (indeterminateDrawable != null) {
            final ProgressBar progressBar = rootView.findViewById(R.id.pb);
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }
        if (msgColor != null) {
            viewById.setTextColor(msgColor);
        }
        if (msgMarginTopDp != null) {
            // This local hides the field of the same name, which belongs to the custom progress
            // view.
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
            if (layoutParams != null) {
                // Without params, the margin is skipped.
                layoutParams.topMargin = SystemUtil.dp2px(msgMarginTopDp);
            }
            viewById.setLayoutParams(layoutParams);
        }
        if (msgTextSizeSp != null) {
            // SP units make the size follow the user's font scale.
            viewById.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgTextSizeSp);
        }

    }

    /**
     * Each setter returns this so calls can be chained before showing; values take effect in
     * initView or onResume.
     */
    public LegoProgressDialog setMsg(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public LegoProgressDialog setMsgColor(Integer msgColor) {
        this.msgColor = msgColor;
        return this;
    }

    public LegoProgressDialog setMsgTextSizeSp(Float msgTextSizeSp) {
        this.msgTextSizeSp = msgTextSizeSp;
        return this;
    }

    public LegoProgressDialog setMsgMarginTopDp(Float msgMarginTopDp) {
        this.msgMarginTopDp = msgMarginTopDp;
        return this;
    }

    /**
     * 进度条自定义图标
     */
    public LegoProgressDialog setIndeterminateDrawable(Drawable indeterminateDrawable) {
        this.indeterminateDrawable = indeterminateDrawable;
        return this;
    }

    /**
     * 进度提示框高度
     */
    public LegoProgressDialog setWindowHeightDp(Float windowHeightDp) {
        // Passing null keeps the window's own height instead of the 150dp default.
        this.windowHeightDp = windowHeightDp;
        return this;
    }

    /**
     * 是否透明背景
     *
     * @param bgTransparent true透明 其余不透明
     */
    public LegoProgressDialog setBgTransparent(Boolean bgTransparent) {
        // The Boolean is unboxed, so null must not be passed or a NullPointerException is thrown.
        isBgTransparent = bgTransparent;
        return this;
    }

    /**
     * 进度提示框窗体宽度
     */
    public LegoProgressDialog setWindowWidthDp(Float windowWidthDp) {
        // Null by default, so the window width is left alone unless this is set.
        this.windowWidthDp = windowWidthDp;
        return this;
    }

    /**
     * 自定义进度条
     *
     * @param layoutParams 为空时使用默认布局参数
     */
    public LegoProgressDialog setCustomProgressView(View progressView, LinearLayout.LayoutParams layoutParams) {
        // The same view instance is kept and re-parented on each initView.
        this.progressView = progressView;
        this.layoutParams = layoutParams;
        return this;
    }

}
