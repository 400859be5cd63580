/*
 * Declares the login screen's binding: two TextView fields, two bindable variables for the login
 * fragment and its view model, and the inflate and bind entry points for
 * R.layout.fragment_account_login. The setters are abstract, so the concrete subclass decides how
 * a new fragment or view model leads to a rebind. The getters here only return the stored fields,
 * which stay null until a setter has run. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_account_login: account and password fields bound both ways, and the register
 * and forgot-password links.
 */
public abstract class FragmentAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView forgetPasswordView;

  @NonNull
  public final android.widget.TextView registerView;

  @Bindable
  protected com.torvavia.soundcollection.view.fragment.AccountLoginFragment mViewRef;

  @Bindable
  protected com.torvavia.soundcollection.viewmodel.AccountLoginViewModel mViewModel;

  protected FragmentAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView forgetPasswordView,
      android.widget.TextView registerView) {
    // The view fields are final, so they are set here once, after the superclass is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPasswordView = forgetPasswordView;
    this.registerView = registerView;
  }

  /**
   * The subclass stores the value in mViewRef; getViewRef returns null until this runs.
   */
  public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.fragment.AccountLoginFragment viewRef);

  @Nullable
  public com.torvavia.soundcollection.view.fragment.AccountLoginFragment getViewRef() {
    return mViewRef;
  }

  /**
   * Same contract as setViewRef, for mViewModel; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.AccountLoginViewModel viewModel);

  @Nullable
  public com.torvavia.soundcollection.viewmodel.AccountLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches getRoot() to its container.
    return ViewDataBinding.<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.fragment_account_login, null, false, component);
  }

  public static FragmentAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_account_login.
    return (FragmentAccountLoginBinding)bind(component, view, R.layout.fragment_account_login);
  }
}
