/*
 * Declares the binding for the collections delete layout: public references to a delete Button, a
 * RecyclerView and a SmartRefreshLayout, the bindable activity and view model, and static
 * factories. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_collections_delete, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract and
 * ActivityCollectionsDeleteBindingImpl supplies them.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.widget.refreshlayout.SmartRefreshLayout;
import com.torvavia.soundcollection.view.activity.me.CollectionsDeleteActivity;
import com.torvavia.soundcollection.viewmodel.CollectionsDeleteViewModel;

public abstract class ActivityCollectionsDeleteBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written only through the setters, which in ActivityCollectionsDeleteBindingImpl also mark the
   * binding dirty; the getters return the last value set, possibly null.
   */
  @Bindable
  protected CollectionsDeleteActivity mViewRef;

  @Bindable
  protected CollectionsDeleteViewModel mViewModel;

  /**
   * Receives views already found in the inflated layout; _localFieldCount sizes the observer slots
   * a subclass may register.
   */
  protected ActivityCollectionsDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button deleteBtn, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewRef(@Nullable CollectionsDeleteActivity viewRef);

  @Nullable
  public CollectionsDeleteActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable CollectionsDeleteViewModel viewModel);

  @Nullable
  public CollectionsDeleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCollectionsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and casts the resulting binding to this type.
    return ViewDataBinding.<ActivityCollectionsDeleteBinding>inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_collections_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityCollectionsDeleteBinding>inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_collections_delete, null, false, component);
  }

  public static ActivityCollectionsDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionsDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for a view already inflated from activity_collections_delete.
    return (ActivityCollectionsDeleteBinding)bind(component, view, com.torvavia.soundcollection.R.layout.activity_collections_delete);
  }
}
