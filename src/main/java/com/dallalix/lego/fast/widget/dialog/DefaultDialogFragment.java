/*
 * Shows a framework AlertDialog built from texts and two listeners that the static factory stores
 * in plain fields. newInstance passes everything to setConfig, and onCreateDialog later reads
 * those fields to build the dialog. Nothing is written into the arguments Bundle, so an instance
 * recreated by the system dismisses itself in onCreate. onSaveInstanceState and onStart set and
 * clear a flag that showAllowingStateLoss checks, together with FragmentManager.isStateSaved on
 * API 26 and later, so a show requested after state is saved is skipped rather than committed.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 基于系统 AlertDialog 的兜底对话框
 */
public class DefaultDialogFragment extends DialogFragment {
    public static final String TAG = "DefaultDialogFragment";

    String nTitle;
    String nPositiveButtonText;
    String nNegativeButtonText;

    DialogInterface.OnClickListener nPositiveClickListener;
    /**
     * Typed as a cancel listener, but it is fired by the negative button rather than by cancelling
     * the dialog.
     */
    DialogInterface.OnCancelListener nNegativeClickListener;
    CharSequence nMsg;

    /**
     * 状态已保存后不再显示，避免 IllegalStateException
     */
    private boolean mStateSaved = false;

    /**
     * Only values above zero are passed to the builder; -1 and any other value of zero or less
     * mean the builder's default theme.
     */
    int nTheme = -1;


    /**
     * Passes -1 as the theme, so the dialog uses the builder's default theme.
     */
    public static DefaultDialogFragment newInstance(String newTitle, String newPositiveButtonText, String newNegativeButtonText
            , CharSequence newMsg
            , DialogInterface.OnClickListener newPLis, DialogInterface.OnCancelListener newNLis) {
        return newInstance(newTitle, newPositiveButtonText, newNegativeButtonText, newMsg
                , newPLis, newNLis, -1);
    }

    public static DefaultDialogFragment newInstance(String newTitle, String newPositiveButtonText, String newNegativeButtonText
            , CharSequence newMsg
            , DialogInterface.OnClickListener newPLis, DialogInterface.OnCancelListener newNLis, int theme) {
        DefaultDialogFragment fragment = new DefaultDialogFragment();
        fragment.setConfig(newTitle, newPositiveButtonText, newNegativeButtonText, newMsg, newPLis, newNLis, theme);
        return fragment;

    }

    /**
     * Keeps the configuration in fields only, so it does not survive recreation of the fragment.
     */
    private void setConfig(String newTitle, String newPositiveButtonText, String newNegativeButtonText
            , CharSequence newMsg
            , DialogInterface.OnClickListener newPLis, DialogInterface.OnCancelListener newNLis, int theme) {
        nTitle = newTitle;
        nPositiveButtonText = newPositiveButtonText;
        nNegativeButtonText = newNegativeButtonText;
        nMsg = newMsg;
        nPositiveClickListener = newPLis;
        nNegativeClickListener = newNLis;
        nTheme = theme;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system (rotation, process restore): the texts and listeners were never
        // saved, so it would come back blank, without buttons, and could not be closed.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before calling super so any later showAllowingStateLoss on this instance returns
        // without showing. onStart clears the flag again.
        mStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mStateSaved = false;
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // FragmentManager.isStateSaved exists only from API 26, so older versions rely on the
        // instance's own flag below.
        if( Build.VERSION.SDK_INT >= 26) {
            if (manager.isStateSaved()) {
                return;
            }
        }
        // Covers this instance after its own onSaveInstanceState ran and before onStart reset the
        // flag.
        if(mStateSaved) {
            return;
        }
        show(manager, tag);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the positive listener is released here; the negative one stays referenced.
        nPositiveClickListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With the fragment not cancelable, back and outside touches do not close it, so the two
        // buttons are the only way out.
        setCancelable(false);

        return createFrameworkDialog(getActivity());

    }

    android.app.AlertDialog createFrameworkDialog(Context context) {
        // For example, newInstance without a theme stores -1, so the single-argument Builder is
        // chosen.
        android.app.AlertDialog.Builder b = nTheme > 0 ? new android.app.AlertDialog.Builder(context, nTheme) : new android.app.AlertDialog.Builder(context);
        return b
                .setCancelable(false)
                .setPositiveButton(nPositiveButtonText, (di, i) -> {
                    // The dialog is dismissed first, so the listener runs while it is already
                    // closing.
                    di.dismiss();
                    nPositiveClickListener.onClick(di, i);
                })
                .setNegativeButton(nNegativeButtonText, (di, i) -> {
                    di.dismiss();
                    // The negative button reports through onCancel with the dialog, and the button
                    // index is dropped.
                    nNegativeClickListener.onCancel(di);
                })
                .setMessage(nMsg)
                .setTitle(TextUtils.isEmpty(nTitle) ? "提示" : nTitle)
                .create();

    }
}
