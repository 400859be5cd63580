/*
 * Callback contract that hands over the DialogFragment being dismissed.
 */
package com.dallalix.lego.fast.widget.dialog;

import androidx.fragment.app.DialogFragment;

public interface OnDismissListener {
    void onDismiss(DialogFragment dialog);
}
