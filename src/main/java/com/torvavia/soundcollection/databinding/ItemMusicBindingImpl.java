/*
 * Binds a single String model into the item_music row. setItemModel stores the string, sets a
 * dirty bit, notifies property listeners and requests a rebind; executeBindings later copies the
 * string into nameText. Dirty state is a long bitmask guarded by synchronized(this): 0x1 marks a
 * model change and 0x2 a full refresh, and executeBindings takes and clears both in one locked
 * step. The constructor resolves the views into a six-slot array, wires them to the base fields,
 * and then calls invalidateAll so the first pass writes the current model even if it is still
 * null.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public class ItemMusicBindingImpl extends ItemMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array; slot 0 (the root) and slot 1 (nameText)
     * are absent because they are located by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.singerText, 2);
        sViewsWithIds.put(R.id.collectionImg, 3);
        sViewsWithIds.put(R.id.deleteImage, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding pass can run.
     */
    private long mDirtyFlags = -1L;

    public ItemMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 must cover the highest index in use, here 5 for line; a smaller count
        // would drop that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views during mapping, so the layout keeps no binding
        // markers once the fields are set.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance instead of binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the refresh-all bit; executeBindings tests the
                // mask 0x3, so this bit has the same effect as a model change.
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
        // Only variable id 5 is accepted; any other id returns false and changes nothing. The cast
        // throws ClassCastException if the value is not a String.
        if (5 == variableId) {
            setItemModel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable java.lang.String ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 5 run before the rebind, so they already see the new value
        // through getItemModel while nameText still shows the old one.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change callback can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock, so a setItemModel that arrives after
            // this point sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModel = mItemModel;

        // Example: after construction the mask is 0x2, and setItemModel makes it 0x3; either bit
        // passes this test, so nameText gets the string, while a later pass with mask 0 skips the
        // write.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
