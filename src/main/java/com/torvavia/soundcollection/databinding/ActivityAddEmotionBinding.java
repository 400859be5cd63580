/*
 * Holds the typed views of the add-emotion layout: an emoji text field, an emotion text field, an
 * emoji container, an icon container, a recycler view, a switch-emoji text view and the binding of
 * the included title bar with right-hand text. The static inflate methods build the views from the
 * layout and bind wraps a view that already exists; overloads without a component pass the default
 * binding component. The layout declares no variables, so only views are exposed.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.widget.EmojiEditText;

public abstract class ActivityAddEmotionBinding extends ViewDataBinding {
  @NonNull
  public final EmojiEditText etEmoji;

  @NonNull
  public final EditText etEmotion;

  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final RecyclerView rv;

  /**
   * The included title bar is its own binding; its inner views are reached through this field.
   */
  @NonNull
  public final LayoutTitleWithRightTextBinding titleBar;

  @NonNull
  public final TextView tvSwitchEmoji;

  /**
   * Called by the implementation once it has found the views; _localFieldCount is how many
   * observable fields that class tracks.
   */
  protected ActivityAddEmotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiEditText etEmoji, EditText etEmotion, LinearLayout llEmoji, LinearLayout llIcon,
      RecyclerView rv, LayoutTitleWithRightTextBinding titleBar, TextView tvSwitchEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmoji = etEmoji;
    this.etEmotion = etEmotion;
    this.llEmoji = llEmoji;
    this.llIcon = llIcon;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvSwitchEmoji = tvSwitchEmoji;
  }

  @NonNull
  public static ActivityAddEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityAddEmotionBinding>inflateInternal(inflater, R.layout.activity_add_emotion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEmotionBinding>inflateInternal(inflater, R.layout.activity_add_emotion, null, false, component);
  }

  public static ActivityAddEmotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEmotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding lookup choose this binding class for the view.
    return (ActivityAddEmotionBinding)bind(component, view, R.layout.activity_add_emotion);
  }
}
