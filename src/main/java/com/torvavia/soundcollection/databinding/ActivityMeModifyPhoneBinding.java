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
import com.torvavia.soundcollection.view.activity.me.ModifyPhoneActivity;
import com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel;

/**
 * Typed base for the activity_me_modify_phone layout that holds its two bindable variables.
 * Subclasses supply the setters, which decide whether a rebind is scheduled.
 */
public abstract class ActivityMeModifyPhoneBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected ModifyPhoneActivity mViewRef;

    @Bindable
    @Nullable
    protected ModifyPhoneViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks by local id.
     */
    protected ActivityMeModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewRef(@Nullable ModifyPhoneActivity viewRef);
    @Nullable
    public ModifyPhoneActivity getViewRef() {
        return mViewRef;
    }
    public abstract void setViewModel(@Nullable ModifyPhoneViewModel viewModel);
    @Nullable
    public ModifyPhoneViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compile fails due to dependencies not ready to be compiled yet.
     * Please use the version with a DataBindingComponent.
     *
     */
    @Deprecated
    @NonNull
    public static ActivityMeModifyPhoneBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_me_modify_phone and, when attachToRoot is true, adds the result to
        // root.
        return ViewDataBinding.<ActivityMeModifyPhoneBinding>inflateInternal(inflater, R.layout.activity_me_modify_phone, root, attachToRoot, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compile fails due to dependencies not ready to be compiled yet.
     * Please use the version with a DataBindingComponent.
     *
     */
    @Deprecated
    @NonNull
    public static ActivityMeModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so no parent layout params are applied.
        return ViewDataBinding.<ActivityMeModifyPhoneBinding>inflateInternal(inflater, R.layout.activity_me_modify_phone, null, false, component);
    }
    @NonNull
    public static ActivityMeModifyPhoneBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component from DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default component as above, with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from activity_me_modify_phone.
     */
    public static ActivityMeModifyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compile fails due to dependencies not ready to be compiled yet.
     * Please use the version with a DataBindingComponent.
     *
     */
    @Deprecated
    public static ActivityMeModifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from activity_me_modify_phone.
        return (ActivityMeModifyPhoneBinding)bind(component, view, R.layout.activity_me_modify_phone);
    }
}
