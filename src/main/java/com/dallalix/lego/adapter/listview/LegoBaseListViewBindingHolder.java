package com.dallalix.lego.adapter.listview;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holder of a ListView row inflated from a binding layout, kept in the row's tag.
 */
public class LegoBaseListViewBindingHolder {

    private final ViewDataBinding nBinding;

    public LegoBaseListViewBindingHolder(View itemView) {
        nBinding = DataBindingUtil.bind(itemView);
    }

    public ViewDataBinding getBinding() {
        return nBinding;
    }
}
