/*
 * Fills the item_device views from a Device whenever a rebind runs. setItemModel stores the model,
 * ORs in dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings
 * then copies and clears those flags under the object lock. When either bit is set, it reads the
 * MAC address, nick, status and connection state from the model and writes them to the views.
 * Connection state chooses between the connected and not-connected strings. A status of 1 switches
 * the binding label to a yellow background, yellow color and unbundling text instead of green,
 * theme color and bundling text.
 */
package com.torvavia.soundcollection.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id. This places the divider
        // line in slot 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDeviceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root at 0, the four bound text views at 1 to 4 (found by
        // their binding tags), and the divider at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that were used to locate these views during mapping. The divider
        // is skipped because it was found by id, not by tag.
        this.bindingStateText.setTag(null);
        this.connectStateText.setTag(null);
        this.macText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        // Registers this binding on the root view, so a later bind call on the same view returns
        // this instance.
        setRootTag(root);
        // Forces a first binding before any Device is set, so the views start out showing the
        // null-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the full-refresh bit. The 0x3
                // mask in executeBindings still catches this bit.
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
        // Id 5 is the item model variable, the same id setItemModel reports through
        // notifyPropertyChanged. Any other id is refused by returning false.
        if (5 == variableId) {
            setItemModel((com.torvavia.soundcollection.model.bean.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable com.torvavia.soundcollection.model.bean.Device ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // The flag is ORed in rather than assigned, so a pending full refresh (bit 0x2) is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it immediately, so several setter calls in
        // a row are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0). A change inside the
        // Device object therefore does not rebind the views; setItemModel must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setItemModel call during this
            // pass sets fresh bits and triggers another pass, rather than being wiped out here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelMacAddress = null;
        java.lang.String itemModelMacNick = null;
        boolean itemModelIsConnected = false;
        int itemModelMacStatus = 0;
        boolean itemModelMacStatusEquals1 = false;
        com.torvavia.soundcollection.model.bean.Device itemModel = mItemModel;
        java.lang.String connectStateTextString = null;
        Drawable bindingStateTextBackground = null;
        java.lang.String bindingStateTextString = null;
        int bindingStateTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the locals keep their defaults: empty MAC and name text, not
                // connected, and status 0.
                if (itemModel != null) {
                    // read itemModel.macAddress
                    itemModelMacAddress = itemModel.getMacAddress();
                    // read itemModel.macNick
                    itemModelMacNick = itemModel.getMacNick();
                    // read itemModel.macStatus
                    itemModelMacStatus = itemModel.getMacStatus();
                    // read itemModel.isConnected
                    itemModelIsConnected = itemModel.isConnected;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // The extra bits set here and below record which branch of each conditional was
                // taken. They exist only in the local copy of the flags.
                if(itemModelIsConnected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read itemModel.isConnected ? @string/connected : @string/not_connect
                connectStateTextString = itemModelIsConnected ?
                    connectStateText.getResources().getString(R.string.connected) : connectStateText.getResources().getString(R.string.not_connect);

                // read (itemModel.macStatus) == (1)
                itemModelMacStatusEquals1 = (itemModelMacStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: macStatus 1 gives the yellow stroke drawable, unbundling text and
                // text_yellow color. macStatus 0, macStatus 2, or a null model all give the green
                // stroke, bundling text and theme_color.
                if(itemModelMacStatusEquals1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModelMacStatusEquals1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read itemModel.macStatus == 1 ? @drawable/bg_white_stroke_yellow_conner_9 : @drawable/bg_white_stroke_green_conner_9
                bindingStateTextBackground = AppCompatResources.getDrawable(bindingStateText.getContext(), itemModelMacStatusEquals1 ? R.drawable.bg_white_stroke_yellow_conner_9 : R.drawable.bg_white_stroke_green_conner_9);
                // read itemModel.macStatus == 1 ? @string/unbundling : @string/bundling
                bindingStateTextString = bindingStateText.getResources().getString(itemModelMacStatusEquals1 ? R.string.unbundling : R.string.bundling);
                // read itemModel.macStatus == 1 ? @color/text_yellow : @color/theme_color
                bindingStateTextColor = getColorFromResource(bindingStateText, itemModelMacStatusEquals1 ? R.color.text_yellow : R.color.theme_color);
        }
        // All six view writes use the same mask as the reads, so a pass with no dirty bits leaves
        // the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bindingStateText, bindingStateTextBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindingStateText, bindingStateTextString);
            this.bindingStateText.setTextColor(bindingStateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectStateText, connectStateTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.macText, itemModelMacAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemModelMacNick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
