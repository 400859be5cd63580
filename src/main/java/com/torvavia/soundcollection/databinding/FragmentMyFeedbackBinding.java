/*
 * Declares the binding for the feedback list screen: public fields for its recycler view and
 * refresh layout, the two bindable variables (a MyFeedbackViewModel and a MyFeedbackFragment), and
 * static inflate and bind factories. The concrete subclass implements the setters and the binding
 * logic. The factories without a component argument pass the library's default binding component
 * to the deprecated overloads.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.fragment.MyFeedbackFragment;
import com.torvavia.soundcollection.viewmodel.MyFeedbackViewModel;

public abstract class FragmentMyFeedbackBinding extends ViewDataBinding {
    // variables
    @Bindable protected MyFeedbackViewModel mViewModel;
    @Bindable protected MyFeedbackFragment mViewRef;

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.dallalix.widget.refreshlayout.SmartRefreshLayout refreshLayout;

    // variable getters and setters
    @Nullable
    public MyFeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public MyFeedbackFragment getViewRef() {
        return mViewRef;
    }

    /**
     * Implementations must also schedule a rebind where the view model drives bindings.
     */
    public abstract void setViewModel(@Nullable MyFeedbackViewModel ViewModel);

    public abstract void setViewRef(@Nullable MyFeedbackFragment ViewRef);

    /**
     * The local field count comes from the subclass and sizes the table of observed objects.
     */
    protected FragmentMyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.dallalix.widget.refreshlayout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;

    }


    @NonNull
    public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given binding component, passed as an Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout fragment_my_feedback and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentMyFeedbackBinding>inflateInternal(inflater, R.layout.fragment_my_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given binding component, passed as an Object.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static FragmentMyFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root view is created but not attached
        // anywhere.
        return androidx.databinding.ViewDataBinding.<FragmentMyFeedbackBinding>inflateInternal(inflater, R.layout.fragment_my_feedback, null, false, component);
    }

    public static FragmentMyFeedbackBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view with the given binding component, passed as an Object.
     *
     * @deprecated use {@link #bind(View)}.
     */
    @Deprecated
    public static FragmentMyFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_my_feedback.
        return (FragmentMyFeedbackBinding)bind(component, view, R.layout.fragment_my_feedback);
    }
}
