/*
 * Gives typed access to the user agreement layout: one text view field, a bindable view model and
 * a bindable activity reference. The static factories inflate that layout or attach to a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default component
 * and pass the layout resource to ViewDataBinding. The setters are abstract and left to the
 * subclass.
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
import com.torvavia.soundcollection.view.activity.me.UserAgreementActivity;
import com.torvavia.soundcollection.viewmodel.UserAgreementViewModel;

public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the content text view directly after inflation.
   */
  @NonNull
  public final TextView contentView;

  /**
   * Protected so the subclass setter can assign it; the getter returns the last value set,
   * possibly null.
   */
  @Bindable
  protected UserAgreementViewModel mViewModel;

  @Bindable
  protected UserAgreementActivity mViewRef;

  /**
   * _localFieldCount is the number of observable slots the subclass uses, passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable UserAgreementViewModel viewModel);

  @Nullable
  public UserAgreementViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewRef(@Nullable UserAgreementActivity viewRef);

  @Nullable
  public UserAgreementActivity getViewRef() {
    return mViewRef;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument variant with the same layout resource, so
    // the fields always match that layout.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, null, false, component);
  }

  public static ActivityUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or looks up the binding for an existing view using this layout id.
    return ViewDataBinding.<ActivityUserAgreementBinding>bind(component, view, R.layout.activity_user_agreement);
  }
}
