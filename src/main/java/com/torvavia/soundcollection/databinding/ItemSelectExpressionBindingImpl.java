/*
 * Binds the expression-selection list-item layout: a LinearLayout root holding an EmojiImageView
 * and a name TextView, without data expressions. The public constructor maps the inflated
 * hierarchy into three slots, and the private one passes them to the base-class fields in slot
 * order 1, 0, 2. It then clears the root tag, sets one dirty bit and requests a rebind.
 * executeBindings only resets that bit, so the binding has pending work from construction until
 * its first rebind.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.widget.EmojiImageView;

public class ItemSelectExpressionBindingImpl extends ItemSelectExpressionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_expression goes to slot 1 and tv_name to slot 2; slot 0 always holds the root.
        sViewsWithIds.put(R.id.iv_expression, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    public ItemSelectExpressionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelectExpressionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot 1 view is cast to the project's EmojiImageView, so the layout must declare that
        // exact type or this cast throws.
        super(bindingComponent, root, 0
            , (EmojiImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // llItem is the root in slot 0; its tag is cleared once mapping is done.
        this.llItem.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding sets.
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
        // There is nothing to write into the views, so a rebind just zeroes the flags under the
        // lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
