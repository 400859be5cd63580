/*
 * Maps the clock-time layout into four slots: the root linear layout, the included title bar in
 * slot 1, and the picker and button found by id in slots 2 and 3. Its only observed field is the
 * title bar binding in local slot 0. The title bar is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this binding. Bit 0x2 marks a full invalidation
 * and bit 0x1 a title-bar change, but neither writes any value here.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvavia.soundcollection.BR;

public class ActivityClockTimeBindingImpl extends ActivityClockTimeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included title layout sits directly under the root, slot 0, and is bound into slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title});
        // Ids for the picker and button map to slots 2 and 3, which the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.pickerGroupView, 2);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.btn_confirm, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClockTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityClockTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used by onFieldChange case 0 for the title bar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.dallalix.widget.picker.OptionPickerGroupView) bindings[2]
            , (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title binding as contained by this one so its rebind requests go through this
        // binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the title bar so the first pass refreshes it too.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the title binding the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.torvavia.soundcollection.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.torvavia.soundcollection.databinding.LayoutTitleBinding TitleBar, int fieldId) {
        // Only a whole-object change of the title binding is taken; it sets 0x1, which just causes
        // another pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all bits before running the title bar, so a change during its pass schedules a
        // new one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title_bar
        flag 1 (0x2L): null
    flag mapping end*/
}
