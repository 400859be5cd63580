/*
 * Exposes the views of the activity_music_playing layout as sixteen public final fields. These are
 * a CheckBox, six ImageButtons, an ImageView, a LinearLayout, a VipSeekBar and six TextViews. Two
 * bindable variables sit alongside them: a MusicPlayingViewModel and the MusicPlayingActivity. The
 * static inflate and bind factories pass R.layout.activity_music_playing to ViewDataBinding, which
 * creates the concrete subclass and fills the fields through the protected constructor. Variables
 * change only through the abstract setters, so the subclass can schedule any rebinding they
 * require.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.MusicPlayingActivity;
import com.torvavia.soundcollection.view.widget.VipSeekBar;
import com.torvavia.soundcollection.viewmodel.MusicPlayingViewModel;

public abstract class ActivityMusicPlayingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFavourite;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMusicNext;

  @NonNull
  public final ImageButton ibMusicPlayList;

  @NonNull
  public final ImageButton ibMusicPlayOrStop;

  @NonNull
  public final ImageButton ibMusicPlayType;

  @NonNull
  public final ImageButton ibMusicPrevious;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final LinearLayout llAudition;

  @NonNull
  public final TextView songDuration;

  @NonNull
  public final TextView songElapsedTime;

  @NonNull
  public final VipSeekBar songProgress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipInfo;

  /**
   * Read by the layout's expressions. It is assigned only through the subclass's setViewModel.
   */
  @Bindable
  protected MusicPlayingViewModel mViewModel;

  /**
   * Holds the activity so that the layout's expressions can reach it.
   */
  @Bindable
  protected MusicPlayingActivity mViewRef;

  /**
   * The argument order must match the order in which the concrete subclass casts its bindings
   * array; otherwise the casts fail or the fields point at the wrong views. Each field is assigned
   * exactly once.
   */
  protected ActivityMusicPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFavourite, ImageButton ibBack, ImageButton ibMusicNext,
      ImageButton ibMusicPlayList, ImageButton ibMusicPlayOrStop, ImageButton ibMusicPlayType,
      ImageButton ibMusicPrevious, ImageView ivAlbum, LinearLayout llAudition, TextView songDuration,
      TextView songElapsedTime, VipSeekBar songProgress, TextView tvContent, TextView tvTime,
      TextView tvTitle, TextView tvVipInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFavourite = cbFavourite;
    this.ibBack = ibBack;
    this.ibMusicNext = ibMusicNext;
    this.ibMusicPlayList = ibMusicPlayList;
    this.ibMusicPlayOrStop = ibMusicPlayOrStop;
    this.ibMusicPlayType = ibMusicPlayType;
    this.ibMusicPrevious = ibMusicPrevious;
    this.ivAlbum = ivAlbum;
    this.llAudition = llAudition;
    this.songDuration = songDuration;
    this.songElapsedTime = songElapsedTime;
    this.songProgress = songProgress;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVipInfo = tvVipInfo;
  }

  /**
   * Abstract, so the concrete binding controls what a new view model marks as dirty.
   */
  public abstract void setViewModel(@Nullable MusicPlayingViewModel viewModel);

  @Nullable
  public MusicPlayingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which decides whether a new activity triggers a rebind.
   */
  public abstract void setViewRef(@Nullable MusicPlayingActivity viewRef);

  @Nullable
  public MusicPlayingActivity getViewRef() {
    return mViewRef;
  }

  @NonNull
  public static ActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding that the library creates for it.
    return ViewDataBinding.<ActivityMusicPlayingBinding>inflateInternal(inflater, R.layout.activity_music_playing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicPlayingBinding>inflateInternal(inflater, R.layout.activity_music_playing, null, false, component);
  }

  public static ActivityMusicPlayingBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_music_playing.
    return (ActivityMusicPlayingBinding)bind(component, view, R.layout.activity_music_playing);
  }
}
