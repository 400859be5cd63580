/*
 * Declares the typed handle for the picture item: the add-picture container and the delete icon,
 * plus the bindable PicData that a subclass turns into visibility and an image load. Instances
 * come from the static inflate and bind methods, which resolve R.layout.item_pic through
 * ViewDataBinding. The model stays null until setItemModel is called.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.PicData;
import com.torvavia.soundcollection.view.widget.RectangleFrameLayout;

@SuppressWarnings("unchecked")
public abstract class ItemPicBinding extends ViewDataBinding {

  @NonNull
  public final RectangleFrameLayout addPicView;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Last PicData passed to setItemModel, and getItemModel returns it unchanged.
   */
  @Bindable
  protected PicData mItemModel;

  /**
   * Receives views the subclass has already looked up. Only these two are public, and the other
   * bound views stay private to the subclass.
   */
  protected ItemPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RectangleFrameLayout addPicView, ImageView deleteImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPicView = addPicView;
    this.deleteImage = deleteImage;
  }

  /**
   * Implementations store the model, set the model dirty bit and schedule a rebind, so the views
   * update on a later frame rather than at once.
   */
  public abstract void setItemModel(@Nullable PicData itemModel);

  @Nullable
  public PicData getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters yet.
    return ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, null, false, component);
  }

  public static ItemPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_pic resolving to this binding type.
    return (ItemPicBinding)bind(component, view, R.layout.item_pic);
  }
}
