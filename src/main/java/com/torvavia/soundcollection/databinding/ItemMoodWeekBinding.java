/*
 * Gives typed access to the item_mood_week layout's mood ImageView and day-of-week TextView. The
 * layout declares no binding variables, so its two views are reached only through these public
 * final fields. The inflate and bind factories all resolve R.layout.item_mood_week through
 * ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public abstract class ItemMoodWeekBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final TextView tvDayOfWeek;

  /**
   * Receives the views the implementing class has already located. _localFieldCount tells the
   * parent how many observable fields to track, and the implementation passes 0.
   */
  protected ItemMoodWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMood, TextView tvDayOfWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMood = ivMood;
    this.tvDayOfWeek = tvDayOfWeek;
  }

  @NonNull
  public static ItemMoodWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoodWeekBinding>inflateInternal(inflater, R.layout.item_mood_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoodWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ItemMoodWeekBinding>inflateInternal(inflater, R.layout.item_mood_week, null, false, component);
  }

  public static ItemMoodWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoodWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoodWeekBinding)bind(component, view, R.layout.item_mood_week);
  }
}
