/*
 * Declares the typed handle for the order list row: eleven TextView references taken from the
 * inflated layout, plus the bindable OrderData that a concrete subclass turns into text, colours
 * and visibility. The static inflate and bind methods resolve R.layout.item_order through
 * ViewDataBinding, and callers get instances from them rather than from the constructor. The row
 * shows order fields only after setItemModel supplies a model.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.OrderData;

@SuppressWarnings("unchecked")
public abstract class ItemOrderBinding extends ViewDataBinding {

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView collectTimeText;

  @NonNull
  public final TextView collectTimeView;

  @NonNull
  public final TextView collectionStorehouseText;

  @NonNull
  public final TextView collectionStorehouseView;

  @NonNull
  public final TextView modifyBtn;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView useStateView;

  /**
   * Last model passed to setItemModel. It is null until then, and getItemModel returns it
   * unchanged.
   */
  @Bindable
  protected OrderData mItemModel;

  /**
   * Receives views the subclass has already looked up, in the order the subclass casts them.
   * _localFieldCount is the number of observable fields tracked, and the implementation passes
   * zero.
   */
  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView addressView, TextView cancelBtn, TextView collectTimeText,
      TextView collectTimeView, TextView collectionStorehouseText,
      TextView collectionStorehouseView, TextView modifyBtn, TextView timeText, TextView timeView,
      TextView useStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.addressView = addressView;
    this.cancelBtn = cancelBtn;
    this.collectTimeText = collectTimeText;
    this.collectTimeView = collectTimeView;
    this.collectionStorehouseText = collectionStorehouseText;
    this.collectionStorehouseView = collectionStorehouseView;
    this.modifyBtn = modifyBtn;
    this.timeText = timeText;
    this.timeView = timeView;
    this.useStateView = useStateView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Passing null binds empty
   * text and the not-enabled styling.
   */
  public abstract void setItemModel(@Nullable OrderData itemModel);

  @Nullable
  public OrderData getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the row is added to root, otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view has no layout
    // parameters from a container yet.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from item_order. The cast relies on
    // that layout id mapping to this type.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
