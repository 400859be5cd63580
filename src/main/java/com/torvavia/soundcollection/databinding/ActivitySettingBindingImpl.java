/*
 * Connects activity_setting to a SettingViewModel and a SettingActivity, and binds an included
 * title layout alongside them. The setters and the change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later snapshots those bits, re-reads just the affected
 * sources and pushes them to the views. The view-model fields isAllowDataPlay, versionName and
 * clockInNotification are registered through updateRegistration as they are read, so a change to
 * any of them sets its own bit and leads to another pass. The included title is invalidated,
 * checked, given the lifecycle owner and executed together with this binding.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.BR;
import com.torvavia.soundcollection.R;

/**
 * Binds activity_setting to a SettingViewModel and a SettingActivity: each row gets the screen's
 * click listener, the two switches follow the play-on-data and clock-in flags, and the update row
 * shows the version.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title layout is included under the root (index 0) and its binding fills array slot
        // 1; the 15 matches the array size passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // tvClockTime has an id but no expressions, so it takes the last slot, 14, and is only
        // handed to the superclass.
        sViewsWithIds.put(R.id.tvClockTime, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the binding of the included title rather than a plain view; setContainedBinding and
     * the overrides below keep it in step with this binding.
     */
    @Nullable
    private final com.torvavia.soundcollection.databinding.LayoutTitleBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tagged views and fills a 15-entry array, creating the
        // included title's binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, ids 0 to 4, match the cases in onFieldChange: the title binding,
        // three view-model fields and the view model itself.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[1];
        // Registers the title binding as a child, so its changes and rebinds are routed through
        // this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        // Slots 2 to 13 are the rows, indicators and version text this binding writes to; clearing
        // their tags drops the markers mapBindings used to find them.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) is part of every mask tested in executeBindings, so setting it
                // alone forces a full pass over all views.
                mDirtyFlags = 0x40L;
        }
        // The included title is invalidated too, so both bindings rebind on the next pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 9 are the same ids the two setters pass to notifyPropertyChanged; any other
        // id is ignored and false is returned.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.SettingActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.SettingActivity ViewRef) {
        this.mViewRef = ViewRef;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.SettingViewModel ViewModel) {
        // Moves observation from any previous view model to this one under local field 4, so a
        // later whole-object change sets bit 4 through onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title gets the same owner, so anything it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding, and each
        // case casts the object to the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((com.torvavia.soundcollection.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsAllowDataPlay((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVersionName((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelClockInNotification((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.SettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1(com.torvavia.soundcollection.databinding.LayoutTitleBinding MboundView1, int fieldId) {
        // Only a change reported for all properties (BR._all) marks the title dirty; a
        // single-property change returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAllowDataPlay(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsAllowDataPlay, int fieldId) {
        // Sets bit 1, so the next pass re-reads the flag and updates the data-play indicator.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionName(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelVersionName, int fieldId) {
        // Bit 2 (0x4) triggers re-reading versionName and resetting the version text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClockInNotification(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelClockInNotification, int fieldId) {
        // Bit 3 (0x8) triggers re-reading clockInNotification and updating the indicator beside
        // it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.SettingViewModel ViewModel, int fieldId) {
        // Bit 4 (0x10) is shared by all three view-model masks, so replacing or fully changing the
        // view model refreshes all three of its fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvavia.soundcollection.view.activity.me.SettingActivity viewRef = mViewRef;
        com.torvavia.soundcollection.viewmodel.SettingViewModel viewModel = mViewModel;
        // Each local starts as null or false, and each is written to a view only under the same
        // mask that computed it, so sources that are not dirty are never pushed.
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsAllowDataPlay = null;
        java.lang.Boolean viewModelIsAllowDataPlayGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelVersionName = null;
        java.lang.String viewModelVersionNameGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelClockInNotification = null;
        java.lang.Boolean viewModelClockInNotificationGet = null;
        android.view.View.OnClickListener viewRefDataPlayOnSingleClick = null;
        android.view.View.OnClickListener viewRefClockInNotifyOnSingleClick = null;
        android.view.View.OnClickListener viewRefClockInSingleClick = null;
        android.view.View.OnClickListener viewRefAdviceFeedbackOnSingleClick = null;
        android.view.View.OnClickListener viewRefCustomerServiceCenterOnSingleClick = null;
        android.view.View.OnClickListener viewRefPrivacyAgreementOnSingleClick = null;
        android.view.View.OnClickListener viewRefUserAgreementOnSingleClick = null;
        android.view.View.OnClickListener viewRefCheckUpdateOnSingleClick = null;
        android.view.View.OnClickListener viewRefAboutUsOnSingleClick = null;
        boolean viewModelIsAllowDataPlayGetBoolean = false;
        boolean viewModelClockInNotificationGetBoolean = false;

        // 0x52 is bit 6 (all), bit 4 (view model) and bit 1 (isAllowDataPlay); for example, after
        // setViewModel only 0x10 is set, 0x10 & 0x52 is non-zero, and this block runs.
        if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAllowDataPlay
                    viewModelIsAllowDataPlay = viewModel.isAllowDataPlay;
                }
                // This is called even when the field is null, which drops any earlier registration
                // in slot 1, so a replaced field stops reporting here.
                updateRegistration(1, viewModelIsAllowDataPlay);

                if (viewModelIsAllowDataPlay != null) {
                    // read viewModel.isAllowDataPlay.get()
                    viewModelIsAllowDataPlayGet = viewModelIsAllowDataPlay.get();
                }
        }
        // 0x54 adds bit 2 (versionName) to bits 4 and 6.
        if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    // read viewModel.versionName
                    viewModelVersionName = viewModel.versionName;
                }
                updateRegistration(2, viewModelVersionName);

                if (viewModelVersionName != null) {
                    // read viewModel.versionName.get()
                    viewModelVersionNameGet = viewModelVersionName.get();
                }
        }
        // 0x58 adds bit 3 (clockInNotification) to bits 4 and 6.
        if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clockInNotification
                    viewModelClockInNotification = viewModel.clockInNotification;
                }
                updateRegistration(3, viewModelClockInNotification);

                if (viewModelClockInNotification != null) {
                    // read viewModel.clockInNotification.get()
                    viewModelClockInNotificationGet = viewModelClockInNotification.get();
                }
        }
        // 0x60 is bit 5 (viewRef) plus bit 6; a view-model change alone, such as 0x10, skips this
        // block and leaves the listeners as they were.
        if ((dirtyFlags & 0x60L) != 0) {
                // With no viewRef, every listener stays null and is passed as null below.
                if (viewRef != null) {
                    // read viewRef.dataPlayOnSingleClick
                    viewRefDataPlayOnSingleClick = viewRef.dataPlayOnSingleClick;
                }
                if (viewRef != null) {
                    // read viewRef.clockInNotifyOnSingleClick
                    viewRefClockInNotifyOnSingleClick = viewRef.clockInNotifyOnSingleClick;
                }
                if (viewRef != null) {
                    // read viewRef.clockInSingleClick
                    viewRefClockInSingleClick = viewRef.clockInSingleClick;
                }
                if (viewRef != null) {
                    // read viewRef.adviceFeedbackOnSingleClick
                    viewRefAdviceFeedbackOnSingleClick = viewRef.adviceFeedbackOnSingleClick;
                }
                if (viewRef != null) {
                    // read viewRef.customerServiceCenterOnSingleClick
                    viewRefCustomerServiceCenterOnSingleClick = viewRef.customerServiceCenterOnSingleClick;
                }
                if (viewRef != null) {
                    // read viewRef.privacyAgreementOnSingleClick
                    viewRefPrivacyAgreementOnSingleClick = viewRef.privacyAgreementOnSingleClick;
                }
                if (viewRef != null) {
                    // read viewRef.userAgreementOnSingleClick
                    viewRefUserAgreementOnSingleClick = viewRef.userAgreementOnSingleClick;
                }
                if (viewRef != null) {
                    // read viewRef.checkUpdateOnSingleClick
                    viewRefCheckUpdateOnSingleClick = viewRef.checkUpdateOnSingleClick;
                }
                if (viewRef != null) {
                    // read viewRef.aboutUsOnSingleClick
                    viewRefAboutUsOnSingleClick = viewRef.aboutUsOnSingleClick;
                }
        }
        // safeUnbox turns a null Boolean, coming from a missing view model or value, into false.
        if ((dirtyFlags & 0x52L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAllowDataPlay.get())
                viewModelIsAllowDataPlayGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAllowDataPlayGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.clockInNotification.get())
                viewModelClockInNotificationGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelClockInNotificationGet);
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.mboundView2, viewRefDataPlayOnSingleClick, 0);
            // Along with row 2 above, rows 4, 6 to 11 and 13 each take one listener read from
            // viewRef in this pass.
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.mboundView4, viewRefClockInNotifyOnSingleClick, 0);
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.mboundView6, viewRefClockInSingleClick, 0);
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.mboundView7, viewRefAdviceFeedbackOnSingleClick, 0);
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.mboundView8, viewRefCustomerServiceCenterOnSingleClick, 0);
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.mboundView9, viewRefPrivacyAgreementOnSingleClick, 0);
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.mboundView10, viewRefUserAgreementOnSingleClick, 0);
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.mboundView11, viewRefCheckUpdateOnSingleClick, 0);
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.mboundView13, viewRefAboutUsOnSingleClick, 0);
        }
        // The data-play indicator reflects isAllowDataPlay as its selected state, which is false
        // when the view model or its value is null.
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            this.mboundView3.setSelected(viewModelIsAllowDataPlayGetBoolean);
        }
        // The clock-in indicator in slot 5 follows clockInNotification in the same way.
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            this.mboundView5.setSelected(viewModelClockInNotificationGetBoolean);
        }
        // A null version, for example when there is no view model, is passed to the text adapter
        // as is.
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelVersionNameGet);
        }
        // Runs the included title's pending bindings after this layout's own, so both are current
        // when the pass ends.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView1
        flag 1 (0x2L): viewModel.isAllowDataPlay
        flag 2 (0x4L): viewModel.versionName
        flag 3 (0x8L): viewModel.clockInNotification
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewRef
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
