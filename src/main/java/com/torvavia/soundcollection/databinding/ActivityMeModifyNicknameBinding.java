/*
 * Declares the typed binding for the nickname-editing layout, which exposes no view fields and
 * holds only the view-model and activity variables. The static inflate and bind factories delegate
 * to ViewDataBinding with R.layout.activity_me_modify_nickname. A concrete subclass must implement
 * the two setters.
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

public abstract class ActivityMeModifyNicknameBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.torvavia.soundcollection.viewmodel.me.ModifyNicknameViewModel mViewModel;
    @Bindable
    protected com.torvavia.soundcollection.view.activity.me.ModifyNicknameActivity mViewRef;

    /**
     * Takes no views, only the component, the root and the observed-field count.
     */
    protected ActivityMeModifyNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
     ) {
        // All binding state lives in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);

    }
    public com.torvavia.soundcollection.viewmodel.me.ModifyNicknameViewModel getViewModel() {
        return mViewModel;
    }
    public com.torvavia.soundcollection.view.activity.me.ModifyNicknameActivity getViewRef() {
        return mViewRef;
    }
    /**
     * Setting these is left to the subclass, which decides whether a rebind follows.
     */
    public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.me.ModifyNicknameViewModel ViewModel);
    public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.ModifyNicknameActivity viewRef);
    /**
     * Uses the default DataBindingComponent and passes the parent and attach flag through.
     */
    @NonNull
    public static ActivityMeModifyNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMeModifyNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_me_modify_nickname and returns its typed binding.
        return ViewDataBinding.<ActivityMeModifyNicknameBinding>inflateInternal(inflater, R.layout.activity_me_modify_nickname, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMeModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMeModifyNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching to one.
        return ViewDataBinding.<ActivityMeModifyNicknameBinding>inflateInternal(inflater, R.layout.activity_me_modify_nickname, null, false, component);
    }
    @NonNull
    public static ActivityMeModifyNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMeModifyNicknameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_me_modify_nickname.
        return (ActivityMeModifyNicknameBinding)bind(component, view, R.layout.activity_me_modify_nickname);
    }
}
