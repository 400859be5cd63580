/*
 * Declares the typed handle for the relationship list item, exposing its single TextView and no
 * bindable model, so callers set the text directly. The static inflate and bind methods resolve
 * R.layout.item_relationship through ViewDataBinding. The two- and one-argument forms use the
 * default binding component, and the deprecated forms take one explicitly.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

@SuppressWarnings("unchecked")
public abstract class ItemRelationshipBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvRelationship;

  /**
   * tvRelationship is supplied by a subclass that takes it from the inflated layout.
   */
  protected ItemRelationshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRelationship) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRelationship = tvRelationship;
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, and false leaves adding it to the caller.
    return ViewDataBinding.<ItemRelationshipBinding>inflateInternal(inflater, R.layout.item_relationship, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemRelationshipBinding>inflateInternal(inflater, R.layout.item_relationship, null, false, component);
  }

  public static ItemRelationshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRelationshipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_relationship resolving to this binding type.
    return (ItemRelationshipBinding)bind(component, view, R.layout.item_relationship);
  }
}
