/*
 * Provides typed access to the fragment_me layout. It holds references to six of its views, and
 * layoutVip is the included layout's own binding rather than a view. It also keeps two bindable
 * variables, a MeViewModel and a MeFragment. The static inflate and bind methods hand the layout
 * id to ViewDataBinding, which builds the concrete subclass. Callers then set the variables
 * through the abstract setters, and the subclass pushes their values into the views. The getters
 * only return what those setters last stored.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallalix.widget.CircleImageView;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.fragment.MeFragment;
import com.torvavia.soundcollection.viewmodel.MeViewModel;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView advertisementImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final CircleImageView ivPortrait;

  /**
   * The included layout is reached through its binding, so its own variables are set on this
   * object.
   */
  @NonNull
  public final IncludeLayoutOpenVipBinding layoutVip;

  @NonNull
  public final TextView nickNameText;

  /**
   * The subclass's setViewModel writes this field, and getViewModel returns it as is; it stays
   * null until a setter runs.
   */
  @Bindable
  protected MeViewModel mViewModel;

  @Bindable
  protected MeFragment mViewRef;

  /**
   * The subclass has already located the views. _localFieldCount is the number of observable slots
   * the superclass reserves for change tracking.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionbarTitle, ImageView advertisementImage, TextView idText,
      CircleImageView ivPortrait, IncludeLayoutOpenVipBinding layoutVip, TextView nickNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarTitle = actionbarTitle;
    this.advertisementImage = advertisementImage;
    this.idText = idText;
    this.ivPortrait = ivPortrait;
    this.layoutVip = layoutVip;
    this.nickNameText = nickNameText;
  }

  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewRef(@Nullable MeFragment viewRef);

  @Nullable
  public MeFragment getViewRef() {
    return mViewRef;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_me, using the default component.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for fragment_me, so the view must come from that
   * layout.
   */
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
