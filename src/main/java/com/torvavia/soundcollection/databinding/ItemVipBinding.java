/*
 * Holds typed handles to the six id-bearing views of the item_vip layout. The abstract class only
 * stores views and offers ways to create a binding. Callers use inflate to build a new row or bind
 * to wrap one already inflated; both go through the library, which creates the concrete subclass
 * for the layout id. No variables are declared, so the caller sets text, visibility and selection
 * directly on these fields.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * Binding for item_vip, one VIP plan: name, price, original price, the recommended mark and the
 * selected mark.
 */
public abstract class ItemVipBinding extends ViewDataBinding {
  /**
   * clItem sits inside the row's root, so it is not the view getRoot returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clItem;

  @NonNull
  public final android.widget.ImageView ivSelected;

  @NonNull
  public final android.widget.TextView tvMonth;

  @NonNull
  public final android.widget.TextView tvOriginalPrice;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvRecommend;

  /**
   * _localFieldCount is how many observable fields the base class must track; the subclass passes
   * 0.
   */
  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clItem,
      android.widget.ImageView ivSelected,
      android.widget.TextView tvMonth,
      android.widget.TextView tvOriginalPrice,
      android.widget.TextView tvPrice,
      android.widget.TextView tvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivSelected = ivSelected;
    this.tvMonth = tvMonth;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvRecommend = tvRecommend;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded to the deprecated overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // This variant has no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view is detached and has no parent layout params.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  public static ItemVipBinding bind(@NonNull View view) {
    // A view that already has a binding gets that same binding back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is what makes the cast to ItemVipBinding hold.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}
