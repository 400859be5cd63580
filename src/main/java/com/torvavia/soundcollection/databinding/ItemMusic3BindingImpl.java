/*
 * Drives the item_music3 row from one Music variable. Its title and artist fill the two text
 * views, and its collected flag picks a red or white small favourite icon. setItemModel stores the
 * value, sets bit 0x1 in mDirtyFlags, notifies property 5 and requests a rebind, and invalidateAll
 * sets 0x2. executeBindings copies and clears the flags under the lock, then updates all three
 * views whenever either bit is present, which mask 0x3 tests.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public class ItemMusic3BindingImpl extends ItemMusic3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider takes id slot 4, and the root and the three bound views fill slots 0 to 3,
        // for a size of 5.
        sViewsWithIds.put(R.id.line, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMusic3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMusic3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the bound views once mapping is done, and leaves the divider
        // untouched.
        this.collectionImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.singerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the pass that follows a full invalidation rewrites
                // every bound view.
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
        // Only id 5 is accepted, and any other id returns false without storing anything.
        boolean variableSet = true;
        // 5: itemModel
        if (5 == variableId) {
            setItemModel((com.torvavia.soundcollection.model.musicbean.Music) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.torvavia.soundcollection.model.musicbean.Music ItemModel) {
        // Assigned before the dirty bit is set, so the requested rebind reads the new model.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen under one lock, so a setItemModel call during this pass
            // sets 0x1 again for the next pass rather than being dropped.
            mDirtyFlags = 0;
        }
        com.torvavia.soundcollection.model.musicbean.Music itemModel = mItemModel;
        android.graphics.drawable.Drawable imgViewAndroidDrawableDrawableVectorFavouriteRedSmallImgViewAndroidDrawableDrawableVectorFavouriteWhiteSmall = null;
        java.lang.String singerTextJavaLangStringArtist = null;
        boolean isCollected = false;
        java.lang.String nameTextJavaLangStringTitle = null;

        // Both bits pass the mask (0x1 & 0x3 = 1, 0x2 & 0x3 = 2), and so does the initial all-ones
        // value. A null itemModel leaves isCollected false and both strings null, so the white
        // icon is chosen and null is passed to both texts.
        if ((dirtyFlags & 0x3L) != 0) {


            if (itemModel != null) {
                // read itemModel.artist
                singerTextJavaLangStringArtist = itemModel.getArtist();
                // read itemModel.collected
                isCollected = itemModel.isCollected();
                // read itemModel.title
                nameTextJavaLangStringTitle = itemModel.getTitle();
            }
            // Marks the chosen branch in higher bits of the local copy only, and leaves
            // mDirtyFlags unchanged.
            if((dirtyFlags & 0x3L) != 0) {
                if(isCollected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isCollected ? @drawable/vector_favourite_red_small : @drawable/vector_favourite_white_small
                imgViewAndroidDrawableDrawableVectorFavouriteRedSmallImgViewAndroidDrawableDrawableVectorFavouriteWhiteSmall = isCollected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(collectionImg.getContext(), R.drawable.vector_favourite_red_small) : androidx.appcompat.content.res.AppCompatResources.getDrawable(collectionImg.getContext(), R.drawable.vector_favourite_white_small);
        }
        // Uses the same mask as the block above, so the values computed there are always the ones
        // applied here.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectionImg, imgViewAndroidDrawableDrawableVectorFavouriteRedSmallImgViewAndroidDrawableDrawableVectorFavouriteWhiteSmall);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextJavaLangStringTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerText, singerTextJavaLangStringArtist);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
