/*
 * Exposes nine views of the fragment_mood_diary layout as public final fields: a button, an
 * EmptyLayout, an image, a LinearLayout, a RecyclerView, three TextClocks and a TextView. It
 * declares no bindable variables, so callers reach the screen only through these fields. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * subclass and hands it the located views.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.widget.EmptyLayout;

public abstract class FragmentMoodDiaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStart;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final ImageView ivSoundRecording;

  @NonNull
  public final LinearLayout llMoodWeek;

  @NonNull
  public final RecyclerView rvTodayMood;

  @NonNull
  public final TextClock tc1;

  @NonNull
  public final TextClock tc2;

  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final TextView tvShowAll;

  /**
   * The views arrive in the order the subclass takes them from its bindings array, and each is
   * only assigned here.
   */
  protected FragmentMoodDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnStart, EmptyLayout emptyView, ImageView ivSoundRecording, LinearLayout llMoodWeek,
      RecyclerView rvTodayMood, TextClock tc1, TextClock tc2, TextClock tcTime, TextView tvShowAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.emptyView = emptyView;
    this.ivSoundRecording = ivSoundRecording;
    this.llMoodWeek = llMoodWeek;
    this.rvTodayMood = rvTodayMood;
    this.tc1 = tc1;
    this.tc2 = tc2;
    this.tcTime = tcTime;
    this.tvShowAll = tvShowAll;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMoodDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoodDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoodDiaryBinding>inflateInternal(inflater, R.layout.fragment_mood_diary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMoodDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoodDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoodDiaryBinding>inflateInternal(inflater, R.layout.fragment_mood_diary, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_mood_diary, using the default component.
   */
  public static FragmentMoodDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from this layout.
   */
  @Deprecated
  public static FragmentMoodDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoodDiaryBinding)bind(component, view, R.layout.fragment_mood_diary);
  }
}
