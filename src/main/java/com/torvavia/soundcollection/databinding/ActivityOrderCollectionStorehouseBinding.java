/*
 * Declares the typed binding for the order collection storehouse layout. It exposes the
 * capture-rule and native-place text views, the recycler view and the submit button, and holds the
 * activity and OrderCollectionStorehouseViewModel variables behind abstract setters. Each static
 * inflate or bind overload passes R.layout.activity_order_collection_storehouse to
 * ViewDataBinding, which creates the concrete binding for that layout id. The getters return what
 * the concrete setter last stored.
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

import com.torvavia.soundcollection.R;

/**
 * Binding for activity_order_collection_storehouse, the appointment form. The order fields are
 * bound in the subclass.
 */
public abstract class ActivityOrderCollectionStorehouseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView captureRuleText;

  @NonNull
  public final android.widget.TextView nativePlaceText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button submitBtn;

  /**
   * Protected so the concrete setter can store the activity; getViewRef hands it back as stored.
   */
  @Bindable
  protected com.torvavia.soundcollection.view.activity.me.OrderCollectionStorehouseActivity mViewRef;

  @Bindable
  protected com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots in the concrete binding. The four views
   * come already resolved, in this parameter order, from its bindings array.
   */
  protected ActivityOrderCollectionStorehouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView captureRuleText,
      android.widget.TextView nativePlaceText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureRuleText = captureRuleText;
    this.nativePlaceText = nativePlaceText;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
  }

  public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.OrderCollectionStorehouseActivity viewRef);

  @Nullable
  public com.torvavia.soundcollection.view.activity.me.OrderCollectionStorehouseActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel viewModel);

  @Nullable
  public com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderCollectionStorehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so that an app-wide component still reaches the
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCollectionStorehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderCollectionStorehouseBinding>inflateInternal(inflater, R.layout.activity_order_collection_storehouse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderCollectionStorehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCollectionStorehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated without parent layout params
    // and is not attached anywhere.
    return ViewDataBinding.<ActivityOrderCollectionStorehouseBinding>inflateInternal(inflater, R.layout.activity_order_collection_storehouse, null, false, component);
  }

  public static ActivityOrderCollectionStorehouseBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderCollectionStorehouseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderCollectionStorehouseBinding)bind(component, view, R.layout.activity_order_collection_storehouse);
  }
}
