/*
 * Holds typed references to the title bar views so screens can set its text and back image
 * directly; the layout carries no variables. The static factories inflate layout_title or bind an
 * existing view of it through ViewDataBinding. When no component is given, they pass
 * DataBindingUtil's default component.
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
 * Binding for layout_title, the title bar included by most screens. Screens reach its views by id:
 * the back image, the title text, the bar and its container.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
  /**
   * Distinct from titleLayout, which is also a FrameLayout; the layout's root is a third
   * FrameLayout that only the subclass holds.
   */
  @NonNull
  public final android.widget.FrameLayout actionbar;

  @NonNull
  public final android.widget.TextView actionbarTitle;

  @NonNull
  public final android.widget.ImageView backImage;

  @NonNull
  public final android.widget.FrameLayout titleLayout;

  /**
   * Only the generated subclass calls this, with views found by mapBindings. The parameters follow
   * the field names alphabetically, not the slot numbers.
   */
  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout actionbar,
      android.widget.TextView actionbarTitle,
      android.widget.ImageView backImage,
      android.widget.FrameLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false uses root only for layout parameters; true adds the title bar to root.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
  }

  public static LayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from layout_title; the cast holds because the layout
    // id selects this class's subclass.
    return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
  }
}
