/*
 * Declares the typed binding for the forgot-password layout: three title views reached by id, plus
 * the activity and ForgetPasswordViewModel variables whose setters are abstract. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_forget_password, and the data binding library creates the concrete binding
 * from that layout id. The getters return whatever the concrete setter last stored in the
 * protected fields.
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
 * Binding for activity_forget_password. The form fields are bound in the subclass; the title views
 * are exposed by id.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout actionbar;

  @NonNull
  public final android.widget.ImageView backImage;

  @NonNull
  public final android.widget.FrameLayout titleLayout;

  /**
   * Protected so the concrete binding's setter can store the view reference; getViewRef returns it
   * unchanged.
   */
  @Bindable
  protected com.torvavia.soundcollection.view.activity.ForgetPasswordActivity mViewRef;

  @Bindable
  protected com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks. The three
   * views arrive already resolved from its bindings array.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout actionbar,
      android.widget.ImageView backImage,
      android.widget.FrameLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.ForgetPasswordActivity viewRef);

  @Nullable
  public com.torvavia.soundcollection.view.activity.ForgetPasswordActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel viewModel);

  @Nullable
  public com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a component set app-wide still reaches this
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached, and no parent layout
    // params are applied to its root.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
