/*
 * Declares the binding type for the activity_collection_storehouse_pick layout, with a list, a
 * refresh wrapper and a search field. It also has two bindable variables: a pick view model and a
 * reference to the activity that shows the screen. Subclasses must implement both setters, which
 * store the variables that the getters here return. The static inflate and bind overloads all call
 * the library with this layout's id and cast the result. Those without a component use the default
 * one.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityCollectionStorehousePickBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.dallalix.widget.refreshlayout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.EditText searchEdit;
    /**
     * Written by the subclass setter and read through getViewModel; it stays null until a model is
     * set.
     */
    @Bindable
    protected com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel mViewModel;
    /**
     * Holds the screen's activity for the layout to refer to; it is null until setViewRef is
     * called.
     */
    @Bindable
    protected com.torvavia.soundcollection.view.activity.me.CollectionStorehousePickActivity mViewRef;
    protected ActivityCollectionStorehousePickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dallalix.widget.refreshlayout.SmartRefreshLayout refreshLayout
        , android.widget.EditText searchEdit
    ) {
        // _localFieldCount reserves observable slots in the base class for the concrete subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchEdit = searchEdit;
    }
    /**
     * Implementations must store the model in mViewModel, since getViewModel only returns that
     * field.
     */
    public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel ViewModel);
    public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.CollectionStorehousePickActivity ViewRef);
    @Nullable
    public com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel getViewModel() {
        // Returns whatever was last set, or null before any call to setViewModel.
        return mViewModel;
    }
    @Nullable
    public com.torvavia.soundcollection.view.activity.me.CollectionStorehousePickActivity getViewRef() {
        // Returns the last value passed to setViewRef, or null.
        return mViewRef;
    }
	@NonNull
    public static ActivityCollectionStorehousePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unchecked")
	@NonNull
	@Deprecated
    public static ActivityCollectionStorehousePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the inflated tree.
        return (ActivityCollectionStorehousePickBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_collection_storehouse_pick, root, attachToRoot, component);
    }
	@NonNull
    public static ActivityCollectionStorehousePickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    };
	@SuppressWarnings("unchecked")
    @NonNull
	@Deprecated
    public static ActivityCollectionStorehousePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller attaches the returned root view.
        return (ActivityCollectionStorehousePickBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_collection_storehouse_pick, null, false, component);
    }
    public static ActivityCollectionStorehousePickBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCollectionStorehousePickBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree of this layout that is already inflated.
        return (ActivityCollectionStorehousePickBinding)bind(component, view, com.torvavia.soundcollection.R.layout.activity_collection_storehouse_pick);
    }
}
