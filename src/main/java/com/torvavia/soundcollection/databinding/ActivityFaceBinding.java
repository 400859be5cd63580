/*
 * Abstract binding for activity_face, with the ivFace view and no variables. The plain inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.activity_face to ViewDataBinding.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * Binding for activity_face. ivFace holds the frame animation that FaceActivity starts and stops.
 */
public abstract class ActivityFaceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivFace;

  protected ActivityFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivFace) {
    // ivFace is final, so it stays the same view for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFace = ivFace;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceBinding>inflateInternal(inflater, R.layout.activity_face, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<ActivityFaceBinding>inflateInternal(inflater, R.layout.activity_face, null, false, component);
  }

  public static ActivityFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_face layout.
    return (ActivityFaceBinding)bind(component, view, R.layout.activity_face);
  }
}
