/*
 * Binds the breathing-training screen's views to a list view model and keeps the two included
 * layouts, the title bar and the VIP panel, in step with it. The constructor maps the inflated
 * tree into 22 slots: the root frame, the inner linear layout, the two included bindings in slots
 * 2 and 3, and 18 views looked up by id in slots 4 to 21. It then hands those slots to the
 * superclass. Changes are tracked as five bits in mDirtyFlags, which setViewModel, onFieldChange
 * and invalidateAll set and executeBindings reads and clears. The only value pushed into a view is
 * the model's vipRemainingDays, which goes to the VIP layout. Each included binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * one.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvavia.soundcollection.BR;

public class ActivityBreathingTrainingBindingImpl extends ActivityBreathingTrainingBinding {

    /**
     * Declares that the layout under slot 1 contains layout_title, bound into slot 2, and
     * include_layout_open_vip, bound into slot 3, out of 22 slots in all.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title", "include_layout_open_vip"},
            new int[] {2, 3},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title,
                com.torvavia.soundcollection.R.layout.include_layout_open_vip});
        // Maps view ids to slot numbers in the bindings array. Each number here must match the
        // index that the private constructor casts, for example btn_start to slot 21, which
        // becomes the Button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_inhale_up, 4);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.sdv_inhale, 5);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_inhale_down, 6);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_hold_breathe_up, 7);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.sdv_hold_breathe, 8);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_hold_breathe_down, 9);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_exhale_up, 10);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.sdv_exhale, 11);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_exhale_down, 12);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_hold_breathe_up2, 13);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.sdv_hold_breathe2, 14);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.iv_hold_breathe_down2, 15);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.chronometer_duration, 16);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.tv_repeat_count, 17);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.tv_vital_capacity, 18);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.breathing_view, 19);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.hold_breath_view, 20);
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.btn_start, 21);
    }
    /**
     * The root frame and the linear layout that holds the includes are kept only so their binding
     * tags can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBreathingTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 22-element array using sIncludes and
        // sViewsWithIds, then the private constructor takes it apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityBreathingTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, that onFieldChange dispatches on: title
        // bar, vipRemainingDays, VIP layout and view model.
        super(bindingComponent, root, 4
            , (com.torvavia.soundcollection.view.widget.BreathingTrainingView) bindings[19]
            , (android.widget.Button) bindings[21]
            , (android.widget.Chronometer) bindings[16]
            , (com.torvavia.soundcollection.view.widget.HoldBreathView) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.torvavia.soundcollection.databinding.IncludeLayoutOpenVipBinding) bindings[3]
            , (com.torvavia.soundcollection.view.widget.ScrollDigitView) bindings[11]
            , (com.torvavia.soundcollection.view.widget.ScrollDigitView) bindings[8]
            , (com.torvavia.soundcollection.view.widget.ScrollDigitView) bindings[14]
            , (com.torvavia.soundcollection.view.widget.ScrollDigitView) bindings[5]
            , (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Links the included binding to this one as its container, so its rebind requests go
        // through this binding.
        setContainedBinding(this.layoutVip);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find this view while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.titleBar);
        // Tags the root with this binding so a later lookup on the same view returns it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set here, but it lies inside the 0x1a mask in executeBindings,
                // so a full invalidation still rereads vipRemainingDays. The included bindings are
                // invalidated separately below.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        layoutVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or either included binding does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (layoutVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the view model variable, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false so the caller knows it was not taken.
        if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.ListenMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.ListenMeViewModel ViewModel) {
        // Moves the observer in local slot 3 to the new model, or removes it when the model is
        // null. Setting bit 0x8 afterwards makes the next pass reread vipRemainingDays from the
        // new model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so both included bindings observe under it too.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        layoutVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return means the change was
        // taken, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.torvavia.soundcollection.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVipRemainingDays((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLayoutVip((com.torvavia.soundcollection.databinding.IncludeLayoutOpenVipBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.ListenMeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.torvavia.soundcollection.databinding.LayoutTitleBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) counts. Bit 0x1 lies outside the 0x1a mask, so this
        // triggers a pass that just executes the included bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipRemainingDays(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Integer> ViewModelVipRemainingDays, int fieldId) {
        // Bit 0x2 is inside the 0x1a mask, so a change to the observed remaining-days field makes
        // the next pass push the new value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutVip(com.torvavia.soundcollection.databinding.IncludeLayoutOpenVipBinding LayoutVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 also lies outside 0x1a, so a VIP-layout change only reruns the
                    // included bindings.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.ListenMeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Raised when the model itself reports a whole-object change, leading to the
                    // same reread as assigning a new model.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelVipRemainingDays = null;
        com.torvavia.soundcollection.viewmodel.ListenMeViewModel viewModel = mViewModel;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Integer> viewModelVipRemainingDays1 = null;

        // 0x1a is 0x10 (full invalidate), 0x8 (view model) and 0x2 (remaining days). Example:
        // after setViewModel, dirty = 0x8 and 0x8 & 0x1a = 0x8, so the value is read. After only a
        // title-bar change, dirty = 0x1 and 0x1 & 0x1a = 0, so this block is skipped.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.vipRemainingDays
                    viewModelVipRemainingDays1 = viewModel.vipRemainingDays;
                }
                // Registers slot 1 again on the current field object each time, so a replaced or
                // null model moves or drops the observer.
                updateRegistration(1, viewModelVipRemainingDays1);

                // If the model or its field is null, the value stays null and null is passed to
                // the VIP layout.
                if (viewModelVipRemainingDays1 != null) {
                    // read viewModel.vipRemainingDays.get()
                    viewModelVipRemainingDays = viewModelVipRemainingDays1.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.layoutVip.setVipRemainingDays(viewModelVipRemainingDays);
        }
        // The included bindings run after the value is set, so the VIP layout shows the new
        // remaining days in the same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(layoutVip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title_bar
        flag 1 (0x2L): viewModel.vipRemainingDays
        flag 2 (0x4L): layout_vip
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
