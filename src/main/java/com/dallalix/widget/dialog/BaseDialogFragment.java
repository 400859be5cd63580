/*
 * Provides a base for the library's dialogs that keeps one instance from being added twice while
 * it is showing, and always dismisses in the form that tolerates saved state. The nIsShowing flag
 * links the pieces: show sets it, dismiss and onDismiss clear it, and the saved-state methods
 * carry it across recreation. onStart makes the window background transparent. onViewCreated and
 * onDismiss forward to the optional listeners, whose setters return this so calls can be chained.
 */
package com.dallalix.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallalix.util.LegoLog;

/**
 * 组件库对话框的基类：窗口背景透明，同一实例在显示中不会被重复添加，
 * 关闭时回调{@link OnDismissListener}，视图创建后回调{@link OnViewCreatedListener}。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    OnDismissListener mOnDismissListener;
    OnViewCreatedListener mOnViewCreatedListener;
    /**
     * Set true by show as soon as the add is requested, so a second show call is ignored until
     * dismiss or onDismiss clears the flag.
     */
    boolean nIsShowing;

    private static final String KEY_IS_SHOWING = "BaseDialogFragment:isShowing";

    public BaseDialogFragment setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
        return this;
    }

    public BaseDialogFragment setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
        this.mOnViewCreatedListener = onViewCreatedListener;
        return this;
    }

    public void show(AppCompatActivity activity) {
        // The tag is "WIDGET-" plus the runtime class's simple name, so a subclass named Foo is
        // added as "WIDGET-Foo".
        show(activity.getSupportFragmentManager(), "WIDGET-" + getClass().getSimpleName());
    }

    /**
     * 使用持有该fragment的FragmentManager，对话框属于fragment的宿主
     */
    public void show(Fragment fragment) {
        show(fragment.getParentFragmentManager(), "WIDGET-" + getClass().getSimpleName());
    }

    /**
     * 状态已保存时普通的show会抛出IllegalStateException，此时改为允许状态丢失的提交
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Guards against stacking a second copy of the same instance, for example when the button
        // that opens the dialog is tapped twice quickly.
        if (nIsShowing) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LegoLog.d("BaseDialogFragment-show IllegalStateException" + e.getMessage());
            // The fallback builds its own transaction, adding this fragment under the same tag and
            // committing with commitAllowingStateLoss, so the call does not throw after state is
            // saved.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
        // Set on both paths, including the fallback commit, so the guard holds either way.
        nIsShowing = true;
    }

    /**
     * 未显示时不做任何事；关闭时允许状态丢失
     */
    @Override
    public void dismiss() {
        if (nIsShowing) {
            // Calls the superclass method directly, because this class's dismissAllowingStateLoss
            // routes back here; calling it through this would recurse forever.
            super.dismissAllowingStateLoss();
            nIsShowing = false;
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Sends both dismiss entry points through the same guard, so only one call per show
        // reaches the superclass.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the flag after recreation, so a dialog that was showing is not added again
            // by a later show call; the current value is kept if the key is absent.
            nIsShowing = savedInstanceState.getBoolean(KEY_IS_SHOWING, nIsShowing);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_SHOWING, nIsShowing);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mOnViewCreatedListener != null) {
            mOnViewCreatedListener.onViewCreated(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Runs in onStart because the dialog's window exists by then; a null dialog or window
            // is skipped.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared before the listener runs, so the listener may call show again, and a dialog
        // closed by back or an outside touch can be reopened.
        nIsShowing = false;
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(this);
        }
    }

    /**
     * 对话框关闭的回调
     */
    public interface OnDismissListener extends com.dallalix.widget.dialog.OnDismissListener {
    }

    /**
     * 对话框的视图创建完成的回调，可在此修改内容视图
     */
    public interface OnViewCreatedListener {
        void onViewCreated(View view);
    }
}
