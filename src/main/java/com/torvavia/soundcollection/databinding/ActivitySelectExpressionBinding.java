/*
 * Gives typed access to the nine views of activity_select_expression. These are the header, the
 * title bar with back and close icons, the tab strip with its positive and negative labels, the
 * RecyclerView and the next button. Instances come from inflating that layout or from binding an
 * existing view. The overloads without a component substitute DataBindingUtil's default component,
 * and ViewDataBinding then builds the concrete subclass from the layout id.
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
 * Binding for activity_select_expression: the coloured header with the positive/negative tabs, the
 * expression grid and the next button.
 */
public abstract class ActivitySelectExpressionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout llHeader;

  @NonNull
  public final android.widget.LinearLayout llTab;

  @NonNull
  public final android.widget.RelativeLayout rlTitleBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvNegative;

  @NonNull
  public final android.widget.TextView tvPositive;

  /**
   * The view parameters are in alphabetical order, with tvNegative before tvPositive, so a caller
   * must pass each view under its matching name rather than in layout order.
   */
  protected ActivitySelectExpressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout llHeader,
      android.widget.LinearLayout llTab,
      android.widget.RelativeLayout rlTitleBar,
      androidx.recyclerview.widget.RecyclerView rv,
      android.widget.TextView tvNegative,
      android.widget.TextView tvPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.llTab = llTab;
    this.rlTitleBar = rlTitleBar;
    this.rv = rv;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @NonNull
  public static ActivitySelectExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params and the
    // caller adds the view itself.
    return ViewDataBinding.<ActivitySelectExpressionBinding>inflateInternal(inflater, R.layout.activity_select_expression, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // attached somewhere.
    return ViewDataBinding.<ActivitySelectExpressionBinding>inflateInternal(inflater, R.layout.activity_select_expression, null, false, component);
  }

  public static ActivitySelectExpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectExpressionBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an activity_select_expression layout; the result is cast to this
    // type.
    return (ActivitySelectExpressionBinding)bind(component, view, R.layout.activity_select_expression);
  }
}
