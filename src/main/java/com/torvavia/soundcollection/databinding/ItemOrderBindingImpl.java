/*
 * Turns an OrderData into the order row's display. Addresses, times and the storehouse name become
 * text, and the isEnable value picks the background, the text colours, the status string and the
 * flag given to ViewAdapter for the cancel and modify buttons. setItemModel and invalidateAll only
 * set bits in mDirtyFlags under the instance lock and schedule a rebind. executeBindings later
 * copies and clears those bits, derives every value from one read of the model, and writes all
 * views in one pass. Bit 0x1 means the model changed and 0x2 means a full refresh, so either one,
 * under mask 0x3, rebinds the whole row.
 */
package com.torvavia.soundcollection.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallalix.lego.mvvm.bindadapter.ViewAdapter;
import com.torvavia.soundcollection.R;

/**
 * Has no observable fields, so only explicit setItemModel or invalidateAll calls trigger updates.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no views found by id alone, so mapBindings locates every view by its
    // binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 12-slot array: slot 0 is the root ConstraintLayout and slots 1 to 11
    // hold the TextViews handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows the layout tags, not the field order. For example, slot 11 becomes
    // cancelBtn and slot 1 becomes collectionStorehouseText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the binding tags that mapBindings used for lookup, so the views carry no leftover tag
    // values.
    this.addressText.setTag(null);
    this.addressView.setTag(null);
    this.cancelBtn.setTag(null);
    this.collectTimeText.setTag(null);
    this.collectTimeView.setTag(null);
    this.collectionStorehouseText.setTag(null);
    this.collectionStorehouseView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.modifyBtn.setTag(null);
    this.timeText.setTag(null);
    this.timeView.setTag(null);
    this.useStateView.setTag(null);
    // Records this binding on the root view so later lookups on that view return this instance.
    setRootTag(root);
    // Marks everything dirty, so the first pass after construction binds the row even before a
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR replaces any pending bits with the full-refresh bit.
        // executeBindings treats 0x2 like a model change because both fall inside mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True between a setItemModel or invalidateAll call and the next executeBindings, which
        // resets the flags to zero.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted, and it goes through setItemModel. Any other id returns false
    // so the caller knows this layout lacks that variable. A value of the wrong type fails the
    // cast with ClassCastException.
    if (5 == variableId) {
      setItemModel((com.torvavia.soundcollection.model.bean.OrderData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setItemModel(@Nullable com.torvavia.soundcollection.model.bean.OrderData ItemModel) {
        // The model is stored before the bit is set under the lock, so the pass that consumes bit
        // 0x1 reads this model.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5, then asks for a rebind. Several calls before the next
        // frame fold into one pass because the bits only accumulate.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never invalidates anything here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock, so bits set by another call during this pass survive for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the model once into a local so every value derived in this pass comes from the same
    // object.
    com.torvavia.soundcollection.model.bean.OrderData itemModel = mItemModel;
    java.lang.String itemModelGetUseTime = null;
    java.lang.String itemModelGetHospitalName = null;
    java.lang.String itemModelGetHospitalAddress = null;
    java.lang.String itemModelGetCreateTime = null;
    int itemModelIsEnableInt1 = 0;
    int itemModelCollectTimeViewUseEnableViewWhiteViewTextCcc = 0;
    int itemModelAddressTextUseEnableViewWhiteViewTextCcc = 0;
    int itemModelTimeViewUseEnableViewWhiteViewTextCcc = 0;
    boolean itemModelIsEnableInt1Boolean = false;
    java.lang.String itemModelUseStateViewIsEnableInt1 = null;
    int itemModelUseStateViewUseEnableViewWhiteViewTextCcc = 0;
    int itemModelCollectTimeTextUseEnableViewWhiteViewTextCcc = 0;
    java.lang.String itemModelGetCorpusDate = null;
    boolean itemModelGetCorpusDateInt0 = false;
    android.graphics.drawable.Drawable itemModelUseEnableUseViewOrderUsedUseViewOrderNotUse = null;
    java.lang.String itemModelGetCorpusDateInt0Boolean = null;
    int itemModelCollectionStorehouseViewUseEnableViewWhiteViewTextCcc = 0;
    int itemModelAddressViewUseEnableViewWhiteViewTextCcc = 0;
    int itemModelTimeTextUseEnableViewWhiteViewTextCcc = 0;
    int itemModelCollectionStorehouseTextUseEnableViewWhiteViewTextCcc = 0;

    // On a model change or full refresh, reads all fields. A null model leaves the strings null
    // and isEnable at 0, which then takes the not-enabled branch.
    if ((dirtyFlags & 0x3L) != 0) {



            if (itemModel != null) {
                // read itemModel.isEnable
                itemModelIsEnableInt1 = itemModel.getIsEnable();
                // read itemModel.getHospitalAddress()
                itemModelGetHospitalAddress = itemModel.getHospitalAddress();
                // read itemModel.getUseTime()
                itemModelGetUseTime = itemModel.getUseTime();
                // read itemModel.getCreateTime()
                itemModelGetCreateTime = itemModel.getCreateTime();
                // read itemModel.getHospitalName()
                itemModelGetHospitalName = itemModel.getHospitalName();
            }


            // read itemModel.isEnable == 1
            itemModelIsEnableInt1Boolean = (itemModelIsEnableInt1) == (1);
        // Sets per-outcome bits in the local copy only. Of these, 0x1000 in the else branch is the
        // one tested below to decide whether the corpus-date string is needed.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemModelIsEnableInt1Boolean) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
            }
        }


            // read itemModel.isEnable == 1 ? @drawable/bg_order_used : @drawable/bg_order_not_use
            itemModelUseEnableUseViewOrderUsedUseViewOrderNotUse = AppCompatResources.getDrawable(mboundView0.getContext(), (itemModelIsEnableInt1Boolean) ? R.drawable.bg_order_used : R.drawable.bg_order_not_use);
            // read itemModel.isEnable == 1 ? @color/text_ccc : @color/white
            itemModelCollectTimeViewUseEnableViewWhiteViewTextCcc = ((itemModelIsEnableInt1) == (1)) ? (getColorFromResource(collectTimeView, R.color.text_ccc)) : (getColorFromResource(collectTimeView, R.color.white));
            // read itemModel.isEnable == 1 ? @color/text_ccc : @color/white
            itemModelCollectionStorehouseViewUseEnableViewWhiteViewTextCcc = ((itemModelIsEnableInt1) == (1)) ? (getColorFromResource(collectionStorehouseView, R.color.text_ccc)) : (getColorFromResource(collectionStorehouseView, R.color.white));
            // read itemModel.isEnable == 1 ? @color/text_ccc : @color/white
            itemModelAddressTextUseEnableViewWhiteViewTextCcc = ((itemModelIsEnableInt1) == (1)) ? (getColorFromResource(addressText, R.color.text_ccc)) : (getColorFromResource(addressText, R.color.white));
            // read itemModel.isEnable == 1 ? @color/text_ccc : @color/white
            itemModelTimeViewUseEnableViewWhiteViewTextCcc = ((itemModelIsEnableInt1) == (1)) ? (getColorFromResource(timeView, R.color.text_ccc)) : (getColorFromResource(timeView, R.color.white));
            // read itemModel.isEnable == 1 ? @color/text_ccc : @color/white
            itemModelUseStateViewUseEnableViewWhiteViewTextCcc = ((itemModelIsEnableInt1) == (1)) ? (getColorFromResource(useStateView, R.color.text_ccc)) : (getColorFromResource(useStateView, R.color.white));
            // read itemModel.isEnable == 1 ? @color/text_ccc : @color/white
            itemModelCollectTimeTextUseEnableViewWhiteViewTextCcc = ((itemModelIsEnableInt1) == (1)) ? (getColorFromResource(collectTimeText, R.color.text_ccc)) : (getColorFromResource(collectTimeText, R.color.white));
            // read itemModel.isEnable == 1 ? @color/text_ccc : @color/white
            itemModelAddressViewUseEnableViewWhiteViewTextCcc = ((itemModelIsEnableInt1) == (1)) ? (getColorFromResource(addressView, R.color.text_ccc)) : (getColorFromResource(addressView, R.color.white));
            // read itemModel.isEnable == 1 ? @color/text_ccc : @color/white
            itemModelTimeTextUseEnableViewWhiteViewTextCcc = ((itemModelIsEnableInt1) == (1)) ? (getColorFromResource(timeText, R.color.text_ccc)) : (getColorFromResource(timeText, R.color.white));
            // read itemModel.isEnable == 1 ? @color/text_ccc : @color/white
            itemModelCollectionStorehouseTextUseEnableViewWhiteViewTextCcc = ((itemModelIsEnableInt1) == (1)) ? (getColorFromResource(collectionStorehouseText, R.color.text_ccc)) : (getColorFromResource(collectionStorehouseText, R.color.white));
    }
    // Runs only when isEnable is not 1, because only then is the status text built from the corpus
    // date. For example, isEnable 0 with an empty or null corpus date selects
    // R.string.wait_use_time, while a non-empty date selects R.string.wait_use.
    if ((dirtyFlags & 0x1000L) != 0) {



            // A null model gives a null date, which TextUtils.isEmpty treats as empty.
            if (itemModel != null) {
                // read itemModel.getCorpusDate()
                itemModelGetCorpusDate = itemModel.getCorpusDate();
            }


            // read TextUtils.isEmpty(itemModel.getCorpusDate())
            itemModelGetCorpusDateInt0 = TextUtils.isEmpty(itemModelGetCorpusDate);
        if((dirtyFlags & 0x1000L) != 0) {
            if(itemModelGetCorpusDateInt0) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }


            // read TextUtils.isEmpty(itemModel.getCorpusDate()) ? @string/wait_use_time : @string/wait_use
            itemModelGetCorpusDateInt0Boolean = useStateView.getResources().getString((itemModelGetCorpusDateInt0) ? R.string.wait_use_time : R.string.wait_use);
    }
    // Chooses the status text: isEnable 1 always shows R.string.has_used, and any other value
    // reuses the corpus-date string computed above.
    if ((dirtyFlags & 0x3L) != 0) {
        if(itemModelIsEnableInt1Boolean) {
                // read @string/has_used
                itemModelUseStateViewIsEnableInt1 = useStateView.getResources().getString(R.string.has_used);
        }
        else {
                // Reached only when isEnable is not 1, which is exactly when bit 0x1000 was set
                // and the string above was filled.
                itemModelUseStateViewIsEnableInt1 = itemModelGetCorpusDateInt0Boolean;
        }
    }
    else {
        // Without a model change or refresh the status text stays null. The write block below is
        // skipped under the same condition, so the view keeps its previous text.
        itemModelUseStateViewIsEnableInt1 = null;
    }
    // Applies every view in one block. With isEnable 1 the labels and values take R.color.text_ccc
    // and the root gets bg_order_used. Any other value, including the 0 from a null model, gives
    // R.color.white and bg_order_not_use.
    if ((dirtyFlags & 0x3L) != 0) {

        this.addressText.setTextColor(itemModelAddressTextUseEnableViewWhiteViewTextCcc);
        // TextViewBindingAdapter.setText returns early when the new text equals the current one,
        // so repeated binds with the same model do not reset the text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, itemModelGetHospitalAddress);
        this.addressView.setTextColor(itemModelAddressViewUseEnableViewWhiteViewTextCcc);
        // Both buttons receive the same isEnable == 1 flag, so they change together with the
        // status text.
        ViewAdapter.isGone(this.cancelBtn, itemModelIsEnableInt1Boolean);
        this.collectTimeText.setTextColor(itemModelCollectTimeTextUseEnableViewWhiteViewTextCcc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectTimeView, itemModelGetUseTime);
        this.collectTimeView.setTextColor(itemModelCollectTimeViewUseEnableViewWhiteViewTextCcc);
        this.collectionStorehouseText.setTextColor(itemModelCollectionStorehouseTextUseEnableViewWhiteViewTextCcc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionStorehouseView, itemModelGetHospitalName);
        this.collectionStorehouseView.setTextColor(itemModelCollectionStorehouseViewUseEnableViewWhiteViewTextCcc);
        // The drawable was resolved with the root's own context, so it follows that context's
        // theme.
        ViewBindingAdapter.setBackground(this.mboundView0, itemModelUseEnableUseViewOrderUsedUseViewOrderNotUse);
        ViewAdapter.isGone(this.modifyBtn, itemModelIsEnableInt1Boolean);
        this.timeText.setTextColor(itemModelTimeTextUseEnableViewWhiteViewTextCcc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemModelGetCreateTime);
        this.timeView.setTextColor(itemModelTimeViewUseEnableViewWhiteViewTextCcc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useStateView, itemModelUseStateViewIsEnableInt1);
        this.useStateView.setTextColor(itemModelUseStateViewUseEnableViewWhiteViewTextCcc);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): itemModel
    flag 1 (0x2L): null
    flag 12 (0x1000L): itemModel.isEnable != 1
flag mapping end*/
}
