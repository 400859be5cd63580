/*
 * Keeps the my-orders screen's refresh layout in step with a MyOrdersViewModel. The view model
 * occupies local field 0, and its isNoMoreData, isLoadMore and isRefresh fields occupy slots 1 to
 * 3. A change report sets one bit in mDirtyFlags and requests a rebind. executeBindings snapshots
 * and clears the bits, reads only the values those bits affect, and applies them through
 * RefreshLayoutBindingAdapter. The included title-with-right-text binding follows every
 * invalidate, pending check, lifecycle owner change and pass.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMyOrdersBindingImpl extends ActivityMyOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root LinearLayout, 1 refresh layout, 2 included title binding, 3 recycler view,
        // as the private constructor casts them.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The title-with-right-text layout sits inside the view in slot 0, and its binding fills
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_with_right_text"},
            new int[] {2},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title_with_right_text});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is looked up by its id and placed in slot 3.
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding titleBinding;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ActivityMyOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated views a single time and returns the array that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dallalix.widget.refreshlayout.SmartRefreshLayout) bindings[1]
            );
        this.titleBinding = (com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding) bindings[2];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Binding tags were used to find these views while mapping; they are cleared once the
        // views sit in fields.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // A full first pass runs even when no view model has been set yet, giving the refresh
        // layout false flags and null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x20 is part of every mask below, so the next pass
                // refreshes every value.
                mDirtyFlags = 0x20L;
        }
        // The title binding keeps its own dirty state, so it is invalidated separately.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns early on this class's bits; otherwise the answer comes from the title
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 routes to setViewRef and id 9 to setViewModel; other ids return false, and a value
        // of the wrong type fails at the cast.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.MyOrdersActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MyOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.MyOrdersActivity ViewRef) {
        // Stores the value without marking anything dirty or requesting a rebind; executeBindings
        // does not use it.
        this.mViewRef = ViewRef;
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MyOrdersViewModel ViewModel) {
        // Slot 0 moves its observer to the new view model, which is how later change reports reach
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 is the same id setVariable uses for the view model, so this binding's own observers
        // are told of the change.
        notifyPropertyChanged(9);
        // Requests a pass later instead of binding now, so consecutive setter calls can be handled
        // together.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner, so its lifecycle-aware values follow this screen.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers mirror the updateRegistration calls in setViewModel and executeBindings;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MyOrdersViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsNoMoreData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadMore((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefresh((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MyOrdersViewModel ViewModel, int fieldId) {
        // Reacts only to BR._all, setting 0x1 and returning true; the three field handlers below
        // do the same with 0x2, 0x4 and 0x8, and other field ids return false.
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoMoreData(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsNoMoreData, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadMore(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsLoadMore, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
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
            // Reading and zeroing the bits together under the lock means a report arriving
            // mid-pass is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the adapters receive when the view model or a field is null.
        boolean viewModelIsNoMoreData = false;
        boolean viewModelIsLoadMore = false;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnDataRefresh = null;
        boolean viewModelIsRefresh = false;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnLoadMore = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsNoMoreData1 = null;
        com.torvavia.soundcollection.viewmodel.MyOrdersViewModel viewModel = mViewModel;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsLoadMore1 = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsRefresh1 = null;
        java.lang.Boolean viewModelIsRefreshGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The commands are read only for a new view model or a full invalidate (0x21), since
            // nothing observes them.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onDataRefresh
                        viewModelOnDataRefresh = viewModel.onDataRefresh;
                        // read viewModel.onLoadMore
                        viewModelOnLoadMore = viewModel.onLoadMore;
                    }
            }
            // Mask 0x23 is 0x21 plus the isNoMoreData bit. Example: a fresh setViewModel leaves
            // 0x1, which passes 0x21, 0x23, 0x25 and 0x29 alike, so every value is read again.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoMoreData
                        viewModelIsNoMoreData1 = viewModel.isNoMoreData;
                    }
                    // Runs even with a null field, which leaves slot 1 observing nothing.
                    updateRegistration(1, viewModelIsNoMoreData1);


                    if (viewModelIsNoMoreData1 != null) {
                        // read viewModel.isNoMoreData.get()
                        viewModelIsNoMoreData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoMoreData1.get());
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadMore
                        viewModelIsLoadMore1 = viewModel.isLoadMore;
                    }
                    updateRegistration(2, viewModelIsLoadMore1);


                    if (viewModelIsLoadMore1 != null) {
                        // read viewModel.isLoadMore.get()
                        viewModelIsLoadMore = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadMore1.get());
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefresh
                        viewModelIsRefresh1 = viewModel.isRefresh;
                    }
                    updateRegistration(3, viewModelIsRefresh1);


                    if (viewModelIsRefresh1 != null) {
                        // read viewModel.isRefresh.get()
                        viewModelIsRefreshGet = viewModelIsRefresh1.get();
                    }


                    // read viewModel.isRefresh.get()
                    viewModelIsRefresh = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshGet);
            }
        }
        // Applying starts only after every read, and each adapter call checks the same mask its
        // value was read under.
        if ((dirtyFlags & 0x25L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isLoadMore(this.refreshLayout, viewModelIsLoadMore);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isNoMoreData(this.refreshLayout, viewModelIsNoMoreData);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isRefresh(this.refreshLayout, viewModelIsRefresh);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onLoadMore(this.refreshLayout, viewModelOnLoadMore);
            // Both commands are null when no view model is set.
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefresh);
        }
        // Finishes by executing whatever the title binding has pending.
        executeBindingsOn(titleBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isNoMoreData
        flag 2 (0x4L): viewModel.isLoadMore
        flag 3 (0x8L): viewModel.isRefresh
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
