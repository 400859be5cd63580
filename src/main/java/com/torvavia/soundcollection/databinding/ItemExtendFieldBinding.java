/*
 * Declares the typed handle for the item_extend_field layout: a label TextView, an editable
 * EditText for the value, and the ExtendField they show. inflate creates the layout, and bind
 * wraps a view already made from it. Every overload ends in the data binding library, which
 * returns the concrete subclass. That subclass copies the label and value into the views and sends
 * edits made in the EditText back to the ExtendField.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.ExtendField;

public abstract class ItemExtendFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextView fieldText;

  @NonNull
  public final EditText fieldValueText;

  /**
   * Set by the subclass's setItemModel. The subclass's text-change listener also reads it and
   * writes the typed text into this object.
   */
  @Bindable
  protected ExtendField mItemModel;

  protected ItemExtendFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fieldText, EditText fieldValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldText = fieldText;
    this.fieldValueText = fieldValueText;
  }

  public abstract void setItemModel(@Nullable ExtendField itemModel);

  @Nullable
  public ExtendField getItemModel() {
    return mItemModel;
  }

  /**
   * Uses the library's default component. With attachToRoot false, the root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemExtendFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtendFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExtendFieldBinding>inflateInternal(inflater, R.layout.item_extend_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExtendFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExtendFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExtendFieldBinding>inflateInternal(inflater, R.layout.item_extend_field, null, false, component);
  }

  /**
   * The view must already have been inflated from item_extend_field. This returns its existing
   * binding instead of inflating a new layout.
   */
  public static ItemExtendFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExtendFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExtendFieldBinding)bind(component, view, R.layout.item_extend_field);
  }
}
