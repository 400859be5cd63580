/*
 * Binds the feedback list screen's refresh layout to a MyFeedbackViewModel, pushing its refresh,
 * load-more and no-more-data flags and its refresh and load-more commands into the layout through
 * binding adapters. Setting the view model and each observed field change set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes those bits, re-reads only the affected values
 * and calls the matching adapters. The fragment reference is stored but read by no binding here.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public class FragmentMyFeedbackBindingImpl extends FragmentMyFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout contains no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id into slot 2; it receives no binding values.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentMyFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: 0 the root frame, 1 the refresh layout, 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: the view model and its three Boolean fields (ids 0 to 3).
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dallalix.widget.refreshlayout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the "everything" bit and appears in every mask in executeBindings.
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
        // Id 10 goes to setViewRef and id 9 to setViewModel; other ids return false and change
        // nothing.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.fragment.MyFeedbackFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MyFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.fragment.MyFeedbackFragment ViewRef) {
        // Only stored: executeBindings reads no value from the fragment, so no dirty bit or rebind
        // is needed.
        this.mViewRef = ViewRef;
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MyFeedbackViewModel ViewModel) {
        // Observes the view model as local field 0; replacing it drops the listener on the
        // previous model.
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
        // Local field ids map to bits: 0 view model 0x1, 1 isNoMoreData 0x2, 2 isLoadMore 0x4, 3
        // isRefresh 0x8; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MyFeedbackViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsNoMoreData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadMore((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefresh((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MyFeedbackViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) marks the model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoMoreData(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadMore(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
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
            // Reading and clearing under one lock lets changes that arrive during the pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsNoMoreDataGet = false;
        java.lang.Boolean viewModelIsLoadMoreGet = false;
        boolean viewModelIsNoMoreDataGet1 = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsNoMoreData = null;
        java.lang.Boolean viewModelIsRefreshGet = false;
        boolean viewModelIsRefreshGet1 = false;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnDataRefreshGet = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnLoadMoreGet = null;
        boolean viewModelIsLoadMoreGet1 = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsLoadMore = null;
        com.torvavia.soundcollection.viewmodel.MyFeedbackViewModel viewModel = mViewModel;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsRefresh = null;

        // 0x2f covers all five bits, so this outer check skips only an empty pass.
        if ((dirtyFlags & 0x2fL) != 0) {


            // For example, isRefresh.set(true) calls onFieldChange(3, …, 0) and sets 0x8; 0x8 &
            // 0x29 is nonzero, so only isRefresh is re-read, while 0x8 & 0x21 is zero, so the
            // commands are not rebound.
            if ((dirtyFlags & 0x21L) != 0) {



                    // read viewModel.onDataRefresh
                    viewModelOnDataRefreshGet = ((viewModel != null) ? viewModel.onDataRefresh : null);
                    // read viewModel.onLoadMore
                    viewModelOnLoadMoreGet = ((viewModel != null) ? viewModel.onLoadMore : null);
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNoMoreData
                    viewModelIsNoMoreData = viewModel.isNoMoreData;
                }
                // Registers before reading, so a null field unregisters the previous listener.
                updateRegistration(1, viewModelIsNoMoreData);

                if (viewModelIsNoMoreData != null) {
                    // read viewModel.isNoMoreData.get()
                    viewModelIsNoMoreDataGet = viewModelIsNoMoreData.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoMoreData.get())
                    viewModelIsNoMoreDataGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoMoreDataGet);
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadMore
                    viewModelIsLoadMore = viewModel.isLoadMore;
                }
                updateRegistration(2, viewModelIsLoadMore);

                if (viewModelIsLoadMore != null) {
                    // read viewModel.isLoadMore.get()
                    viewModelIsLoadMoreGet = viewModelIsLoadMore.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadMore.get())
                    viewModelIsLoadMoreGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadMoreGet);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefresh
                    viewModelIsRefresh = viewModel.isRefresh;
                }
                updateRegistration(3, viewModelIsRefresh);

                if (viewModelIsRefresh != null) {
                    // read viewModel.isRefresh.get()
                    viewModelIsRefreshGet = viewModelIsRefresh.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefresh.get())
                    viewModelIsRefreshGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            // Each adapter runs under the same mask as the read that produced its input.
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isLoadMore(this.refreshLayout, viewModelIsLoadMoreGet1);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isNoMoreData(this.refreshLayout, viewModelIsNoMoreDataGet1);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isRefresh(this.refreshLayout, viewModelIsRefreshGet1);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Both commands share mask 0x21 because they change only when the view model is
            // replaced or everything is invalidated.
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onLoadMore(this.refreshLayout, viewModelOnLoadMoreGet);
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefreshGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
