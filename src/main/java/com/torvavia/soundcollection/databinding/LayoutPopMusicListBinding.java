/*
 * Holds the play queue popup's views and one bindable variable, isClock. Writes go through the
 * abstract setIsClock, which the generated subclass implements by storing the value, marking it
 * dirty and scheduling a rebind; getIsClock returns the stored value. The static inflate and bind
 * factories pass R.layout.layout_pop_music_list to ViewDataBinding and use the default binding
 * component when none is given.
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
 * Binding for layout_pop_music_list. The subclass sets the views from its variables.
 */
public abstract class LayoutPopMusicListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout animLayout;

  @NonNull
  public final android.widget.ImageButton ibDeleteAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMusic;

  /**
   * This view and tvCloseClock are the only two views the subclass passes isClock to during
   * binding.
   */
  @NonNull
  public final android.widget.TextView tvClockTimeElapse;

  @NonNull
  public final android.widget.TextView tvCloseClock;

  @NonNull
  public final android.widget.TextView tvMusicListCancelBottom;

  @NonNull
  public final android.widget.TextView tvMusicListCancelTop;

  @NonNull
  public final android.widget.TextView tvPlayType;

  /**
   * Whether the sleep timer runs. Null counts as false: the remaining time and its close button are
   * then hidden.
   */
  @Bindable
  protected java.lang.Boolean mIsClock;

  /**
   * Only the generated subclass calls this, after mapBindings has found the views. The view
   * parameters follow the field names alphabetically, not the slot numbers.
   */
  protected LayoutPopMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout animLayout,
      android.widget.ImageButton ibDeleteAll,
      androidx.recyclerview.widget.RecyclerView rvMusic,
      android.widget.TextView tvClockTimeElapse,
      android.widget.TextView tvCloseClock,
      android.widget.TextView tvMusicListCancelBottom,
      android.widget.TextView tvMusicListCancelTop,
      android.widget.TextView tvPlayType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animLayout = animLayout;
    this.ibDeleteAll = ibDeleteAll;
    this.rvMusic = rvMusic;
    this.tvClockTimeElapse = tvClockTimeElapse;
    this.tvCloseClock = tvCloseClock;
    this.tvMusicListCancelBottom = tvMusicListCancelBottom;
    this.tvMusicListCancelTop = tvMusicListCancelTop;
    this.tvPlayType = tvPlayType;
  }

  /**
   * The subclass stores the value and requests a rebind, so the views change on a later binding
   * pass rather than inside this call; executePendingBindings applies it at once.
   */
  public abstract void setIsClock(@Nullable java.lang.Boolean isClock);

  @Nullable
  public java.lang.Boolean getIsClock() {
    // Returns the stored object as is, which may be null; it is not unboxed here.
    return mIsClock;
  }

  @NonNull
  public static LayoutPopMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters; if true, the popup content
    // becomes a child of root.
    return ViewDataBinding.<LayoutPopMusicListBinding>inflateInternal(inflater, R.layout.layout_pop_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPopMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<LayoutPopMusicListBinding>inflateInternal(inflater, R.layout.layout_pop_music_list, null, false, component);
  }

  public static LayoutPopMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPopMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_pop_music_list; the layout id makes the cast
    // valid.
    return (LayoutPopMusicListBinding)bind(component, view, R.layout.layout_pop_music_list);
  }
}
