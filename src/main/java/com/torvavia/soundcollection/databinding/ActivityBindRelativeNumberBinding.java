/*
 * Gives callers a typed handle on the activity_bind_relative_number layout. It exposes the title
 * bar from an included layout as its own nested binding, the relationship label, the phone input
 * and the complete button, plus static factories that inflate the layout or wrap an already
 * inflated view. No bindable variables are declared here, so the subclass only manages the nested
 * title bar binding.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public abstract class ActivityBindRelativeNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText etPhone;

  /**
   * A binding object rather than a view: the included title layout keeps its own views and pending
   * updates, and the subclass runs them along with this one.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final TextView tvRelationship;

  protected ActivityBindRelativeNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComplete, EditText etPhone, LayoutTitleBinding titleBar,
      TextView tvRelationship) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvRelationship = tvRelationship;
  }

  @NonNull
  public static ActivityBindRelativeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindRelativeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindRelativeNumberBinding>inflateInternal(inflater, R.layout.activity_bind_relative_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindRelativeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindRelativeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root carries no parent-derived layout parameters until
    // it is attached somewhere.
    return ViewDataBinding.<ActivityBindRelativeNumberBinding>inflateInternal(inflater, R.layout.activity_bind_relative_number, null, false, component);
  }

  public static ActivityBindRelativeNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindRelativeNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_bind_relative_number.
    return (ActivityBindRelativeNumberBinding)bind(component, view, R.layout.activity_bind_relative_number);
  }
}
