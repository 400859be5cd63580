/*
 * Holds the views of item_collection_operate (a title text and a pick image) plus the MusicSong
 * model. It gives static inflate and bind helpers that resolve to ViewDataBinding's
 * inflateInternal or bind with that layout. The subclass implements setItemModel and performs the
 * view updates. Here the constructor only stores the views in final fields.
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
 * Binding for item_collection_operate. The subclass sets the views from its variables.
 */
public abstract class ItemCollectionOperateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.ImageView pickImage;

  /**
   * Null until the subclass's setItemModel runs. getItemModel returns it as stored.
   */
  @Bindable
  protected com.torvavia.soundcollection.model.bean.MusicSong mItemModel;

  protected ItemCollectionOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView nameText,
      android.widget.ImageView pickImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.pickImage = pickImage;
  }

  public abstract void setItemModel(@Nullable com.torvavia.soundcollection.model.bean.MusicSong itemModel);

  @Nullable
  public com.torvavia.soundcollection.model.bean.MusicSong getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemCollectionOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component. With a non-null root
    // and attachToRoot true, the row is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionOperateBinding>inflateInternal(inflater, R.layout.item_collection_operate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemCollectionOperateBinding>inflateInternal(inflater, R.layout.item_collection_operate, null, false, component);
  }

  public static ItemCollectionOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_collection_operate, and the result is cast to this type.
    return (ItemCollectionOperateBinding)bind(component, view, R.layout.item_collection_operate);
  }
}
