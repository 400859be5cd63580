/*
 * Holds the RecyclerView of dialog_relationship, plus static factories that inflate that layout or
 * bind a view tree already inflated from it. The overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.dialog_relationship to ViewDataBinding's helpers.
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
 * Binding for dialog_relationship, the bottom sheet listing the relations to choose from.
 */
public abstract class DialogRelationshipBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * rv is stored as passed, since the subclass is what finds it in the inflated tree.
   */
  protected DialogRelationshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static DialogRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRelationshipBinding>inflateInternal(inflater, R.layout.dialog_relationship, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root view gets no parent layout params and is left
    // detached for the caller to add.
    return ViewDataBinding.<DialogRelationshipBinding>inflateInternal(inflater, R.layout.dialog_relationship, null, false, component);
  }

  public static DialogRelationshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRelationshipBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree, and the layout id tells the library which binding class to
    // build for it.
    return (DialogRelationshipBinding)bind(component, view, R.layout.dialog_relationship);
  }
}
