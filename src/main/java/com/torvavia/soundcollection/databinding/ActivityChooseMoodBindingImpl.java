/*
 * Connects the choose-mood layout's views to its binding type. This layout has no variables, no
 * observed fields and no included layouts. The constructor maps the root and six id-tagged views
 * into seven slots. A single dirty bit only records whether a pass is owed, and executeBindings
 * clears it without writing anything to the views.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChooseMoodBindingImpl extends ActivityChooseMoodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 6 come from these ids; slot 0 is the root, which becomes clRoot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.cv_date, 1);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.cv_time, 2);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_close, 3);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.tv_tips, 4);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.rv, 5);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.btn_next, 6);
    }

    public ActivityChooseMoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChooseMoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange is never dispatched a real field and always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.torvavia.soundcollection.view.widget.SpreadConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's mapping tag; setRootTag then tags the root with this binding instead.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since no field or variable needs its own flag.
                mDirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass, so hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
