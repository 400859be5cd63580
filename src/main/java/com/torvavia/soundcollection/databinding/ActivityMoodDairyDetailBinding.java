/*
 * Declares the binding for the mood diary detail layout. It exposes the complete button, the back
 * and close icons, the title bar container, the list, and the title and content text views as
 * final fields. The subclass constructor sets all of them. The inflate and bind factories target
 * activity_mood_dairy_detail and default to DataBindingUtil's default component. The deprecated
 * overloads take an explicit component.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;

/**
 * 情绪日记详情  日记新建界面
 */
public abstract class ActivityMoodDairyDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * A plain RelativeLayout in this layout, not an included binding, so it has no bindings of its
   * own.
   */
  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * A standard androidx RecyclerView. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow field order, not slot order. The implementation passes bindings[7]
   * first, for btnComplete.
   */
  protected ActivityMoodDairyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComplete, ImageView ivBack, ImageView ivClose,
      RelativeLayout rlTitleBar, RecyclerView rv, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rlTitleBar = rlTitleBar;
    this.rv = rv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static ActivityMoodDairyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoodDairyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters.
    return ViewDataBinding.<ActivityMoodDairyDetailBinding>inflateInternal(inflater, R.layout.activity_mood_dairy_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoodDairyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoodDairyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply.
    return ViewDataBinding.<ActivityMoodDairyDetailBinding>inflateInternal(inflater, R.layout.activity_mood_dairy_detail, null, false, component);
  }

  public static ActivityMoodDairyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoodDairyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to belong to activity_mood_dairy_detail.
    return (ActivityMoodDairyDetailBinding)bind(component, view, R.layout.activity_mood_dairy_detail);
  }
}
