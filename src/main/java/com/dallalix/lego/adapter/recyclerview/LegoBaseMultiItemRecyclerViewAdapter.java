/*
 * Lets each row use its own layout. Subclasses return a layout resource id per position from
 * getItemViewLayoutId, and getDefItemViewType passes it on. onCreateViewHolder inflates the
 * incoming viewType as a layout unless createSpecialViewHolder returns a holder first.
 */
package com.dallalix.lego.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 不同ItemType的RecyclerViewAdapter<p>
 */
public abstract class LegoBaseMultiItemRecyclerViewAdapter<T> extends LegoBaseRecyclerViewAdapter<T> {

    public LegoBaseMultiItemRecyclerViewAdapter(List nData, int nBrVariableId) {
        // No shared layout id is passed (-1), because each position supplies its own.
        super(-1, nData, nBrVariableId);
        this.nData = nData;
        this.nBrVariableId = nBrVariableId;
    }

    public LegoBaseMultiItemRecyclerViewAdapter(List nData) {
        super(-1, nData);
        this.nData = nData;
    }

    @Override
    public LegoBaseRecyclerViewBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LegoBaseRecyclerViewBindingHolder holder = createSpecialViewHolder(viewType);
        if (holder != null) {
            return holder;
        }
        // viewType must be a real layout resource id here, or inflation throws.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new LegoBaseRecyclerViewBindingHolder(itemView);
    }

    public abstract int getItemViewLayoutId(int position);

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected final int getDefItemViewType(int position) {
        return getItemViewLayoutId(position);
    }
}
