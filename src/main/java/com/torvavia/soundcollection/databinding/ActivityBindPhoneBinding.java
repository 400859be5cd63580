/*
 * Gives callers a typed handle on the activity_bind_phone layout: the captcha TextView as a public
 * field, the view model and the activity reference as bindable variables, and static factories
 * that either inflate the layout or wrap a view already inflated from it. The concrete subclass
 * stores the variables and pushes their values into the views. The getters here only return what
 * was last set, so they are null until the matching setter runs.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.BindPhoneActivity;
import com.torvavia.soundcollection.viewmodel.BindPhoneViewModel;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView captcha;

  @Bindable
  protected BindPhoneViewModel mViewModel;

  @Bindable
  protected BindPhoneActivity mViewRef;

  /**
   * _localFieldCount sizes the base class's table of watched observables, with one slot for each
   * observable the subclass registers.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captcha = captcha;
  }

  /**
   * Abstract so the subclass can register the model for change callbacks and schedule a rebind, on
   * top of storing it.
   */
  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewRef(@Nullable BindPhoneActivity viewRef);

  @Nullable
  public BindPhoneActivity getViewRef() {
    return mViewRef;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated tree is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
