/*
 * Declares the typed holder for the item_music_list_card layout. It exposes six final views, among
 * them a nested RecyclerView and an empty-state ConstraintLayout, along with a nullable
 * MusicSpecialColumn model. The constructor fills the view fields once. setItem is left abstract
 * so the concrete subclass can record dirty state and rebind, and getItem returns the last stored
 * model or null. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.item_music_list_card, the short forms passing DataBindingUtil.getDefaultComponent() as
 * the component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.MusicSpecialColumn;

public abstract class ItemMusicListCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivType;

  /**
   * Only exposed here; neither this class nor its subclass sets an adapter or data on it, so
   * whoever binds the card must fill the nested list.
   */
  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvType;

  /**
   * Written by the subclass in setItem; of this model, only its special name reaches the views.
   */
  @Bindable
  protected MusicSpecialColumn mItem;

  protected ItemMusicListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, ImageView ivBg, ImageView ivType, RecyclerView rvMusic,
      TextView tvMore, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.ivBg = ivBg;
    this.ivType = ivType;
    this.rvMusic = rvMusic;
    this.tvMore = tvMore;
    this.tvType = tvType;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind along with storing the
   * model; assigning mItem alone would not update tvType.
   */
  public abstract void setItem(@Nullable MusicSpecialColumn item);

  @Nullable
  public MusicSpecialColumn getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMusicListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Common entry from a list adapter: pass the parent so layout params resolve, with false so
    // the adapter attaches the card itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout id selects which concrete binding is built, so it must stay
    // R.layout.item_music_list_card for the cast to hold.
    return ViewDataBinding.<ItemMusicListCardBinding>inflateInternal(inflater, R.layout.item_music_list_card, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemMusicListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached and carries no layout params from a
    // container.
    return ViewDataBinding.<ItemMusicListCardBinding>inflateInternal(inflater, R.layout.item_music_list_card, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMusicListCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicListCardBinding bind(@NonNull View view, @Nullable Object bindingComponent)
  {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // item_music_list_card.
    return (ItemMusicListCardBinding)bind(bindingComponent, view, R.layout.item_music_list_card);
  }
}
