/*
 * Links the special column layout to its view model and activity through a 64-bit dirty mask.
 * Setters and observable change callbacks only set bits under this object's lock and request a
 * rebind. executeBindings then takes and clears the mask, re-reads only the values whose bits or
 * the invalidate-all bit are set, and writes them to the text views and the refresh layout.
 * Registration slots 0 to 6 each tie one observed object to one bit. The nested title binding is
 * invalidated, given the lifecycle owner, and executed along with this one.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySpecialColumnBindingImpl extends ActivitySpecialColumnBinding {

    /**
     * Describes the single include: the title layout sits inside the view at index 1, and its
     * binding lands at index 6 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding expressions are placed by view id into fixed slots 7 to 16 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 matches the array size that the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {6},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * mboundView1 holds the included title layout; in executeBindings mboundView2 gets its
     * visibility from hasData and mboundView3 shows totalCount.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks root once and fills a 17-slot array with views and the included binding,
     * so the slot numbers used here must agree with those in the static block.
     */
    public ActivitySpecialColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching the seven cases in onFieldChange; each
        // later argument is the array slot holding that public field, for example slot 6 for the
        // title binding and slot 5 for the refresh layout.
        super(bindingComponent, root, 7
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
            , (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Each view that executeBindings writes to has its tag cleared once it has been cast into
        // its field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.multiSelectText.setTag(null);
        this.refreshLayout.setTag(null);
        // Marks the title binding as a child of this one, which the overrides below rely on when
        // they forward invalidation, pending checks and execution to it.
        setContainedBinding(this.titleInclude);
        // Attaches this instance to the root view, so a later lookup from that view returns this
        // binding instead of creating another.
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate-all bit and schedules the first
        // pass, so every bound value is written once before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 lies in every mask executeBindings tests (0x180, 0x177, 0x121, 0x122,
                // 0x124, 0x120, 0x130 and 0x160), so the next pass recomputes and reapplies
                // everything; plain assignment also drops other bits that this one already covers.
                mDirtyFlags = 0x100L;
        }
        // The title binding keeps its own flags, so it is invalidated separately; it is then run
        // at the end of executeBindings.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit of this mask is set or if the title binding reports pending
        // work; the lock matches the one the writers of the mask hold.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setViewRef and id 9 to setViewModel; any other id returns false to signal
        // that this layout has no such variable, and an argument of the wrong type fails at the
        // cast.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.SpecialColumnActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.SpecialColumnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.SpecialColumnActivity ViewRef) {
        // The activity is not registered as an observable, so only calling this setter refreshes
        // the listener taken from it; bit 0x80 is the one tested through mask 0x180.
        this.mViewRef = ViewRef;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property listeners with the same id that setVariable uses for this reference.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.SpecialColumnViewModel ViewModel) {
        // Slot 5 watches the view model object itself; a whole-object change then sets 0x20
        // through onChangeViewModel, the same bit this setter sets.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every view-model mask, so a new view model makes the next pass
            // re-read all its fields and re-register slots 0, 1, 2, 4 and 6 on the new instance's
            // fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested title binding receives the same owner, so its own observed values follow the
        // same lifecycle.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isLoadMore, 1 isRefresh, 2
        // hasData, 3 titleInclude, 4 totalCount, 5 the view model, 6 isNoMoreData. The return
        // value says whether a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadMore((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefresh((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitleInclude((com.torvavia.soundcollection.databinding.LayoutTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewModelTotalCount((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.SpecialColumnViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelIsNoMoreData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadMore(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsLoadMore, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; a notification carrying any other field id
        // is ignored and causes no rebind.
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
    private boolean onChangeTitleInclude(com.torvavia.soundcollection.databinding.LayoutTitleBinding TitleInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCount(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.SpecialColumnViewModel ViewModel, int fieldId) {
        // A whole-object change of the view model sets the same bit as setViewModel, so every
        // field derived from it is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoMoreData(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared in one locked step; a change that arrives while views
            // are being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadMoreGet = false;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnLoadMoreGetCommand = null;
        // Both references are copied into locals, so the whole pass works on the same instances
        // even if a setter runs meanwhile.
        com.torvavia.soundcollection.view.activity.SpecialColumnActivity viewRef = mViewRef;
        java.lang.String viewModelTotalCountGet = null;
        boolean viewModelIsNoMoreDataGet = false;
        boolean viewModelIsRefreshGet = false;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnDataRefreshCommand = null;
        boolean viewModelHasDataGetValue = false;
        com.torvavia.soundcollection.viewmodel.SpecialColumnViewModel viewModel = mViewModel;
        boolean roidGetValueViewModelHasDataGetBoolean = false;
        android.view.View.OnClickListener viewRefMultiSelectOnLongClickViewOnClickListener = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsRefreshGetBoolean = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelHasDataGetBoolean = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsNoMoreDataGetBoolean = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsLoadMoreGetBoolean = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelTotalCountGetString = null;

        // 0x180 is the viewRef bit or invalidate-all; with a null activity the listener stays null
        // and null is handed to setOnClick.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewRef != null) {
                    // read viewRef.multiSelectOnLongClick
                    viewRefMultiSelectOnLongClickViewOnClickListener = viewRef.multiSelectOnLongClick;
                }
        }
        // 0x177 covers every view-model bit plus invalidate-all, but not titleInclude (0x8) or
        // viewRef (0x80); after setViewRef alone the mask is 0x80, so this whole block is skipped.
        if ((dirtyFlags & 0x177L) != 0) {


            // Runs when isLoadMore itself changed (0x1), when the view model changed (0x20), or on
            // invalidate-all (0x100).
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadMore
                        viewModelIsLoadMoreGetBoolean = viewModel.isLoadMore;
                    }
                    // Registering again on every pass moves slot 0 to whichever field the current
                    // view model holds, so a field from a replaced view model stops marking this
                    // binding dirty.
                    updateRegistration(0, viewModelIsLoadMoreGetBoolean);


                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset value leaves the load-more state false.
                    if (viewModelIsLoadMoreGetBoolean != null) {
                        // read viewModel.isLoadMore.get()
                        viewModelIsLoadMoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadMoreGetBoolean.get());
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRefresh
                        viewModelIsRefreshGetBoolean = viewModel.isRefresh;
                    }
                    updateRegistration(1, viewModelIsRefreshGetBoolean);


                    if (viewModelIsRefreshGetBoolean != null) {
                        // read viewModel.isRefresh.get()
                        viewModelIsRefreshGet = ViewDataBinding.safeUnbox(viewModelIsRefreshGetBoolean.get());
                    }
            }
            // hasData is negated for the gone flag: null or false gives true, and true gives
            // false.
            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasData
                        viewModelHasDataGetBoolean = viewModel.hasData;
                    }
                    updateRegistration(2, viewModelHasDataGetBoolean);


                    if (viewModelHasDataGetBoolean != null) {
                        // read viewModel.hasData.get()
                        viewModelHasDataGetValue = ViewDataBinding.safeUnbox(viewModelHasDataGetBoolean.get());
                    }


                    // read !viewModel.hasData.get()
                    roidGetValueViewModelHasDataGetBoolean = !viewModelHasDataGetValue;
            }
            // The two commands are plain fields, not observables, so they are read again only when
            // the view model changes or on invalidate-all (0x120), never on a single field change.
            if ((dirtyFlags & 0x120L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMore
                        viewModelOnLoadMoreGetCommand = viewModel.onLoadMore;
                        // read viewModel.onDataRefresh
                        viewModelOnDataRefreshCommand = viewModel.onDataRefresh;
                    }
            }
            // With no view model or no value, totalCount stays null and null is set as the text.
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCount
                        viewModelTotalCountGetString = viewModel.totalCount;
                    }
                    updateRegistration(4, viewModelTotalCountGetString);


                    if (viewModelTotalCountGetString != null) {
                        // read viewModel.totalCount.get()
                        viewModelTotalCountGet = viewModelTotalCountGetString.get();
                    }
            }
            // Same pattern as isLoadMore, on slot 6 and bit 0x40.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNoMoreData
                        viewModelIsNoMoreDataGetBoolean = viewModel.isNoMoreData;
                    }
                    updateRegistration(6, viewModelIsNoMoreDataGetBoolean);


                    if (viewModelIsNoMoreDataGetBoolean != null) {
                        // read viewModel.isNoMoreData.get()
                        viewModelIsNoMoreDataGet = ViewDataBinding.safeUnbox(viewModelIsNoMoreDataGetBoolean.get());
                    }
            }
        }

        // The apply phase tests the same masks as the read phase, so each view setter runs only
        // for values just recomputed; a change to isRefresh alone leaves mask 0x2, which matches
        // only 0x122 and calls only isRefresh.
        if ((dirtyFlags & 0x124L) != 0) {

            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.isGone(this.mboundView2, roidGetValueViewModelHasDataGetBoolean);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalCountGet);
        }
        // The click listener comes from the activity's multiSelectOnLongClick field and is
        // attached to multiSelectText.
        if ((dirtyFlags & 0x180L) != 0) {

            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.multiSelectText, viewRefMultiSelectOnLongClickViewOnClickListener, 0);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isLoadMore(this.refreshLayout, viewModelIsLoadMoreGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isNoMoreData(this.refreshLayout, viewModelIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isRefresh(this.refreshLayout, viewModelIsRefreshGet);
        }
        // Both listeners are bound together because both commands come from the same view-model
        // read under mask 0x120.
        if ((dirtyFlags & 0x120L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onLoadMore(this.refreshLayout, viewModelOnLoadMoreGetCommand);
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefreshCommand);
        }
        // The title binding runs after this binding's views are set, so its pending changes are
        // flushed in the same pass.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadMore
        flag 1 (0x2L): viewModel.isRefresh
        flag 2 (0x4L): viewModel.hasData
        flag 3 (0x8L): titleInclude
        flag 4 (0x10L): viewModel.totalCount
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.isNoMoreData
        flag 7 (0x80L): viewRef
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
