/*
 * Declares the typed handle for the item_mood_catalog layout, exposing two ImageViews, an
 * EmojiImageView and a TextView. The layout has no data variables and so no model setter, which
 * means callers fill these views themselves. inflate creates the layout, attaching it to root when
 * asked, and bind wraps a view already made from it. Every overload ends in the data binding
 * library, which returns the concrete subclass.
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
import com.torvavia.soundcollection.view.widget.EmojiImageView;

public abstract class ItemMoodCatalogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final EmojiImageView ivExpression;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive in the order arrow, delete, expression, name, which differs from their slot
   * order in the subclass's bindings array.
   */
  protected ItemMoodCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivDelete, EmojiImageView ivExpression, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.ivExpression = ivExpression;
    this.tvName = tvName;
  }

  /**
   * Uses the library's default component. With attachToRoot false, the root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemMoodCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoodCatalogBinding>inflateInternal(inflater, R.layout.item_mood_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoodCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoodCatalogBinding>inflateInternal(inflater, R.layout.item_mood_catalog, null, false, component);
  }

  /**
   * The view must already have been inflated from item_mood_catalog. This returns its existing
   * binding.
   */
  public static ItemMoodCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoodCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoodCatalogBinding)bind(component, view, R.layout.item_mood_catalog);
  }
}
