/*
 * Declares the typed binding for the main screen layout: the public view references, the
 * view-model and activity variables, and the static factories. inflate and bind delegate to
 * ViewDataBinding with R.layout.activity_main and return an instance of the concrete subclass. The
 * subclass implements the two abstract setters.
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

public abstract class ActivityMainBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.torvavia.soundcollection.viewmodel.MainViewModel mViewModel;
    /**
     * Like mViewModel, this is set only through the abstract setter and read through getViewRef.
     */
    @Bindable
    protected com.torvavia.soundcollection.view.activity.MainActivity mViewRef;
    /**
     * View fields are assigned once in the constructor, in the order the subclass passes them.
     */
    @NonNull
    public final android.widget.ImageView albumArtNowplayingcard;
    @NonNull
    public final android.widget.TextView artist;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.ImageView ivPlayList;
    @NonNull
    public final android.widget.ImageView ivPlayOrStop;
    @NonNull
    public final android.widget.ImageView ivPre;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout musicActionbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabRecyclerView;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The subclass passes the views it took from the binding array and the number of observed
     * fields.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView albumArtNowplayingcard
        , android.widget.TextView artist
        , android.widget.ImageView ivNext
        , android.widget.ImageView ivPlayList
        , android.widget.ImageView ivPlayOrStop
        , android.widget.ImageView ivPre
        , androidx.constraintlayout.widget.ConstraintLayout musicActionbar
        , androidx.recyclerview.widget.RecyclerView tabRecyclerView
        , android.widget.TextView title
        , androidx.viewpager.widget.ViewPager viewPager
     ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.albumArtNowplayingcard = albumArtNowplayingcard;
        this.artist = artist;
        this.ivNext = ivNext;
        this.ivPlayList = ivPlayList;
        this.ivPlayOrStop = ivPlayOrStop;
        this.ivPre = ivPre;
        this.musicActionbar = musicActionbar;
        this.tabRecyclerView = tabRecyclerView;
        this.title = title;
        this.viewPager = viewPager;
    }
    public com.torvavia.soundcollection.viewmodel.MainViewModel getViewModel() {
        return mViewModel;
    }
    public com.torvavia.soundcollection.view.activity.MainActivity getViewRef() {
        return mViewRef;
    }
    /**
     * The subclass decides whether setting these triggers a rebind.
     */
    public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MainViewModel ViewModel);
    public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.MainActivity viewRef);
    /**
     * Uses the default DataBindingComponent; the parent and attach flag are passed through to the
     * inflater.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_main and returns its binding, typed by the generic call.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    /**
     * Binds an already inflated activity_main view with the default component.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
