/*
 * Declares the typed view holder for the item_music layout: five final view references assigned
 * once in the constructor, plus a nullable String model held in mItemModel. Subclasses must push
 * that model into views through setItemModel. All static inflate and bind overloads end in
 * ViewDataBinding with R.layout.item_music, and the shorter forms forward
 * DataBindingUtil.getDefaultComponent() as the component. getItemModel returns whatever the last
 * setItemModel stored, or null before any call.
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

public abstract class ItemMusicBinding extends ViewDataBinding {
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
   * Protected backing field that the concrete subclass writes in setItemModel before it schedules
   * a rebind; writing it directly would skip the dirty bit and leave the views stale.
   */
  @Bindable
  protected String mItemModel;

  protected ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collectionImg, ImageView deleteImage, View line, TextView nameText,
      TextView singerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionImg = collectionImg;
    this.deleteImage = deleteImage;
    this.line = line;
    this.nameText = nameText;
    this.singerText = singerText;
  }

  /**
   * Abstract so the subclass can both store the value and mark its own dirty state; callers must
   * go through this method rather than the field.
   */
  public abstract void setItemModel(@Nullable String itemModel);

  @Nullable
  public String getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument form is the usual entry from a list adapter: pass the parent so layout
    // params resolve, and false so the adapter attaches the row itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflation and view lookup happen in the base class, and the layout id selects the concrete
    // binding built for it, so the cast target must match R.layout.item_music.
    return ViewDataBinding.<ItemMusicBinding>inflateInternal(inflater, R.layout.item_music, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToParent false, the root comes back detached, and the caller is
    // responsible for adding it to a container.
    return ViewDataBinding.<ItemMusicBinding>inflateInternal(inflater, R.layout.item_music, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Reuses a view that is already inflated; the cast assumes the view was inflated from
    // item_music.
    return (ItemMusicBinding)bind(bindingComponent, view, R.layout.item_music);
  }
}
