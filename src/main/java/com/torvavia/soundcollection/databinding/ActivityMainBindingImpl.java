/*
 * Concrete main-screen binding that maps the inflated views into the base class fields. Beyond
 * that it only stores its two variables and keeps a dirty-flag word. The constructor fills an
 * 11-slot array and sets the full-invalidation bit. executeBindings only clears that word, so the
 * stored variables never reach any view.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.viewmodel.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No included layouts; ids alone give slots 1 to 10, and the root is at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which array element the constructor passes as each base-class
        // view.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.tabRecyclerView, 2);
        sViewsWithIds.put(R.id.music_actionbar, 3);
        sViewsWithIds.put(R.id.album_art_nowplayingcard, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.artist, 6);
        sViewsWithIds.put(R.id.iv_play_list, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
        sViewsWithIds.put(R.id.iv_play_or_stop, 9);
        sViewsWithIds.put(R.id.iv_pre, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    // Change-Event Handlers
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 11 slots, indexes 0 to 10, matching the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        // binds
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so hasPendingBindings is true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces the initial -1L rather than adding to it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 9 route to the activity and view model setters; others return false.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.MainActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.MainActivity ViewRef) {
        // Only stores the reference: no flag, notification or rebind follows.
        this.mViewRef = ViewRef;
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MainViewModel ViewModel) {
        // No observation is registered here, so changes to the view model are not tracked by this
        // binding.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only id handled; others return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
