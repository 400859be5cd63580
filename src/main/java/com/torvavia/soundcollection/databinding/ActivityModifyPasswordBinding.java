/*
 * Declares the binding for the password change screen. It holds the screen's view model and
 * activity as bindable variables. Its factories either inflate the activity_modify_password layout
 * or attach to a view that is already inflated. The simple overloads pass DataBindingUtil's
 * default component. The deprecated overloads take an explicit component. Both end in
 * inflateInternal or bind with the same layout id. Variables change through the two abstract
 * setters, which the implementation fills in.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.me.ModifyPasswordActivity;
import com.torvavia.soundcollection.viewmodel.ModifyPasswordViewModel;

/**
 * 修改密码
 */
public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  /**
   * Current view model. The implementation reads its three password fields when it rebinds.
   * Writing this field directly sets no dirty bit, so the EditTexts are not refreshed until
   * something else triggers a rebind.
   */
  @Bindable
  protected ModifyPasswordViewModel mViewModel;

  /**
   * Activity reference. The implementation stores it, but its executeBindings never reads it.
   */
  @Bindable
  protected ModifyPasswordActivity mViewRef;

  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ModifyPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public ModifyPasswordActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewRef(ModifyPasswordActivity viewRef);

  public abstract void setViewModel(ModifyPasswordViewModel viewModel);

  public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters for
    // the inflated view.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  public static ActivityModifyPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding bind(View view, Object component) {
    // The cast expects the view to belong to activity_modify_password.
    return (ActivityModifyPasswordBinding)bind(component, view, R.layout.activity_modify_password);
  }
}
