/*
 * Pins a CustomDialog to the bottom of the screen: after super.onResume it sets the window's
 * height when windowHeightPx is given, its width, bottom gravity and the BottomPopAnim animation
 * style.
 */
package com.dallalix.widget.dialog;

import android.view.Gravity;
import android.view.WindowManager;

import com.dallalix.util.SystemUtil;
import com.dallalix.widget.R;

/**
 * 从屏幕底部弹出的自定定义内容的dialog
 * 设置dialog的布局
 * 设置dialog的动画
 */
public class BottomPopCustomDialog extends CustomDialog {

    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        if (windowHeightPx != null) {
            layoutParams.height = windowHeightPx;
        }
        if (windowWidthPx != null) {
            layoutParams.width = windowWidthPx;
        } else {
            // With no width given, the window spans the full screen width.
            layoutParams.width = SystemUtil.getScreenPixels()[0];
        }
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.BottomPopAnim;
        getDialog().getWindow().setAttributes(layoutParams);
    }
}
