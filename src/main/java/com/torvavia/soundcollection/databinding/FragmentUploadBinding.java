/*
 * Gives typed access to the fragment_upload layout: a RecyclerView and a SmartRefreshLayout become
 * public final fields, and the upload view model and fragment reference are held in bindable
 * fields written through abstract setters. The static inflate overloads build a new view tree from
 * that layout, while bind attaches to an existing one; overloads without a component use
 * DataBindingUtil's default component.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.widget.refreshlayout.SmartRefreshLayout;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.fragment.UploadFragment;
import com.torvavia.soundcollection.viewmodel.UploadViewModel;

public abstract class FragmentUploadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the model whose refresh and load-more state executeBindings reads; only the subclass
   * setter writes it.
   */
  @Bindable
  protected UploadViewModel mViewModel;

  @Bindable
  protected UploadFragment mViewRef;

  /**
   * The slot count tells the base class how many observables it can track for this binding; both
   * views are stored as passed.
   */
  protected FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable UploadViewModel viewModel);

  @Nullable
  public UploadViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewRef(@Nullable UploadFragment viewRef);

  @Nullable
  public UploadFragment getViewRef() {
    return mViewRef;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached.
   */
  @Deprecated
  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, null, false, component);
  }

  public static FragmentUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the base bind returns for the fragment_upload layout id.
   */
  @Deprecated
  public static FragmentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUploadBinding)bind(component, view, R.layout.fragment_upload);
  }
}
