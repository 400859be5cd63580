/*
 * Turns a PicData into the picture item's state. The empty-state flag drives three
 * ViewAdapter.isGone calls, an empty local path drives the delete icon, and the path is handed to
 * ImageViewAdapter.loadImage. setItemModel and invalidateAll set bits in mDirtyFlags under the
 * instance lock and schedule a rebind. executeBindings copies and clears those bits, and for a
 * model change (0x1) or a full refresh (0x2) it reads the model once and makes all four calls.
 */
package com.torvavia.soundcollection.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.mvvm.bindadapter.ViewAdapter;

public class ItemPicBindingImpl extends ItemPicBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.torvavia.soundcollection.view.widget.RectangleFrameLayout mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;

  public ItemPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: slot 0 is the root, slots 1 and 4 are the public views, and slots 2 and 3 are
    // private views used only by the bindings below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.torvavia.soundcollection.view.widget.RectangleFrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        );
    this.addPicView.setTag(null);
    this.deleteImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.torvavia.soundcollection.view.widget.RectangleFrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending bits with the full-refresh bit, which the 0x3 mask in
        // executeBindings accepts like a model change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted and routed to setItemModel. Other ids return false, and a
    // value of the wrong type fails the cast.
    if (5 == variableId) {
      setItemModel((com.torvavia.soundcollection.model.bean.PicData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setItemModel(@Nullable com.torvavia.soundcollection.model.bean.PicData ItemModel) {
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
      // Clearing inside the lock keeps bits from a setItemModel that runs during this pass for the
      // next pass.
      mDirtyFlags = 0;
    }
    com.torvavia.soundcollection.model.bean.PicData itemModel = mItemModel;
    boolean itemModelIsEmptyStateMItemModelF = false;
    java.lang.String itemModelLocalPath = null;
    boolean itemModelIsEmptyState = false;
    boolean itemModelLocalPathInt0 = false;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null model leaves the path null and the empty-state flag false. In that case
            // addPicView receives true, deleteImage true, and mboundView2 false.
            if (itemModel != null) {
                // read itemModel.localPath
                itemModelLocalPath = itemModel.getLocalPath();
                // read itemModel.isEmptyState
                itemModelIsEmptyState = itemModel.isEmptyState;
            }


            // read TextUtils.isEmpty(itemModel.localPath)
            itemModelLocalPathInt0 = TextUtils.isEmpty(itemModelLocalPath);
            // read !itemModel.isEmptyState
            itemModelIsEmptyStateMItemModelF = !(itemModelIsEmptyState);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // addPicView and mboundView2 receive opposite values of the same flag, so the two are
        // always switched in opposite directions.
        ViewAdapter.isGone(this.addPicView, itemModelIsEmptyStateMItemModelF);
        ViewAdapter.isGone(this.deleteImage, itemModelLocalPathInt0);
        ViewAdapter.isGone(this.mboundView2, itemModelIsEmptyState);
        com.dallalix.lego.mvvm.bindadapter.ImageViewAdapter.loadImage(this.mboundView3, itemModelLocalPath, 0, 0);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): itemModel
    flag 1 (0x2L): null
flag mapping end*/
}
