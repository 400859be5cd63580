/*
 * Declares the view fields and two bindable variables, a MusicSearchViewModel and a
 * MusicSearchActivity, for the activity_music_search layout. It also provides static factories
 * that inflate that layout or attach to a view that already holds it. Updating the views is left
 * to a subclass through the abstract setters, and this class only keeps the references that the
 * subclass constructor passes in.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.widget.refreshlayout.SmartRefreshLayout;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.MusicSearchActivity;
import com.torvavia.soundcollection.viewmodel.MusicSearchViewModel;

public abstract class ActivityMusicSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumArtNowplayingcard;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final ImageView ivPlayOrStop;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout musicActionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView title;

  /**
   * Protected so the implementing class can assign it in setViewModel. The getter returns whatever
   * was last set, which may be null.
   */
  @Bindable
  protected MusicSearchViewModel mViewModel;

  @Bindable
  protected MusicSearchActivity mViewRef;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   * Each view argument is stored as a final public field, in the order given.
   */
  protected ActivityMusicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumArtNowplayingcard, TextView artist, ImageButton ibBack, ImageView ivNext,
      ImageView ivPlayList, ImageView ivPlayOrStop, ImageView ivPre, View line,
      ConstraintLayout musicActionbar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      EditText searchEdit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumArtNowplayingcard = albumArtNowplayingcard;
    this.artist = artist;
    this.ibBack = ibBack;
    this.ivNext = ivNext;
    this.ivPlayList = ivPlayList;
    this.ivPlayOrStop = ivPlayOrStop;
    this.ivPre = ivPre;
    this.line = line;
    this.musicActionbar = musicActionbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchEdit = searchEdit;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MusicSearchViewModel viewModel);

  @Nullable
  public MusicSearchViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public MusicSearchActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewRef(@Nullable MusicSearchActivity viewRef);

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicSearchBinding>inflateInternal(inflater, R.layout.activity_music_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned binding's root is not attached anywhere.
   */
  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicSearchBinding>inflateInternal(inflater, R.layout.activity_music_search, null, false, component);
  }

  /**
   * Binds a view that already holds the inflated hierarchy. The result is cast to this type, so
   * the view must come from activity_music_search.
   */
  public static ActivityMusicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMusicSearchBinding)bind(component, view, R.layout.activity_music_search);
  }
}
