/*
 * Binds a tab item, a ConstraintLayout root with an icon ImageView and a name TextView, to a
 * TabInfo model. setItemModel or setVariable stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under
 * the lock. It then reads the model's picked state, fetches only the icon URL that state needs,
 * and writes the icon, name and a picked-dependent text colour. The model is read once into a
 * local, so a rebind uses one consistent reference even if setItemModel runs again meanwhile.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallalix.lego.mvvm.bindadapter.ImageViewAdapter;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.TabInfo;

public class ItemTabBindingImpl extends ItemTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups: all three slots are found through the layout's own binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root in 0, image in 1, text in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags on all three mapped views are cleared after mapping.
        this.rootLayout.setTag(null);
        this.tabImage.setTag(null);
        this.tabNameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, separate from 0x1 for a model change; the mask
                // 0x3 below reacts to either.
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
        // 5 is the property id that setItemModel also notifies with, so only that variable is
        // accepted; any other id returns false.
        if (5 == variableId) {
            setItemModel((TabInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable TabInfo ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // The bit is ORed so that a pending invalidation bit 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are told before the rebind is requested.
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
            // The flags are copied and reset together, so a change arriving during evaluation sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemModelShownIcon = null;
        String itemModelTabIcon = null;
        String itemModelTabIconSelected = null;
        String itemModelTabName = null;
        TabInfo itemModel = mItemModel;
        boolean itemModelIsPicked = false;
        int tabNameTextColor = 0;

        // When the model is null, isPicked stays false and the name stays null. The text is then
        // cleared, the colour falls back to text_666, and the image loads a null icon.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemModel != null) {
                    itemModelIsPicked = itemModel.isPicked;
                    itemModelTabName = itemModel.getTabName();
                }

            // which icon is read below depends on the picked state
            if (itemModelIsPicked) {
                // A picked tab sets 0x8, so only getTabIconSelected is called below; 0x4 is left
                // unset.
                dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                // An unpicked tab sets 0x4, so getTabIcon is called instead.
                dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }

                // Colour comes from the text view's resources: text_green when picked, text_666
                // otherwise.
                tabNameTextColor = getColorFromResource(tabNameText, itemModelIsPicked ? R.color.text_green : R.color.text_666);
        }

        if ((dirtyFlags & 0x4L) != 0) {
                if (itemModel != null) {
                    itemModelTabIcon = itemModel.getTabIcon();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (itemModel != null) {
                    itemModelTabIconSelected = itemModel.getTabIconSelected();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: isPicked true means 0x8 was set, itemModelTabIconSelected was filled,
                // and that URL is shown; false selects the 0x4 result.
                itemModelShownIcon = itemModelIsPicked ? itemModelTabIconSelected : itemModelTabIcon;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two zeros are passed unchanged to the adapter's extra parameters.
            ImageViewAdapter.loadImage(this.tabImage, itemModelShownIcon, 0, 0);
            TextViewBindingAdapter.setText(this.tabNameText, itemModelTabName);
            this.tabNameText.setTextColor(tabNameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
