/*
 * Binds the audio capture layout: twelve slots hold the root, the included title bar and ten views
 * found by id, all passed to the base class as typed fields. Only the title bar is observed, under
 * local id 0; its change sets a bit, and each pass clears the mask and rebinds the title bar
 * without touching this layout's own views. Lifecycle owners and invalidation are forwarded to the
 * title bar so it stays in step with this binding.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvavia.soundcollection.R;

public class ActivityAudioCaptureBindingImpl extends ActivityAudioCaptureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 the root, 1 the title bar and 2 to 11 from the id table below; the count
        // must match the 12 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_with_right_text"},
            new int[] {1},
            new int[] {R.layout.layout_title_with_right_text});
        // Slot order here differs from the base constructor's parameter order; e.g.
        // R.id.iv_completed maps to slot 11 yet is the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.tv_duration, 4);
        sViewsWithIds.put(R.id.tv_duration_desc, 5);
        sViewsWithIds.put(R.id.sound_wave_view, 6);
        sViewsWithIds.put(R.id.tv_decibel, 7);
        sViewsWithIds.put(R.id.tv_sn, 8);
        sViewsWithIds.put(R.id.iv_playback, 9);
        sViewsWithIds.put(R.id.iv_start, 10);
        sViewsWithIds.put(R.id.iv_completed, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAudioCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityAudioCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the title bar is observed, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.torvavia.soundcollection.view.widget.AudioCaptureWaveView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the title bar a child binding, so its rebinds run through executeBindingsOn.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Forces a first pass so the title bar is bound even though this layout has no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is set; flag 0 is left to the title bar's own change notices.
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
        // Pending work inside the title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes LiveData with the same owner.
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
                            // Sets flag 0 (0x1), so hasPendingBindings reports true until the next
                            // pass clears it.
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
            // Cleared without being read, as no view here depends on a flag.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since the base class declares no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
