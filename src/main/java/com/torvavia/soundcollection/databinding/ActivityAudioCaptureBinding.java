/*
 * Declares the typed binding for the audio capture screen, exposing eleven public final fields:
 * three image views, a custom wave view, a tab layout, a view pager, four text views and the
 * included title bar binding. It declares no variables. The static inflate and bind helpers create
 * or attach an instance for R.layout.activity_audio_capture, and the forms without a component
 * argument pass the default DataBindingComponent.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvavia.soundcollection.R;

public abstract class ActivityAudioCaptureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCompleted;
    @NonNull
    public final ImageView ivPlayback;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final com.torvavia.soundcollection.view.widget.AudioCaptureWaveView soundWaveView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;
    /**
     * Held as the included layout's binding object rather than as a view; that binding gives
     * access to its root and its own views.
     */
    @NonNull
    public final com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding titleBar;
    @NonNull
    public final TextView tvDecibel;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvDurationDesc;
    @NonNull
    public final TextView tvSn;
    @NonNull
    public final ViewPager vp;

    /**
     * Parameters follow alphabetical field order, and the implementation casts array slots to
     * match, e.g. ivCompleted comes from slot 11 and vp from slot 3.
     */
    protected ActivityAudioCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCompleted
        , ImageView ivPlayback
        , ImageView ivStart
        , com.torvavia.soundcollection.view.widget.AudioCaptureWaveView soundWaveView
        , com.google.android.material.tabs.TabLayout tab
        , com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding titleBar
        , TextView tvDecibel
        , TextView tvDuration
        , TextView tvDurationDesc
        , TextView tvSn
        , ViewPager vp
        ) {
        // _localFieldCount is the number of observable objects the implementation tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompleted = ivCompleted;
        this.ivPlayback = ivPlayback;
        this.ivStart = ivStart;
        this.soundWaveView = soundWaveView;
        this.tab = tab;
        this.titleBar = titleBar;
        this.tvDecibel = tvDecibel;
        this.tvDuration = tvDuration;
        this.tvDurationDesc = tvDurationDesc;
        this.tvSn = tvSn;
        this.vp = vp;
    }

    @NonNull
    public static ActivityAudioCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the app-wide default component, which is null unless one has been set.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAudioCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates this layout, attaching it to parent only when attachToParent is true, and casts
        // the binding created for it.
        return (ActivityAudioCaptureBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_capture, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityAudioCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAudioCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return (ActivityAudioCaptureBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_capture, null, false, component);
    }
    public static ActivityAudioCaptureBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAudioCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, using the layout id to find this layout's
        // binding.
        return (ActivityAudioCaptureBinding)bind(component, view, R.layout.activity_audio_capture);
    }
}
