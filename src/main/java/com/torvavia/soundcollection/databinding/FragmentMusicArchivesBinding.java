/*
 * Holds the views of the fragment_music_archives layout that code touches directly (two text tabs,
 * a search field and a pager), plus the view model and fragment that the layout binds against.
 * Instances come only from the static inflate or bind methods, which hand the layout id to
 * ViewDataBinding. A subclass supplies the setters that store the two variables and schedule a
 * rebind. The getters here just return whatever was last stored, and that is null until a setter
 * runs.
 */
package com.torvavia.soundcollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.fragment.MusicArchivesFragment;
import com.torvavia.soundcollection.viewmodel.MusicArchivesViewModel;

public abstract class FragmentMusicArchivesBinding extends ViewDataBinding {
  @NonNull
  public final TextView myFeedbackTab;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView uploadTab;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MusicArchivesViewModel mViewModel;

  @Bindable
  protected MusicArchivesFragment mViewRef;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register by
   * index; the four view arguments arrive already located in the inflated tree and must not be
   * null.
   */
  protected FragmentMusicArchivesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView myFeedbackTab, EditText searchEdit, TextView uploadTab, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFeedbackTab = myFeedbackTab;
    this.searchEdit = searchEdit;
    this.uploadTab = uploadTab;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must assign mViewModel themselves, because getViewModel only reads that field.
   */
  public abstract void setViewModel(@Nullable MusicArchivesViewModel viewModel);

  @Nullable
  public MusicArchivesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewRef(@Nullable MusicArchivesFragment viewRef);

  @Nullable
  public MusicArchivesFragment getViewRef() {
    return mViewRef;
  }

  /**
   * Inflates with the app-wide default binding component; parent supplies layout params, and the
   * root is added to it only when attachToParent is true.
   */
  @NonNull
  public static FragmentMusicArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicArchivesBinding>inflateInternal(inflater, R.layout.fragment_music_archives, parent, attachToParent, component);
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no parent layout params and
   * is returned detached.
   */
  @NonNull
  public static FragmentMusicArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicArchivesBinding>inflateInternal(inflater, R.layout.fragment_music_archives, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_music_archives layout; the layout id passed
   * along tells the base class which binding to build, and the result is cast to this type.
   */
  public static FragmentMusicArchivesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicArchivesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMusicArchivesBinding)bind(component, view, R.layout.fragment_music_archives);
  }
}
