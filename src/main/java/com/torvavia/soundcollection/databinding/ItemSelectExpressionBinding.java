package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.widget.EmojiImageView;

/**
 * Holds the views of item_select_expression; ivExpression is an EmojiImageView, not a plain
 * ImageView.
 */
public abstract class ItemSelectExpressionBinding extends ViewDataBinding {
  @NonNull
  public final EmojiImageView ivExpression;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  protected ItemSelectExpressionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiImageView ivExpression, LinearLayout llItem, TextView tvName) {
    // Fields are final and assigned once here, from the views the subclass maps.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpression = ivExpression;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  /**
   * Uses the app-wide default binding component; to choose another component, call the
   * four-argument overload.
   */
  @NonNull
  public static ItemSelectExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method should only be used when the parent View is needed when inflating the layout.
   * If the root View is not needed, use {@link ViewDataBinding#inflate(LayoutInflater, ViewGroup,
   * boolean)} without the parent View parameter.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The root of the inflated hierarchy (this is really the View to pass to {@link
   * ViewDataBinding#setRootTag(View)}, which can be null). This is used to create the
   * ViewDataBinding with the correct LayoutParams.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter? If
   * false, root is only used to create the correct subclass of LayoutParams for the root View, but
   * that LayoutParams instance is discarded.
   * @return The root View of the inflated hierarchy. If root was supplied and attachToRoot is true,
   * this is root; otherwise it is the root of the inflated XML file.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} with  the component
   * parameter.
   */
  @Deprecated
  @NonNull
  public static ItemSelectExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so item_select_expression must map to this binding class.
    return ViewDataBinding.<ItemSelectExpressionBinding>inflateInternal(inflater, R.layout.item_select_expression, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached and gets no parent LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by the BindingComponent and should not be used in project code.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The root View of the inflated hierarchy. If root was supplied and attachToRoot is true,
   * this is root; otherwise it is the root of the inflated XML file.
   * @deprecated use {@link #inflate(LayoutInflater, Object)} with  the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemSelectExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller adds the returned root to a parent.
    return ViewDataBinding.<ItemSelectExpressionBinding>inflateInternal(inflater, R.layout.item_select_expression, null, false, component);
  }

  @NonNull
  public static ItemSelectExpressionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_select_expression.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by the BindingComponent and should not be used in project code.
   * @param view The root view of the inflated binding layout. Will throw an
   * IllegalArgumentException if the tag does not match.
   * @return The new instance of ViewDataBinding.
   * @deprecated use {@link #bind(View, Object)} with  the component parameter.
   */
  @Deprecated
  @NonNull
  public static ItemSelectExpressionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while item_select_expression maps to this binding type.
    return (ItemSelectExpressionBinding)bind(component, view, R.layout.item_select_expression);
  }
}
