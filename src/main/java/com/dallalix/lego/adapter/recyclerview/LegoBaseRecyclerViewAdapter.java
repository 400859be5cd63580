package com.dallalix.lego.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 无需再写继承类（只需要提供布局Id、数据和BR变量id）<p>
 * Each row is inflated from the layout and its item is set to the binding variable. While the data
 * is empty, the empty view (if set) is shown as the only row. Changes through setData, addItem and
 * deleteItem redraw the list.
 */
public class LegoBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<LegoBaseRecyclerViewBindingHolder> {

    /**
     * View type of the empty view; it can be no layout id.
     */
    private static final int VIEW_TYPE_EMPTY = -2;

    protected List<T> nData;
    protected int nLayoutId;
    protected int nBrVariableId;
    private View nEmptyView;
    private OnItemClickListener nOnItemClickListener;

    /**
     * The list is kept by reference, not copied.
     */
    public LegoBaseRecyclerViewAdapter(int nLayoutId, List nData, int nBrVariableId) {
        this.nLayoutId = nLayoutId;
        this.nData = nData;
        this.nBrVariableId = nBrVariableId;
    }

    public LegoBaseRecyclerViewAdapter(int nLayoutId, List nData) {
        this.nLayoutId = nLayoutId;
        this.nData = nData;
    }

    @Override
    public LegoBaseRecyclerViewBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LegoBaseRecyclerViewBindingHolder holder = createSpecialViewHolder(viewType);
        if (holder != null) {
            return holder;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(nLayoutId, parent, false);
        return new LegoBaseRecyclerViewBindingHolder(itemView);
    }

    /**
     * A holder for a view type that is not a row of the layout, or null. Here: the empty view.
     */
    protected LegoBaseRecyclerViewBindingHolder createSpecialViewHolder(int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            if (nEmptyView.getParent() != null) {
                ((ViewGroup) nEmptyView.getParent()).removeView(nEmptyView);
            }
            return new LegoBaseRecyclerViewBindingHolder(nEmptyView);
        }
        return null;
    }

    /**
     * Sets the item to the row's binding variable and reports clicks on the row.
     */
    @Override
    public void onBindViewHolder(final LegoBaseRecyclerViewBindingHolder holder, int position) {
        if (isEmptyViewShown()) {
            return;
        }
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(nBrVariableId, nData.get(position));
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (nOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    nOnItemClickListener.onClick(v, getItem(adapterPosition), adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return nData == null ? 0 : nData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return VIEW_TYPE_EMPTY;
        }
        return getDefItemViewType(position);
    }

    /**
     * The view type of a data row.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    private boolean isEmptyViewShown() {
        return nEmptyView != null && (nData == null || nData.isEmpty());
    }

    public T getItem(int position) {
        return nData.get(position);
    }

    public List<T> getData() {
        return nData;
    }

    public void setData(List<T> data) {
        nData = data;
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        nData.add(item);
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        nData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Shown as the only row while the data is empty.
     */
    public void setEmptyView(View emptyView) {
        nEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public LegoBaseRecyclerViewAdapter<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        nOnItemClickListener = onItemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void onClick(View view, Object data, int position);
    }
}
