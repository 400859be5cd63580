/*
 * Pushes MyCollectionsViewModel state onto the refresh layout, an empty-state container and a
 * count label, and wires the activity's multi-select listener onto multiSelectText. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits under the object lock. It then re-reads only the view-model
 * fields whose own bit or the view-model bit is set, re-registers listeners on them in slots 0–5,
 * and only after that writes the values to views. The included title binding is invalidated, given
 * the lifecycle owner and executed along with this one.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMyCollectionsBindingImpl extends ActivityMyCollectionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots for mapBindings: 0–5 are tagged views, 6 is the included layout_title
        // placed inside slot 1, and 7–16 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {6},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title});
        // Maps view ids to their slots so mapBindings can store views that carry an id but no
        // binding tag; the constructor casts those slots to the public view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.tv_play_all, 7);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.recyclerView, 8);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.music_actionbar, 9);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.album_art_nowplayingcard, 10);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.title, 11);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.artist, 12);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_play_list, 13);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_next, 14);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_play_or_stop, 15);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_pre, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included title layout, taken from slot 6; invalidation, pending checks, the
     * lifecycle owner and execution are all forwarded to it.
     */
    @Nullable
    private final com.torvavia.soundcollection.databinding.LayoutTitleBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // runtime
    private long mDirtyFlags = -1L;

    public ActivityMyCollectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated root into the 17-slot array using the include and id tables, then
        // hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMyCollectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable listener slots, matching the six cases of onFieldChange.
        // The public fields come from id slots 7–16 plus tagged slots 4 and 5.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.dallalix.widget.refreshlayout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag the layout put on each tagged view once mapping has used it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.multiSelectText.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding as the root's tag so DataBindingUtil can find it from the root;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 isLoadMore, 0x2 isRefresh, 0x4 hasData, 0x8 totalCount, 0x10 the
     * view model, 0x20 isNoMoreData, 0x40 viewRef, 0x80 full invalidation. Assigning 0x80 instead
     * of OR-ing it in is enough, because 0x80 falls inside every mask executeBindings tests, so
     * all views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its id: 10 goes to setViewRef and 9 to setViewModel. Any other id
        // returns false and changes nothing. A value of the wrong type for a matched id fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.MyCollectionsActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MyCollectionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.MyCollectionsActivity ViewRef) {
        // Only bit 0x40 is set, so the next pass re-reads just viewRef.multiSelectOnLongClick and
        // leaves the view-model-driven views alone. No listener is registered on the activity, so
        // later changes to that field reach the view only on another rebind.
        this.mViewRef = ViewRef;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MyCollectionsViewModel ViewModel) {
        // Slot 4 moves its listener to the new view model, so a whole-object change notification
        // reaches onChangeViewModel. Bit 0x10 then makes every view-model block in executeBindings
        // run, which also moves the per-field listeners to the new model's fields.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title binding gets the same owner, so it observes with the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isLoadMore, 1 isRefresh, 2
        // hasData, 3 totalCount, 4 the view model, 5 isNoMoreData. Returning true tells
        // ViewDataBinding a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadMore((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefresh((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalCount((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MyCollectionsViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelIsNoMoreData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadMore(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsLoadMore, int fieldId) {
        // Only fieldId 0 counts as a change. Any other property id is ignored and returns false,
        // so no rebind is scheduled; the other five handlers follow the same rule, each setting
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasData(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelHasData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCount(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MyCollectionsViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model sets 0x10, the same bit setViewModel uses, so
        // every view-model field is re-read and re-registered on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoMoreData(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasDataGet = false;
        java.lang.String viewModelTotalCountGet = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnDataRefresh = null;
        boolean viewModelIsLoadMoreGet = false;
        com.torvavia.soundcollection.viewmodel.MyCollectionsViewModel viewModel = mViewModel;
        View.OnClickListener viewRefMultiSelectOnLongClick = null;
        boolean viewModelIsRefreshGet = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsLoadMore = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnLoadMore = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelHasData = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsNoMoreData = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsRefresh = null;
        boolean viewModelIsNoMoreDataGet = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelTotalCount = null;
        com.torvavia.soundcollection.view.activity.me.MyCollectionsActivity viewRef = mViewRef;

        // 0xc0 means viewRef changed or a full invalidation. With a null viewRef the listener
        // stays null, and that null is still applied to multiSelectText.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewRef != null) {
                    // read viewRef.multiSelectOnLongClick
                    viewRefMultiSelectOnLongClick = viewRef.multiSelectOnLongClick;
                }
        }

        // 0xbf is every bit except 0x40, so a viewRef-only change skips all view-model reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // Example: a change to isLoadMore alone sets 0x1. 0x1 & 0x91 is nonzero, so this block
            // runs, while the isRefresh, hasData, totalCount and isNoMoreData blocks (0x92, 0x94,
            // 0x98, 0xb0) do not.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadMore
                        viewModelIsLoadMore = viewModel.isLoadMore;
                    }
                    // Re-registering on each pass keeps slot 0 listening to whatever field object
                    // the current view model holds; with a null view model the field is null too.
                    updateRegistration(0, viewModelIsLoadMore);


                    // read viewModel.isLoadMore.get(), null counts as false
                    viewModelIsLoadMoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.get() : null);
            }
            // The two commands are plain reads with no listener, so they refresh only when the
            // view model is set, changes as a whole or is invalidated; a null view model yields
            // null commands.
            if ((dirtyFlags & 0x90L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onDataRefresh
                        viewModelOnDataRefresh = viewModel.onDataRefresh;
                        // read viewModel.onLoadMore
                        viewModelOnLoadMore = viewModel.onLoadMore;
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefresh
                        viewModelIsRefresh = viewModel.isRefresh;
                    }
                    updateRegistration(1, viewModelIsRefresh);


                    // read viewModel.isRefresh.get(), null counts as false
                    viewModelIsRefreshGet = ViewDataBinding.safeUnbox(viewModelIsRefresh != null ? viewModelIsRefresh.get() : null);
            }
            // Example: hasData holding true gives true, negated to false. A null view model or
            // null value gives false, negated to true. The negated value is what goes to the
            // container's isGone adapter.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasData
                        viewModelHasData = viewModel.hasData;
                    }
                    updateRegistration(2, viewModelHasData);


                    // read viewModel.hasData.get(), null counts as false
                    viewModelHasDataGet = ViewDataBinding.safeUnbox(viewModelHasData != null ? viewModelHasData.get() : null);


                    // read !(viewModel.hasData.get())
                    viewModelHasDataGet = !(viewModelHasDataGet);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCount = viewModel.totalCount;
                    }
                    updateRegistration(3, viewModelTotalCount);


                    // Unlike the Boolean fields, totalCount is not unboxed: a null field or null
                    // value stays null and goes to setText as is.
                    if (viewModelTotalCount != null) {
                        // read viewModel.totalCount.get()
                        viewModelTotalCountGet = viewModelTotalCount.get();
                    }
            }
            // 0xb0 means isNoMoreData changed, the view model changed, or a full invalidation.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoMoreData
                        viewModelIsNoMoreData = viewModel.isNoMoreData;
                    }
                    updateRegistration(5, viewModelIsNoMoreData);


                    // read viewModel.isNoMoreData.get(), null counts as false
                    viewModelIsNoMoreDataGet = ViewDataBinding.safeUnbox(viewModelIsNoMoreData != null ? viewModelIsNoMoreData.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x94L) != 0) {

            // Views are written only after all reads. Each write is guarded by the same mask as
            // its read, so a skipped read never writes its default value over the view.
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.isGone(this.mboundView2, viewModelHasDataGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalCountGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.multiSelectText, viewRefMultiSelectOnLongClick, 0);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // When several bits are set together, the three refresh-layout state setters run in
            // the order load-more, no-more-data, refresh.
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isLoadMore(this.refreshLayout, viewModelIsLoadMoreGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isNoMoreData(this.refreshLayout, viewModelIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isRefresh(this.refreshLayout, viewModelIsRefreshGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Both command handlers are replaced together because both come from the 0x90 read
            // block.
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onLoadMore(this.refreshLayout, viewModelOnLoadMore);
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefresh);
        }
        // The included title binding runs its own pending bindings last, after this layout's views
        // are updated.
        executeBindingsOn(mboundView11);
    }
}
