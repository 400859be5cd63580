/*
 * Links the user agreement layout to a view model and an activity, though no expression in the
 * layout reads either of them. The view tree is mapped into three slots: the root, the included
 * title binding and the content text view, which is handed to the parent class. The setters only
 * store their reference, and executeBindings clears the flags and runs the title binding.
 * Invalidation, pending checks and the lifecycle owner are forwarded to that title binding.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUserAgreementBindingImpl extends ActivityUserAgreementBinding {

    /**
     * The title layout is included directly in the root view at index 0, and its binding is placed
     * at index 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // contentView carries no expression and is placed by id into slot 2, which becomes the
        // public field.
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.contentView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The nested title binding is held only here; no public field exposes it.
     */
    @NonNull
    private final LayoutTitleBinding mboundView00;

    public ActivityUserAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches the IncludedLayouts size and the three slots used in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView00 = (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[1];
        // Marks the title binding as a child, which invalidateAll, hasPendingBindings and
        // setLifecycleOwner rely on when they forward to it.
        setContainedBinding(this.mboundView00);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; executeBindings reads no values here, so its
                // effect is to make hasPendingBindings true until the next pass runs.
                mDirtyFlags = 0x4L;
        }
        mboundView00.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending while the title binding has its own unexecuted changes.
        if (mboundView00.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to setViewRef and id 9 to setViewModel; any other id returns false.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.UserAgreementActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.UserAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.UserAgreementActivity ViewRef) {
        // Only stores the reference; no bit is set and no rebind is requested, because
        // executeBindings reads neither reference.
        this.mViewRef = ViewRef;
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.UserAgreementViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView00.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.UserAgreementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.UserAgreementViewModel ViewModel, int fieldId) {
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
        // Clears every bit, including the view-model bit that onFieldChange may have set, since
        // this pass has no view values of its own to recompute.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title binding is the only part this pass updates.
        executeBindingsOn(mboundView00);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
