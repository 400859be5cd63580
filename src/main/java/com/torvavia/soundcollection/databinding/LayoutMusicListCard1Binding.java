/*
 * Holds typed handles to the four id-bearing views of layout_music_list_card1: the background
 * image, the type and more labels, and the RecyclerView. The abstract class stores the views and
 * offers ways to get a binding. inflate builds the layout through the library, which creates the
 * concrete subclass for this layout id, and bind wraps an existing view. With no declared
 * variables, callers fill the views and give rvMusic its adapter themselves.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * Binding for layout_music_list_card1, a song card: background, type, a more link and the songs.
 */
public abstract class LayoutMusicListCard1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBg;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMusic;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * A subclass passes the views found in the layout; _localFieldCount is how many observable
   * fields the base class tracks.
   */
  protected LayoutMusicListCard1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBg,
      androidx.recyclerview.widget.RecyclerView rvMusic,
      android.widget.TextView tvMore,
      android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.rvMusic = rvMusic;
    this.tvMore = tvMore;
    this.tvType = tvType;
  }

  @NonNull
  public static LayoutMusicListCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMusicListCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new view takes its layout params from root and is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutMusicListCard1Binding>inflateInternal(inflater, R.layout.layout_music_list_card1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMusicListCard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMusicListCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the card is not attached anywhere and the caller must place it.
    return ViewDataBinding.<LayoutMusicListCard1Binding>inflateInternal(inflater, R.layout.layout_music_list_card1, null, false, component);
  }

  public static LayoutMusicListCard1Binding bind(@NonNull View view) {
    // A view that already holds a binding returns that binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMusicListCard1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks the concrete class.
    return (LayoutMusicListCard1Binding)bind(component, view, R.layout.layout_music_list_card1);
  }
}
