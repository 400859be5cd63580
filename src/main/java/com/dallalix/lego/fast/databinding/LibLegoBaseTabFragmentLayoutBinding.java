/*
 * Abstract data-binding class for lib_lego_base_tab_fragment_layout, created through its static
 * inflate and bind methods. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding's inflateInternal or bind, and the concrete subclass built there supplies the
 * view for fragmentViewpager.
 */
package com.dallalix.lego.fast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.fast.R;
import com.dallalix.lego.fast.widget.FragmentViewPagerTabLayout;

/**
 * Holds the FragmentViewPagerTabLayout of lib_lego_base_tab_fragment_layout, the layout of BaseTabFragment. The layout declares no
 * variables, so there are no setters or getters.
 */
public abstract class LibLegoBaseTabFragmentLayoutBinding extends ViewDataBinding {
    /**
     * The view with id fragment_viewpager, set once in the constructor from the views the subclass
     * has mapped.
     */
    @NonNull
    public final FragmentViewPagerTabLayout fragmentViewpager;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * nothing.
     */
    protected LibLegoBaseTabFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentViewPagerTabLayout fragmentViewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentViewpager = fragmentViewpager;
    }

    @NonNull
    public static LibLegoBaseTabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibLegoBaseTabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root, which then only supplies layout
        // parameters.
        return ViewDataBinding.<LibLegoBaseTabFragmentLayoutBinding>inflateInternal(inflater, R.layout.lib_lego_base_tab_fragment_layout, root, attachToRoot, component);
    }
    @NonNull
    public static LibLegoBaseTabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibLegoBaseTabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LibLegoBaseTabFragmentLayoutBinding>inflateInternal(inflater, R.layout.lib_lego_base_tab_fragment_layout, null, false, component);
    }
    @NonNull
    public static LibLegoBaseTabFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibLegoBaseTabFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the result is cast to this type because the
        // lookup is keyed by this layout's id.
        return (LibLegoBaseTabFragmentLayoutBinding)bind(component, view, R.layout.lib_lego_base_tab_fragment_layout);
    }

}
