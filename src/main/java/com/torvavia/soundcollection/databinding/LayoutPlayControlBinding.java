/*
 * Holds typed references to the now-playing bar's views, so other code reaches them directly; the
 * layout declares no variables. The static factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_play_control. Overloads without a component pass the
 * default component from DataBindingUtil, and the component overloads are deprecated.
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
 * Binding for layout_play_control, the now-playing bar: cover, title, artist and the previous,
 * play/pause, next and play list buttons.
 */
public abstract class LayoutPlayControlBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView albumArtNowplayingcard;

  @NonNull
  public final android.widget.TextView artist;

  @NonNull
  public final android.widget.ImageView ivNext;

  @NonNull
  public final android.widget.ImageView ivPlayList;

  @NonNull
  public final android.widget.ImageView ivPlayOrStop;

  @NonNull
  public final android.widget.ImageView ivPre;

  /**
   * This is also the layout's root. The subclass passes slot 0, the root view, here, so this field
   * and getRoot() refer to the same view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout musicActionbar;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Invoked only by the generated subclass with views already found by mapBindings. Arguments
   * follow the field names alphabetically, so their order does not match the slot numbers.
   */
  protected LayoutPlayControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView albumArtNowplayingcard,
      android.widget.TextView artist,
      android.widget.ImageView ivNext,
      android.widget.ImageView ivPlayList,
      android.widget.ImageView ivPlayOrStop,
      android.widget.ImageView ivPre,
      androidx.constraintlayout.widget.ConstraintLayout musicActionbar,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumArtNowplayingcard = albumArtNowplayingcard;
    this.artist = artist;
    this.ivNext = ivNext;
    this.ivPlayList = ivPlayList;
    this.ivPlayOrStop = ivPlayOrStop;
    this.ivPre = ivPre;
    this.musicActionbar = musicActionbar;
    this.title = title;
  }

  @NonNull
  public static LayoutPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the bar is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<LayoutPlayControlBinding>inflateInternal(inflater, R.layout.layout_play_control, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller must add the root view to its
    // container.
    return ViewDataBinding.<LayoutPlayControlBinding>inflateInternal(inflater, R.layout.layout_play_control, null, false, component);
  }

  public static LayoutPlayControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from layout_play_control; the layout id
    // ensures the cast matches.
    return (LayoutPlayControlBinding)bind(component, view, R.layout.layout_play_control);
  }
}
