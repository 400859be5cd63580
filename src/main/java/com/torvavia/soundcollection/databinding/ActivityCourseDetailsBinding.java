/*
 * Abstract binding for activity_course_details. It holds the contentText view, the bindable
 * viewRef and viewModel fields, and the static inflate and bind entry points. The plain overloads
 * pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.activity_course_details to ViewDataBinding's inflateInternal or bind. The implementing
 * subclass supplies the setters.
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

/**
 * Binding for activity_course_details. contentText shows the course body that CourseDetailsActivity
 * renders from HTML.
 */
public abstract class ActivityCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentText;

  @Bindable
  protected com.torvavia.soundcollection.view.activity.course.CourseDetailsActivity mViewRef;

  @Bindable
  protected com.torvavia.soundcollection.viewmodel.CourseDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; contentText comes from
   * the views it mapped.
   */
  protected ActivityCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  /**
   * The getters read the protected fields directly, so they return null until the subclass setter
   * has run.
   */
  public abstract void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.course.CourseDetailsActivity viewRef);

  @Nullable
  public com.torvavia.soundcollection.view.activity.course.CourseDetailsActivity getViewRef() {
    return mViewRef;
  }

  public abstract void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.CourseDetailsViewModel viewModel);

  @Nullable
  public com.torvavia.soundcollection.viewmodel.CourseDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding as this type.
    return ViewDataBinding.<ActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_course_details, null, false, component);
  }

  public static ActivityCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_course_details layout.
    return (ActivityCourseDetailsBinding)bind(component, view, R.layout.activity_course_details);
  }
}
