/*
 * Declares the typed handle for the item_device layout: four text views, a divider view, and the
 * Device they display. Callers get an instance either through an inflate overload, which creates
 * the layout, or through bind, which attaches to a view already inflated from item_device. Both
 * paths end in the data binding library, which builds the concrete subclass. That subclass stores
 * the Device in setItemModel, and getItemModel reads it back.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.Device;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindingStateText;

  @NonNull
  public final TextView connectStateText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView nameText;

  /**
   * Set by the subclass's setItemModel. It stays null until a Device is set, and while it is null
   * the subclass shows its empty-model values.
   */
  @Bindable
  protected Device mItemModel;

  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindingStateText, TextView connectStateText, View line, TextView macText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingStateText = bindingStateText;
    this.connectStateText = connectStateText;
    this.line = line;
    this.macText = macText;
    this.nameText = nameText;
  }

  public abstract void setItemModel(@Nullable Device itemModel);

  @Nullable
  public Device getItemModel() {
    return mItemModel;
  }

  /**
   * Passes the library's default component so the caller need not supply one. With attachToRoot
   * false, root only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  /**
   * The view must already have been inflated from item_device. This returns the binding for that
   * existing view instead of creating a new layout.
   */
  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
