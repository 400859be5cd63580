/*
 * Declares the typed handle for the mood record item: the emoji icon, the row container and the
 * name text. It has no bindable model, so callers set the icon and text directly on these fields.
 * The static inflate and bind methods resolve R.layout.item_record_mood through ViewDataBinding
 * and are the way to obtain an instance.
 */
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

@SuppressWarnings("unchecked")
public abstract class ItemRecordMoodBinding extends ViewDataBinding {

  /**
   * Public so callers can set the icon directly, since no binding expression writes to it.
   */
  @NonNull
  public final EmojiImageView ivIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  /**
   * llItem is the layout root, so it is the same view as the binding's root.
   */
  protected ItemRecordMoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiImageView ivIcon, LinearLayout llItem, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the view to root, and false uses root only
    // for layout parameters.
    return ViewDataBinding.<ItemRecordMoodBinding>inflateInternal(inflater, R.layout.item_record_mood, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemRecordMoodBinding>inflateInternal(inflater, R.layout.item_record_mood, null, false, component);
  }

  public static ItemRecordMoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordMoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_record_mood resolving to this binding type.
    return (ItemRecordMoodBinding)bind(component, view, R.layout.item_record_mood);
  }
}
