/*
 * Binds a delete screen's views to a CollectionsDeleteViewModel and a CollectionsDeleteActivity: a
 * delete Button, a SmartRefreshLayout and a RecyclerView inside a root LinearLayout, plus an
 * included title-with-right-text binding. Both setters and every observed field change set a bit
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads only
 * the affected values, re-registers observers, then sets the click listener and the refresh-layout
 * state and commands. The included binding is invalidated, checked, rebound and given the
 * lifecycle owner together with this one.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCollectionsDeleteBindingImpl extends ActivityCollectionsDeleteBinding  {

    /**
     * Declares that the view at bindings index 0 holds the layout_title_with_right_text include,
     * whose binding goes to index 3 of the five-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * recyclerView is found by id and stored at index 4; executeBindings never touches it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_with_right_text"},
            new int[] {3},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title_with_right_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.recyclerView, 4);
    }
    @NonNull
    private final com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    /**
     * mapBindings walks the root and fills a five-element array, indices 0 to 4, from sIncludes
     * and sViewsWithIds.
     */
    public ActivityCollectionsDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionsDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the observer slot count, matching slots 0 to 3 in onFieldChange;
        // bindings[2], [4] and [1] become deleteBtn, recyclerView and refreshLayout.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dallalix.widget.refreshlayout.SmartRefreshLayout) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find this view; the same is done for the
        // root LinearLayout and refreshLayout below.
        this.deleteBtn.setTag(null);
        mboundView0 = (com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding) bindings[3];
        // Makes this binding the container of the included title binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs in the constructor, so the first executeBindings pass reads both variables and
        // every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x20, the invalidate-all bit, which also overwrites the
                // all-ones start value; every mask in executeBindings contains 0x20.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when an own dirty bit is set, read under the setters' lock, or when the included
        // binding still has work.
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
        // Variable id 10 goes to setViewRef and 9 to setViewModel; any other id returns false, and
        // a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.CollectionsDeleteActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.CollectionsDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.CollectionsDeleteActivity ViewRef) {
        // The activity is not observed; bit 0x10 only makes the 0x30 blocks re-read onDeleteClick
        // and set it on deleteBtn.
        this.mViewRef = ViewRef;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.CollectionsDeleteViewModel ViewModel) {
        // Moves observer slot 0 from the previous view model to this one, so its whole-object
        // changes reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask (0x21, 0x23, 0x25, 0x29), so all fields and
            // commands are re-read from the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included binding the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1 isNoMoreData,
        // 2 isLoadMore, 3 isRefresh; true schedules a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.CollectionsDeleteViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsNoMoreData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadMore((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefresh((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.CollectionsDeleteViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; other property ids return false, and
        // the three field handlers below follow the same rule.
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
        // Flags are copied and cleared under the lock, so changes reported during this pass set
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so the whole pass works from one pair of references even
        // if a setter runs meanwhile.
        com.torvavia.soundcollection.view.activity.me.CollectionsDeleteActivity viewRef = mViewRef;
        com.torvavia.soundcollection.viewmodel.CollectionsDeleteViewModel viewModel = mViewModel;
        // When a variable or field is null, the listener and commands stay null and each Boolean
        // becomes false through safeUnbox.
        android.view.View.OnClickListener viewRefOnDeleteClickAndroidViewViewOnClickListener = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnLoadMore = null;
        boolean viewModelIsNoMoreDataGet = false;
        java.lang.Boolean viewModelIsLoadMoreGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsLoadMore = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnDataRefresh = null;
        boolean viewModelIsRefreshGet = false;
        java.lang.Boolean viewModelIsNoMoreDataGet_ = null;
        boolean viewModelIsLoadMoreGet_ = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsRefresh = null;
        java.lang.Boolean viewModelIsRefreshGet_ = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsNoMoreData = null;

        // 0x30 is viewRef (0x10) plus invalidate-all (0x20); a null activity leaves the listener
        // null.
        if ((dirtyFlags & 0x30L) != 0) {

                        if (viewRef != null) {
                            // read viewRef.onDeleteClick
                            viewRefOnDeleteClickAndroidViewViewOnClickListener = viewRef.onDeleteClick;
                        }
        }
        // 0x2f covers the view-model bits 0 to 3 plus 0x20, so view-model reads are skipped when
        // only viewRef changed (0x10).
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.onDataRefresh
                            viewModelOnDataRefresh = viewModel.onDataRefresh;
                            // read viewModel.onLoadMore
                            viewModelOnLoadMore = viewModel.onLoadMore;
                        }
            }
            // Worked case: an isNoMoreData change sets 0x2 and only masks with that bit match,
            // here 0x23 (0x2|0x1|0x20), so this block alone re-reads and re-registers.
            if ((dirtyFlags & 0x23L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isNoMoreData
                            viewModelIsNoMoreData = viewModel.isNoMoreData;
                        }
                        // Called even with a null field, so slot 1 drops a removed field object
                        // and observes a replaced one.
                        updateRegistration(1, viewModelIsNoMoreData);


                        if (viewModelIsNoMoreData != null) {
                            // read viewModel.isNoMoreData.get()
                            viewModelIsNoMoreDataGet_ = viewModelIsNoMoreData.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoMoreData.get())
                        viewModelIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoMoreDataGet_);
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
                        viewModelIsLoadMoreGet_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadMoreGet);
            }
            if ((dirtyFlags & 0x29L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isRefresh
                            viewModelIsRefresh = viewModel.isRefresh;
                        }
                        updateRegistration(3, viewModelIsRefresh);


                        if (viewModelIsRefresh != null) {
                            // read viewModel.isRefresh.get()
                            viewModelIsRefreshGet_ = viewModelIsRefresh.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefresh.get())
                        viewModelIsRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshGet_);
            }
        }
        // Setters follow all reads and use the same masks, so a view is updated only with a value
        // read in this pass.
        if ((dirtyFlags & 0x30L) != 0) {

            // Sets the delete button's click listener from viewRef.onDeleteClick, which is null
            // when no activity is set.
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.deleteBtn, viewRefOnDeleteClickAndroidViewViewOnClickListener, 0);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isLoadMore(this.refreshLayout, viewModelIsLoadMoreGet_);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isNoMoreData(this.refreshLayout, viewModelIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isRefresh(this.refreshLayout, viewModelIsRefreshGet);
        }
        // The two commands are unobserved references, so they change only with the view model or a
        // full invalidate.
        if ((dirtyFlags & 0x21L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onLoadMore(this.refreshLayout, viewModelOnLoadMore);
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefresh);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isNoMoreData
        flag 2 (0x4L): viewModel.isLoadMore
        flag 3 (0x8L): viewModel.isRefresh
        flag 4 (0x10L): viewRef
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
