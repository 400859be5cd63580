/*
 * Connects layout_pop_music_list's views to the binding and applies isClock to the two sleep timer
 * views on each binding pass. A write arrives through setVariable or setIsClock, sets a dirty bit
 * under the lock and requests a rebind. executeBindings later takes and clears the bits, unboxes
 * isClock and hands the result to MyDatabindingAdapter.isVisiable for each view. Bit 0x1 marks
 * isClock and bit 0x2 a full invalidation, and either one triggers the same work.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * Binds layout_pop_music_list, the play queue popup, to isClock: the sleep timer row shows only
 * while a timer runs.
 */
public class LayoutPopMusicListBindingImpl extends LayoutPopMusicListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed. Slots 1 and 2, the two clock views,
        // are found by mapBindings through their binding tags, and with slot 0 for the root that
        // gives nine slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animLayout, 3);
        sViewsWithIds.put(R.id.tv_music_list_cancel_top, 4);
        sViewsWithIds.put(R.id.tv_play_type, 5);
        sViewsWithIds.put(R.id.ib_delete_all, 6);
        sViewsWithIds.put(R.id.rv_music, 7);
        sViewsWithIds.put(R.id.tv_music_list_cancel_bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutPopMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutPopMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so the local field count is zero. Slots 1 and 2 become
        // tvClockTimeElapse and tvCloseClock.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tags from the two clock views once they are mapped, as is done for
        // the root.
        this.tvClockTimeElapse.setTag(null);
        this.tvCloseClock.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any pending 0x1, which the 0x3 mask in
                // executeBindings covers anyway.
                mDirtyFlags = 0x2L;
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
        // 2 is the generated id for isClock, the same one notified in setIsClock. A value that is
        // not a Boolean makes the cast throw ClassCastException; any other id returns false.
        if (2 == variableId) {
            setIsClock((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsClock(@Nullable java.lang.Boolean IsClock) {
        this.mIsClock = IsClock;
        synchronized(this) {
            // ORing keeps any pending full-rebind bit while adding the isClock bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 2 changed; the views are
        // updated only by the scheduled rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during the pass sets
            // fresh bits for another pass instead of having them erased here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isClock = mIsClock;
        boolean isClockViewDataBindingSafeUnbox = false;

        // safeUnbox turns null into false, so with isClock null or FALSE both views get false.
        // After setIsClock(TRUE), for example, the flags are 0x1, 0x1 & 0x3 is nonzero, and both
        // views get true.
        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isClock)
                isClockViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isClock);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.torvavia.soundcollection.adapter.MyDatabindingAdapter.isVisiable(this.tvClockTimeElapse, isClockViewDataBindingSafeUnbox);
            // Both views always receive the same value, so they change together.
            com.torvavia.soundcollection.adapter.MyDatabindingAdapter.isVisiable(this.tvCloseClock, isClockViewDataBindingSafeUnbox);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isClock
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
