/*
 * Declares the typed handle for the privacy agreement layout, exposing its content TextView as a
 * final field and keeping the activity reference and the view model in @Bindable fields whose
 * setters the concrete subclass supplies. The inflate and bind overloads all route through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_privacy_agreement. The ones
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.torvavia.soundcollection.view.activity.me.PrivacyAgreementActivity;
import com.torvavia.soundcollection.viewmodel.PrivacyAgreementViewModel;

public abstract class ActivityPrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @Bindable
  protected PrivacyAgreementActivity mViewRef;

  @Bindable
  protected PrivacyAgreementViewModel mViewModel;

  /**
   * contentView arrives already cast by the subclass from the bindings array, and _localFieldCount
   * sets how many observable slots the subclass can use.
   */
  protected ActivityPrivacyAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewRef(@Nullable PrivacyAgreementActivity viewRef);

  @Nullable
  public PrivacyAgreementActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable PrivacyAgreementViewModel viewModel);

  @Nullable
  public PrivacyAgreementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot true, the new view
    // is added to root.
    return ViewDataBinding.<ActivityPrivacyAgreementBinding>inflateInternal(inflater, R.layout.activity_privacy_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityPrivacyAgreementBinding>inflateInternal(inflater, R.layout.activity_privacy_agreement, null, false, component);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an inflated view by this layout id and casts it to this type.
    return (ActivityPrivacyAgreementBinding)bind(component, view, R.layout.activity_privacy_agreement);
  }
}
