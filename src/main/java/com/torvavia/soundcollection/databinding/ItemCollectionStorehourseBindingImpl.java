/*
 * Copies a HospitalInfo's name and address into a row's two text views. setItemModel records the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings then reads both getters and
 * writes nameText and addressText in one pass. The constructor fills a three-slot view array,
 * passes the views to the base class and finishes with invalidateAll, so the row is bound once
 * even without a model. mDirtyFlags, guarded by this object's lock, connects the setters to the
 * binding pass.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * Binds item_collection_storehourse to one HospitalInfo: name and address.
 */
public class ItemCollectionStorehourseBindingImpl extends ItemCollectionStorehourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views. As the constructor casts show, slot 0 is the root layout,
        // slot 1 nameText and slot 2 addressText.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCollectionStorehourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCollectionStorehourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        // Removes the tags mapBindings used to find the bound views.
        this.addressText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1, but the 0x3 mask still matches, so both
                // texts are rewritten.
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
        if (5 == variableId) {
            setItemModel((com.torvavia.soundcollection.model.bean.HospitalInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.torvavia.soundcollection.model.bean.HospitalInfo ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a model set mid-pass is picked
            // up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvavia.soundcollection.model.bean.HospitalInfo itemModel = mItemModel;
        java.lang.String itemModelHospitalName = null;
        java.lang.String itemModelHospitalAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (itemModel != null) {
                    // read itemModel.hospitalName
                    itemModelHospitalName = itemModel.getHospitalName();
                }
                // Each getter is called only for a non-null model. A null model leaves both
                // strings null and clears both views.
                if (itemModel != null) {
                    // read itemModel.hospitalAddress
                    itemModelHospitalAddress = itemModel.getHospitalAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemModelHospitalName);
            // setText does nothing when the address equals what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, itemModelHospitalAddress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
