/*
 * Declares the binding for one collection row: typed references to its delete and play ImageViews
 * and its name TextView, a bindable MusicSong variable, and the static ways to inflate
 * R.layout.item_collection or bind a row that is already inflated. setItemModel is abstract, so
 * the concrete subclass decides how a new song reaches the views. getItemModel only returns the
 * stored field, which is null until the setter runs. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_collection. The subclass sets the views from its variables.
 */
public abstract class ItemCollectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView deleteImage;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.ImageView playImage;

  @Bindable
  protected com.torvavia.soundcollection.model.bean.MusicSong mItemModel;

  protected ItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView deleteImage,
      android.widget.TextView nameText,
      android.widget.ImageView playImage) {
    // The three final view fields are set once, after the superclass is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.nameText = nameText;
    this.playImage = playImage;
  }

  /**
   * Null is allowed; getItemModel then returns null.
   */
  public abstract void setItemModel(@Nullable com.torvavia.soundcollection.model.bean.MusicSong itemModel);

  @Nullable
  public com.torvavia.soundcollection.model.bean.MusicSong getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lends root's layout parameters without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionBinding>inflateInternal(inflater, R.layout.item_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the row comes back unattached.
    return ViewDataBinding.<ItemCollectionBinding>inflateInternal(inflater, R.layout.item_collection, null, false, component);
  }

  public static ItemCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an item_collection layout.
    return (ItemCollectionBinding)bind(component, view, R.layout.item_collection);
  }
}
