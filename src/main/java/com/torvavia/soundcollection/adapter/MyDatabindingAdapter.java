/*
 * Provides two boolean binding attributes for any view: isVisiable shows the view or removes it
 * from layout, while isInvisiable hides it but keeps its space.
 */
package com.torvavia.soundcollection.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class MyDatabindingAdapter {
    @BindingAdapter({"isVisiable"})
    public static void isVisiable(View view, boolean isVisiable) {
        view.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"isInvisiable"})
    public static void isInvisiable(View view, boolean isInvisiable) {
        view.setVisibility(isInvisiable ? View.INVISIBLE : View.VISIBLE);
    }
}
