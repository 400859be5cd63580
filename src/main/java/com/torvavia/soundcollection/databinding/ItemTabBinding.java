package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.TabInfo;

/**
 * Holds the views of item_tab and the TabInfo shown in them; the model may be null.
 */
public abstract class ItemTabBinding extends ViewDataBinding {
  /**
   * Read by getItemModel and written by the subclass in setItemModel.
   */
  @Bindable
  protected TabInfo mItemModel;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabNameText;

  protected ItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabImage, TextView tabNameText) {
    // tabImage and tabNameText are final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabImage = tabImage;
    this.tabNameText = tabNameText;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setItemModel(@Nullable TabInfo itemModel);

  @Nullable
  public TabInfo getItemModel() {
    // Returns the last model set, or null before any is set.
    return mItemModel;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component; to choose another component, call the
    // four-argument overload.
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
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so item_tab must map to this binding class.
    return ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller adds the returned root to a parent.
    return ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, null, false, component);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_tab.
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
  public static ItemTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while item_tab maps to this binding type.
    return (ItemTabBinding)bind(component, view, R.layout.item_tab);
  }
}
