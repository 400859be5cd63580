/*
 * Declares the typed handle for the personal info layout: the included title binding is a final
 * field, while the activity reference and the view model sit in @Bindable fields whose setters the
 * concrete subclass supplies. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_personal_info. The overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent().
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

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.me.PersonalInfoActivity;
import com.torvavia.soundcollection.viewmodel.PersonalInfoViewModel;

public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding titleInclude;

  @Bindable
  protected PersonalInfoActivity mViewRef;

  @Bindable
  protected PersonalInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass can register listeners in;
   * titleInclude arrives already cast from the bindings array.
   */
  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInclude = titleInclude;
  }

  public abstract void setViewRef(@Nullable PersonalInfoActivity viewRef);

  @Nullable
  public PersonalInfoActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable PersonalInfoViewModel viewModel);

  @Nullable
  public PersonalInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, attachToRoot true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not added to any ViewGroup.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout id and casts it to this
    // type.
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
