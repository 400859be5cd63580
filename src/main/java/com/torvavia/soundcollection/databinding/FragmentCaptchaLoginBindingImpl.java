/*
 * Binds a captcha-login layout to a CaptchaLoginViewModel and a CaptchaLoginFragment. View-model
 * fields feed the two EditTexts and the captcha TextView, and what the user types in the EditTexts
 * flows back into the view model's phoneNo and captcha fields. Each setter or observed-field
 * change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later snapshots and
 * clears those bits and touches only the views whose bits are set. Observed fields are tracked by
 * local ids 0 to 4, which onFieldChange maps back to dirty bits, and the fragment supplies the
 * click listeners read during a rebind.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentCaptchaLoginBindingImpl extends FragmentCaptchaLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because this layout has no included layouts and no views found by
        // id alone, so every bound view reaches the bindings array through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText phoneNoInput;
    @NonNull
    private final android.widget.EditText captchaInput;
    @NonNull
    private final android.widget.TextView forgetPasswordText;
    @NonNull
    private final android.widget.TextView registerText;
    // listeners
    private InverseBindingListener phoneNoAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNo.get()
            //         is viewModel.phoneNo.set((java.lang.String) callbackArg_0)
            String phoneNoInputGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNoInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvavia.soundcollection.viewmodel.CaptchaLoginViewModel viewModel = mViewModel;
            // viewModel.phoneNo == null
            boolean viewModelPhoneNoJavaLangObjectNull = false;



            // The listener reads mViewModel when the text changes, not when the watcher was
            // attached, so a view model set later still receives edits; with no view model or no
            // phoneNo field the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNoJavaLangObjectNull = (viewModel.phoneNo) == (null);
                if (!viewModelPhoneNoJavaLangObjectNull) {

                    // If phoneNo reports this write with BR._all, bit 0x10 is set and the next
                    // pass calls setText on phoneNoInput with the same string, which the binding
                    // adapter skips when the text already matches, so an edit does not bounce back
                    // into the field.
                    viewModel.phoneNo.set(((java.lang.String) phoneNoInputGetText));
                }
            }
        }
    };
    private InverseBindingListener captchaAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            String captchaInputGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captchaInput);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.CaptchaLoginViewModel viewModel = mViewModel;
            // viewModel.captcha == null
            boolean viewModelCaptchaJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCaptchaJavaLangObjectNull = (viewModel.captcha) == (null);
                if (!viewModelCaptchaJavaLangObjectNull) {

                    // Mirrors the phone listener: edits go to viewModel.captcha, whose dirty bit
                    // 0x1 later refreshes captchaInput from the same field.
                    viewModel.captcha.set(((java.lang.String) captchaInputGetText));
                }
            }
        }
    };

    /**
     * mapBindings is asked for six slots, which the private constructor casts as 0 the root
     * LinearLayout, 1 phoneNoInput, 2 captchaInput, 3 the captcha TextView, 4 forgetPasswordText
     * and 5 registerText.
     */
    public FragmentCaptchaLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCaptchaLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, ids 0 to 4, matching the cases in
        // onFieldChange; bindings[3] becomes the inherited captcha view.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so they no
        // longer carry binding tags once bound.
        this.captcha.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNoInput = (android.widget.EditText) bindings[1];
        this.phoneNoInput.setTag(null);
        this.captchaInput = (android.widget.EditText) bindings[2];
        this.captchaInput.setTag(null);
        this.forgetPasswordText = (android.widget.TextView) bindings[4];
        this.forgetPasswordText.setTag(null);
        this.registerText = (android.widget.TextView) bindings[5];
        this.registerText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, and invalidateAll narrows it to
        // 0x40; every mask tested in executeBindings includes 0x40, so the first pass fills every
        // view and attaches both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending bits are replaced by 0x40, which is enough
                // because 0x40 alone satisfies every group in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after any setter or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 9 route to setViewRef and setViewModel, the same ids each setter passes to
        // notifyPropertyChanged; any other id returns false so the caller learns this layout has
        // no such variable, and an object of the wrong type fails the cast.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.fragment.CaptchaLoginFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.CaptchaLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.fragment.CaptchaLoginFragment ViewRef) {
        this.mViewRef = ViewRef;
        synchronized(this) {
            // The fragment is not registered for observation, so its listener fields are read only
            // when bit 0x20 or 0x40 is set; assigning a new listener on the same fragment does not
            // reach the views until setViewRef or invalidateAll runs again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.CaptchaLoginViewModel ViewModel) {
        // Registering under local id 3 routes the view model's own change notices through
        // onFieldChange to bit 0x8; a different object registered in the same slot replaces the
        // earlier one.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all four view-model masks (0x49, 0x4a, 0x4c, 0x58), so a new view
            // model re-reads and re-registers captcha, captchaText, sendCaptchaEnable and phoneNo.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 captcha, 1 captchaText, 2
        // sendCaptchaEnable, 3 the view model, 4 phoneNo; returning true lets the base class
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptcha((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptchaText((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendCaptchaEnable((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.CaptchaLoginViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneNo((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelCaptcha, int fieldId) {
        // Only a BR._all notice marks the field dirty; a notice carrying any other property id
        // returns false and leaves the views unchanged.
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaText(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelCaptchaText, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCaptchaEnable(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelSendCaptchaEnable, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.CaptchaLoginViewModel ViewModel, int fieldId) {
        // For the view model itself, a BR._all notice sets bit 0x8, so all four of its fields are
        // read again on the next pass.
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNo(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelPhoneNo, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value defaults to null or false, so a missing view model or field leaves the texts
        // null and the captcha view disabled when their groups run.
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptchaText = null;
        java.lang.String viewModelCaptchaTextGet = null;
        android.view.View.OnClickListener viewRefCaptchaOnSingleClick = null;
        android.view.View.OnClickListener viewRefForgetPasswordOnSingleClick = null;
        android.view.View.OnClickListener viewRefRegisterOnClick = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelSendCaptchaEnable = null;
        java.lang.Boolean viewModelSendCaptchaEnableGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptcha = null;
        java.lang.String viewModelCaptchaGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPhoneNo = null;
        java.lang.String viewModelPhoneNoGet = null;
        boolean androidBaseObservableSafeUnboxViewModelSendCaptchaEnableGet = false;
        com.torvavia.soundcollection.view.fragment.CaptchaLoginFragment viewRef = mViewRef;
        com.torvavia.soundcollection.viewmodel.CaptchaLoginViewModel viewModel = mViewModel;

        // 0x60 is viewRef (0x20) plus full rebind (0x40); with a null fragment the three listeners
        // stay null and are passed on as null below.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewRef != null) {
                    // read viewRef.captchaOnSingleClick
                    viewRefCaptchaOnSingleClick = viewRef.captchaOnSingleClick;
                    // read viewRef.forgetPasswordOnSingleClick
                    viewRefForgetPasswordOnSingleClick = viewRef.forgetPasswordOnSingleClick;
                    // read viewRef.registerOnClick
                    viewRefRegisterOnClick = viewRef.registerOnClick;
                }
        }
        // 0x5f covers every view-model bit (0x1, 0x2, 0x4, 0x8, 0x10) plus 0x40 and leaves out
        // only viewRef's 0x20, so a fragment-only change skips all view-model reads.
        if ((dirtyFlags & 0x5fL) != 0) {


                // 0x49 = 0x40 | 0x8 | 0x1: this group runs on a full rebind, a new view model, or
                // a change to captcha itself.
                if ((dirtyFlags & 0x49L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.captcha
                            viewModelCaptcha = viewModel.captcha;
                        }
                        // Called even when viewModelCaptcha is null, so a field left over from an
                        // earlier view model is unregistered from slot 0.
                        updateRegistration(0, viewModelCaptcha);

                        if (viewModelCaptcha != null) {
                            // read viewModel.captcha.get()
                            viewModelCaptchaGet = viewModelCaptcha.get();
                        }
                }
                // 0x4a = 0x40 | 0x8 | 0x2 selects captchaText in the same way.
                if ((dirtyFlags & 0x4aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.captchaText
                            viewModelCaptchaText = viewModel.captchaText;
                        }
                        updateRegistration(1, viewModelCaptchaText);

                        if (viewModelCaptchaText != null) {
                            // read viewModel.captchaText.get()
                            viewModelCaptchaTextGet = viewModelCaptchaText.get();
                        }
                }
                // 0x4c = 0x40 | 0x8 | 0x4; with no view model the unboxed value stays false and
                // the captcha view is disabled.
                if ((dirtyFlags & 0x4cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sendCaptchaEnable
                            viewModelSendCaptchaEnable = viewModel.sendCaptchaEnable;
                        }
                        updateRegistration(2, viewModelSendCaptchaEnable);


                        if (viewModelSendCaptchaEnable != null) {
                            // read viewModel.sendCaptchaEnable.get()
                            viewModelSendCaptchaEnableGet = viewModelSendCaptchaEnable.get();
                        }


                        // null counts as false
                        androidBaseObservableSafeUnboxViewModelSendCaptchaEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCaptchaEnableGet);
                }
                // 0x58 = 0x40 | 0x10 | 0x8 selects phoneNo.
                if ((dirtyFlags & 0x58L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneNo
                            viewModelPhoneNo = viewModel.phoneNo;
                        }
                        updateRegistration(4, viewModelPhoneNo);

                        if (viewModelPhoneNo != null) {
                            // read viewModel.phoneNo.get()
                            viewModelPhoneNoGet = viewModelPhoneNo.get();
                        }
                }
        }
        // Each view write is guarded by the same mask as the read that filled its value, so a view
        // is not handed the null or false default of a group that was skipped.
        if ((dirtyFlags & 0x4cL) != 0) {

            this.captcha.setEnabled(androidBaseObservableSafeUnboxViewModelSendCaptchaEnableGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captcha, viewModelCaptchaTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The captcha and forgot-password views get their listeners through
            // ViewAdapter.setOnClick, while registerText takes its listener directly.
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.captcha, viewRefCaptchaOnSingleClick, 0);
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.forgetPasswordText, viewRefForgetPasswordOnSingleClick, 0);
            this.registerText.setOnClickListener(viewRefRegisterOnClick);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNoInput, viewModelPhoneNoGet);
        }
        // Bit 0x40 alone gates the watchers, so they are attached on the first pass and after
        // invalidateAll rather than on every change; a new view model needs no new watcher because
        // each listener reads mViewModel itself.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNoInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) phoneNoAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) captchaAttrChanged);
        }
        // captchaInput shows viewModel.captcha, the same field captchaAttrChanged writes into.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaInput, viewModelCaptchaGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captcha
        flag 1 (0x2L): viewModel.captchaText
        flag 2 (0x4L): viewModel.sendCaptchaEnable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.phoneNo
        flag 5 (0x20L): viewRef
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
