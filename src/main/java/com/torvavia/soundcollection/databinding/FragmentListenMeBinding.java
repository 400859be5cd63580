/*
 * Declares the views and bindable variables of the listen-me layout, plus static factories that
 * inflate or bind it. Ten views arrive through the constructor as public final fields. isClock,
 * viewRef and viewModel are kept in protected fields whose setters a subclass supplies, and the
 * getters here only read them back. Every factory resolves to R.layout.fragment_listen_me, the
 * plain overloads passing DataBindingUtil's default component to the deprecated ones that take it
 * explicitly.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.torvavia.soundcollection.view.fragment.ListenMeFragment;
import com.torvavia.soundcollection.viewmodel.ListenMeViewModel;

public abstract class FragmentListenMeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout actionbar;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.ImageView ivClock;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCatalogue;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvColumn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMusicType;
    @NonNull
    public final android.widget.TextView searchEdit;
    @NonNull
    public final android.widget.FrameLayout titleLayout;
    @NonNull
    public final android.widget.TextView tvClockTimeElapse;
    /**
     * These fields are protected so a subclass setter can assign them before notifying observers;
     * nothing in this class writes them.
     */
    @Bindable
    protected Boolean mIsClock;
    @Bindable
    protected ListenMeFragment mViewRef;
    @Bindable
    protected ListenMeViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass registers; the
     * views come in already found, so the argument order must match the subclass's casts.
     */
    protected FragmentListenMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout actionbar
        , com.youth.banner.Banner banner
        , android.widget.ImageView ivClock
        , android.widget.ImageView ivIcon
        , androidx.recyclerview.widget.RecyclerView rvCatalogue
        , androidx.recyclerview.widget.RecyclerView rvColumn
        , androidx.recyclerview.widget.RecyclerView rvMusicType
        , android.widget.TextView searchEdit
        , android.widget.FrameLayout titleLayout
        , android.widget.TextView tvClockTimeElapse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.banner = banner;
        this.ivClock = ivClock;
        this.ivIcon = ivIcon;
        this.rvCatalogue = rvCatalogue;
        this.rvColumn = rvColumn;
        this.rvMusicType = rvMusicType;
        this.searchEdit = searchEdit;
        this.titleLayout = titleLayout;
        this.tvClockTimeElapse = tvClockTimeElapse;
    }
    /**
     * Abstract so the subclass can mark its own dirty bit and schedule a rebind along with storing
     * the value; the getter returns whatever was last set, null before any set.
     */
    public abstract void setIsClock(@Nullable Boolean isClock);
    @Nullable
    public Boolean getIsClock() {
        return mIsClock;
    }
    public abstract void setViewRef(@Nullable ListenMeFragment ViewRef);
    @Nullable
    public ListenMeFragment getViewRef() {
        return mViewRef;
    }
    public abstract void setViewModel(@Nullable ListenMeViewModel ViewModel);
    @Nullable
    public ListenMeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    @NonNull
    public static FragmentListenMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListenMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout resolves to a binding of this type; inflateInternal picks
        // the binding from the layout id.
        return (FragmentListenMeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.fragment_listen_me, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentListenMeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListenMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is created without parent layout parameters
        // and left unattached.
        return (FragmentListenMeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvavia.soundcollection.R.layout.fragment_listen_me, null, false, component);
    }
    @NonNull
    public static FragmentListenMeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListenMeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Works on a view already inflated from this layout instead of creating one.
        return (FragmentListenMeBinding)bind(component, view, com.torvavia.soundcollection.R.layout.fragment_listen_me);
    }
}
