/*
 * Declares the typed binding for the record-mood layout, exposing its button, two edit texts, back
 * and close images, title bar and recycler view as final fields. It holds no variables, so callers
 * use the views directly. The inflate and bind overloads all resolve to
 * R.layout.activity_record_mood and rely on ViewDataBinding to create the concrete binding for it.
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
 * Binding for activity_record_mood: the chosen moods and activities, a title and a text, and the
 * clock-in button.
 */
public abstract class ActivityRecordMoodBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnComplete;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.RelativeLayout rlTitleBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The views arrive in the order the concrete constructor casts them from its bindings array.
   * Adding a view means changing both this signature and those casts.
   */
  protected ActivityRecordMoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnComplete,
      android.widget.EditText etContent,
      android.widget.EditText etTitle,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClose,
      android.widget.RelativeLayout rlTitleBar,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rlTitleBar = rlTitleBar;
    this.rv = rv;
  }

  @NonNull
  public static ActivityRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordMoodBinding>inflateInternal(inflater, R.layout.activity_record_mood, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached.
    return ViewDataBinding.<ActivityRecordMoodBinding>inflateInternal(inflater, R.layout.activity_record_mood, null, false, component);
  }

  public static ActivityRecordMoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordMoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout rather than inflating one.
    return (ActivityRecordMoodBinding)bind(component, view, R.layout.activity_record_mood);
  }
}
