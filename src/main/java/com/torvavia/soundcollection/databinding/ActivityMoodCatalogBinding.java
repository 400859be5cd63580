/*
 * Declares the binding for the mood catalog screen. It exposes the add button, the tab row with
 * its positive and negative labels, the swipe list and the included title bar as final fields. The
 * subclass constructor hands all of them in. The factory methods inflate activity_mood_catalog or
 * bind an existing view, using DataBindingUtil's default component. The deprecated overloads
 * accept an explicit component instead.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 情绪目录
 */
public abstract class ActivityMoodCatalogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddEmotion;

  @NonNull
  public final LinearLayout llTab;

  /**
   * A SwipeRecyclerView from the yanzhenjie library. This binding sets no adapter or menu on it.
   */
  @NonNull
  public final SwipeRecyclerView rv;

  /**
   * The binding of the included title bar, not a view. Its own bindings run from the
   * implementation's executeBindings.
   */
  @NonNull
  public final LayoutTitleWithRightTextBinding titleBar;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  /**
   * _localFieldCount is the number of observer slots the subclass uses. The implementation passes
   * 1.
   */
  protected ActivityMoodCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddEmotion, LinearLayout llTab, SwipeRecyclerView rv,
      LayoutTitleWithRightTextBinding titleBar, TextView tvNegative, TextView tvPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddEmotion = btnAddEmotion;
    this.llTab = llTab;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  public static ActivityMoodCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoodCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoodCatalogBinding>inflateInternal(inflater, R.layout.activity_mood_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoodCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoodCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout parameters from a container and is not attached.
    return ViewDataBinding.<ActivityMoodCatalogBinding>inflateInternal(inflater, R.layout.activity_mood_catalog, null, false, component);
  }

  public static ActivityMoodCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoodCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to belong to activity_mood_catalog.
    return (ActivityMoodCatalogBinding)bind(component, view, R.layout.activity_mood_catalog);
  }
}
