/*
 * Binds the item_mood_expression layout to one IconBean variable named url, and exposes its
 * EmojiImageView (id iv_expression) as a public field. Every inflate and bind factory ends in a
 * ViewDataBinding call keyed by R.layout.item_mood_expression. The library maps that layout id to
 * the implementing subclass, which supplies setUrl. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(), and those taking an explicit component are
 * deprecated.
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
import com.torvavia.soundcollection.model.entity.mood.IconBean;
import com.torvavia.soundcollection.view.widget.EmojiImageView;

public abstract class ItemMoodExpressionBinding extends ViewDataBinding {
  @NonNull
  public final EmojiImageView ivExpression;

  @Bindable
  protected IconBean mUrl;

  protected ItemMoodExpressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiImageView ivExpression) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpression = ivExpression;
  }

  public abstract void setUrl(@Nullable IconBean url);

  @Nullable
  public IconBean getUrl() {
    return mUrl;
  }

  @NonNull
  public static ItemMoodExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters, and the caller must add the returned view itself.
    return ViewDataBinding.<ItemMoodExpressionBinding>inflateInternal(inflater, R.layout.item_mood_expression, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoodExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoodExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoodExpressionBinding>inflateInternal(inflater, R.layout.item_mood_expression, null, false, component);
  }

  public static ItemMoodExpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoodExpressionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMoodExpressionBinding)bind(component, view, R.layout.item_mood_expression);
  }
}
