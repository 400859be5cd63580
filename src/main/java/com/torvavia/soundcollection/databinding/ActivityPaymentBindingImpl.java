/*
 * Binds the payment screen layout: the static tables tell mapBindings which slot of the bindings
 * array each view with an id, and the included title layout, lands in, and the private constructor
 * hands those slots to the superclass fields. The screen has no expressions of its own, so its
 * dirty bits only track a full invalidation and changes to titleBar, and executeBindings just
 * clears them and runs titleBar's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to titleBar so the included layout stays in step.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the title include at 1 and the five views with ids at 2 to
        // 6; setIncludes(0, ...) places the include inside the slot 0 root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the private constructor casts, so a number changed here without
        // the matching cast puts the wrong view in a field.
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.tv_total_amount, 2);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.ll_wechat, 3);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.cb_wechat, 4);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.ll_alipay, 5);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.cb_alipay, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observable slot, which onFieldChange uses for
        // titleBar as id 0; the casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; titleBar keeps its flags in its own object, so
                // it is invalidated separately.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variable id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // fieldId 0 is a whole-object change: it sets bit 0x1, and returning true makes the base
        // class request a rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here reads a value, so the pass is just clearing the flags and running
        // titleBar's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
