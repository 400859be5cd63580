/*
 * Copies one mood entry into its row. setM stores the CheckEntity, sets dirty bit 0 and asks for a
 * rebind; executeBindings then reads the entry's data and checked state, writes an icon string to
 * the ImageView and writes majorContent to the TextView. Bit 1 marks a full invalidation, so a new
 * entry and invalidateAll lead to the same pass. The flags are shared by the setter and the pass
 * and are touched only inside synchronized blocks.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * Binds item_choose_mood to one CheckEntity of a mood: its icon (the selected one while picked) and
 * its name.
 */
public class ItemChooseMoodBindingImpl extends ItemChooseMoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id; the constructor reads the root, the ImageView and the TextView from
        // slots 0, 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemChooseMoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count for those three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChooseMoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes no views, so only the observed-field count, 0, is passed up.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation bit; executeBindings tests the mask 0x3, so it rebinds
                // for this bit or for bit 0 from setM.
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
        // 6 is the id that setM passes to notifyPropertyChanged. An object that is not a
        // CheckEntity makes the cast throw ClassCastException, and any other id returns false.
        if (6 == variableId) {
            setM((com.torvavia.soundcollection.model.entity.CheckEntity<com.torvavia.soundcollection.model.bean.MoodIconBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.torvavia.soundcollection.model.entity.CheckEntity<com.torvavia.soundcollection.model.bean.MoodIconBean> M) {
        // The field is written before the flag is set, so the scheduled pass reads the new entry;
        // null is allowed.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 6 on this binding, then asks for the pass that updates
        // the views.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setM that lands during the pass
        // marks the binding dirty again rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvavia.soundcollection.model.entity.CheckEntity<com.torvavia.soundcollection.model.bean.MoodIconBean> m = mM;
        com.torvavia.soundcollection.model.bean.MoodIconBean mData = null;
        boolean mChecked = false;
        java.lang.String mCheckedMDataMajorSelectedMDataMajorIcon = null;
        java.lang.String mDataMajorContent = null;

        // For example, after setM alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the entry is
        // read; after invalidateAll, 0x2 & 0x3 = 0x2 also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With m null, mData stays null and mChecked stays false.
                if (m != null) {
                    // read m.data
                    mData = m.getData();
                    // read m.checked
                    mChecked = m.getChecked();
                }
                // A non-null entry with null data leaves both strings null, so both views receive
                // null.
                if (mData != null) {
                    // read m.checked ? m.data.majorSelected : m.data.majorIcon
                    mCheckedMDataMajorSelectedMDataMajorIcon = mChecked ? mData.getMajorSelected() : mData.getMajorIcon();
                    // read m.data.majorContent
                    mDataMajorContent = mData.getMajorContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dallalix.lego.mvvm.bindadapter.ImageViewAdapter.loadImage(this.mboundView1, mCheckedMDataMajorSelectedMDataMajorIcon, 0, 0);
            // Both calls run on each dirty pass even when the values are null; setText with null
            // clears any earlier text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mDataMajorContent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
