/*
 * Keeps typed references to the FrameLayout and ImageView of one icon cell, and gives the static
 * ways to inflate R.layout.item_add_activity or bind a cell that is already inflated. Inflate
 * overloads end in ViewDataBinding.inflateInternal, and those without a component use
 * DataBindingUtil.getDefaultComponent(). ItemAddActivityBindingImpl supplies the two views through
 * the constructor.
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
 * Binding for item_add_activity, one icon to pick for a new activity.
 */
public abstract class ItemAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flItem;

  @NonNull
  public final android.widget.ImageView ivActivity;

  protected ItemAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flItem,
      android.widget.ImageView ivActivity) {
    // The superclass is built first; the two final fields are then set once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.flItem = flItem;
    this.ivActivity = ivActivity;
  }

  @NonNull
  public static ItemAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root lend layout parameters without adding the cell to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddActivityBinding>inflateInternal(inflater, R.layout.item_add_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the cell is returned unattached.
    return ViewDataBinding.<ItemAddActivityBinding>inflateInternal(inflater, R.layout.item_add_activity, null, false, component);
  }

  public static ItemAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_add_activity layout for the cast to hold.
    return (ItemAddActivityBinding)bind(component, view, R.layout.item_add_activity);
  }
}
