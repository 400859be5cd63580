/*
 * Binds the music search screen: a search box kept in two-way sync with the view model's
 * searchContent, a refresh layout driven by its isRefresh, isLoadMore and isNoMoreData flags and
 * its two commands, and click listeners from the activity. Setters and field-change callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and
 * updates only views whose masks match. The bits are 0x1 searchContent, 0x2 isLoadMore, 0x4
 * isRefresh, 0x8 viewModel, 0x10 isNoMoreData, 0x20 viewRef, and 0x40 full refresh.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * mDirtyFlags begins with every bit set, then the constructor's invalidateAll replaces it with
 * 0x40, the full-refresh bit that every mask below includes.
 */
public class ActivityMusicSearchBindingImpl extends ActivityMusicSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 13 of the bindings array are views found by id, and slots 0 to 5 are tagged
     * views. The constructor's casts rely on both numberings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.album_art_nowplayingcard, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.artist, 10);
        sViewsWithIds.put(R.id.iv_next, 11);
        sViewsWithIds.put(R.id.iv_play_or_stop, 12);
        sViewsWithIds.put(R.id.iv_pre, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of searchEdit, through the watcher installed on a full refresh. It
        // copies the box's text into viewModel.searchContent, and does nothing if the model or
        // that field is null. If the field then reports a change, bit 0x1 is set and the next pass
        // writes the text back with setText. TextViewBindingAdapter skips that write when the text
        // is unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchContent.get()
            //         is viewModel.searchContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.MusicSearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchContent
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelSearchContent = null;
            // viewModel.searchContent != null
            boolean viewModelSearchContentJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchContent = viewModel.searchContent;

                viewModelSearchContentJavaLangObjectNull = (viewModelSearchContent) != (null);
                if (viewModelSearchContentJavaLangObjectNull) {




                    viewModelSearchContent.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };

    public ActivityMusicSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, one for each view this binding refers to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMusicSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observed local fields are searchContent (0), isLoadMore (1), isRefresh (2), the
        // view model (3) and isNoMoreData (4), which are the slots onFieldChange switches on.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dallalix.widget.refreshlayout.SmartRefreshLayout) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears binding tags on the six tagged views after mapping. Only the root is tagged
        // again, by setRootTag.
        this.ibBack.setTag(null);
        this.ivPlayList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.musicActionbar.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        // Sets 0x40 so the first pass binds everything, including the text watcher, which is
        // attached only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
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
        // Ids 10 and 9 are the ones setViewRef and setViewModel announce. Any other id returns
        // false.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.MusicSearchActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MusicSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.MusicSearchActivity ViewRef) {
        // The activity is not observed. Later changes to its listener fields reach the views only
        // on a pass that includes bit 0x20 or 0x40.
        this.mViewRef = ViewRef;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MusicSearchViewModel ViewModel) {
        // Registering the model as slot 3 moves the listener off any earlier model, so only the
        // current model's whole-object notices set 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls. An unknown slot returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchContent((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoadMore((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefresh((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MusicSearchViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelIsNoMoreData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchContent(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelSearchContent, int fieldId) {
        // Only field id 0, the whole-object change notice, marks searchContent dirty. The other
        // four handlers follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadMore(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MusicSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoMoreData(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsNoMoreData, int fieldId) {
        if (fieldId == 0) {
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
        // Swapping the flags out under the lock keeps any bits set during this pass, for instance
        // by the inverse listener, for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadMoreGet = false;
        boolean viewModelIsRefreshGet = false;
        boolean viewModelIsNoMoreDataGet = false;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnDataRefresh = null;
        android.view.View.OnClickListener viewRefMusicListListener = null;
        android.view.View.OnClickListener viewRefBackListener = null;
        android.view.View.OnClickListener viewRefIntoMusicPlayer = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsLoadMore = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnLoadMore = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsRefresh = null;
        com.torvavia.soundcollection.viewmodel.MusicSearchViewModel viewModel = mViewModel;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsNoMoreData = null;
        java.lang.String viewModelSearchContentGet = null;
        com.torvavia.soundcollection.view.activity.MusicSearchActivity viewRef = mViewRef;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelSearchContent = null;

        // Mask 0x60 is viewRef or full refresh. A null viewRef leaves all three listeners null,
        // which removes the click handlers, including the action bar's.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewRef != null) {
                    // read viewRef
                    viewRefMusicListListener = viewRef.mMusicListListener;
                    viewRefBackListener = viewRef.mBackListener;
                    viewRefIntoMusicPlayer = viewRef.intoMusicPlayer;
                }
        }
        // 0x5f is every view-model bit plus 0x40, so a change to viewRef alone (0x20) skips all
        // view-model reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x49 is searchContent, viewModel or full refresh. Re-registering on each pass moves
            // observation to the current model's field, or drops it when the model is null, and in
            // that case the text set below is null.
            if ((dirtyFlags & 0x49L) != 0) {
                        // read viewModel != null
                        if (viewModel != null) {
                            // read viewModel.searchContent
                            viewModelSearchContent = viewModel.searchContent;
                        }
                        updateRegistration(0, viewModelSearchContent);


                        // read viewModel.searchContent.get()
                        if (viewModelSearchContent != null) {
                            // read viewModel.searchContent.get()
                            viewModelSearchContentGet = viewModelSearchContent.get();
                        }
            }
            // 0x48 matches only a model change or a full refresh. The two commands are read as
            // plain fields and never observed, so replacing them reaches the refresh layout only
            // through a whole-model notice or a new model.
            if ((dirtyFlags & 0x48L) != 0) {
                        // read viewModel != null
                        if (viewModel != null) {
                            // read viewModel.onDataRefresh
                            viewModelOnDataRefresh = viewModel.onDataRefresh;
                            // read viewModel.onLoadMore
                            viewModelOnLoadMore = viewModel.onLoadMore;
                        }
            }
            // For example, isLoadMore changing sets 0x2, which matches 0x5f and 0x4a but not 0x49,
            // 0x48, 0x4c or 0x58. Only isLoadMore is read, and only
            // RefreshLayoutBindingAdapter.isLoadMore is called. A null field or a null value
            // unboxes to false.
            if ((dirtyFlags & 0x4aL) != 0) {


                        // read viewModel != null
                        if (viewModel != null) {
                            // read viewModel.isLoadMore
                            viewModelIsLoadMore = viewModel.isLoadMore;
                        }
                        updateRegistration(1, viewModelIsLoadMore);


                        // read viewModel.isLoadMore.get()
                        viewModelIsLoadMoreGet = ViewDataBinding.safeUnbox(viewModelIsLoadMore != null ? viewModelIsLoadMore.get() : null);
            }
            if ((dirtyFlags & 0x4cL) != 0) {


                        // read viewModel != null
                        if (viewModel != null) {
                            // read viewModel.isRefresh
                            viewModelIsRefresh = viewModel.isRefresh;
                        }
                        updateRegistration(2, viewModelIsRefresh);


                        // read viewModel.isRefresh.get()
                        viewModelIsRefreshGet = ViewDataBinding.safeUnbox(viewModelIsRefresh != null ? viewModelIsRefresh.get() : null);
            }
            // 0x58 is isNoMoreData, viewModel or full refresh, and the field is observed as slot
            // 4.
            if ((dirtyFlags & 0x58L) != 0) {
                        // read viewModel != null
                        if (viewModel != null) {
                            // read viewModel.isNoMoreData
                            viewModelIsNoMoreData = viewModel.isNoMoreData;
                        }
                        updateRegistration(4, viewModelIsNoMoreData);


                        // read viewModel.isNoMoreData.get()
                        viewModelIsNoMoreDataGet = ViewDataBinding.safeUnbox(viewModelIsNoMoreData != null ? viewModelIsNoMoreData.get() : null);
            }
        }
        // Each write below is gated by the same mask used to read its value above, so a view is
        // written only with a value this pass just read.
        if ((dirtyFlags & 0x60L) != 0) {

            this.ibBack.setOnClickListener(viewRefBackListener);
            this.ivPlayList.setOnClickListener(viewRefMusicListListener);
            // The action bar container takes the activity's intoMusicPlayer listener, separate
            // from the listeners on the two buttons.
            this.musicActionbar.setOnClickListener(viewRefIntoMusicPlayer);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isLoadMore(this.refreshLayout, viewModelIsLoadMoreGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isNoMoreData(this.refreshLayout, viewModelIsNoMoreDataGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isRefresh(this.refreshLayout, viewModelIsRefreshGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onLoadMore(this.refreshLayout, viewModelOnLoadMore);
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefresh);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchContentGet);
        }
        // Only a full refresh (0x40) installs the watcher. The three null callbacks leave
        // searchEditandroidTextAttrChanged as the only thing it calls on each edit.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchContent
        flag 1 (0x2L): viewModel.isLoadMore
        flag 2 (0x4L): viewModel.isRefresh
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.isNoMoreData
        flag 5 (0x20L): viewRef
        flag 6 (0x40L): null
    flag mapping end*/
}
