/*
 * Declares the typed handle for the item_listen_me_catalogue layout, giving direct access to an
 * empty-state ConstraintLayout, an ImageView and a TextView. The layout declares no data
 * variables, so there is no model setter and callers fill the views themselves. Callers obtain the
 * binding through inflate, which creates the layout, or bind, which wraps a view already made from
 * it. Every overload ends in the data binding library, which builds the concrete subclass.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public abstract class ItemListenMeCatalogueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView ivCatalogue;

  @NonNull
  public final TextView tvCatalogue;

  /**
   * The subclass passes a local field count of 0 here, because nothing in this layout is observed.
   */
  protected ItemListenMeCatalogueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emptyLayout, ImageView ivCatalogue,
      TextView tvCatalogue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.ivCatalogue = ivCatalogue;
    this.tvCatalogue = tvCatalogue;
  }

  /**
   * Uses the library's default component. With attachToRoot false, the root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemListenMeCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListenMeCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListenMeCatalogueBinding>inflateInternal(inflater, R.layout.item_listen_me_catalogue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListenMeCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListenMeCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListenMeCatalogueBinding>inflateInternal(inflater, R.layout.item_listen_me_catalogue, null, false, component);
  }

  /**
   * The view must already have been inflated from item_listen_me_catalogue. This returns its
   * existing binding.
   */
  public static ItemListenMeCatalogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListenMeCatalogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListenMeCatalogueBinding)bind(component, view, R.layout.item_listen_me_catalogue);
  }
}
