/*
 * Holds the typed views and variables of the about-us layout: the content text view plus two
 * bindable slots, one for the about-us activity and one for its view model. Callers create an
 * instance with a static inflate method, or with bind when the view already exists, and the
 * overloads without a component pass the default binding component. The setters are left abstract
 * for the implementation class, which also runs the bindings.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.me.AboutUsActivity;
import com.torvavia.soundcollection.viewmodel.AboutUsViewModel;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @Bindable
  protected AboutUsActivity mViewRef;

  @Bindable
  protected AboutUsViewModel mViewModel;

  /**
   * Called by the implementation after it has located the views; _localFieldCount is how many
   * observable fields that class tracks.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewRef(AboutUsActivity viewRef);

  public AboutUsActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(AboutUsViewModel viewModel);

  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding lookup choose this binding class for the given view.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
