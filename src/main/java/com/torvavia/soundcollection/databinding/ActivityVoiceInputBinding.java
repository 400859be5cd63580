/*
 * Holds typed references to the four views of activity_voice_input that have ids, plus static
 * factories that inflate that layout or attach to a view tree already inflated from it. The
 * constructor only stores the views it is handed, and a subclass locates them. The inflate and
 * bind overloads that take no component fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one explicitly.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * Binding for activity_voice_input: the hold-to-talk button, and the recording panel with its wave
 * and duration.
 */
public abstract class ActivityVoiceInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flVoiceInput;

  @NonNull
  public final android.widget.ImageView ivVoice;

  @NonNull
  public final android.widget.TextView tvRecordDuration;

  @NonNull
  public final com.torvavia.soundcollection.view.widget.VoiceInputWaveView waveView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the view arguments
   * are stored exactly as passed.
   */
  protected ActivityVoiceInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flVoiceInput,
      android.widget.ImageView ivVoice,
      android.widget.TextView tvRecordDuration,
      com.torvavia.soundcollection.view.widget.VoiceInputWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVoiceInput = flVoiceInput;
    this.ivVoice = ivVoice;
    this.tvRecordDuration = tvRecordDuration;
    this.waveView = waveView;
  }

  @NonNull
  public static ActivityVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned view is not added to root, but root still supplies the
    // layout params for it.
    return ViewDataBinding.<ActivityVoiceInputBinding>inflateInternal(inflater, R.layout.activity_voice_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root gets no parent layout params, and the caller must
    // attach the view itself.
    return ViewDataBinding.<ActivityVoiceInputBinding>inflateInternal(inflater, R.layout.activity_voice_input, null, false, component);
  }

  public static ActivityVoiceInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVoiceInputBinding)bind(component, view, R.layout.activity_voice_input);
  }
}
