/*
 * Holds the typed views of the activity catalog layout: an add button, a swipe-capable recycler
 * view and the binding of the included title bar with right-hand text. The static inflate methods
 * create the views from the layout, bind wraps a view that already exists, and the overloads
 * without a component pass the default binding component. The layout has no variables, so there
 * are no setters or getters for them.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityActivityCatalogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddActivity;

  @NonNull
  public final SwipeRecyclerView rv;

  /**
   * The title bar is exposed as its own binding, so its inner views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final LayoutTitleWithRightTextBinding titleBar;

  protected ActivityActivityCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddActivity, SwipeRecyclerView rv,
      LayoutTitleWithRightTextBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddActivity = btnAddActivity;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view is returned
    // unattached.
    return ViewDataBinding.<ActivityActivityCatalogBinding>inflateInternal(inflater, R.layout.activity_activity_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivityCatalogBinding>inflateInternal(inflater, R.layout.activity_activity_catalog, null, false, component);
  }

  public static ActivityActivityCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivityCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to create for the view.
    return (ActivityActivityCatalogBinding)bind(component, view, R.layout.activity_activity_catalog);
  }
}
