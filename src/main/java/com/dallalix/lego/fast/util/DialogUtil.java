package com.dallalix.lego.fast.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.dallalix.lego.mvvm.command.BindingAction;

/**
 * Plain system dialogs built for the caller, who shows them.
 */
public class DialogUtil {

    /**
     * A message dialog with a yes and a no button. Either button closes the dialog and then runs
     * its action; a null action only closes it.
     */
    public static AlertDialog showMessageDialogWithYesNo(Activity activity, String title, String message,
                                                         BindingAction yesAction, BindingAction noAction) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    if (yesAction != null) {
                        yesAction.execute();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (noAction != null) {
                        noAction.execute();
                    }
                })
                .create();
    }
}
