/*
 * Holds typed references to the views of the activity_my_collections layout, plus the two bindable
 * variables that drive it: a MyCollectionsActivity and a MyCollectionsViewModel. The static
 * inflate and bind methods pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which return a concrete subclass. That subclass fills the view fields
 * through the protected constructor and implements setViewRef and setViewModel to store the
 * variable and schedule a rebind. Callers inflate or bind first and then set the variables; the
 * getters only return what those setters stored.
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

import com.dallalix.widget.refreshlayout.SmartRefreshLayout;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.me.MyCollectionsActivity;
import com.torvavia.soundcollection.viewmodel.MyCollectionsViewModel;

public abstract class ActivityMyCollectionsBinding extends ViewDataBinding {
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
  public final TextView multiSelectText;

  @NonNull
  public final ConstraintLayout musicActionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPlayAll;

  /**
   * Read back by getViewRef and null until setViewRef has run; how setting it reaches the views is
   * decided by the subclass's setter.
   */
  @Bindable
  protected MyCollectionsActivity mViewRef;

  @Bindable
  protected MyCollectionsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable listener slots to reserve. Each
   * view argument must be the instance found in the inflated layout, because the fields are final
   * and never reassigned.
   */
  protected ActivityMyCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumArtNowplayingcard, TextView artist, ImageView ivNext, ImageView ivPlayList,
      ImageView ivPlayOrStop, ImageView ivPre, TextView multiSelectText,
      ConstraintLayout musicActionbar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView title, TextView tvPlayAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumArtNowplayingcard = albumArtNowplayingcard;
    this.artist = artist;
    this.ivNext = ivNext;
    this.ivPlayList = ivPlayList;
    this.ivPlayOrStop = ivPlayOrStop;
    this.ivPre = ivPre;
    this.multiSelectText = multiSelectText;
    this.musicActionbar = musicActionbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tvPlayAll = tvPlayAll;
  }

  public abstract void setViewRef(@Nullable MyCollectionsActivity viewRef);

  @Nullable
  public MyCollectionsActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable MyCollectionsViewModel viewModel);

  @Nullable
  public MyCollectionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so bindings created here see any component installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectionsBinding>inflateInternal(inflater, R.layout.activity_my_collections, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached (parent null, attachToRoot false), and the
    // caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectionsBinding>inflateInternal(inflater, R.layout.activity_my_collections, null, false, component);
  }

  public static ActivityMyCollectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_my_collections layout, because
    // the layout id picks the binding class that ViewDataBinding creates.
    return (ActivityMyCollectionsBinding)bind(component, view, R.layout.activity_my_collections);
  }
}
