/*
 * Holds the five views of the dark variant of the title bar with a right-hand text. Each view sits
 * in a final field that is set once when the binding is built. Callers either inflate the layout
 * through the static inflate overloads or wrap an already inflated root with bind. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which
 * hand R.layout.layout_title_with_right_text_black to ViewDataBinding to create the binding.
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
 * Binding for layout_title_with_right_text_black: the dark title bar with a text button on the
 * right.
 */
public abstract class LayoutTitleWithRightTextBlackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout actionbar;

  @NonNull
  public final android.widget.TextView actionbarTitle;

  @NonNull
  public final android.widget.ImageView backImage;

  @NonNull
  public final android.widget.TextView rightText;

  @NonNull
  public final android.widget.FrameLayout titleLayout;

  /**
   * Only subclasses call this constructor. They pass views already found in the inflated tree,
   * together with the number of observable fields they watch.
   */
  protected LayoutTitleWithRightTextBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout actionbar,
      android.widget.TextView actionbarTitle,
      android.widget.ImageView backImage,
      android.widget.TextView rightText,
      android.widget.FrameLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.actionbarTitle = actionbarTitle;
    this.backImage = backImage;
    this.rightText = rightText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static LayoutTitleWithRightTextBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleWithRightTextBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleWithRightTextBlackBinding>inflateInternal(inflater, R.layout.layout_title_with_right_text_black, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static LayoutTitleWithRightTextBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleWithRightTextBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleWithRightTextBlackBinding>inflateInternal(inflater, R.layout.layout_title_with_right_text_black, null, false, component);
  }

  public static LayoutTitleWithRightTextBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout_title_with_right_text_black, because the result is cast to
   * this type.
   */
  @Deprecated
  public static LayoutTitleWithRightTextBlackBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTitleWithRightTextBlackBinding)bind(component, view, R.layout.layout_title_with_right_text_black);
  }
}
