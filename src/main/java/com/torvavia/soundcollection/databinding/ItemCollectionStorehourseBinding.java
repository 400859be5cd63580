/*
 * Binds item_collection_storehourse and exposes its name and address text views and a HospitalInfo
 * model to callers. Its static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind for that layout id. The subclass implements setItemModel and writes the
 * text. This class keeps the views passed to its constructor and returns the last model.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * Binding for item_collection_storehourse. The subclass sets the views from its variables.
 */
public abstract class ItemCollectionStorehourseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressText;

  @NonNull
  public final android.widget.TextView nameText;

  /**
   * Set only through the subclass's setItemModel. It may be null, and then getItemModel returns
   * null.
   */
  @Bindable
  protected com.torvavia.soundcollection.model.bean.HospitalInfo mItemModel;

  protected ItemCollectionStorehourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addressText,
      android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.nameText = nameText;
  }

  public abstract void setItemModel(@Nullable com.torvavia.soundcollection.model.bean.HospitalInfo itemModel);

  @Nullable
  public com.torvavia.soundcollection.model.bean.HospitalInfo getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemCollectionStorehourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionStorehourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionStorehourseBinding>inflateInternal(inflater, R.layout.item_collection_storehourse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionStorehourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionStorehourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is created detached and with no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemCollectionStorehourseBinding>inflateInternal(inflater, R.layout.item_collection_storehourse, null, false, component);
  }

  public static ItemCollectionStorehourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionStorehourseBinding bind(@NonNull View view, @Nullable Object component) {
    // For this cast to hold, the view must have been inflated from item_collection_storehourse.
    return (ItemCollectionStorehourseBinding)bind(component, view, R.layout.item_collection_storehourse);
  }
}
