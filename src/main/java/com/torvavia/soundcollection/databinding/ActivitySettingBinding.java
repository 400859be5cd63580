/*
 * Declares the activity_setting binding: the clock-time TextView plus two bindable slots. One slot
 * holds the SettingActivity that supplies click listeners, and the other holds the
 * SettingViewModel that supplies switch and version state. The setters are abstract so the
 * concrete binding can mark its dirty flags and request a rebind. The getters only return the last
 * value set, which may be null. Creation goes through inflate or bind, using DataBindingUtil's
 * default component unless one is given.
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

/**
 * Binding for activity_setting. tvClockTime shows the clock-in time the screen reads from the alarm
 * settings.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvClockTime;

  /**
   * Protected so the concrete binding can read it during a binding pass; it stays null until
   * setViewRef is called.
   */
  @Bindable
  protected com.torvavia.soundcollection.view.activity.me.SettingActivity mViewRef;

  @Bindable
  protected com.torvavia.soundcollection.viewmodel.SettingViewModel mViewModel;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvClockTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClockTime = tvClockTime;
  }

  /**
   * An implementation must also flag the binding as dirty, otherwise the new listeners are not
   * applied.
   */
  public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.SettingActivity viewRef);

  @Nullable
  public com.torvavia.soundcollection.view.activity.me.SettingActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.SettingViewModel viewModel);

  @Nullable
  public com.torvavia.soundcollection.viewmodel.SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the layout take root's params without being added
    // to it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
