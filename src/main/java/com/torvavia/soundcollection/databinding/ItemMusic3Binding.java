/*
 * Binds the item_music3 layout to a single Music variable, itemModel, and exposes its favourite
 * image, divider view and title and singer text views as public fields. The subclass implements
 * setItemModel and stores the value in mItemModel, which getItemModel returns unchanged. Each
 * inflate and bind factory resolves R.layout.item_music3 through ViewDataBinding. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(), while those with one are
 * deprecated.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.musicbean.Music;

public abstract class ItemMusic3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView collectionImg;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView singerText;

  /**
   * Null is allowed, in which case the implementation binds null texts and the not-collected
   * favourite icon.
   */
  @Bindable
  protected Music mItemModel;

  /**
   * Takes the views in the order collection icon, divider, name, singer, which match slots 3, 4, 1
   * and 2 of the implementation's bindings array.
   */
  protected ItemMusic3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collectionImg, View line, TextView nameText, TextView singerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionImg = collectionImg;
    this.line = line;
    this.nameText = nameText;
    this.singerText = singerText;
  }

  public abstract void setItemModel(@Nullable Music itemModel);

  @Nullable
  public Music getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemMusic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusic3Binding>inflateInternal(inflater, R.layout.item_music3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusic3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusic3Binding>inflateInternal(inflater, R.layout.item_music3, null, false, component);
  }

  public static ItemMusic3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusic3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from item_music3.
    return (ItemMusic3Binding)bind(component, view, R.layout.item_music3);
  }
}
