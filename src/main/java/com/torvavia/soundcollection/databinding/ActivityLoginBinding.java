/*
 * Declares the binding type for the activity_login layout. It exposes twelve views of that layout
 * as public final fields, set once by the constructor, and holds LoginViewModel and LoginActivity
 * variables for a subclass to set. Its inflate and bind helpers resolve activity_login through
 * ViewDataBinding, so callers reach these views through the fields rather than by id lookups.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.LoginActivity;
import com.torvavia.soundcollection.view.widget.NoScrollViewPager;
import com.torvavia.soundcollection.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mViewModel;

  @Bindable
  protected LoginActivity mViewRef;

  /**
   * Each view reference is fixed at construction and never reassigned.
   */
  public final View accountLoginLine;

  public final TextView accountLoginText;

  public final View captchaLine;

  public final TextView captchaText;

  public final View lineLeft;

  public final View lineRight;

  public final Button loginBtn;

  public final View middleLine;

  public final TextView otherLoinText;

  public final ImageView qqImage;

  public final NoScrollViewPager viewPager;

  public final ImageView wechatImage;

  /**
   * The subclass must pass the views in exactly this parameter order. Several parameters share a
   * type, such as accountLoginLine, captchaLine and lineLeft (all View), so a swap would compile
   * but store the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accountLoginLine, TextView accountLoginText, View captchaLine, TextView captchaText,
      View lineLeft, View lineRight, Button loginBtn, View middleLine, TextView otherLoinText,
      ImageView qqImage, NoScrollViewPager viewPager, ImageView wechatImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLoginLine = accountLoginLine;
    this.accountLoginText = accountLoginText;
    this.captchaLine = captchaLine;
    this.captchaText = captchaText;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.loginBtn = loginBtn;
    this.middleLine = middleLine;
    this.otherLoinText = otherLoinText;
    this.qqImage = qqImage;
    this.viewPager = viewPager;
    this.wechatImage = wechatImage;
  }

  /**
   * Implemented by the subclass, which decides whether setting a model schedules a rebind.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewRef(LoginActivity viewRef);

  public LoginActivity getViewRef() {
    return mViewRef;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with no parent, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_login view and casts the result to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
