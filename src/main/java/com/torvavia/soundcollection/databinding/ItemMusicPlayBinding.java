/*
 * Declares the typed holder for the item_music_play layout: a title TextView, a play ImageView,
 * and a nullable Music model. The constructor assigns both views once. setItemModel is abstract so
 * the subclass can track dirty state, and getItemModel returns the stored model or null. Every
 * inflate and bind overload forwards to ViewDataBinding with R.layout.item_music_play, the short
 * forms supplying DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ItemMusicPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * Exposed as a plain reference; no binding expression updates it, so its image and clicks are
   * left to the caller.
   */
  @NonNull
  public final ImageView playImg;

  /**
   * Set through the subclass's setItemModel; of this model, only its title is shown.
   */
  @Bindable
  protected Music mItemModel;

  protected ItemMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView playImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.playImg = playImg;
  }

  /**
   * Must be called instead of writing mItemModel, because only the subclass implementation marks
   * the binding dirty and schedules the rebind.
   */
  public abstract void setItemModel(@Nullable Music itemModel);

  @Nullable
  public Music getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets layout params resolve while the caller, such as a list
    // adapter, attaches the row.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout id determines the concrete binding produced, so the cast to ItemMusicPlayBinding
    // relies on it being item_music_play.
    return ViewDataBinding.<ItemMusicPlayBinding>inflateInternal(inflater, R.layout.item_music_play, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<ItemMusicPlayBinding>inflateInternal(inflater, R.layout.item_music_play, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMusicPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPlayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view; the cast holds only if the view was inflated from item_music_play.
    return (ItemMusicPlayBinding)bind(bindingComponent, view, R.layout.item_music_play);
  }
}
