/*
 * Gives typed access to the special column layout: twelve view fields, a nested title binding, and
 * two bindable references, a view model and the owning activity. The static factories either
 * inflate that layout or attach to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the ones that take one. Those hand the
 * layout resource to ViewDataBinding, which returns the concrete subclass. The two setters are
 * abstract, so storing the references and scheduling rebinds is left to the subclass, while the
 * getters just return the protected fields.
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
import com.torvavia.soundcollection.view.activity.SpecialColumnActivity;
import com.torvavia.soundcollection.viewmodel.SpecialColumnViewModel;

public abstract class ActivitySpecialColumnBinding extends ViewDataBinding {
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

  /**
   * This field is a binding of its own rather than a view; the subclass registers it as contained,
   * so it is invalidated and executed together with this binding.
   */
  @NonNull
  public final LayoutTitleBinding titleInclude;

  @NonNull
  public final TextView tvPlayAll;

  /**
   * Protected so the subclass setter can assign it; the getter returns whatever was last set,
   * which may be null.
   */
  @Bindable
  protected SpecialColumnViewModel mViewModel;

  @Bindable
  protected SpecialColumnActivity mViewRef;

  /**
   * Each view arrives already resolved by the subclass; _localFieldCount is the number of
   * observable registration slots the subclass uses, passed unchanged to ViewDataBinding.
   */
  protected ActivitySpecialColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumArtNowplayingcard, TextView artist, ImageView ivNext, ImageView ivPlayList,
      ImageView ivPlayOrStop, ImageView ivPre, TextView multiSelectText,
      ConstraintLayout musicActionbar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView title, LayoutTitleBinding titleInclude, TextView tvPlayAll) {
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
    this.titleInclude = titleInclude;
    this.tvPlayAll = tvPlayAll;
  }

  public abstract void setViewModel(@Nullable SpecialColumnViewModel viewModel);

  @Nullable
  public SpecialColumnViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewRef(@Nullable SpecialColumnActivity viewRef);

  @Nullable
  public SpecialColumnActivity getViewRef() {
    return mViewRef;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that has a parent ends here with the same layout resource, so the
    // returned object's fields always match that layout.
    return ViewDataBinding.<ActivitySpecialColumnBinding>inflateInternal(inflater, R.layout.activity_special_column, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which the four-argument path would do with root
    // null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialColumnBinding>inflateInternal(inflater, R.layout.activity_special_column, null, false, component);
  }

  /**
   * Attaches to a view tree that was already inflated from this layout instead of inflating a new
   * one.
   */
  public static ActivitySpecialColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for view.
    return ViewDataBinding.<ActivitySpecialColumnBinding>bind(component, view, R.layout.activity_special_column);
  }
}
