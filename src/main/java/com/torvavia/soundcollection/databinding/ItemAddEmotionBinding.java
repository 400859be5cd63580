/*
 * Keeps typed references to one emotion cell's FrameLayout and its EmojiImageView, and gives the
 * static ways to inflate R.layout.item_add_emotion or bind a cell that is already inflated.
 * Inflate overloads end in ViewDataBinding.inflateInternal, and those without a component use
 * DataBindingUtil.getDefaultComponent(). ItemAddEmotionBindingImpl passes both views to the
 * constructor.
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
 * Binding for item_add_emotion, one icon or emoji to pick for a new emotion.
 */
public abstract class ItemAddEmotionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flItem;

  /**
   * Typed as the app's EmojiImageView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final com.torvavia.soundcollection.view.widget.EmojiImageView ivExpression;

  protected ItemAddEmotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flItem,
      com.torvavia.soundcollection.view.widget.EmojiImageView ivExpression) {
    // The final fields can only be set after the superclass constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.flItem = flItem;
    this.ivExpression = ivExpression;
  }

  @NonNull
  public static ItemAddEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddEmotionBinding>inflateInternal(inflater, R.layout.item_add_emotion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached cell with no layout parameters from a container.
    return ViewDataBinding.<ItemAddEmotionBinding>inflateInternal(inflater, R.layout.item_add_emotion, null, false, component);
  }

  public static ItemAddEmotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddEmotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an item_add_emotion layout.
    return (ItemAddEmotionBinding)bind(component, view, R.layout.item_add_emotion);
  }
}
