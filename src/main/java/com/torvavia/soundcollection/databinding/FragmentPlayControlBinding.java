/*
 * Exposes the views and two bindable variables of the fragment_play_control layout as one typed
 * object: six image and text views plus the ConstraintLayout bar become public final fields, set
 * once in the constructor. The view model and fragment reference live in protected fields that a
 * subclass fills through the abstract setters, while the getters just return them. The static
 * inflate overloads build a fresh view tree from that layout resource, and bind wraps one already
 * inflated; overloads without a component argument pass DataBindingUtil's default component.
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
import com.torvavia.soundcollection.view.fragment.PlayControlFragment;
import com.torvavia.soundcollection.viewmodel.PlayControlViewModel;

public abstract class FragmentPlayControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumArtNowplayingcard;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayOrStop;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ConstraintLayout musicActionbar;

  @NonNull
  public final TextView title;

  /**
   * Read back by getViewModel; only the subclass setter writes it.
   */
  @Bindable
  protected PlayControlViewModel mViewModel;

  @Bindable
  protected PlayControlFragment mViewRef;

  /**
   * The third argument tells the base class how many observable slots to allocate; each view
   * argument is stored exactly as passed.
   */
  protected FragmentPlayControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumArtNowplayingcard, TextView artist, ImageView ivNext, ImageView ivPlayList,
      ImageView ivPlayOrStop, ImageView ivPre, ConstraintLayout musicActionbar, TextView title) {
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

  public abstract void setViewModel(@Nullable PlayControlViewModel viewModel);

  @Nullable
  public PlayControlViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewRef(@Nullable PlayControlFragment viewRef);

  @Nullable
  public PlayControlFragment getViewRef() {
    return mViewRef;
  }

  /**
   * Inflates fragment_play_control under root; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayControlBinding>inflateInternal(inflater, R.layout.fragment_play_control, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root view is left detached.
   */
  @NonNull
  public static FragmentPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayControlBinding>inflateInternal(inflater, R.layout.fragment_play_control, null, false, component);
  }

  /**
   * Binds a view tree already inflated from fragment_play_control instead of inflating a new one.
   */
  public static FragmentPlayControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayControlBinding)bind(component, view, R.layout.fragment_play_control);
  }
}
