/*
 * Declares the views of the item_upload row and the one bindable variable, itemModel, which
 * carries a MusicRecord. Callers get an instance through the inflate or bind overloads and then
 * call setItemModel. The subclass stores the record in mItemModel and copies its fields into the
 * text views on its next binding pass. getItemModel returns whatever was last set, and null before
 * any call.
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
 * Binding for item_upload. The subclass sets the views from its variables.
 */
public abstract class ItemUploadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView deleteImage;

  @NonNull
  public final android.widget.ImageView playImage;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Protected so the subclass can write it from setItemModel and read it during a binding pass.
   */
  @Bindable
  protected com.torvavia.soundcollection.model.bean.MusicRecord mItemModel;

  /**
   * The four view parameters follow the order of the fields above, not the order of the layout's
   * slots.
   */
  protected ItemUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView deleteImage,
      android.widget.ImageView playImage,
      android.widget.TextView timeText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.playImage = playImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * A subclass stores the record and schedules a rebind; passing null is allowed and later leaves
   * both text views empty.
   */
  public abstract void setItemModel(@Nullable com.torvavia.soundcollection.model.bean.MusicRecord itemModel);

  @Nullable
  public com.torvavia.soundcollection.model.bean.MusicRecord getItemModel() {
    // This returns the stored reference as is, so a caller that changes the record changes what
    // the next rebind shows.
    return mItemModel;
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload with a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates item_upload and builds the concrete binding registered for that layout
    // id.
    return ViewDataBinding.<ItemUploadBinding>inflateInternal(inflater, R.layout.item_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root itself.
    return ViewDataBinding.<ItemUploadBinding>inflateInternal(inflater, R.layout.item_upload, null, false, component);
  }

  public static ItemUploadBinding bind(@NonNull View view) {
    // Gives back the existing binding if the view already has one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result; the layout id ensures the type matches.
    return (ItemUploadBinding)bind(component, view, R.layout.item_upload);
  }
}
