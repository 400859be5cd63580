/*
 * Binds a MusicType model into the type item: setItem stores it, sets bit 0x1, notifies property 4
 * and requests a rebind. executeBindings then reads the type name and writes it into tvMusicType.
 * emptyLayout and ivMusicType are only wired to fields and are not updated here. The constructor
 * maps four slots and calls invalidateAll, setting bit 0x2, so the first pass writes the label
 * even before any item is set. Dirty bits are read and written only under synchronized(this), and
 * each pass copies and zeroes them together.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public class ItemMusicTypeBindingImpl extends ItemMusicTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The listed ids fill slots 2 and 3; the root (slot 0) and tvMusicType (slot 1) are found by
     * their binding tags, so four slots are needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.iv_music_type, 3);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * All bits set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMusicTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMusicTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is emptyLayout, icon, label, matching slots 2, 3 and 1; each cast must
        // stay paired with its own index.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the tag-located views once the references are stored.
        this.tvMusicType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the refresh bit; since executeBindings checks 0x3, a
                // pending 0x1 is still covered.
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
        // Only variable id 4 is handled; any other id returns false and leaves the binding
        // unchanged. A value of another type throws ClassCastException.
        if (4 == variableId) {
            setItem((com.torvavia.soundcollection.model.bean.MusicType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.torvavia.soundcollection.model.bean.MusicType Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the deferred rebind, so for a moment they see the
        // new item while the label still shows the old name.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so renaming the same MusicType object does not
        // refresh the label until setItem or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock, so a setItem that arrives after this line
            // triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvavia.soundcollection.model.bean.MusicType item = mItem;
        // Left null when the item is null, so the label then receives null.
        java.lang.String itemMusicTypeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The null check keeps a cleared item from throwing when the getter would be
                // called.
                if (item != null) {
                    // read item.musicTypeName
                    itemMusicTypeName = item.getMusicTypeName();
                }
        }
        // Example: a fresh binding with no setItem has mask 0x2; 0x2 & 0x3 = 2, so the label is
        // written with null; a pass whose mask is 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMusicType, itemMusicTypeName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
