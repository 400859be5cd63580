/*
 * Concrete binding for the music list layout; it copies two click listeners from the activity onto
 * the back button and the play-all text. Views are located once into a 16-slot array. Slot 0 is
 * the root, slots 1 and 2 are found by their tags, and slots 3 to 15 are found through the id
 * table. A three-bit dirty mask tracks the view model (0x1), the activity (0x2) and a full
 * invalidate (0x4). The setters and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears the mask, then reapplies the listeners when bit 0x2 or 0x4 was set.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.MusicListActivity;

public class ActivityMusicListBindingImpl extends ActivityMusicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids are for views without expressions; each value is the view's slot in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.ll_music_list, 6);
        sViewsWithIds.put(R.id.rv_music, 7);
        sViewsWithIds.put(R.id.music_actionbar, 8);
        sViewsWithIds.put(R.id.album_art_nowplayingcard, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.artist, 11);
        sViewsWithIds.put(R.id.iv_play_list, 12);
        sViewsWithIds.put(R.id.iv_next, 13);
        sViewsWithIds.put(R.id.iv_play_or_stop, 14);
        sViewsWithIds.put(R.id.iv_pre, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: the root plus fifteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, which onFieldChange treats as the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags on the root and on the two views that receive listeners, once
        // they are held in fields.
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlayAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit. The 0x6 mask in executeBindings includes it,
                // so the next pass reapplies both listeners.
                mDirtyFlags = 0x4L;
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
        // Ids 10 and 9 stand for viewRef and viewModel; setViewRef announces its changes with the
        // same id 10. Any other id leaves variableSet false. Passing an object of the wrong type
        // throws ClassCastException at the cast.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.MusicListActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MusicListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable MusicListActivity ViewRef) {
        this.mViewRef = ViewRef;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask in executeBindings. So a new activity, or null,
            // replaces both listeners on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MusicListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model, so its changes are routed to onChangeViewModel.
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MusicListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MusicListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change to the whole object. It sets bit 0x1 and returns true,
            // which asks for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewRefBackListener = null;
        android.view.View.OnClickListener viewRefAddBatchMusicListListener = null;
        com.torvavia.soundcollection.view.activity.MusicListActivity viewRef = mViewRef;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null activity, both listeners stay null. The clicks are then removed, so
                // they do not keep pointing at an earlier activity.
                if (viewRef != null) {
                    // read viewRef.backListener
                    viewRefBackListener = viewRef.mBackListener;
                    // read viewRef.addBatchMusicListListener
                    viewRefAddBatchMusicListListener = viewRef.mAddBatchMusicListListener;
                }
        }
        // Example: after only setViewRef, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so both
        // listeners are set. After only a view-model change, 0x1 & 0x6 = 0, so the views are left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ibBack.setOnClickListener(viewRefBackListener);
            this.tvPlayAll.setOnClickListener(viewRefAddBatchMusicListListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewRef
        flag 2 (0x4L): null
    flag mapping end*/
}
