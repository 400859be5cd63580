/*
 * Shows the dialog at the bottom of the screen with a slide animation, sizing the window from the
 * nullable dp fields and otherwise using the full screen width, which replaces any width the
 * superclass set.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.view.Gravity;
import android.view.WindowManager;

import com.dallalix.lego.fast.R;
import com.dallalix.util.SystemUtil;

public class BottomPopCustomDialog extends CustomDialog{
    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        if (windowHeightDp != null) {
            lp.height = SystemUtil.dp2px(windowHeightDp);
        }
        if (windowWidthDp != null) {
            lp.width = SystemUtil.dp2px(windowWidthDp);
        } else {
            lp.width = SystemUtil.getScreenPixels()[0];
        }
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.LegoBottomPopAnim;
        getDialog().getWindow().setAttributes(lp);
    }

}
