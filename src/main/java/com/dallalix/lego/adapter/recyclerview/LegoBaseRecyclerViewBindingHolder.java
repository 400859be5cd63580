package com.dallalix.lego.adapter.recyclerview;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of a binding layout's row.
 */
public class LegoBaseRecyclerViewBindingHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding nBinding;

    public LegoBaseRecyclerViewBindingHolder(View itemView) {
        super(itemView);
    }

    /**
     * The row's binding, bound on first use (the empty view of an adapter has none and never asks).
     */
    public ViewDataBinding getBinding() {
        if (nBinding == null) {
            nBinding = DataBindingUtil.bind(itemView);
        }
        return nBinding;
    }
}
