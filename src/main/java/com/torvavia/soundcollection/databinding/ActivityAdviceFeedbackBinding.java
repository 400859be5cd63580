/*
 * Declares the typed binding for the advice feedback screen: one exposed view, a RecyclerView,
 * plus two bindable variables, the view model and the activity reference. Subclasses implement the
 * two setters; the static inflate and bind helpers create or attach an instance for
 * R.layout.activity_advice_feedback, and the forms without a component argument pass the default
 * DataBindingComponent.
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
import com.torvavia.soundcollection.view.activity.me.AdviceFeedbackActivity;
import com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel;

public abstract class ActivityAdviceFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Read by the implementation's executeBindings; its setter registers it for change
     * notifications.
     */
    @Bindable
    protected AdviceFeedbackViewModel mViewModel;
    @Bindable
    protected AdviceFeedbackActivity mViewRef;

    /**
     * _localFieldCount tells the base class how many observable objects the implementation tracks
     * by local id.
     */
    protected ActivityAdviceFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable AdviceFeedbackViewModel viewModel);
    public AdviceFeedbackViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewRef(@Nullable AdviceFeedbackActivity viewRef);
    public AdviceFeedbackActivity getViewRef() {
        return mViewRef;
    }


    @NonNull
    public static ActivityAdviceFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the app-wide default component, which is null unless one has been set.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdviceFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // holds because the layout id is this class's own layout.
        return (ActivityAdviceFeedbackBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_advice_feedback, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityAdviceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAdviceFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return (ActivityAdviceFeedbackBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_advice_feedback, null, false, component);
    }
    public static ActivityAdviceFeedbackBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAdviceFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id ties the lookup to this layout.
        return (ActivityAdviceFeedbackBinding)bind(component, view, R.layout.activity_advice_feedback);
    }
}
