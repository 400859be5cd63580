/*
 * Binds each list row through data binding. A row layout is inflated only when no recycled view is
 * offered, and its binding holder is kept in the view's tag. The item at each position is then set
 * on the variable chosen by the BR id, and onCustomBindItem is called afterwards.
 */
package com.dallalix.lego.adapter.listview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * 无需再写继承类，再重复写一些简单的逻辑（只需要提供布局Id和VM）<p>
 *
 * @Deprecated 尽量别用了
 */
@Deprecated
public class LegoBaseListViewAdapter<T> extends BaseAdapter {
    protected List<T> nData;
    protected int nLayoutId;
    protected int nBrVariableId;

    /**
     * nData is stored as given, not copied, and may be null, in which case getCount reports 0.
     */
    public LegoBaseListViewAdapter(int nLayoutId, List nData, int nBrVariableId) {
        this.nLayoutId = nLayoutId;
        this.nData = nData;
        this.nBrVariableId = nBrVariableId;
    }

    /**
     * Replaces the reference only; rows show the new list after notifyDataSetChanged is called.
     */
    public void setData(List<T> iData) {
        nData = iData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LegoBaseListViewBindingHolder holder = null;
        // A null convertView means no recycled row: one is inflated and its holder is stored in
        // the tag, which the else branch reads back.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(nLayoutId, parent, false);
            holder = new LegoBaseListViewBindingHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LegoBaseListViewBindingHolder) convertView.getTag();
        }
        final T item = nData.get(position);
        holder.getBinding().setVariable(nBrVariableId, item);
        onCustomBindItem(holder.getBinding(), position);
        return convertView;
    }

    /**
     * 预留给子类对itemView的定制
     */
    protected void onCustomBindItem(ViewDataBinding binding, int position) { }

    @Override
    public int getCount() {
        return nData == null ? 0 : nData.size();
    }

    @Override
    public Object getItem(int position) {
        return nData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
