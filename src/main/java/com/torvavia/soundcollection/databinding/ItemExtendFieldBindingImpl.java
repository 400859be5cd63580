/*
 * Keeps the item_extend_field views and an ExtendField in step in both directions. executeBindings
 * copies the column name into the label and the column value into the EditText whenever the model
 * was set or everything was invalidated. On a full refresh it also attaches a text watcher. That
 * watcher calls the inverse listener, which reads the EditText text and stores it on the current
 * model through setExtendColumnValue. Edits therefore reach the model without another setItemModel
 * call.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemExtendFieldBindingImpl extends ItemExtendFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; all three slots are filled through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fieldValueTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ItemModel.extendColumnValue
            //         is ItemModel.setExtendColumnValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fieldValueText);
            com.torvavia.soundcollection.model.bean.ExtendField itemModel = mItemModel;
            // itemModel != null
            boolean itemModelJavaLangObjectNull = false;

            itemModelJavaLangObjectNull = (itemModel) != (null);
            if (itemModelJavaLangObjectNull) {

                itemModel.setExtendColumnValue(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ItemExtendFieldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root at 0, the label at 1 and the EditText at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExtendFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.fieldText.setTag(null);
        this.fieldValueText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass sets bit 0x2, and that bit is the only one that attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItemModel((com.torvavia.soundcollection.model.bean.ExtendField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable com.torvavia.soundcollection.model.bean.ExtendField ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 5, the same id that setVariable accepts, tells observers of this binding that the
        // item model changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ExtendField is not observed, so changes made to it from code do not reach the views
        // until setItemModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelExtendColumnName = null;
        com.torvavia.soundcollection.model.bean.ExtendField itemModel = mItemModel;
        java.lang.String itemModelExtendColumnValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both strings null, which clears both the label and the
                // EditText.
                if (itemModel != null) {
                    // read ItemModel.extendColumnName
                    itemModelExtendColumnName = itemModel.getExtendColumnName();
                    // read ItemModel.extendColumnValue
                    itemModelExtendColumnValue = itemModel.getExtendColumnValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldText, itemModelExtendColumnName);
            // On later passes the watcher from the first pass is already attached. If the new
            // value differs from the shown text, this write also triggers the inverse listener,
            // which stores that same value back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldValueText, itemModelExtendColumnValue);
        }
        // Only a full refresh attaches the watcher. setItemModel alone sets bit 0x1 and leaves the
        // existing watcher in place.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fieldValueText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fieldValueTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
