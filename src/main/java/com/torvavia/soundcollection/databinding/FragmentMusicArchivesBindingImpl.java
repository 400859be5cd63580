/*
 * Keeps the archives screen in step with its view model. Search text flows both ways between
 * searchContent and the EditText, and fragmentIndex picks which of the two tabs is drawn black,
 * large and bold. The fragment's onTabClick listener is attached to both tabs. Setters and
 * observer callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * takes those bits and touches just the views whose inputs changed. The included title layout is
 * bound as a child and is invalidated, rebound and given the lifecycle owner together with this
 * one.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvavia.soundcollection.R;

public class FragmentMusicArchivesBindingImpl extends FragmentMusicArchivesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The eight slots match the eight entries mapBindings fills; slot 6 holds the included
    // layout_title binding, which sits under the view at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {6},
        new int[] {R.layout.layout_title});
    // The pager has no binding expression, so it is found by its id and stored in slot 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView01;

  @NonNull
  private final View mboundView4;

  @NonNull
  private final View mboundView5;

  @NonNull
  private final LayoutTitleBinding mboundView0;

  // Inverse Binding Event Handlers
  private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when the EditText's text changes and copies that text into viewModel.searchContent. If
    // the view model or searchContent is null, the typed text is not stored anywhere.
    @Override
    public void onChange() {
      // Inverse of viewModel.searchContent.get()
      //         is viewModel.searchContent.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.torvavia.soundcollection.viewmodel.MusicArchivesViewModel viewModel = mViewModel;
      // viewModel.searchContent != null
      boolean viewModelSearchContentJavaLangObjectNull = false;
      // viewModel.searchContent
      com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelSearchContent = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelSearchContent = viewModel.searchContent;

        viewModelSearchContentJavaLangObjectNull = (viewModelSearchContent) != (null);
        if (viewModelSearchContentJavaLangObjectNull) {

          // If searchContent notifies its observers, the registration at index 0 marks bit 0x1 and
          // schedules a pass that writes this text back into the field.
          viewModelSearchContent.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  // dirty flags, all set until the first binding pass
  private long mDirtyFlags = 0xffffffffffffffffL;

  // Constructor
  public FragmentMusicArchivesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an eight-entry array with the tagged views, the included
    // title binding and the pager found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMusicArchivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The value 3 is the number of observable slots: 0 for searchContent, 1 for fragmentIndex and
    // 2 for the view model itself. Array entries 3, 1, 2 and 7 become the parent's public fields
    // for the two tabs, the search field and the pager.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
    this.mboundView0 = (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[6];
    // Registers the title binding as a child, so it is rebound along with this binding.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    // The tabs are tagged "1" and "0", the same fragmentIndex values that highlight myFeedbackTab
    // and uploadTab in executeBindings.
    this.myFeedbackTab.setTag("1");
    this.searchEdit.setTag(null);
    this.uploadTab.setTag("0");
    // Stores this binding on the root view so it can be looked up from that view again.
    setRootTag(root);
    // Marks everything dirty so the first pass sets every view, including the text watcher that
    // only a full refresh attaches.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than ORing is enough, because bit 0x10 is in every mask executeBindings
        // tests (0x18, 0x17, 0x15, 0x16 and 0x10).
        mDirtyFlags = 0x10L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding has dirty bits or the included title still has pending
   * bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Variable id 10 is viewRef and 9 is viewModel. Any other id returns false, so a caller can
    // tell this layout does not declare it; a value of the wrong type throws ClassCastException.
    boolean variableSet = true;
    // 10: viewRef
    if (10 == variableId) {
      setViewRef((com.torvavia.soundcollection.view.fragment.MusicArchivesFragment) variable);
    }
    // 9: viewModel
    else if (9 == variableId) {
      setViewModel((com.torvavia.soundcollection.viewmodel.MusicArchivesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewRef(@Nullable com.torvavia.soundcollection.view.fragment.MusicArchivesFragment ViewRef) {
    // viewRef is not registered as an observable, so a new onTabClick inside the same fragment is
    // picked up only when setViewRef runs again or a full refresh happens.
    this.mViewRef = ViewRef;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MusicArchivesViewModel ViewModel) {
    // Registering at index 2 moves the observer from any previous view model to this one, and null
    // simply removes it, so the model's notifications reach onChangeViewModel.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in both masks 0x15 and 0x16, so the search text and the tab styling are both
      // recomputed from the new model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included title observes lifecycle-aware data with the same owner.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateRegistration; an unknown index returns false and
    // schedules no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSearchContent((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelFragmentIndex((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MusicArchivesViewModel) object, fieldId);
    }
    return false;
  }
  // field id 0 means the whole object changed
  private boolean onChangeViewModelSearchContent(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelSearchContent, int fieldId) {
    // Only whole-object changes count; a change reported for a specific property id returns false,
    // so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFragmentIndex(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Integer> ViewModelFragmentIndex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MusicArchivesViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so a change arriving during this pass sets fresh
    // bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each local is filled under the same mask that later writes it to a view, so a default null,
    // 0 or false reaches a view only when its source is missing.
    android.view.View.OnClickListener viewRefOnTabClick = null;
    java.lang.String viewModelSearchContentGet = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelFragmentIndex = 0;
    com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelSearchContent = null;
    boolean viewModelFragmentIndexBoolean1 = false;
    boolean viewModelFragmentIndexBoolean0 = false;
    com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Integer> viewModelFragmentIndex = null;
    float viewModelFragmentIndexColorTextSize1Small = 0;
    float viewModelFragmentIndexColorTextSize0Large = 0;
    // viewModel and viewRef are read once, so the whole pass uses one snapshot of each even if a
    // setter runs meanwhile.
    com.torvavia.soundcollection.viewmodel.MusicArchivesViewModel viewModel = mViewModel;
    int viewModelFragmentIndexColorTextColor1Android0Color0 = 0;
    com.torvavia.soundcollection.view.fragment.MusicArchivesFragment viewRef = mViewRef;
    int viewModelFragmentIndexColorTextColor0Android0Color1 = 0;

    // Mask 0x18 means viewRef changed or a full refresh; a null viewRef leaves the listener null,
    // and that null is then given to both tabs.
    if ((dirtyFlags & 0x18L) != 0) {

        if (viewRef != null) {
          // read viewRef.onTabClick
          viewRefOnTabClick = viewRef.onTabClick;
        }
    }
    if ((dirtyFlags & 0x17L) != 0) {

      if ((dirtyFlags & 0x15L) != 0) {

        if (viewModel != null) {
          // read viewModel.searchContent
          viewModelSearchContent = viewModel.searchContent;
        }
        // Registration is redone on each such pass so the observer follows a replaced
        // searchContent field; with no model this registers null.
        updateRegistration(0, viewModelSearchContent);


        if (viewModelSearchContent != null) {
          // read viewModel.searchContent.get()
          viewModelSearchContentGet = viewModelSearchContent.get();
        }
      }
      if ((dirtyFlags & 0x16L) != 0) {

        if (viewModel != null) {
          // read viewModel.fragmentIndex
          viewModelFragmentIndex = viewModel.fragmentIndex;
        }
        // A missing model or a null index unboxes to 0, so uploadTab is the highlighted tab by
        // default.
        updateRegistration(1, viewModelFragmentIndex);


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fragmentIndex.get())
        androidxDatabindingViewDataBindingSafeUnboxViewModelFragmentIndex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFragmentIndex != null ? viewModelFragmentIndex.get() : null);
        // fragmentIndex == 0
        viewModelFragmentIndexBoolean0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelFragmentIndex) == (0);
        // fragmentIndex == 1
        viewModelFragmentIndexBoolean1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelFragmentIndex) == (1);
        if((dirtyFlags & 0x16L) != 0) {
          if(viewModelFragmentIndexBoolean0) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x800L;
          }
        }
        if((dirtyFlags & 0x16L) != 0) {
          if(viewModelFragmentIndexBoolean1) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
          }
        }
        // fragmentIndex == 0 ? @color/black : @color/text_666
        viewModelFragmentIndexColorTextColor0Android0Color1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFragmentIndex) == (0)) ? (getColorFromResource(uploadTab, R.color.black)) : (getColorFromResource(uploadTab, R.color.text_666));
        // fragmentIndex == 0 ? @dimen/text_size_16 : @dimen/text_size_14
        viewModelFragmentIndexColorTextSize0Large = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFragmentIndex) == (0)) ? (this.uploadTab.getResources().getDimension(R.dimen.text_size_16)) : (this.uploadTab.getResources().getDimension(R.dimen.text_size_14));
        // fragmentIndex == 1 ? @color/black : @color/text_666
        viewModelFragmentIndexColorTextColor1Android0Color0 = (viewModelFragmentIndexBoolean1) ? (getColorFromResource(myFeedbackTab, R.color.black)) : (getColorFromResource(myFeedbackTab, R.color.text_666));
        // fragmentIndex == 1 ? @dimen/text_size_16 : @dimen/text_size_14
        viewModelFragmentIndexColorTextSize1Small = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFragmentIndex) == (1)) ? (this.myFeedbackTab.getResources().getDimension(R.dimen.text_size_16)) : (this.myFeedbackTab.getResources().getDimension(R.dimen.text_size_14));
      }
    }
    // Worked case: fragmentIndex 1 gives myFeedbackTab black, text_size_16 and bold, while
    // uploadTab gets text_666, text_size_14 and no bold. A value such as 2 matches neither test
    // and leaves both tabs in the plain style. getDimension yields pixels.
    if ((dirtyFlags & 0x16L) != 0) {

        // mboundView4 follows the test "index is 1" and mboundView5 follows "index is 0", the same
        // two tests used to style the tabs.
        com.dallalix.lego.mvvm.bindadapter.ViewAdapter.isInVisible(this.mboundView4, viewModelFragmentIndexBoolean1);
        com.dallalix.lego.mvvm.bindadapter.ViewAdapter.isInVisible(this.mboundView5, viewModelFragmentIndexBoolean0);
        this.myFeedbackTab.setTextColor(viewModelFragmentIndexColorTextColor1Android0Color0);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.myFeedbackTab, viewModelFragmentIndexColorTextSize1Small);
        com.torvavia.soundcollection.binding.CustomBinding.isBold(this.myFeedbackTab, viewModelFragmentIndexBoolean1);
        this.uploadTab.setTextColor(viewModelFragmentIndexColorTextColor0Android0Color1);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.uploadTab, viewModelFragmentIndexColorTextSize0Large);
        com.torvavia.soundcollection.binding.CustomBinding.isBold(this.uploadTab, viewModelFragmentIndexBoolean0);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // Both tabs receive the same listener object, so any per-tab choice must come from the
        // clicked view passed to it.
        com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.myFeedbackTab, viewRefOnTabClick, 0);
        com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.uploadTab, viewRefOnTabClick, 0);
    }
    // Runs on bit 0x1, 0x4 or 0x10: new text, a new model, or a full refresh.
    if ((dirtyFlags & 0x15L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchContentGet);
    }
    // The listener object never changes, so the watcher that feeds
    // searchEditandroidTextAttrChanged is attached only on a full refresh.
    if ((dirtyFlags & 0x10L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
    }
    // The included title is bound last, after this layout's own views.
    executeBindingsOn(mboundView0);
  }
}
