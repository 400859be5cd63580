/*
 * Binds a MusicSpecialColumn model into the list card: setItem stores it, marks bit 0x1, notifies
 * property 4 and requests a rebind. executeBindings then reads the special name and writes it into
 * tvType. The other views are only wired to fields and are never updated here. Bit 0x2, set by
 * invalidateAll from the constructor, forces the first pass, so tvType is written once even before
 * any item arrives. All dirty-bit reads and writes happen inside synchronized(this), and
 * executeBindings clears the mask as soon as it copies it.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public class ItemMusicListCardBindingImpl extends ItemMusicListCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvType (slot 1) and the root (slot 0) are found by their binding tags; the listed ids fill
     * slots 2 to 6, which is why the constructor asks for seven slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_type, 4);
        sViewsWithIds.put(R.id.tv_more, 5);
        sViewsWithIds.put(R.id.rv_music, 6);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * All bits set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMusicListCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMusicListCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: rvMusic sits in slot 6 but tvMore in slot 5, so
        // each cast must stay paired with its own index.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags on the two tag-located views once their references are held.
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending 0x1; the mask test 0x3 still
                // triggers the write, so nothing is lost.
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
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // untouched. A value that is not a MusicSpecialColumn throws ClassCastException.
        if (4 == variableId) {
            setItem((com.torvavia.soundcollection.model.bean.MusicSpecialColumn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.torvavia.soundcollection.model.bean.MusicSpecialColumn Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners fire before the deferred rebind, so at that moment tvType still shows
        // the previous name.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a MusicSpecialColumn do not reach
        // tvType until setItem or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setItem that runs after this starts a new
            // pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvavia.soundcollection.model.bean.MusicSpecialColumn item = mItem;
        // Stays null when there is no item, so a null item passes null to the text adapter.
        java.lang.String itemSpecialName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the getter is skipped entirely, so clearing the model cannot
                // throw here.
                if (item != null) {
                    // read item.specialName
                    itemSpecialName = item.getSpecialName();
                }
        }
        // The same mask is tested twice, first to compute the name and then to write it. Example:
        // a clean binding given a new item has mask 0x1; 0x1 & 0x3 = 1, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, itemSpecialName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
