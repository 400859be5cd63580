/*
 * Declares the views of item_collection_for_music (a delete icon and two text views) together with
 * the Music row model. It also offers static inflate and bind entry points, each of which ends in
 * ViewDataBinding's inflateInternal or bind for that one layout. A concrete subclass implements
 * setItemModel and fills the text views. This class only stores the views its constructor receives
 * and returns the last model.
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
 * Binding for item_collection_for_music. The subclass sets the views from its variables.
 */
public abstract class ItemCollectionForMusicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView deleteImage;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView singerText;

  /**
   * Written only by the subclass's setItemModel, which also calls notifyPropertyChanged. It stays
   * null until that call.
   */
  @Bindable
  protected com.torvavia.soundcollection.model.musicbean.Music mItemModel;

  protected ItemCollectionForMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView deleteImage,
      android.widget.TextView nameText,
      android.widget.TextView singerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.nameText = nameText;
    this.singerText = singerText;
  }

  public abstract void setItemModel(@Nullable com.torvavia.soundcollection.model.musicbean.Music itemModel);

  @Nullable
  public com.torvavia.soundcollection.model.musicbean.Music getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemCollectionForMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. As with LayoutInflater, root supplies layout parameters,
    // and when attachToRoot is false the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionForMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectionForMusicBinding>inflateInternal(inflater, R.layout.item_collection_for_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionForMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionForMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the new row has no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemCollectionForMusicBinding>inflateInternal(inflater, R.layout.item_collection_for_music, null, false, component);
  }

  public static ItemCollectionForMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionForMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_collection_for_music.
    return (ItemCollectionForMusicBinding)bind(component, view, R.layout.item_collection_for_music);
  }
}
