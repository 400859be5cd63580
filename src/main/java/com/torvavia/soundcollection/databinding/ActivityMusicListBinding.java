/*
 * Typed handle on the activity_music_list layout. It holds fifteen view fields plus two bindable
 * variables: a MusicListViewModel and the MusicListActivity. The static inflate and bind factories
 * defer to ViewDataBinding with R.layout.activity_music_list, which builds the concrete subclass.
 * That subclass implements the abstract setters, so assigning a variable can schedule a rebind;
 * the getters here simply return the stored fields.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.MusicListActivity;
import com.torvavia.soundcollection.viewmodel.MusicListViewModel;

public abstract class ActivityMusicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumArtNowplayingcard;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayOrStop;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayout llMusicList;

  @NonNull
  public final ConstraintLayout musicActionbar;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the layout's expressions. It is assigned only through setViewModel, which the subclass
   * implements.
   */
  @Bindable
  protected MusicListViewModel mViewModel;

  /**
   * Holds the activity so that the binding can read the click listeners it exposes.
   */
  @Bindable
  protected MusicListActivity mViewRef;

  /**
   * The argument order must match the order in which the concrete subclass casts its bindings
   * array; a mismatch would cause a ClassCastException or wire the wrong view.
   */
  protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumArtNowplayingcard, TextView artist, ImageButton ibBack, ImageView ivBackground,
      ImageView ivNext, ImageView ivPlayList, ImageView ivPlayOrStop, ImageView ivPre,
      LinearLayout llMusicList, ConstraintLayout musicActionbar, RecyclerView rvMusic,
      TextView title, TextView tvDesc, TextView tvPlayAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumArtNowplayingcard = albumArtNowplayingcard;
    this.artist = artist;
    this.ibBack = ibBack;
    this.ivBackground = ivBackground;
    this.ivNext = ivNext;
    this.ivPlayList = ivPlayList;
    this.ivPlayOrStop = ivPlayOrStop;
    this.ivPre = ivPre;
    this.llMusicList = llMusicList;
    this.musicActionbar = musicActionbar;
    this.rvMusic = rvMusic;
    this.title = title;
    this.tvDesc = tvDesc;
    this.tvPlayAll = tvPlayAll;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the concrete binding decides what a new view model marks as dirty.
   */
  public abstract void setViewModel(@Nullable MusicListViewModel viewModel);

  @Nullable
  public MusicListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass to mark the viewRef bit dirty and request a rebind, which
   * reapplies the activity's listeners.
   */
  public abstract void setViewRef(@Nullable MusicListActivity viewRef);

  @Nullable
  public MusicListActivity getViewRef() {
    return mViewRef;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The attachToRoot flag decides whether the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding instance that the
    // library creates for it.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, null, false, component);
  }

  public static ActivityMusicListBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMusicListBinding)bind(component, view, R.layout.activity_music_list);
  }
}
