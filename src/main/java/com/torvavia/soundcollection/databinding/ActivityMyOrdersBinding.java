/*
 * Abstract binding for the activity_my_orders layout. It holds a MyOrdersViewModel and a
 * MyOrdersActivity as bindable variables and exposes the recycler view and refresh layout as final
 * fields. Static inflate and bind factories create or attach the binding, and
 * ActivityMyOrdersBindingImpl implements the two abstract setters.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyOrdersBinding extends androidx.databinding.ViewDataBinding {
    // bound data
    @Bindable
    protected com.torvavia.soundcollection.viewmodel.MyOrdersViewModel mViewModel;
    /**
     * Written only through the implementation's setViewRef; like mViewModel, it reads as null
     * until a setter has run.
     */
    @Bindable
    protected com.torvavia.soundcollection.view.activity.me.MyOrdersActivity mViewRef;
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.dallalix.widget.refreshlayout.SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount tells the base class how many observable slots to keep;
     * ActivityMyOrdersBindingImpl passes 4.
     */
    protected ActivityMyOrdersBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.dallalix.widget.refreshlayout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    // getters
    public com.torvavia.soundcollection.viewmodel.MyOrdersViewModel getViewModel() {
        return mViewModel;
    }
    public com.torvavia.soundcollection.view.activity.me.MyOrdersActivity getViewRef() {
        return mViewRef;
    }
    // Variable Setters
    public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MyOrdersViewModel viewModel);
    public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.MyOrdersActivity viewRef);
    // Binding Inflation
    @NonNull
    public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so this form behaves like the deprecated
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_my_orders under root, attaching only when attachToRoot
        // is true, and returns that layout's binding; the cast holds because that binding is an
        // ActivityMyOrdersBinding.
        return (ActivityMyOrdersBinding)ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_my_orders, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching: the returned binding's root view is detached.
        return (ActivityMyOrdersBinding)ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_my_orders, null, false, bindingComponent);
    }
    public static ActivityMyOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyOrdersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that has already been inflated, so the cast relies on the view coming from
        // activity_my_orders.
        return (ActivityMyOrdersBinding)bind(bindingComponent, view, com.torvavia.soundcollection.R.layout.activity_my_orders);
    }
}
