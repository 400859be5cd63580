/*
 * Binds the listen-me layout to a ListenMeViewModel, a ListenMeFragment and an isClock flag. The
 * fragment's three click listeners go to the clock icon, the music icon and the search field.
 * isClock is handed to adapters for the clock icon and the elapsed-time text, and searchEdit's
 * text is kept in both directions with viewModel.searchContent. Setters and field changes OR bits
 * into mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits and updates
 * only the views whose groups are dirty. Only the view model and its searchContent are observed,
 * under local ids 1 and 0.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public class FragmentListenMeBindingImpl extends FragmentListenMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views have ids but no binding expressions, so they are found by id and given slots 5
        // to 10, after the root at 0 and the four tagged views at 1 to 4; that is why mapBindings
        // is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.rv_music_type, 8);
        sViewsWithIds.put(R.id.rv_catalogue, 9);
        sViewsWithIds.put(R.id.rv_column, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private InverseBindingListener searchEditAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchContent.get()
            //         is viewModel.searchContent.set((java.lang.String) callbackArg_0)
            String searchEditGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvavia.soundcollection.viewmodel.ListenMeViewModel viewModel = mViewModel;
            // viewModel.searchContent == null
            boolean viewModelSearchContentJavaLangObjectNull = false;



            // The text reaches viewModel.searchContent only when both the view model, read at
            // change time, and its field exist; otherwise the edit is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchContentJavaLangObjectNull = (viewModel.searchContent) == (null);
                if (!viewModelSearchContentJavaLangObjectNull) {

                    // If searchContent reports this write with BR._all, bit 0x1 reruns the 0x13
                    // group and setText receives the text the view already shows.
                    viewModel.searchContent.set(((java.lang.String) searchEditGetText));
                }
            }
        }
    };

    public FragmentListenMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentListenMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, slot 0 searchContent and slot 1 the view
        // model; the tagged slots map as 1 ivIcon, 2 searchEdit, 3 ivClock, 4 tvClockTimeElapse.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (com.youth.banner.Banner) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root and the four tagged views have their tags cleared; the id-located views
        // are left as they are.
        this.ivClock.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit.setTag(null);
        this.tvClockTimeElapse.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x10, and every mask in
        // executeBindings contains 0x10, so the first pass fills all bound views and attaches the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the bits, and again after any setter or
            // observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setIsClock, 10 to setViewRef and 9 to setViewModel, matching their
        // notifyPropertyChanged ids; any other id returns false.
        if (2 == variableId) {
            setIsClock((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.fragment.ListenMeFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.ListenMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsClock(@Nullable Boolean IsClock) {
        // isClock is a plain Boolean that nothing observes, so only this setter or invalidateAll
        // brings a new value to the views, through bit 0x4.
        this.mIsClock = IsClock;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.fragment.ListenMeFragment ViewRef) {
        // The fragment is not registered either; its listeners are read again only when bit 0x8 or
        // 0x10 is set.
        this.mViewRef = ViewRef;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.ListenMeViewModel ViewModel) {
        // Slot 1 lets the view model's own BR._all notices set bit 0x2, which re-reads
        // searchContent and registers it again in slot 0.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A slot other than 0 or 1 returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchContent((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.ListenMeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchContent(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelSearchContent, int fieldId) {
        // A property id other than BR._all is ignored and returns false.
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.ListenMeViewModel ViewModel, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during the pass set new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelSearchContent = null;
        java.lang.String viewModelSearchContentGet = null;
        java.lang.Boolean isClock = mIsClock;
        boolean isClockViewDataBindingSafeUnbox = false;
        com.torvavia.soundcollection.view.fragment.ListenMeFragment viewRef = mViewRef;
        android.view.View.OnClickListener viewRefIntoMusicPlayer = null;
        android.view.View.OnClickListener viewRefMSearchListener = null;
        com.torvavia.soundcollection.viewmodel.ListenMeViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewRefClockClickListener = null;


        // 0x14 = 0x10 | 0x4: isClock is unboxed only when it or a full rebind is dirty.
        if ((dirtyFlags & 0x14L) != 0) {

                // null counts as false
                isClockViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isClock);
        }
        // 0x18 = 0x10 | 0x8; with a null fragment all three listeners stay null and are set as
        // null below.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewRef != null) {
                    // read viewRef.clockClickListener
                    viewRefClockClickListener = viewRef.clockClickListener;
                    // read viewRef.intoMusicPlayer
                    viewRefIntoMusicPlayer = viewRef.intoMusicPlayer;
                    // read viewRef.mSearchListener
                    viewRefMSearchListener = viewRef.mSearchListener;
                }
        }
        // 0x13 = 0x10 | 0x2 | 0x1 covers a new view model, a searchContent change or a full
        // rebind; updateRegistration runs even with a null field, so slot 0 drops a field left
        // from a replaced view model.
        if ((dirtyFlags & 0x13L) != 0) {


                if (viewModel != null) {
                    // read viewModel.searchContent
                    viewModelSearchContent = viewModel.searchContent;
                }
                updateRegistration(0, viewModelSearchContent);

                if (viewModelSearchContent != null) {
                    // read viewModel.searchContent.get()
                    viewModelSearchContentGet = viewModelSearchContent.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivClock.setOnClickListener(viewRefClockClickListener);
            this.ivIcon.setOnClickListener(viewRefIntoMusicPlayer);
            this.searchEdit.setOnClickListener(viewRefMSearchListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both adapters receive the same unboxed value, so isClock true gives ivClock and
            // tvClockTimeElapse true together, while null or false gives both false.
            com.torvavia.soundcollection.adapter.MyDatabindingAdapter.isInvisiable(this.ivClock, isClockViewDataBindingSafeUnbox);
            com.torvavia.soundcollection.adapter.MyDatabindingAdapter.isVisiable(this.tvClockTimeElapse, isClockViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The setText adapter leaves searchEdit untouched when the text is unchanged, which
            // keeps the round trip with searchEditAttrChanged from rewriting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind; the listener reads mViewModel itself, so a new view
            // model needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) searchEditAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): isClock
        flag 3 (0x8L): viewRef
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
