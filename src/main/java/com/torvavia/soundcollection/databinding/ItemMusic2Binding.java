/*
 * Binds the item_music2 layout to two variables, a nullable Boolean isSelected and a Music
 * itemModel, and exposes its two images, its divider view and its two text views as public fields.
 * The subclass implements both setters and stores the values in mIsSelected and mItemModel, which
 * the getters return. Each inflate and bind factory resolves R.layout.item_music2 through
 * ViewDataBinding. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * those with one are deprecated.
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

public abstract class ItemMusic2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView collectionImg;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView singerText;

  /**
   * Kept as a boxed Boolean so it can be null. The implementation unboxes null to false when
   * binding.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * May be null, in which case the implementation binds null texts and the not-collected icon.
   */
  @Bindable
  protected Music mItemModel;

  /**
   * Receives the views the implementing class located, in this order: collection icon, delete
   * icon, divider, name, singer.
   */
  protected ItemMusic2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collectionImg, ImageView deleteImage, View line, TextView nameText,
      TextView singerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionImg = collectionImg;
    this.deleteImage = deleteImage;
    this.line = line;
    this.nameText = nameText;
    this.singerText = singerText;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setItemModel(@Nullable Music itemModel);

  @Nullable
  public Music getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusic2Binding>inflateInternal(inflater, R.layout.item_music2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusic2Binding>inflateInternal(inflater, R.layout.item_music2, null, false, component);
  }

  public static ItemMusic2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusic2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_music2.
    return (ItemMusic2Binding)bind(component, view, R.layout.item_music2);
  }
}
