/*
 * Declares the typed holder for the item_music_type layout: an empty-state ConstraintLayout, a
 * type icon, a type label and a nullable MusicType model. The constructor assigns the three views
 * once. setItem is abstract so the concrete subclass can mark its dirty state, and getItem returns
 * the last stored model or null. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_music_type, and the short forms pass DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.MusicType;

public abstract class ItemMusicTypeBinding extends ViewDataBinding {
  /**
   * Plain reference; no binding updates its visibility, so showing or hiding the empty state is up
   * to the caller.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Exposed for the caller to load an image; the bindings only write text, never this icon.
   */
  @NonNull
  public final ImageView ivMusicType;

  @NonNull
  public final TextView tvMusicType;

  /**
   * Written in the subclass's setItem; only its music type name is displayed.
   */
  @Bindable
  protected MusicType mItem;

  protected ItemMusicTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, ImageView ivMusicType, TextView tvMusicType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.ivMusicType = ivMusicType;
    this.tvMusicType = tvMusicType;
  }

  /**
   * Callers must use this rather than assigning mItem, since only the subclass records the change
   * and requests the rebind.
   */
  public abstract void setItem(@Nullable MusicType item);

  @Nullable
  public MusicType getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMusicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the parent with false so layout params resolve while a list adapter attaches the item.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The concrete binding is chosen by this layout id, so the cast depends on it staying
    // item_music_type.
    return ViewDataBinding.<ItemMusicTypeBinding>inflateInternal(inflater, R.layout.item_music_type, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemMusicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so the returned root is detached and has no parent-derived layout params.
    return ViewDataBinding.<ItemMusicTypeBinding>inflateInternal(inflater, R.layout.item_music_type, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMusicTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an already inflated view; the cast assumes the view came from item_music_type.
    return (ItemMusicTypeBinding)bind(bindingComponent, view, R.layout.item_music_type);
  }
}
