/*
 * Shows a dialog whose whole content is either a given view or a layout inflated from an id,
 * adding only the dialog background and the base style. A given view takes precedence over the
 * layout id and is detached from any earlier parent first. Optional width and height in dp are
 * applied to the window on every onResume.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallalix.lego.fast.R;
import com.dallalix.util.SystemUtil;

/**
 * @Description 自定义对话框
 * <p>
 * 主要用于对话框布局自定义页面 (最小只提供对话框样式)
 */
public class CustomDialog extends BaseDialog {
    //region 成员变量
    /**
     * 自定义对话框的Layout
     */
    int layoutId;
    /**
     * 自定义对话框View
     */
    View customView;

    /**
     * 窗口宽度
     */
    Float windowWidthDp;
    /**
     * 窗口高度
     */
    Float windowHeightDp = null;

    //endregion

    //region 对话框创建
    public CustomDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public CustomDialog setCustomView(View customView) {
        this.customView = customView;
        return this;
    }
    //endregion

    //region 对话框生命周期
    @Override
    public void onResume() {
        super.onResume();
        // Each dimension is set on its own, and a null one keeps the window's current value. For
        // example, setting only the height to 300f sets the height to dp2px(300) and leaves the
        // width as it is.
        if (windowHeightDp != null || windowWidthDp != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            if (windowHeightDp != null) lp.height = SystemUtil.dp2px(windowHeightDp);
            if (windowWidthDp != null) lp.width = SystemUtil.dp2px(windowWidthDp);
            getDialog().getWindow().setAttributes(lp);
        }
    }
    //endregion


    //region 对话框构建
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a given view still attached elsewhere is removed
        // there before it becomes the root.
        if (customView != null && customView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        View rootView = customView != null ? customView : LayoutInflater.from(getActivity()).inflate(layoutId, container, false);
        // The background is set on every root, including a caller's own view, replacing whatever
        // background it had.
        rootView.setBackground(getActivity().getResources().getDrawable(R.drawable.lib_lego_dialog_bg));
        initStyle();
        initView(rootView);
        return rootView;
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }
    //endregion

    /**
     * 设置窗口高度
     */
    public CustomDialog setWindowHeightDp(Float windowHeightDp) {
        // Takes effect at the next onResume; null stops overriding the height on later resumes.
        this.windowHeightDp = windowHeightDp;
        return this;
    }

    /**
     * 设置窗口宽度
     */
    public CustomDialog setWindowWidthDp(Float windowWidthDp) {
        // Takes effect at the next onResume; null stops overriding the width on later resumes.
        this.windowWidthDp = windowWidthDp;
        return this;
    }
}
