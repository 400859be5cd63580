/*
 * Exposes the fragment_music_course layout as a typed binding. It holds an advertisement image, a
 * RecyclerView, a SmartRefreshLayout and the included title layout, plus the MusicCourseViewModel
 * and MusicCourseFragment the layout binds against. Static inflate and bind methods pass the
 * layout id to ViewDataBinding to build the concrete subclass. That subclass's setters store the
 * two variables; the getters here only return the stored values.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.widget.refreshlayout.SmartRefreshLayout;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.fragment.MusicCourseFragment;
import com.torvavia.soundcollection.viewmodel.MusicCourseViewModel;

public abstract class FragmentMusicCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView advertisementImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The title is a nested binding object rather than a plain view, so its own views and variables
   * are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding titleInclude;

  @Bindable
  protected MusicCourseViewModel mViewModel;

  @Bindable
  protected MusicCourseFragment mViewRef;

  /**
   * _localFieldCount sizes the subclass's observable slots; all four arguments are the objects
   * already found in the inflated tree and must not be null.
   */
  protected FragmentMusicCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView advertisementImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LayoutTitleBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisementImage = advertisementImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleInclude = titleInclude;
  }

  public abstract void setViewModel(@Nullable MusicCourseViewModel viewModel);

  @Nullable
  public MusicCourseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must assign mViewRef, because getViewRef just returns that field and yields
   * null until then.
   */
  public abstract void setViewRef(@Nullable MusicCourseFragment viewRef);

  @Nullable
  public MusicCourseFragment getViewRef() {
    return mViewRef;
  }

  /**
   * parent provides layout params, and the root is added to it only when attachToParent is true.
   */
  @NonNull
  public static FragmentMusicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicCourseBinding>inflateInternal(inflater, R.layout.fragment_music_course, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMusicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; with no parent and attach set to false, the root is returned
   * detached and without parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentMusicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicCourseBinding>inflateInternal(inflater, R.layout.fragment_music_course, null, false, component);
  }

  /**
   * view must already be the root of a fragment_music_course layout; the default component is
   * used, and the result is cast to this type.
   */
  public static FragmentMusicCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMusicCourseBinding)bind(component, view, R.layout.fragment_music_course);
  }
}
