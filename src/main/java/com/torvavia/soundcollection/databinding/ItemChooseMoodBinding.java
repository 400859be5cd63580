/*
 * Declares the binding for one mood choice row: a single bindable variable m holding a CheckEntity
 * of MoodIconBean, and the static ways to inflate R.layout.item_choose_mood or bind a row that is
 * already inflated. No view is exposed as a field, so callers change the row only through setM.
 * ItemChooseMoodBindingImpl implements setM by storing the value and asking for a rebind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for item_choose_mood. The subclass sets the views from its variables.
 */
public abstract class ItemChooseMoodBinding extends ViewDataBinding {
  /**
   * The mood and whether it is the one picked. The picked mood shows its selected icon.
   */
  @Bindable
  protected com.torvavia.soundcollection.model.entity.CheckEntity<com.torvavia.soundcollection.model.bean.MoodIconBean> mM;

  /**
   * Takes no views, because no view in the layout has an id.
   */
  protected ItemChooseMoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null; getM then returns null and the subclass passes null to both views.
   */
  public abstract void setM(@Nullable com.torvavia.soundcollection.model.entity.CheckEntity<com.torvavia.soundcollection.model.bean.MoodIconBean> m);

  @Nullable
  public com.torvavia.soundcollection.model.entity.CheckEntity<com.torvavia.soundcollection.model.bean.MoodIconBean> getM() {
    return mM;
  }

  @NonNull
  public static ItemChooseMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false gives the row layout parameters from root without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseMoodBinding>inflateInternal(inflater, R.layout.item_choose_mood, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseMoodBinding>inflateInternal(inflater, R.layout.item_choose_mood, null, false, component);
  }

  public static ItemChooseMoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseMoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an item_choose_mood layout.
    return (ItemChooseMoodBinding)bind(component, view, R.layout.item_choose_mood);
  }
}
