/*
 * Declares the binding for the audio capture layout, which exposes a single WebView, along with
 * static factories that inflate that layout or bind an existing view to it. Each overload without
 * a component fills in DataBindingUtil.getDefaultComponent(). The others pass
 * R.layout.fragment_audio_capture to the library's inflateInternal or bind.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public abstract class FragmentAudioCaptureBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    /**
     * The subclass passes its local field count and the WebView it found in the layout; the field
     * is final, so it is set only here.
     */
    protected FragmentAudioCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }


    @NonNull
    public static FragmentAudioCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAudioCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioCaptureBinding>inflateInternal(inflater, R.layout.fragment_audio_capture, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAudioCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAudioCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return ViewDataBinding.<FragmentAudioCaptureBinding>inflateInternal(inflater, R.layout.fragment_audio_capture, null, false, component);
    }
    @NonNull
    public static FragmentAudioCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAudioCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_audio_capture.
        return (FragmentAudioCaptureBinding)bind(component, view, R.layout.fragment_audio_capture);
    }

}
