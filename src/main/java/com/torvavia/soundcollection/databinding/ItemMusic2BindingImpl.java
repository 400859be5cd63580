/*
 * Drives the item_music2 row from its two variables. isSelected picks the delete icon, the root
 * background and both text colours, while itemModel supplies the title, the artist and the
 * favourite icon. Each setter stores its value, sets its own bit in mDirtyFlags (0x1 for
 * isSelected, 0x2 for itemModel), notifies the property and requests a rebind, and invalidateAll
 * sets 0x4. executeBindings takes and clears those bits under the lock, then updates only the view
 * groups whose mask matches. Every access to mDirtyFlags synchronizes on this instance.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public class ItemMusic2BindingImpl extends ItemMusic2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider gets an id-based slot (5). The root and the four bound views fill slots
        // 0 to 4, which gives the size of 6 below.
        sViewsWithIds.put(R.id.line, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMusic2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMusic2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on each bound view after mapping, and leaves the divider
        // untouched.
        this.collectionImg.setTag(null);
        this.deleteImage.setTag(null);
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
                // 0x4 is neither variable's bit, but both masks 0x5 and 0x6 cover it, so the next
                // executeBindings refreshes every view.
                mDirtyFlags = 0x4L;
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
        // The ids match those the setters pass to notifyPropertyChanged. An unknown id returns
        // false and stores nothing, and an object of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 3: isSelected, 5: itemModel
        if (3 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setItemModel((com.torvavia.soundcollection.model.musicbean.Music) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new value.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 3 before scheduling the rebind. The views themselves
        // change only in executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable com.torvavia.soundcollection.model.musicbean.Music ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x2 selects the title, artist and favourite updates that mask 0x6 guards in
            // executeBindings.
            mDirtyFlags |= 0x2L;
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
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // its bit afresh and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        com.torvavia.soundcollection.model.musicbean.Music itemModel = mItemModel;
        boolean isCollected = false;
        android.graphics.drawable.Drawable imgViewAndroidDrawableDrawableVectorFavouriteRedSmallImgViewAndroidDrawableDrawableVectorFavouriteGraySmall = null;
        boolean isSelected1 = false;
        java.lang.String singerTextJavaLangStringArtist = null;
        android.graphics.drawable.Drawable imgViewAndroidDrawableDrawableDeleteWhiteDeleteImageAndroidDrawableDrawableDeleteGray = null;
        java.lang.String nameTextJavaLangStringTitle = null;
        int mboundView0BackgroundColor = 0;
        int singerTextColor = 0;
        int nameTextColor = 0;

        // Runs when isSelected changed or everything is invalid, for example flags 0x1 or 0x4 (0x1
        // & 0x5 = 1). A change to itemModel alone (0x2 & 0x5 = 0) skips it. safeUnbox turns a null
        // isSelected into false, so the unselected look is used.
        if ((dirtyFlags & 0x5L) != 0) {



                // read isSelected
                isSelected1 = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            // Records which branch was taken in higher bits of the local copy only, and leaves
            // mDirtyFlags unchanged.
            if((dirtyFlags & 0x5L) != 0) {
                if(isSelected1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read isSelected ? @drawable/vector_delete_white : @drawable/vector_delete_gray
                imgViewAndroidDrawableDrawableDeleteWhiteDeleteImageAndroidDrawableDrawableDeleteGray = isSelected1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(deleteImage.getContext(), R.drawable.vector_delete_white) : androidx.appcompat.content.res.AppCompatResources.getDrawable(deleteImage.getContext(), R.drawable.vector_delete_gray);
                // read isSelected ? @color/theme_color : @color/transparent
                mboundView0BackgroundColor = isSelected1 ? getColorFromResource(mboundView0, R.color.theme_color) : getColorFromResource(mboundView0, R.color.transparent);
                // read isSelected ? @color/white : @color/text_666
                singerTextColor = isSelected1 ? getColorFromResource(singerText, R.color.white) : getColorFromResource(singerText, R.color.text_666);
                // read isSelected ? @color/white : @color/black
                nameTextColor = isSelected1 ? getColorFromResource(nameText, R.color.white) : getColorFromResource(nameText, R.color.black);
        }
        // Runs for an itemModel change or a full invalidation (0x2 or 0x4 against mask 0x6). With
        // a null itemModel, isCollected stays false and both strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (itemModel != null) {
                // read itemModel.collected
                isCollected = itemModel.isCollected();
                // read itemModel.title
                nameTextJavaLangStringTitle = itemModel.getTitle();
                // read itemModel.artist
                singerTextJavaLangStringArtist = itemModel.getArtist();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isCollected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read isCollected ? @drawable/vector_favourite_red_small : @drawable/vector_favourite_gray_small
                imgViewAndroidDrawableDrawableVectorFavouriteRedSmallImgViewAndroidDrawableDrawableVectorFavouriteGraySmall = isCollected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(collectionImg.getContext(), R.drawable.vector_favourite_red_small) : androidx.appcompat.content.res.AppCompatResources.getDrawable(collectionImg.getContext(), R.drawable.vector_favourite_gray_small);
        }
        // Applies the itemModel results: the red or gray favourite drawable picked above, plus the
        // title and artist texts.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.collectionImg, imgViewAndroidDrawableDrawableVectorFavouriteRedSmallImgViewAndroidDrawableDrawableVectorFavouriteGraySmall);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextJavaLangStringTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singerText, singerTextJavaLangStringArtist);
        }
        // Applies the selection results. Converters turns the colour int into a ColorDrawable
        // background, and the text colours are set directly.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deleteImage, imgViewAndroidDrawableDrawableDeleteWhiteDeleteImageAndroidDrawableDrawableDeleteGray);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
            this.nameText.setTextColor(nameTextColor);
            this.singerText.setTextColor(singerTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
