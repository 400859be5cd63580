/*
 * Binds a screen's views to a CollectionStorehousePickViewModel: a search EditText, a
 * SmartRefreshLayout and a RecyclerView inside a root LinearLayout, plus an included title
 * binding. Setting the view model, or a change reported by an observed field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * only the affected fields, re-registers observers on them and pushes the values through
 * RefreshLayoutBindingAdapter and TextViewBindingAdapter. Text typed into searchEdit flows back
 * into viewModel.searchContent through an inverse listener, which makes the search text two-way.
 * The included title binding is invalidated, checked, rebound and given the lifecycle owner
 * together with this one.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCollectionStorehousePickBindingImpl extends ActivityCollectionStorehousePickBinding  {

    /**
     * Declares that the view at bindings index 0 holds the layout_title include, whose binding is
     * stored at index 3 of the five-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; recyclerView is never touched by
     * executeBindings and is only stored at index 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {3},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.recyclerView, 4);
    }
    /**
     * Binding of the included title layout; invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings all forward to it.
     */
    @NonNull
    private final com.torvavia.soundcollection.databinding.LayoutTitleBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    // writes the edited search text back into viewModel.searchContent
    private androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once setTextWatcher has installed this listener, and reads
            // the current text of searchEdit as a String.
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // mViewModel is read once into a local; when the view model or its searchContent field
            // is null, the edit is dropped and nothing is written.
            com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelSearchContent = viewModel.searchContent;
                if (viewModelSearchContent != null) {
                    // TextViewBindingAdapter.setText skips text that already matches, so the
                    // rebind that can follow this write does not push the same text back into the
                    // EditText.
                    viewModelSearchContent.set(searchText);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a five-element array, indices 0 to 4, using
     * sIncludes for the title include and sViewsWithIds for recyclerView.
     */
    public ActivityCollectionStorehousePickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionStorehousePickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of observer slots, matching slots 0 to 4 used by
        // updateRegistration and onFieldChange; bindings[4], [2] and [1] become recyclerView,
        // refreshLayout and searchEdit.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.dallalix.widget.refreshlayout.SmartRefreshLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        mboundView0 = (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[3];
        // Makes this binding the container of the included title binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate these views.
        this.mboundView01.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchEdit.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Runs in the constructor, so the first executeBindings pass reads every field and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x40, the invalidate-all bit, which also overwrites the
                // all-ones start value of mDirtyFlags; every mask tested in executeBindings
                // contains 0x40, so each read and each setter runs on the next pass.
                mDirtyFlags = 0x40L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any own dirty bit is set, read under the same lock the setters use, or when
        // the included title binding still has work.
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
        // Routes a variable by its numeric id: 10 goes to setViewRef and 9 to setViewModel; any
        // other id returns false so the caller knows this layout has no such variable, and a value
        // of the wrong type fails at the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.CollectionStorehousePickActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.CollectionStorehousePickActivity ViewRef) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mViewRef.
        this.mViewRef = ViewRef;
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel ViewModel) {
        // Moves observer slot 1 from the previous view model to this one, so its whole-object
        // changes reach onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every view-model block mask (0x43, 0x42, 0x46, 0x4a, 0x52), so
            // all fields are re-read from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included binding the same lifecycle owner so it observes with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 searchContent, 1 the view model,
        // 2 isNoMoreData, 3 isLoadMore, 4 isRefresh; returning true tells the base class to
        // schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchContent((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelIsNoMoreData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoadMore((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsRefresh((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchContent(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelSearchContent, int fieldId) {
        // Only a whole-object change (BR._all) marks a field dirty; any other property id returns
        // false and triggers no rebind; the four handlers below follow the same rule with their
        // own bit.
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel ViewModel, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoMoreData(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsNoMoreData, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadMore(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsLoadMore, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change reported while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the view model or a field is null, the locals keep these values: null text, and
        // false for each Boolean after safeUnbox.
        java.lang.String viewModelSearchContentGet = null;
        com.torvavia.soundcollection.viewmodel.CollectionStorehousePickViewModel viewModel = mViewModel;
        boolean viewModelIsNoMoreDataGet = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsLoadMore = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsRefresh = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnLoadMore = null;
        boolean viewModelIsRefreshGet = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelSearchContent = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnDataRefresh = null;
        java.lang.Boolean viewModelIsLoadMoreGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsNoMoreData = null;
        boolean viewModelIsLoadMoreGet_ = false;
        java.lang.Boolean viewModelIsRefreshGet_ = null;
        java.lang.Boolean viewModelIsNoMoreDataGet_ = null;

        // 0x5f covers bits 0 to 4 plus 0x40, so any change enters here; each block uses its own
        // mask, e.g. an isRefresh change sets 0x10 and only the 0x52 block (0x10|0x2|0x40)
        // re-reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchContent
                            viewModelSearchContent = viewModel.searchContent;
                        }
                        // Called even with a null field, so slot 0 stops observing a removed field
                        // object and starts observing a replaced one.
                        updateRegistration(0, viewModelSearchContent);


                        if (viewModelSearchContent != null) {
                            // read viewModel.searchContent.get()
                            viewModelSearchContentGet = viewModelSearchContent.get();
                        }
            }


            // The commands are plain references with no observer, so they are re-read only when
            // the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x42L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.onDataRefresh
                            viewModelOnDataRefresh = viewModel.onDataRefresh;
                            // read viewModel.onLoadMore
                            viewModelOnLoadMore = viewModel.onLoadMore;
                        }
            }
            if ((dirtyFlags & 0x46L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isNoMoreData
                            viewModelIsNoMoreData = viewModel.isNoMoreData;
                        }
                        updateRegistration(2, viewModelIsNoMoreData);


                        if (viewModelIsNoMoreData != null) {
                            // read viewModel.isNoMoreData.get()
                            viewModelIsNoMoreDataGet_ = viewModelIsNoMoreData.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoMoreData.get())
                        viewModelIsNoMoreDataGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoMoreDataGet_);
            }
            if ((dirtyFlags & 0x4aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isLoadMore
                            viewModelIsLoadMore = viewModel.isLoadMore;
                        }
                        updateRegistration(3, viewModelIsLoadMore);


                        if (viewModelIsLoadMore != null) {
                            // read viewModel.isLoadMore.get()
                            viewModelIsLoadMoreGet = viewModelIsLoadMore.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadMore.get())
                        viewModelIsLoadMoreGet_ = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadMoreGet);
            }
            if ((dirtyFlags & 0x52L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isRefresh
                            viewModelIsRefresh = viewModel.isRefresh;
                        }
                        updateRegistration(4, viewModelIsRefresh);


                        if (viewModelIsRefresh != null) {
                            // read viewModel.isRefresh.get()
                            viewModelIsRefreshGet_ = viewModelIsRefresh.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefresh.get())
                        viewModelIsRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshGet_);
            }
        }
        // Each setter uses the same mask as its read block, so a view is updated only with a value
        // read in this pass.
        if ((dirtyFlags & 0x4aL) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isLoadMore(this.refreshLayout, viewModelIsLoadMoreGet_);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isNoMoreData(this.refreshLayout, viewModelIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isRefresh(this.refreshLayout, viewModelIsRefreshGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onLoadMore(this.refreshLayout, viewModelOnLoadMore);
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefresh);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // Called when searchContent, the view model or everything changed; a null view model
            // or field passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchContentGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Installed only on invalidate-all passes; the null before, on and after callbacks
            // leave the inverse listener as the only effect.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
        // Runs the included title binding's pending work after this binding's own views are set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.isNoMoreData
        flag 3 (0x8L): viewModel.isLoadMore
        flag 4 (0x10L): viewModel.isRefresh
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
