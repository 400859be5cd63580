/*
 * Keeps the upload screen's SmartRefreshLayout in step with its view model through a dirty-flag
 * bit set. Setting the model registers it as observable slot 0; each binding pass re-registers the
 * model's isNoMoreData, isLoadMore and isRefresh fields in slots 1 to 3, so a change to one of
 * them sets only its own bit through onFieldChange. executeBindings then clears the flags under
 * the lock, reads values only for groups whose mask overlaps the snapshot, and forwards them
 * through RefreshLayoutBindingAdapter.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.dallalix.widget.refreshlayout.SmartRefreshLayout;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter;
import com.torvavia.soundcollection.view.fragment.UploadFragment;
import com.torvavia.soundcollection.viewmodel.UploadViewModel;

public class FragmentUploadBindingImpl extends FragmentUploadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is found by id; the root and refreshLayout sit in slots 0 and 1
    // through their tags.
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentUploadBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots cover indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentUploadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observable slots: the view model at 0 and its three boolean fields at 1 to 3, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x20, which every mask in executeBindings includes, so a full pass rebinds
        // all five adapter calls.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
        setViewRef((UploadFragment) variable);
    }
    else if (9 == variableId) {
        setViewModel((UploadViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewRef(@Nullable UploadFragment ViewRef) {
    this.mViewRef = ViewRef;
  }
  @Override
  public void setViewModel(@Nullable UploadViewModel ViewModel) {
    // Registering slot 0 before storing the field moves observation to the new model, so its
    // change notifications reach onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((UploadViewModel) object, fieldId);
      case 1 :
        // The casts match the registrations made in executeBindings: slot 1 isNoMoreData, slot 2
        // isLoadMore, slot 3 isRefresh.
        return onChangeViewModelIsNoMoreData((ObservableLiveDataField<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelIsLoadMore((ObservableLiveDataField<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelIsRefresh((ObservableLiveDataField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(UploadViewModel ViewModel, int fieldId) {
    // Only a notification with field id 0 marks the model dirty; any other id returns false and
    // schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsNoMoreData(ObservableLiveDataField<Boolean> ViewModelIsNoMoreData, int fieldId) {
    // Sets bit 0x2, which masks 0x2f and 0x23 select, so only the isNoMoreData value is re-read
    // and pushed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoadMore(ObservableLiveDataField<Boolean> ViewModelIsLoadMore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRefresh(ObservableLiveDataField<Boolean> ViewModelIsRefresh, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelIsNoMoreDataGet = false;
    boolean viewModelIsLoadMoreGet = false;
    boolean viewModelIsRefreshGet = false;
    UploadViewModel viewModel = mViewModel;
    BindingCommand viewModelOnLoadMore = null;
    BindingCommand viewModelOnDataRefresh = null;
    ObservableLiveDataField<Boolean> viewModelIsNoMoreData = null;
    ObservableLiveDataField<Boolean> viewModelIsLoadMore = null;
    ObservableLiveDataField<Boolean> viewModelIsRefresh = null;

    // Mask 0x2f is the union of the model, its three field bits and invalidateAll; the viewRef bit
    // 0x10 is left out because no view reads it.
    if ((dirtyFlags & 0x2fL) != 0) {
        // Commands are read only when the model itself changes (0x1) or on invalidateAll (0x20).
        if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.onDataRefresh
                    viewModelOnDataRefresh = viewModel.onDataRefresh;
                    // read ViewModel.onLoadMore
                    viewModelOnLoadMore = viewModel.onLoadMore;
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isNoMoreData
                    viewModelIsNoMoreData = viewModel.isNoMoreData;
                }
                // Re-registering each pass keeps slot 1 pointed at the current model's field; with
                // a null model, null is registered and the value unboxes to false.
                updateRegistration(1, viewModelIsNoMoreData);
                // read ViewModel.isNoMoreData.get()
                viewModelIsNoMoreDataGet = ViewDataBinding.safeUnbox(viewModelIsNoMoreData != null ? viewModelIsNoMoreData.get() : null);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isLoadMore
                    viewModelIsLoadMore = viewModel.isLoadMore;
                }
                updateRegistration(2, viewModelIsLoadMore);
                // read ViewModel.isLoadMore.get()
                viewModelIsLoadMoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.get() : null);
        }
        // Example: if only isRefresh changes, dirtyFlags is 0x8; 0x8 & 0x29 is nonzero while 0x21,
        // 0x23 and 0x25 give zero, so only isRefresh is read and applied.
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isRefresh
                    viewModelIsRefresh = viewModel.isRefresh;
                }
                updateRegistration(3, viewModelIsRefresh);
                // read ViewModel.isRefresh.get()
                viewModelIsRefreshGet = ViewDataBinding.safeUnbox(viewModelIsRefresh != null ? viewModelIsRefresh.get() : null);
        }
    }
    // Each adapter call repeats its read mask, so the layout receives only values computed in this
    // pass.
    if ((dirtyFlags & 0x25L) != 0) {
        RefreshLayoutBindingAdapter.isLoadMore(this.refreshLayout, viewModelIsLoadMoreGet);
    }
    if ((dirtyFlags & 0x23L) != 0) {
        RefreshLayoutBindingAdapter.isNoMoreData(this.refreshLayout, viewModelIsNoMoreDataGet);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        RefreshLayoutBindingAdapter.isRefresh(this.refreshLayout, viewModelIsRefreshGet);
    }
    // Load-more and refresh commands go to the layout together; with a null model both receive
    // null.
    if ((dirtyFlags & 0x21L) != 0) {
        RefreshLayoutBindingAdapter.onLoadMore(this.refreshLayout, viewModelOnLoadMore);
        RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefresh);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.isNoMoreData
      flag 2 (0x4L): viewModel.isLoadMore
      flag 3 (0x8L): viewModel.isRefresh
      flag 4 (0x10L): viewRef
      flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
