/*
 * Declares the binding type for the activity_launch layout. It holds a LaunchViewModel and a
 * LaunchActivity variable and leaves their setters to a subclass. Its static inflate and bind
 * helpers all resolve the activity_launch layout through ViewDataBinding.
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
import com.torvavia.soundcollection.view.activity.LaunchActivity;
import com.torvavia.soundcollection.viewmodel.LaunchViewModel;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
  /**
   * Holds whatever the subclass setter last stored; null until then.
   */
  @Bindable
  protected LaunchViewModel mViewModel;

  @Bindable
  protected LaunchActivity mViewRef;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(LaunchViewModel viewModel);

  public LaunchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewRef(LaunchActivity viewRef);

  public LaunchActivity getViewRef() {
    return mViewRef;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
  }

  public static ActivityLaunchBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
  }
}
