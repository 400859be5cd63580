/*
 * Keeps typed references to the arrow, delete and icon ImageViews and the name TextView of one
 * catalog row. It also gives the static ways to inflate R.layout.item_activity_catalog or bind a
 * row that is already inflated. Inflate overloads end in ViewDataBinding.inflateInternal, and
 * those without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass
 * builds the instance and passes the four views to the constructor.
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
 * Binding for item_activity_catalog, one custom activity row: icon, name, and an arrow that turns
 * into a delete button while editing.
 */
public abstract class ItemActivityCatalogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivExpression;

  @NonNull
  public final android.widget.TextView tvName;

  protected ItemActivityCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrow,
      android.widget.ImageView ivDelete,
      android.widget.ImageView ivExpression,
      android.widget.TextView tvName) {
    // The parameters arrive in this order whatever slot each view has in the subclass's lookup
    // array.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.ivExpression = ivExpression;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row its layout parameters while leaving
    // the adding to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityCatalogBinding>inflateInternal(inflater, R.layout.item_activity_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no layout parameters from a container.
    return ViewDataBinding.<ItemActivityCatalogBinding>inflateInternal(inflater, R.layout.item_activity_catalog, null, false, component);
  }

  public static ItemActivityCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an item_activity_catalog layout.
    return (ItemActivityCatalogBinding)bind(component, view, R.layout.item_activity_catalog);
  }
}
