/*
 * Renders the remaining VIP days into the card's text view. setVipRemainingDays stores the value,
 * sets dirty bit 0x1 and requests a rebind; executeBindings then clears the flags under the lock
 * and, when bit 0x1 or the invalidateAll bit 0x2 is set, formats the vip_remaining_days string
 * with the count and assigns it. No observable is registered, so the text changes only through the
 * setter.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvavia.soundcollection.R;

public class IncludeLayoutOpenVipBindingImpl extends IncludeLayoutOpenVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, both views come from their binding tags: the card at slot 0 and the text
    // view at slot 1.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final TextView mboundView1;

  public IncludeLayoutOpenVipBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private IncludeLayoutOpenVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots, matching onFieldChange below, which always returns false.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        );
    this.cvVip.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with just 0x2, which falls inside the 0x3 mask, so the
        // constructor's call formats the text once on the first pass.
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
    // Only id 11 is accepted; any other id returns false without touching the binding.
    if (11 == variableId) {
        setVipRemainingDays((Integer) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVipRemainingDays(@Nullable Integer VipRemainingDays) {
    this.mVipRemainingDays = VipRemainingDays;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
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
      mDirtyFlags = 0;
    }
    Integer vipRemainingDays = mVipRemainingDays;
    String vipRemainingDaysMboundView1AndroidStringVipRemainingDaysVipRemainingDays = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // read @string/vip_remaining_days
                vipRemainingDaysMboundView1AndroidStringVipRemainingDaysVipRemainingDays = mboundView1.getResources().getString(R.string.vip_remaining_days, vipRemainingDays);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, vipRemainingDaysMboundView1AndroidStringVipRemainingDaysVipRemainingDays);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vipRemainingDays
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
