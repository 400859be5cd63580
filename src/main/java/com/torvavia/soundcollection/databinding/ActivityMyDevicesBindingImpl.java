/*
 * Keeps the my-devices screen's refresh layout in step with a MyDevicesViewModel. The view model
 * and three of its Boolean observable fields are registered as local fields 0 to 3. Each change
 * report ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the object lock, re-reads only the values the set bits cover, and hands them
 * and two commands to RefreshLayoutBindingAdapter. An included title binding is carried along, so
 * invalidation, pending checks, the lifecycle owner and binding execution all reach it too.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMyDevicesBindingImpl extends ActivityMyDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all: 0 is the root LinearLayout, 1 the refresh layout, 2 the
        // included title binding and 3 the recycler view, matching the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The title layout is included inside the view in slot 0, and its binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is located by its id rather than by a binding tag, and it is stored in
        // slot 3.
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.torvavia.soundcollection.databinding.LayoutTitleBinding titleBinding;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ActivityMyDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the four-entry array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dallalix.widget.refreshlayout.SmartRefreshLayout) bindings[1]
            );
        this.titleBinding = (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[2];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags served to find views during mapping; they are cleared now that the views are
        // held in fields.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the refresh layout receives values even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by 0x20, which every mask in
                // executeBindings includes, so one pass rebinds everything.
                mDirtyFlags = 0x20L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This class's own bits are checked first under the lock; the title binding is asked
            // only when none are set.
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
        // Id 10 is the view reference and id 9 the view model; any other id returns false, and a
        // value of the wrong type fails at the cast.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.MyDevicesActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MyDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.MyDevicesActivity ViewRef) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mViewRef = ViewRef;
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MyDevicesViewModel ViewModel) {
        // Local field 0 now observes the new view model in place of the previous one, so its
        // change reports arrive in onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 matches the view-model id in setVariable, so observers of this binding learn that
        // the variable changed.
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // can share one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title binding, so lifecycle-aware values it observes follow
        // this screen.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 comes from setViewModel and 1 to 3 from
        // executeBindings; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MyDevicesViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsNoMoreData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadMore((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefresh((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MyDevicesViewModel ViewModel, int fieldId) {
        // Only a whole-object notice (BR._all) sets a bit and returns true; a notice naming a
        // single property sets nothing. Each Boolean field below follows the same rule with its
        // own bit: isNoMoreData 0x2, isLoadMore 0x4, isRefresh 0x8.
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
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults when the view model or a field is null: false for each flag and null for both
        // commands.
        boolean viewModelIsNoMoreData = false;
        boolean viewModelIsLoadMore = false;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnDataRefresh = null;
        boolean viewModelIsRefresh = false;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnLoadMore = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsNoMoreData1 = null;
        com.torvavia.soundcollection.viewmodel.MyDevicesViewModel viewModel = mViewModel;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsLoadMore1 = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsRefresh1 = null;
        java.lang.Boolean viewModelIsRefreshGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x21 means the view model was replaced or everything was invalidated; the two
            // commands have no observer, so they are re-read only then.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onDataRefresh
                        viewModelOnDataRefresh = viewModel.onDataRefresh;
                        // read viewModel.onLoadMore
                        viewModelOnLoadMore = viewModel.onLoadMore;
                    }
            }
            // Each field mask adds the field's own bit to 0x21. Example: if only isLoadMore
            // reported, dirtyFlags is 0x4; 0x4 & 0x25 is nonzero while 0x21, 0x23 and 0x29 give
            // zero, so only isLoadMore is read and applied.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoMoreData
                        viewModelIsNoMoreData1 = viewModel.isNoMoreData;
                    }
                    // Called even with null, so slot 1 stops observing when there is no view model
                    // or no field.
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
        // All writes come after all reads, each guarded by the same mask as its read, in the order
        // load-more, no-more-data, refresh, then both commands.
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
            // With a null view model, both commands passed here are null.
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefresh);
        }
        // Runs the title binding's pending work at the end of this pass.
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
