/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the activity_my_devices layout
 * and holds the MyDevicesActivity and MyDevicesViewModel variables bound to it. The inflate and
 * bind overloads pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass supplies both views through the protected constructor and implements the abstract
 * setters; the getters return whatever those setters stored, which is null until set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.widget.refreshlayout.SmartRefreshLayout;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.me.MyDevicesActivity;
import com.torvavia.soundcollection.viewmodel.MyDevicesViewModel;

public abstract class ActivityMyDevicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MyDevicesActivity mViewRef;

  @Bindable
  protected MyDevicesViewModel mViewModel;

  /**
   * Only these two views are kept as fields; _localFieldCount reserves the observable listener
   * slots that the subclass registers into.
   */
  protected ActivityMyDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewRef(@Nullable MyDevicesActivity viewRef);

  @Nullable
  public MyDevicesActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable MyDevicesViewModel viewModel);

  @Nullable
  public MyDevicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so a component installed through
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDevicesBinding>inflateInternal(inflater, R.layout.activity_my_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityMyDevicesBinding>inflateInternal(inflater, R.layout.activity_my_devices, null, false, component);
  }

  public static ActivityMyDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_my_devices layout, because the
    // layout id picks the binding class created.
    return (ActivityMyDevicesBinding)bind(component, view, R.layout.activity_my_devices);
  }
}
