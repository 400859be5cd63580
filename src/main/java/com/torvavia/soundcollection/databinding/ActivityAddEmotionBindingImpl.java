/*
 * Binds the add-emotion layout: a root LinearLayout holding an included title bar and six views
 * found by id, with no bindable variables. The constructor maps the inflated tree into an
 * eight-slot array, passes the typed views to the base class, makes the title bar a contained
 * binding and marks the layout dirty. Each rebind only clears the local dirty mask and forwards to
 * the title bar, so the screen's binding work happens inside the included layout.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvavia.soundcollection.R;

public class ActivityAddEmotionBindingImpl extends ActivityAddEmotionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root, 1 the included title bar and 2 to 7 the views listed
        // below; the count must match the 8 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Under the root (slot 0), layout_title_with_right_text is placed in slot 1, which is why
        // bindings[1] is cast to the title bar binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_with_right_text"},
            new int[] {1},
            new int[] {R.layout.layout_title_with_right_text});
        // Maps each view id to its slot; the slot decides which array element each constructor
        // argument is cast from, e.g. R.id.et_emoji goes to slot 7, which is the first view
        // argument given to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_emotion, 2);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.ll_icon, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.tv_switch_emoji, 5);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.ll_emoji, 6);
        sViewsWithIds.put(R.id.et_emoji, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAddEmotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityAddEmotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the title bar at local id 0, as
        // onFieldChange expects. Arguments follow the base class's parameter order, not slot
        // order, so slot 7 comes first.
        super(bindingComponent, root, 1
            , (com.torvavia.soundcollection.view.widget.EmojiEditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag served only to locate the view while mapping and is cleared once the view is
        // held.
        this.rootLayout.setTag(null);
        // Makes the title bar a child of this binding, so its rebinds are driven from here through
        // executeBindingsOn.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Forces a first pass of executeBindings even though the layout has no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: only flag 1 (0x2) is set, which also drops any
                // pending title bar flag; the child is invalidated separately below.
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
        // Pending work in the included title bar counts as pending here, since executeBindings
        // forwards to it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes LiveData with the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // 0 means the whole included binding changed
            case 0:
                {
                    synchronized(this) {
                            // Flag 0 (0x1) records the title bar change; returning true asks for a
                            // rebind, and executeBindings clears the flag.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view in this layout reads the flags, so the mask is reset without being read
            // before delegating.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, as this layout declares no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
