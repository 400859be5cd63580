/*
 * Declares the binding type for the activity_clock_time layout, which has a confirm button, an
 * option picker group and an included title bar exposed as its own binding. The view references
 * are fixed in the constructor. The static inflate and bind overloads all reach the library with
 * this layout's id and cast the result. The overloads without a component argument forward to the
 * deprecated overloads using the default component.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityClockTimeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final com.dallalix.widget.picker.OptionPickerGroupView pickerGroupView;
    /**
     * The title bar is held as its binding object rather than a view, so callers reach its views
     * through it.
     */
    @NonNull
    public final com.torvavia.soundcollection.databinding.LayoutTitleBinding titleBar;
    protected ActivityClockTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , com.dallalix.widget.picker.OptionPickerGroupView pickerGroupView
        , com.torvavia.soundcollection.databinding.LayoutTitleBinding titleBar
    ) {
        // The concrete subclass passes 1 here, reserving one observable slot for the title bar
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.pickerGroupView = pickerGroupView;
        this.titleBar = titleBar;
    }
	@NonNull
    public static ActivityClockTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unchecked")
	@NonNull
	@Deprecated
    public static ActivityClockTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters for the inflated tree.
        return (ActivityClockTimeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_clock_time, root, attachToRoot, component);
    }
	@NonNull
    public static ActivityClockTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    };
	@SuppressWarnings("unchecked")
    @NonNull
	@Deprecated
    public static ActivityClockTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent; the caller attaches the root.
        return (ActivityClockTimeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.activity_clock_time, null, false, component);
    }
    public static ActivityClockTimeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityClockTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree of this layout instead of inflating one.
        return (ActivityClockTimeBinding)bind(component, view, com.torvavia.soundcollection.R.layout.activity_clock_time);
    }
}
