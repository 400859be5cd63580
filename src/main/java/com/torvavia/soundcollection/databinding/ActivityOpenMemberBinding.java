/*
 * Abstract binding for the activity_open_member layout. It holds one bindable UserInfo variable
 * and seven final view fields that the constructor receives, one of them the nested
 * LayoutTitleBinding of the included title bar. Static inflate and bind factories create the
 * binding for that layout. The setter is abstract, so the concrete binding decides how a new
 * UserInfo reaches the views.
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

public abstract class ActivityOpenMemberBinding extends androidx.databinding.ViewDataBinding {
    // bound data
    @Bindable
    protected com.torvavia.soundcollection.model.bean.UserInfo mUserInfo;
    // views
    public final android.widget.Button btnComplete;
    public final com.dallalix.widget.CircleImageView ivPortrait;
    public final android.widget.ImageView ivVip;
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * The included title bar is held as its own binding rather than as a view, and its views are
     * reached through it.
     */
    public final com.torvavia.soundcollection.databinding.LayoutTitleBinding titleBar;
    public final android.widget.TextView tvNickname;
    public final android.widget.TextView tvVipState;

    /**
     * Each view reference is assigned once here and never changes, so all fields are set before
     * any subclass constructor code runs.
     */
    protected ActivityOpenMemberBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnComplete, com.dallalix.widget.CircleImageView ivPortrait, android.widget.ImageView ivVip, androidx.recyclerview.widget.RecyclerView rv
        , com.torvavia.soundcollection.databinding.LayoutTitleBinding titleBar, android.widget.TextView tvNickname, android.widget.TextView tvVipState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComplete = btnComplete;
        this.ivPortrait = ivPortrait;
        this.ivVip = ivVip;
        this.rv = rv;
        this.titleBar = titleBar;
        this.tvNickname = tvNickname;
        this.tvVipState = tvVipState;
    }
    // getters
    public com.torvavia.soundcollection.model.bean.UserInfo getUserInfo() {
        // Returns null until setUserInfo has been called on the concrete binding.
        return mUserInfo;
    }
    // Variable Setters
    public abstract void setUserInfo(@Nullable com.torvavia.soundcollection.model.bean.UserInfo userInfo);
    // Binding Inflation
    @NonNull
    public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so this form matches the deprecated
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_open_member under root, attaching it only when
        // attachToRoot is true, and the cast relies on that layout's binding being this type.
        return (ActivityOpenMemberBinding)ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_open_member, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view comes back detached.
        return (ActivityOpenMemberBinding)ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_open_member, null, false, bindingComponent);
    }
    public static ActivityOpenMemberBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpenMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already come from activity_open_member for the cast to hold.
        return (ActivityOpenMemberBinding)bind(bindingComponent, view, com.torvavia.soundcollection.R.layout.activity_open_member);
    }
}
