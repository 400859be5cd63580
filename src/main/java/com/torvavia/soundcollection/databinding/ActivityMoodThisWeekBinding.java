/*
 * Gives typed access to the views of the activity_mood_this_week layout: a MaterialCalendarView,
 * an EmptyLayout and a RecyclerView. The static inflate and bind factories pass
 * R.layout.activity_mood_this_week to ViewDataBinding, which creates the concrete subclass and
 * hands the located views to the protected constructor. Callers then read the public final fields
 * instead of searching the view tree.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.widget.EmptyLayout;

public abstract class ActivityMoodThisWeekBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCalendarView calender;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final RecyclerView rv;

  /**
   * The local field count goes straight to ViewDataBinding. The three view references are set once
   * here and never reassigned.
   */
  protected ActivityMoodThisWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCalendarView calender, EmptyLayout emptyView, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calender = calender;
    this.emptyView = emptyView;
    this.rv = rv;
  }

  @NonNull
  public static ActivityMoodThisWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The four-argument overload lets a caller supply its own
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoodThisWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoodThisWeekBinding>inflateInternal(inflater, R.layout.activity_mood_this_week, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoodThisWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoodThisWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoodThisWeekBinding>inflateInternal(inflater, R.layout.activity_mood_this_week, null, false, component);
  }

  /**
   * Wraps a root view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ActivityMoodThisWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoodThisWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoodThisWeekBinding)bind(component, view, R.layout.activity_mood_this_week);
  }
}
