/*
 * Declares the typed binding for the register layout. Only captchaTextView is exposed as a field;
 * the activity and RegisterViewModel variables sit in protected fields behind abstract setters.
 * Every inflate and bind overload ends in ViewDataBinding with R.layout.activity_register, which
 * creates the concrete binding for that layout. The getters return whatever the concrete setter
 * last stored.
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
 * Binding for activity_register. captchaTextView is the send-code button; the form fields are bound
 * in the subclass.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView captchaTextView;

  /**
   * getViewRef returns this as stored. The view reference plays no part in the values bound to the
   * views.
   */
  @Bindable
  protected com.torvavia.soundcollection.view.activity.RegisterActivity mViewRef;

  @Bindable
  protected com.torvavia.soundcollection.viewmodel.RegisterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding uses; captchaTextView
   * comes from its bindings array.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView captchaTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaTextView = captchaTextView;
  }

  public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.RegisterActivity viewRef);

  @Nullable
  public com.torvavia.soundcollection.view.activity.RegisterActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.RegisterViewModel viewModel);

  @Nullable
  public com.torvavia.soundcollection.viewmodel.RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated register view instead of inflating a new one.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
