/*
 * Declares the binding for the captcha login layout. It exposes the captcha TextView and keeps
 * bindable references to a CaptchaLoginViewModel and a CaptchaLoginFragment. Its static factories
 * inflate or bind fragment_captcha_login, and overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass decides how
 * assigning either reference updates the views, while the getters just return the stored fields.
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
import com.torvavia.soundcollection.view.fragment.CaptchaLoginFragment;
import com.torvavia.soundcollection.viewmodel.CaptchaLoginViewModel;

public abstract class FragmentCaptchaLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView captcha;
    /**
     * Protected so that a subclass setter can assign it; it stays null until something assigns it.
     */
    @Bindable
    protected CaptchaLoginViewModel mViewModel;
    @Bindable
    protected CaptchaLoginFragment mViewRef;

    /**
     * The captcha field is final and is set once, from the view the subclass found in the layout.
     */
    protected FragmentCaptchaLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView captcha
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captcha = captcha;
    }

    /**
     * getViewModel reads mViewModel, so an implementation that does not assign that field leaves
     * the getter returning the earlier value.
     */
    public abstract void setViewModel(@Nullable CaptchaLoginViewModel ViewModel);

    @Nullable
    public CaptchaLoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewRef(@Nullable CaptchaLoginFragment ViewRef);

    @Nullable
    public CaptchaLoginFragment getViewRef() {
        return mViewRef;
    }

    @NonNull
    public static FragmentCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; the type argument to
        // inflateInternal fixes the returned binding type.
        return ViewDataBinding.<FragmentCaptchaLoginBinding>inflateInternal(inflater, R.layout.fragment_captcha_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is not attached.
        return ViewDataBinding.<FragmentCaptchaLoginBinding>inflateInternal(inflater, R.layout.fragment_captcha_login, null, false, component);
    }
    @NonNull
    public static FragmentCaptchaLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCaptchaLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_captcha_login.
        return (FragmentCaptchaLoginBinding)bind(component, view, R.layout.fragment_captcha_login);
    }

}
