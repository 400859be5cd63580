/*
 * Holds the typed views of the add-activity layout: a name text field, an icon container, a
 * recycler view and the binding of the included title bar with right-hand text. Instances come
 * from the static inflate methods, which build the views from the layout, or from bind, which
 * wraps a view that already exists; the overloads without a component pass the default binding
 * component. The layout declares no variables.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;

public abstract class ActivityAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etActivityName;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final RecyclerView rv;

  /**
   * The included title bar is a binding of its own, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutTitleWithRightTextBinding titleBar;

  protected ActivityAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etActivityName, LinearLayout llIcon, RecyclerView rv,
      LayoutTitleWithRightTextBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etActivityName = etActivityName;
    this.llIcon = llIcon;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityAddActivityBinding>inflateInternal(inflater, R.layout.activity_add_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddActivityBinding>inflateInternal(inflater, R.layout.activity_add_activity, null, false, component);
  }

  public static ActivityAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding lookup pick this binding class for the given view.
    return (ActivityAddActivityBinding)bind(component, view, R.layout.activity_add_activity);
  }
}
