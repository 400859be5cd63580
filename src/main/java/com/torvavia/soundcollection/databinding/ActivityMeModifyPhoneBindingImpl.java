/*
 * Binds a phone number change screen to its view model in both directions. Four EditTexts for the
 * old phone number, its captcha, the new phone number and its captcha are filled from six
 * observable fields on the view model. Their edits are written back by four inverse listeners. A
 * send button takes its text and enabled state from the remaining two fields. Each observed object
 * has its own slot and dirty bit, so executeBindings re-reads and refreshes only what changed. An
 * included title bar binding is invalidated, given the lifecycle owner and executed alongside this
 * one.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.me.ModifyPhoneActivity;
import com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel;

public class ActivityMeModifyPhoneBindingImpl extends ActivityMeModifyPhoneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots, in which the root layout at index 0 includes the title layout and
        // that layout's binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_with_right_text_black"},
            new int[] {6},
            new int[] {R.layout.layout_title_with_right_text_black});
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener oldPhoneTextWatcher = new InverseBindingListener() {
        // Copies oldPhoneEdit's text into viewModel.oldPhoneNo on each edit. The edit is dropped
        // when the view model or that field is null. Storing it sets bit 0x10, and the next pass
        // writes back the same text, which setText skips because it is unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPhoneNo.get()
            //         is viewModel.oldPhoneNo.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(oldPhoneEdit);
            // localize variables for thread safety
            // viewModel.oldPhoneNo != null
            boolean viewModelOldPhoneNoJavaLangObjectNull = false;
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Checks a local copy of mViewModel, so a concurrent setViewModel cannot swap it
            // between the check and the set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPhoneNoJavaLangObjectNull = (viewModel.oldPhoneNo) != (null);
                if (viewModelOldPhoneNoJavaLangObjectNull) {




                    viewModel.oldPhoneNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener oldPhoneCaptchaTextWatcher = new InverseBindingListener() {
        // Same write-back as the old phone listener, but from oldPhoneNoCaptchaEdit into
        // oldPhoneNoCaptcha, and storing it sets bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPhoneNoCaptcha.get()
            //         is viewModel.oldPhoneNoCaptcha.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(oldPhoneNoCaptchaEdit);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oldPhoneNoCaptcha != null
            boolean viewModelOldPhoneNoCaptchaJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPhoneNoCaptchaJavaLangObjectNull = (viewModel.oldPhoneNoCaptcha) != (null);
                if (viewModelOldPhoneNoCaptchaJavaLangObjectNull) {




                    viewModel.oldPhoneNoCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener newPhoneTextWatcher = new InverseBindingListener() {
        // Write-back from newPhoneEdit into newPhoneNo, and storing it sets bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPhoneNo.get()
            //         is viewModel.newPhoneNo.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(newPhoneEdit);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel viewModel = mViewModel;
            // viewModel.newPhoneNo != null
            boolean viewModelNewPhoneNoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPhoneNoJavaLangObjectNull = (viewModel.newPhoneNo) != (null);
                if (viewModelNewPhoneNoJavaLangObjectNull) {




                    viewModel.newPhoneNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener newPhoneCaptchaTextWatcher = new InverseBindingListener() {
        // Write-back from newPhoneNoCaptchaEdit into newPhoneNoCaptcha, and storing it sets bit
        // 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPhoneNoCaptcha.get()
            //         is viewModel.newPhoneNoCaptcha.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(newPhoneNoCaptchaEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPhoneNoCaptcha != null
            boolean viewModelNewPhoneNoCaptchaJavaLangObjectNull = false;
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPhoneNoCaptchaJavaLangObjectNull = (viewModel.newPhoneNoCaptcha) != (null);
                if (viewModelNewPhoneNoCaptchaJavaLangObjectNull) {




                    viewModel.newPhoneNoCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending work bits: 0x1 captchaText, 0x2 newPhoneNo, 0x4 sendCaptchaEnable, 0x8
     * newPhoneNoCaptcha, 0x10 oldPhoneNo, 0x20 oldPhoneNoCaptcha, 0x40 the view model, and 0x100 a
     * full refresh. The field starts at -1 until the constructor's invalidateAll replaces it with
     * 0x100.
     */
    private long mDirtyFlags = -1L;
    private final com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBlackBinding titleBinding;
    @NonNull
    private final EditText oldPhoneEdit;
    @NonNull
    private final EditText oldPhoneNoCaptchaEdit;
    @NonNull
    private final EditText newPhoneEdit;
    @NonNull
    private final EditText newPhoneNoCaptchaEdit;
    @NonNull
    private final Button sendCaptchaButton;

    public ActivityMeModifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array: 0 is the root, 1 to 4 are the old phone, old
        // captcha, new phone and new captcha EditTexts, 5 is the button and 6 the title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMeModifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, 0 to 6, one per case in onFieldChange.
        super(bindingComponent, root, 7
            );
        this.titleBinding = (com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBlackBinding) bindings[6];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oldPhoneEdit = (EditText) bindings[1];
        this.oldPhoneEdit.setTag(null);
        this.oldPhoneNoCaptchaEdit = (EditText) bindings[2];
        this.oldPhoneNoCaptchaEdit.setTag(null);
        this.newPhoneEdit = (EditText) bindings[3];
        this.newPhoneEdit.setTag(null);
        this.newPhoneNoCaptchaEdit = (EditText) bindings[4];
        this.newPhoneNoCaptchaEdit.setTag(null);
        this.sendCaptchaButton = (Button) bindings[5];
        this.sendCaptchaButton.setTag(null);
        setRootTag(root);
        // Called last, so the first binding pass runs only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 is enough because every read and write mask in executeBindings
                // includes 0x100, so a full refresh touches every view.
                mDirtyFlags = 0x100L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the title binding has pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 selects viewRef and id 9 the view model. Any other id returns false, and a
        // variable of the wrong type throws ClassCastException.
        if (10 == variableId) {
            setViewRef((ModifyPhoneActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((ModifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable ModifyPhoneActivity viewRef) {
        // Only stored, with no dirty bit or rebind, because no expression here reads viewRef.
        this.mViewRef = viewRef;
    }
    public void setViewModel(@Nullable ModifyPhoneViewModel viewModel) {
        // Slot 6 follows the view model itself. The listener moves from the old instance to the
        // new one.
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask from 0x141 to 0x160, so a new view model causes all
            // six fields to be re-read and their slots 0 to 5 re-registered on the new instance.
            mDirtyFlags |= 0x40L;
        }
        // Reports the view model variable (id 9) as changed to observers of this binding.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets dirty bit 1 << n: slot 3 (newPhoneNoCaptcha) gives 0x8, and slot 6 (the view
        // model) gives 0x40. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptchaText((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPhoneNo((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendCaptchaEnable((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNewPhoneNoCaptcha((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOldPhoneNo((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOldPhoneNoCaptcha((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((ModifyPhoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaText(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelCaptchaText, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all property id. Other ids return false and leave the flags
            // as they are. The five handlers below follow the same pattern with their own bits.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNewPhoneNo(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNewPhoneNo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSendCaptchaEnable(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelSendCaptchaEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNewPhoneNoCaptcha(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNewPhoneNoCaptcha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOldPhoneNo(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelOldPhoneNo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOldPhoneNoCaptcha(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelOldPhoneNoCaptcha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(ModifyPhoneViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.captchaText
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptchaText = null;
        // viewModel
        com.torvavia.soundcollection.viewmodel.me.ModifyPhoneViewModel viewModel = mViewModel;
        // viewModel.captchaText.get()
        java.lang.String viewModelCaptchaTextGet = null;
        // viewModel.newPhoneNoCaptcha
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNewPhoneNoCaptcha = null;
        // viewModel.sendCaptchaEnable.get()
        java.lang.Boolean viewModelSendCaptchaEnableGet = null;
        // viewModel.sendCaptchaEnable
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelSendCaptchaEnable = null;
        // viewModel.newPhoneNo.get()
        java.lang.String viewModelNewPhoneNoGet1 = null;
        // viewModel.oldPhoneNo.get()
        java.lang.String viewModelOldPhoneNoGet = null;
        // viewModel.newPhoneNoCaptcha.get()
        java.lang.String viewModelNewPhoneNoCaptchaGet = null;
        // viewModel.oldPhoneNoCaptcha
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelOldPhoneNoCaptcha = null;
        // viewModel.newPhoneNo
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNewPhoneNo = null;
        // viewModel.oldPhoneNo
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelOldPhoneNo = null;
        // viewModel.oldPhoneNoCaptcha.get()
        java.lang.String viewModelOldPhoneNoCaptchaGet = null;

        // 0x17f combines 0x100, 0x40 and the six field bits 0x3f, so any field, view model or
        // full-refresh change enters this block.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each field mask is 0x100 | 0x40 | its own bit. For example, a captchaText change
            // sets 0x1, and 0x1 & 0x141 is nonzero while 0x1 & 0x142 is zero, so only captchaText
            // is read again.
            if ((dirtyFlags & 0x141L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.captchaText
                        viewModelCaptchaText = viewModel.captchaText;
                    }
                    // Runs even when the field is null, so a listener left on the old view model's
                    // field is removed.
                    updateRegistration(0, viewModelCaptchaText);


                    if (viewModelCaptchaText != null) {
                        // read viewModel.captchaText.get()
                        viewModelCaptchaTextGet = viewModelCaptchaText.get();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.newPhoneNo
                        viewModelNewPhoneNo = viewModel.newPhoneNo;
                    }
                    updateRegistration(1, viewModelNewPhoneNo);


                    if (viewModelNewPhoneNo != null) {
                        // read viewModel.newPhoneNo.get()
                        viewModelNewPhoneNoGet1 = viewModelNewPhoneNo.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sendCaptchaEnable
                        viewModelSendCaptchaEnable = viewModel.sendCaptchaEnable;
                    }
                    // Keeps slot 2 on the current sendCaptchaEnable field. The field's Boolean
                    // value may be null and is unboxed only where it is applied to the button.
                    updateRegistration(2, viewModelSendCaptchaEnable);


                    if (viewModelSendCaptchaEnable != null) {
                        // read viewModel.sendCaptchaEnable.get()
                        viewModelSendCaptchaEnableGet = viewModelSendCaptchaEnable.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.newPhoneNoCaptcha
                        viewModelNewPhoneNoCaptcha = viewModel.newPhoneNoCaptcha;
                    }
                    updateRegistration(3, viewModelNewPhoneNoCaptcha);


                    if (viewModelNewPhoneNoCaptcha != null) {
                        // read viewModel.newPhoneNoCaptcha.get()
                        viewModelNewPhoneNoCaptchaGet = viewModelNewPhoneNoCaptcha.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.oldPhoneNo
                        viewModelOldPhoneNo = viewModel.oldPhoneNo;
                    }
                    updateRegistration(4, viewModelOldPhoneNo);


                    if (viewModelOldPhoneNo != null) {
                        // read viewModel.oldPhoneNo.get()
                        viewModelOldPhoneNoGet = viewModelOldPhoneNo.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.oldPhoneNoCaptcha
                        viewModelOldPhoneNoCaptcha = viewModel.oldPhoneNoCaptcha;
                    }
                    updateRegistration(5, viewModelOldPhoneNoCaptcha);


                    if (viewModelOldPhoneNoCaptcha != null) {
                        // read viewModel.oldPhoneNoCaptcha.get()
                        viewModelOldPhoneNoCaptchaGet = viewModelOldPhoneNoCaptcha.get();
                    }
            }
        }
        // Each write mask matches its read mask, so a view is set only in a pass that read its
        // value. Otherwise the still-null local would blank the EditText.
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPhoneEdit, viewModelOldPhoneNoGet);
        }
        // The four text watchers are installed only in the full-refresh pass, not each time a
        // field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPhoneTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPhoneNoCaptchaEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPhoneCaptchaTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPhoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPhoneNoCaptchaEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPhoneCaptchaTextWatcher);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPhoneNoCaptchaEdit, viewModelOldPhoneNoCaptchaGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPhoneEdit, viewModelNewPhoneNoGet1);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPhoneNoCaptchaEdit, viewModelNewPhoneNoCaptchaGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // safeUnbox turns a null Boolean, for example from a view model with no
            // sendCaptchaEnable field, into false, which disables the button.
            this.sendCaptchaButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCaptchaEnableGet));
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The button's label comes from captchaText and is refreshed only when that field or
            // the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCaptchaButton, viewModelCaptchaTextGet);
        }
        // Runs the title binding's pending work after this binding's own views are updated.
        executeBindingsOn(titleBinding);
    }
}
