/*
 * Binds the music-playing screen's views to two variables, a MusicPlayingViewModel and a
 * MusicPlayingActivity, by keeping a bit set of pending changes and updating only the affected
 * views on the next rebind. Setters and observable-field callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object's lock, reads the
 * activity's click listeners and the view model's vipPrice and isCollected fields, and pushes them
 * into the checkbox, image buttons and VIP info text. The bits are 0x1 vipPrice, 0x2 isCollected,
 * 0x4 viewModel, 0x8 viewRef, and 0x10 a full refresh that every mask includes.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * mDirtyFlags starts with every bit set, but the constructor's invalidateAll call overwrites it
 * with 0x10 before any binding runs. The first pass still refreshes every view through that bit.
 */
public class ActivityMusicPlayingBindingImpl extends ActivityMusicPlayingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 7 to 16 of the bindings array, while slots 0 to 6 hold views found
     * through their binding tags. The casts in the private constructor depend on both numberings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_album, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.ib_music_previous, 11);
        sViewsWithIds.put(R.id.ib_music_next, 12);
        sViewsWithIds.put(R.id.song_elapsed_time, 13);
        sViewsWithIds.put(R.id.song_progress, 14);
        sViewsWithIds.put(R.id.song_duration, 15);
        sViewsWithIds.put(R.id.ll_audition, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMusicPlayingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 17 slots, one for each view this
        // binding refers to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMusicPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: vipPrice (0), isCollected (1) and the view
        // model itself (2), which are the slots onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.torvavia.soundcollection.view.widget.VipSeekBar) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // The tagged views have their binding tags cleared once mapped. Only the root keeps a tag,
        // set by setRootTag, so the binding can be looked up from the root view.
        this.cbFavourite.setTag(null);
        this.ibBack.setTag(null);
        this.ibMusicPlayList.setTag(null);
        this.ibMusicPlayOrStop.setTag(null);
        this.ibMusicPlayType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVipInfo.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x10 alone already
                // selects every branch in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the one setViewRef announces and 9 the one setViewModel announces. Any other id
        // returns false and changes nothing.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.MusicPlayingActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MusicPlayingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.MusicPlayingActivity ViewRef) {
        // The activity is never registered for observation. Later changes to its listener fields
        // reach the views only on a pass that includes bit 0x8 or 0x10.
        this.mViewRef = ViewRef;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MusicPlayingViewModel ViewModel) {
        // Registering the new view model as slot 2 moves the listener off any earlier model, so
        // only the current model's whole-object notices set bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. A true result means the binding marked
     * itself dirty, and false means the notice is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCollected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MusicPlayingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVipPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelVipPrice, int fieldId) {
        // Only field id 0, the notice that the whole field changed, marks vipPrice dirty, and any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCollected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MusicPlayingViewModel ViewModel, int fieldId) {
        // Only a whole-object notice from the view model marks it dirty. Notices for single
        // properties carry other ids and are ignored, so its fields are tracked only through their
        // own registrations.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving while views are
            // being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVipPriceGet = null;
        boolean viewModelIsCollectedGet = false;
        android.view.View.OnClickListener viewRefButtonChangeModextListener = null;
        android.view.View.OnClickListener viewRefMusicListListener = null;
        android.view.View.OnClickListener viewRefButtonCollectListener = null;
        android.view.View.OnClickListener viewRefBackListener = null;
        // Both variables are copied into locals once, so every check below works on the same
        // objects even if a setter runs meanwhile.
        com.torvavia.soundcollection.viewmodel.MusicPlayingViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewRefButtonListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVipPrice = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCollected = null;
        java.lang.String viewModelVipPriceGetViewTvVipInfoResourcesGetStringR2StringAuditioningVipPriceViewModelVipPriceGet = null;
        com.torvavia.soundcollection.view.activity.MusicPlayingActivity viewRef = mViewRef;

        // Mask 0x18 is viewRef or full refresh. With a null viewRef, all five listeners stay null
        // and the buttons lose their click handlers.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewRef != null) {
                    // read viewRef
                    viewRefButtonChangeModextListener = viewRef.mButtonChangeModextListener;
                    viewRefMusicListListener = viewRef.mMusicListListener;
                    viewRefButtonCollectListener = viewRef.mButtonCollectListener;
                    viewRefBackListener = viewRef.mBackListener;
                    viewRefButtonListener = viewRef.mButtonListener;
                }
        }
        // Mask 0x17 covers every view-model bit plus full refresh, so a viewRef-only change (0x8)
        // skips all view-model reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // Mask 0x15 is vipPrice, viewModel or full refresh. The field is re-registered on each
            // pass, so swapping the model moves observation to the new vipPrice, or drops it when
            // the model is null. The price, which is null if either is missing, is then formatted
            // into the auditioning_vip_price string from tvVipInfo's resources.
            if ((dirtyFlags & 0x15L) != 0) {
                        // read viewModel != null
                        if (viewModel != null) {
                            // read viewModel.vipPrice
                            viewModelVipPrice = viewModel.vipPrice;
                        }
                        updateRegistration(0, viewModelVipPrice);


                        // read viewModel.vipPrice.get()
                        if (viewModelVipPrice != null) {
                            // read viewModel.vipPrice.get()
                            viewModelVipPriceGet = viewModelVipPrice.get();
                        }
                    // read @string/auditioning_vip_price(viewModel.vipPrice.get())
                    viewModelVipPriceGetViewTvVipInfoResourcesGetStringR2StringAuditioningVipPriceViewModelVipPriceGet = tvVipInfo.getResources().getString(R.string.auditioning_vip_price, viewModelVipPriceGet);
            }
            // For example, isCollected changing sets 0x2. Since 0x2 & 0x18 and 0x2 & 0x15 are both
            // 0, the listeners and price text are skipped. 0x2 & 0x16 is nonzero, so only the
            // checkbox state is read and applied. safeUnbox turns a missing field or a null value
            // into false.
            if ((dirtyFlags & 0x16L) != 0) {


                        // read viewModel != null
                        if (viewModel != null) {
                            // read viewModel.isCollected
                            viewModelIsCollected = viewModel.isCollected;
                        }
                        updateRegistration(1, viewModelIsCollected);


                        // read viewModel.isCollected.get()
                        viewModelIsCollectedGet = ViewDataBinding.safeUnbox(viewModelIsCollected != null ? viewModelIsCollected.get() : null);
            }
        }
            if ((dirtyFlags & 0x16L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFavourite, viewModelIsCollectedGet);
            }
        // cbFavourite gets its checked state from the view model above and its click listener from
        // the activity here, each under its own mask.
        if ((dirtyFlags & 0x18L) != 0) {

            this.cbFavourite.setOnClickListener(viewRefButtonCollectListener);
            this.ibBack.setOnClickListener(viewRefBackListener);
            this.ibMusicPlayList.setOnClickListener(viewRefMusicListListener);
            this.ibMusicPlayOrStop.setOnClickListener(viewRefButtonListener);
            this.ibMusicPlayType.setOnClickListener(viewRefButtonChangeModextListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipInfo, viewModelVipPriceGetViewTvVipInfoResourcesGetStringR2StringAuditioningVipPriceViewModelVipPriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vipPrice
        flag 1 (0x2L): viewModel.isCollected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewRef
        flag 4 (0x10L): null
    flag mapping end*/
}
