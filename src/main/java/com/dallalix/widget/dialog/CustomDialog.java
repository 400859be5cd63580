/*
 * Dialog fragment that shows either a caller-supplied view or a view inflated from a layout
 * resource, and puts the library dialog background behind it. The chainable setters store the
 * content and an optional window size before the dialog is shown. onCreateView builds the content,
 * then runs style and view setup. onResume, which runs once the window exists, writes any stored
 * width or height into the window attributes. Sizes given in dp become pixels when the setter is
 * called, so the dp and px setters share one field and the last call wins.
 */
package com.dallalix.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.dallalix.util.SystemUtil;
import com.dallalix.widget.R;

public class CustomDialog extends BaseWidgetDialog {

    int layoutId;
    View customView;

    /**
     * Null means the window's own height is left as it is; the same holds for windowWidthPx.
     */
    Integer windowHeightPx = null;
    Integer windowWidthPx;


    public CustomDialog setLayoutId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }


    public CustomDialog setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window attributes are touched only when at least one size was set, so a dialog with no
        // size keeps the default window layout.
        if (windowHeightPx != null||windowWidthPx!=null ) {
            Dialog dialog = getDialog();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attr = window.getAttributes();

            if (windowHeightPx != null) {
                attr.height = windowHeightPx;
            }
            if (windowWidthPx != null) {
                attr.width = windowWidthPx;
            }
            getDialog().getWindow().setAttributes(attr);
        }

    }

    @Override
    protected void initView(View v) {
        super.initView(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = customView;
        // A supplied view can have only one parent, so it is first detached from any earlier
        // parent, for example when the same view is reused on a later show.
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        // layoutId is read only when no custom view was given.
        if(root==null){
            root = LayoutInflater.from(getActivity()).inflate(layoutId, container, false);
        }
        root.setBackground(getActivity().getResources().getDrawable(R.drawable.lib_dialog_bg));
        initStyle();
        initView(root);
        return root;
    }


    public CustomDialog setWindowHeightDp(Float windowHeightDp) {
        this.windowHeightPx = SystemUtil.dp2px(windowHeightDp);
        return this;
    }

    public CustomDialog setWindowWidthDp(Float windowWidthDp) {
        this.windowWidthPx = SystemUtil.dp2px(windowWidthDp);
        return this;
    }

    public CustomDialog setWindowHeightPx(Integer windowHeightPx) {
        this.windowHeightPx = windowHeightPx;
        return this;
    }

    public CustomDialog setWindowWidthPx(Integer windowWidthPx) {
        this.windowWidthPx = windowWidthPx;
        return this;
    }
}
