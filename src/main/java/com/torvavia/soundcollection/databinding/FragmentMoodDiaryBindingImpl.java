/*
 * Finds the fragment_mood_diary views and does nothing more. Each of the nine exposed views is
 * found by id into slots 1–9, and the root ConstraintLayout sits in slot 0. There are no includes,
 * variables or observed fields. A dirty flag still drives the usual cycle: invalidateAll sets it,
 * and executeBindings clears it without writing to any view.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMoodDiaryBindingImpl extends FragmentMoodDiaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include entries to map.
        sIncludes = null;
        // The slot given to each id decides which array index the private constructor hands to
        // each field. For example, tc_time in slot 1 becomes tcTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.tc_time, 1);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.tc_1, 2);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.tc_2, 3);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.btn_start, 4);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.tv_show_all, 5);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.ll_mood_week, 6);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.empty_view, 7);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.rv_today_mood, 8);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_sound_recording, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMoodDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: the root plus nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMoodDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No slots are reserved for observed fields, and this class registers none.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.torvavia.soundcollection.view.widget.EmptyLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextClock) bindings[2]
            , (android.widget.TextClock) bindings[3]
            , (android.widget.TextClock) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with one bit, so hasPendingBindings reports
                // true until the next executeBindings.
                mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every id without storing the value.
     */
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
        // Clearing the flag is the whole pass, and no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
