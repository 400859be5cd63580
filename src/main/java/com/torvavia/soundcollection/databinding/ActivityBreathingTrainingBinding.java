/*
 * Gives callers a typed handle on the activity_breathing_training layout. It exposes the layout's
 * custom breathing widgets, controls, image views and digit views as public fields, plus nested
 * bindings for the included title bar and VIP layout. One bindable variable holds a
 * ListenMeViewModel. The concrete subclass implements its setter and the binding logic, and
 * getViewModel returns only what was last set. The static factories either inflate the layout or
 * wrap a view already inflated from it.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.widget.BreathingTrainingView;
import com.torvavia.soundcollection.view.widget.HoldBreathView;
import com.torvavia.soundcollection.view.widget.ScrollDigitView;
import com.torvavia.soundcollection.viewmodel.ListenMeViewModel;

public abstract class ActivityBreathingTrainingBinding extends ViewDataBinding {
  @NonNull
  public final BreathingTrainingView breathingView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Chronometer chronometerDuration;

  @NonNull
  public final HoldBreathView holdBreathView;

  @NonNull
  public final ImageView ivExhaleDown;

  @NonNull
  public final ImageView ivExhaleUp;

  @NonNull
  public final ImageView ivHoldBreatheDown;

  @NonNull
  public final ImageView ivHoldBreatheDown2;

  @NonNull
  public final ImageView ivHoldBreatheUp;

  @NonNull
  public final ImageView ivHoldBreatheUp2;

  @NonNull
  public final ImageView ivInhaleDown;

  @NonNull
  public final ImageView ivInhaleUp;

  /**
   * layoutVip and titleBar are bindings of included layouts rather than views, so their own views
   * are reached through them.
   */
  @NonNull
  public final IncludeLayoutOpenVipBinding layoutVip;

  @NonNull
  public final ScrollDigitView sdvExhale;

  @NonNull
  public final ScrollDigitView sdvHoldBreathe;

  @NonNull
  public final ScrollDigitView sdvHoldBreathe2;

  @NonNull
  public final ScrollDigitView sdvInhale;

  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final TextView tvRepeatCount;

  @NonNull
  public final TextView tvVitalCapacity;

  /**
   * Null until setViewModel is called; the subclass decides how a new model is observed.
   */
  @Bindable
  protected ListenMeViewModel mViewModel;

  /**
   * Each parameter is assigned to the field of the same name, so the argument order must match the
   * subclass's call or views end up under the wrong name. _localFieldCount sizes the base class's
   * table of watched observables.
   */
  protected ActivityBreathingTrainingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BreathingTrainingView breathingView, Button btnStart,
      Chronometer chronometerDuration, HoldBreathView holdBreathView, ImageView ivExhaleDown,
      ImageView ivExhaleUp, ImageView ivHoldBreatheDown, ImageView ivHoldBreatheDown2,
      ImageView ivHoldBreatheUp, ImageView ivHoldBreatheUp2, ImageView ivInhaleDown,
      ImageView ivInhaleUp, IncludeLayoutOpenVipBinding layoutVip, ScrollDigitView sdvExhale,
      ScrollDigitView sdvHoldBreathe, ScrollDigitView sdvHoldBreathe2, ScrollDigitView sdvInhale,
      LayoutTitleBinding titleBar, TextView tvRepeatCount, TextView tvVitalCapacity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breathingView = breathingView;
    this.btnStart = btnStart;
    this.chronometerDuration = chronometerDuration;
    this.holdBreathView = holdBreathView;
    this.ivExhaleDown = ivExhaleDown;
    this.ivExhaleUp = ivExhaleUp;
    this.ivHoldBreatheDown = ivHoldBreatheDown;
    this.ivHoldBreatheDown2 = ivHoldBreatheDown2;
    this.ivHoldBreatheUp = ivHoldBreatheUp;
    this.ivHoldBreatheUp2 = ivHoldBreatheUp2;
    this.ivInhaleDown = ivInhaleDown;
    this.ivInhaleUp = ivInhaleUp;
    this.layoutVip = layoutVip;
    this.sdvExhale = sdvExhale;
    this.sdvHoldBreathe = sdvHoldBreathe;
    this.sdvHoldBreathe2 = sdvHoldBreathe2;
    this.sdvInhale = sdvInhale;
    this.titleBar = titleBar;
    this.tvRepeatCount = tvRepeatCount;
    this.tvVitalCapacity = tvVitalCapacity;
  }

  /**
   * Abstract, so the subclass supplies how a new model is stored and pushed into the views.
   */
  public abstract void setViewModel(@Nullable ListenMeViewModel viewModel);

  @Nullable
  public ListenMeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBreathingTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so custom adapters registered there also apply
    // to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreathingTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBreathingTrainingBinding>inflateInternal(inflater, R.layout.activity_breathing_training, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBreathingTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBreathingTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result stands alone and the caller must attach it.
    return ViewDataBinding.<ActivityBreathingTrainingBinding>inflateInternal(inflater, R.layout.activity_breathing_training, null, false, component);
  }

  public static ActivityBreathingTrainingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_breathing_training instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBreathingTrainingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_breathing_training; the layout id is passed so
    // the lookup returns this layout's binding type.
    return (ActivityBreathingTrainingBinding)bind(component, view, R.layout.activity_breathing_training);
  }
}
