/*
 * Binds a Music model into the play row: setItemModel stores it, sets bit 0x1, notifies property 5
 * and requests a rebind. executeBindings then reads the title and writes it into nameText. playImg
 * is only wired to its field and is never touched by the bindings. The constructor maps three
 * slots and calls invalidateAll, setting bit 0x2 so the first pass writes nameText even while the
 * model is null. The dirty mask is shared across threads through synchronized(this), and each pass
 * takes and zeroes it together.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public class ItemMusicPlayBindingImpl extends ItemMusicPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only playImg is found by id (slot 2); the root (slot 0) and nameText (slot 1) are located by
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playImg, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set until invalidateAll in the constructor replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMusicPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 to 2, the highest being playImg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMusicPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Removes the binding tags from the two tag-located views now that they are held in
        // fields.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit only; executeBindings accepts either bit through the
                // mask 0x3.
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
        // Accepts only variable id 5 and returns false for anything else. A value that is not a
        // Music throws ClassCastException.
        if (5 == variableId) {
            setItemModel((com.torvavia.soundcollection.model.musicbean.Music) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable com.torvavia.soundcollection.model.musicbean.Music ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners run before the rebind and therefore see the new model while nameText still
        // shows the old title.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a title change inside the same Music object
        // reaches the view only after setItemModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setItemModel that arrives during the
            // pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        com.torvavia.soundcollection.model.musicbean.Music itemModel = mItemModel;
        // Remains null for a null model, so nameText then receives null.
        java.lang.String itemModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Skipping getTitle on a null model avoids a NullPointerException when the row is
                // cleared.
                if (itemModel != null) {
                    // read itemModel.title
                    itemModelTitle = itemModel.getTitle();
                }
        }
        // Example: after construction plus one setItemModel the mask is 0x3; 0x3 & 0x3 = 3, so the
        // title is computed and written, and the mask is already 0 for the next pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
