/*
 * Offers typed access to the include_layout_open_vip layout: its CardView becomes the public final
 * cvVip field, and the remaining-days count is a bindable Integer set through an abstract setter.
 * The static inflate overloads build a new tree from the layout resource, and bind wraps an
 * existing one; overloads without a component argument use DataBindingUtil's default component.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public abstract class IncludeLayoutOpenVipBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvVip;

  /**
   * Nullable boxed value read back by getVipRemainingDays; the subclass setter is its only writer.
   */
  @Bindable
  protected Integer mVipRemainingDays;

  /**
   * cvVip is stored as passed; the slot count goes straight to the base class.
   */
  protected IncludeLayoutOpenVipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvVip = cvVip;
  }

  public abstract void setVipRemainingDays(@Nullable Integer vipRemainingDays);

  @Nullable
  public Integer getVipRemainingDays() {
    return mVipRemainingDays;
  }

  @NonNull
  public static IncludeLayoutOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLayoutOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated card is added to root.
    return ViewDataBinding.<IncludeLayoutOpenVipBinding>inflateInternal(inflater, R.layout.include_layout_open_vip, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLayoutOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeLayoutOpenVipBinding>inflateInternal(inflater, R.layout.include_layout_open_vip, null, false, component);
  }

  /**
   * Binds an existing view tree for include_layout_open_vip rather than inflating one.
   */
  public static IncludeLayoutOpenVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutOpenVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeLayoutOpenVipBinding)bind(component, view, R.layout.include_layout_open_vip);
  }
}
