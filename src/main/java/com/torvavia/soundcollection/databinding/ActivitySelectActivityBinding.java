/*
 * Gives typed access to the five views of the activity_select_activity layout: the title bar with
 * back and close icons, the RecyclerView and the next button. Instances come either from inflating
 * that layout or from binding a view that is already inflated. The overloads that take no
 * component pass DataBindingUtil's default component to their component-taking twins. Those twins
 * hand the layout id to ViewDataBinding, which builds the concrete subclass.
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
 * Binding for activity_select_activity: the activity grid and the next button.
 */
public abstract class ActivitySelectActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnNext;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.RelativeLayout rlTitleBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Stores each view in a final field, so the fields cannot change after construction; the local
   * field count goes to ViewDataBinding unchanged.
   */
  protected ActivitySelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNext,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClose,
      android.widget.RelativeLayout rlTitleBar,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rlTitleBar = rlTitleBar;
    this.rv = rv;
  }

  @NonNull
  public static ActivitySelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // returned view itself.
    return ViewDataBinding.<ActivitySelectActivityBinding>inflateInternal(inflater, R.layout.activity_select_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectActivityBinding>inflateInternal(inflater, R.layout.activity_select_activity, null, false, component);
  }

  public static ActivitySelectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_select_activity layout, because the cast assumes
    // the binder returns this binding type for that layout id.
    return (ActivitySelectActivityBinding)bind(component, view, R.layout.activity_select_activity);
  }
}
