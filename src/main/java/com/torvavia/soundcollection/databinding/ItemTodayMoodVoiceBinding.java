/*
 * Declares the typed view handles for the item_today_mood_voice layout and the static ways to get
 * them. The inflate overloads build the layout through the library, which picks the concrete
 * subclass for this layout id and calls the protected constructor. The bind overloads do the same
 * for a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. The fields are final, so each handle stays fixed for
 * the binding's life.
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
 * Binding for item_today_mood_voice, a voice entry of the day: the time column, the recording icon
 * and its duration.
 */
public abstract class ItemTodayMoodVoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMood;

  @NonNull
  public final android.widget.LinearLayout llTime;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvDayOfWeek;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvVoiceDuration;

  /**
   * Only a subclass calls this, passing the views it found. _localFieldCount is the number of
   * observable fields the base class should track.
   */
  protected ItemTodayMoodVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivMood,
      android.widget.LinearLayout llTime,
      android.widget.TextView tvDate,
      android.widget.TextView tvDayOfWeek,
      android.widget.TextView tvTime,
      android.widget.TextView tvVoiceDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMood = ivMood;
    this.llTime = llTime;
    this.tvDate = tvDate;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvTime = tvTime;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  /**
   * The root gives the new view its layout params; attachToRoot decides whether the view is also
   * added to it.
   */
  @NonNull
  public static ItemTodayMoodVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayMoodVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding class is created.
    return ViewDataBinding.<ItemTodayMoodVoiceBinding>inflateInternal(inflater, R.layout.item_today_mood_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodayMoodVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodayMoodVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTodayMoodVoiceBinding>inflateInternal(inflater, R.layout.item_today_mood_voice, null, false, component);
  }

  public static ItemTodayMoodVoiceBinding bind(@NonNull View view) {
    // The view should be the root of an item_today_mood_voice layout; if it already carries a
    // binding, the library returns that one instead of making another.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodayMoodVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id fixes the class the library creates.
    return (ItemTodayMoodVoiceBinding)bind(component, view, R.layout.item_today_mood_voice);
  }
}
