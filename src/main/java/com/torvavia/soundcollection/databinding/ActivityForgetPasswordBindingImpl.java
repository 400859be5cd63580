/*
 * Keeps a form with a phone number, a captcha and two new-password fields in step with a
 * ForgetPasswordViewModel. Six observable fields are written into four EditTexts and one TextView,
 * and text typed into the four EditTexts is written back through inverse listeners. Each source of
 * change sets its own bit in mDirtyFlags: the onChange handlers for fields, setViewModel for the
 * model and invalidateAll for a full pass. After requestRebind, executeBindings takes and clears
 * those bits under the object lock, re-reads and re-registers only the fields whose bits are set,
 * and pushes their values into the views. The text watchers that carry edits back are attached
 * only on the full pass marked by 0x100.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * Layout slots 0 to 5 are bound views held privately here, while slots 6 to 8 are id-only views
 * handed to the superclass.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the binding-array slot for each of the three views that have ids but no
     * binding expression, placing them at 6 to 8 after the tagged views 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 6);
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.backImage, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slots 1, 2, 4 and 5 are the EditTexts bound both ways, and slot 3 is the TextView whose text
     * and enabled state follow the view model.
     */
    @NonNull
    private final android.widget.EditText phoneNoEdit;
    @NonNull
    private final android.widget.EditText captchaEdit;
    @NonNull
    private final android.widget.TextView captchaTextView;
    @NonNull
    private final android.widget.EditText newPasswordEdit;
    @NonNull
    private final android.widget.EditText newPassword2Edit;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneNoEditTextChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings after the phone field's text
        // changes and copies the current text into viewModel.phoneNo. If no view model is set yet,
        // or its phoneNo field is null, the typed text is simply not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNo.get()
            //         is viewModel.phoneNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNoEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.phoneNo
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPhoneNo = null;
            // viewModel.phoneNo != null
            boolean viewModelPhoneNoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNo = viewModel.phoneNo;

                viewModelPhoneNoJavaLangObjectNull = (viewModelPhoneNo) != (null);
                if (viewModelPhoneNoJavaLangObjectNull) {




                    // If this set reports a change through the registered observer,
                    // onChangeViewModelPhoneNo marks 0x8 and the next pass writes the same text
                    // back. TextViewBindingAdapter.setText skips unchanged text, so the round trip
                    // ends there.
                    viewModelPhoneNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener captchaEditTextChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the phone listener, here from captchaEdit into viewModel.captcha.
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captchaEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.captcha
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptcha = null;
            // viewModel.captcha != null
            boolean viewModelCaptchaJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCaptcha = viewModel.captcha;

                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {




                    viewModelCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPasswordEditTextChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, from newPasswordEdit into viewModel.newPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.newPassword
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNewPassword = null;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newPassword2EditTextChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, from newPassword2Edit into viewModel.newPassword2; the different
        // declaration order of the locals changes nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword2.get()
            //         is viewModel.newPassword2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassword2Edit);
            // viewModel.newPassword2 != null
            boolean viewModelNewPassword2JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword2
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNewPassword2 = null;
            // viewModel
            com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword2 = viewModel.newPassword2;

                viewModelNewPassword2JavaLangObjectNull = (viewModelNewPassword2) != (null);
                if (viewModelNewPassword2JavaLangObjectNull) {




                    viewModelNewPassword2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The bits are 0x1 captcha, 0x2 captchaText, 0x4 sendCaptchaEnable, 0x8 phoneNo, 0x10
     * newPassword, 0x20 newPassword2, 0x40 the view model itself and 0x100 full pass. The all-ones
     * start value is replaced with 0x100 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine binding slots: 0 to 5 are found through layout tags and 6 to 8 through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable ids, 0 to 6, match the cases of onFieldChange. Slots 6, 8 and 7
        // go to the superclass in that order, typed as FrameLayout, ImageView and FrameLayout.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.phoneNoEdit = (android.widget.EditText) bindings[1];
        this.phoneNoEdit.setTag(null);
        this.captchaEdit = (android.widget.EditText) bindings[2];
        this.captchaEdit.setTag(null);
        this.captchaTextView = (android.widget.TextView) bindings[3];
        this.captchaTextView.setTag(null);
        this.newPasswordEdit = (android.widget.EditText) bindings[4];
        this.newPasswordEdit.setTag(null);
        this.newPassword2Edit = (android.widget.EditText) bindings[5];
        this.newPassword2Edit.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view returns this instance.
        setRootTag(root);
        // Schedules the first pass with the full-pass bit, the only path that installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x100 is part of every mask in executeBindings, so
                // this single bit makes the next pass refresh every view and install the watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only the local bits decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: viewRef, 9: viewModel
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.ForgetPasswordActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.ForgetPasswordActivity ViewRef) {
        // The reference is only stored: no bit is marked, no rebind is requested, and
        // executeBindings never reads mViewRef.
        this.mViewRef = ViewRef;
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel ViewModel) {
        // Registers the new model as local id 6 so its own change reports reach onChangeViewModel,
        // replacing any earlier model's registration; null just removes it.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every per-field mask, so a new model makes the next pass re-read all six
            // fields and re-register each one.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when an observable registered under localFieldId reports a
        // change. The id picks the handler that marks its bit, and a true result lets the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptcha((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptchaText((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendCaptchaEnable((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNo((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPassword((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNewPassword2((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelCaptcha, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the bit; any other property id returns
        // false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaText(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelCaptchaText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCaptchaEnable(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelSendCaptchaEnable, int fieldId) {
        // Bit 0x4 drives both the re-read of sendCaptchaEnable and the setEnabled call on
        // captchaTextView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNo(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelPhoneNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword2(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNewPassword2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel ViewModel, int fieldId) {
        // A whole-object change on the model sets 0x40, which, like setViewModel, refreshes all
        // six fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.torvavia.soundcollection.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
        // viewModel.captcha
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptcha = null;
        // viewModel.captcha.get()
        java.lang.String viewModelCaptchaGet = null;
        // viewModel.captchaText
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptchaText = null;
        // viewModel.captchaText.get()
        java.lang.String viewModelCaptchaTextGet = null;
        // viewModel.sendCaptchaEnable
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelSendCaptchaEnable = null;
        // viewModel.sendCaptchaEnable.get()
        java.lang.Boolean viewModelSendCaptchaEnableGet = null;
        boolean viewModelSendCaptchaEnableGetBoolean = false;
        // viewModel.phoneNo
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPhoneNo = null;
        // viewModel.phoneNo.get()
        java.lang.String viewModelPhoneNoGet = null;
        // viewModel.newPassword
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNewPassword = null;
        // viewModel.newPassword.get()
        java.lang.String viewModelNewPasswordGet = null;
        // viewModel.newPassword2
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNewPassword2 = null;
        // viewModel.newPassword2.get()
        java.lang.String viewModelNewPassword2Get = null;

        // 0x17f covers bits 0x1 to 0x40 plus 0x100, the union of the six per-field masks below.
        if ((dirtyFlags & 0x17fL) != 0) {

            // Each mask is the field's own bit plus 0x40 and 0x100. After only a captcha change,
            // dirtyFlags is 0x1: 0x1 & 0x141 is nonzero, but 0x1 & 0x148 is zero, so phoneNo is
            // neither re-read nor re-set.
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.captcha
                    viewModelCaptcha = viewModel.captcha;
                }
                // Re-registering the current captcha observable as id 0 on each refresh stops
                // reports from an old model's field after a swap. With no model this passes null
                // and clears the registration.
                updateRegistration(0, viewModelCaptcha);
                if (viewModelCaptcha != null) {
                    // read viewModel.captcha.get()
                    viewModelCaptchaGet = viewModelCaptcha.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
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
            if ((dirtyFlags & 0x144L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendCaptchaEnable
                    viewModelSendCaptchaEnable = viewModel.sendCaptchaEnable;
                }
                updateRegistration(2, viewModelSendCaptchaEnable);
                if (viewModelSendCaptchaEnable != null) {
                    // read viewModel.sendCaptchaEnable.get()
                    viewModelSendCaptchaEnableGet = viewModelSendCaptchaEnable.get();
                }
                // safeUnbox turns a null Boolean into false, so the TextView is disabled when the
                // model, the field or its value is null.
                viewModelSendCaptchaEnableGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCaptchaEnableGet);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneNo
                    viewModelPhoneNo = viewModel.phoneNo;
                }
                updateRegistration(3, viewModelPhoneNo);
                if (viewModelPhoneNo != null) {
                    // read viewModel.phoneNo.get()
                    viewModelPhoneNoGet = viewModelPhoneNo.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.newPassword;
                }
                updateRegistration(4, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.get()
                    viewModelNewPasswordGet = viewModelNewPassword.get();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newPassword2
                    viewModelNewPassword2 = viewModel.newPassword2;
                }
                updateRegistration(5, viewModelNewPassword2);
                if (viewModelNewPassword2 != null) {
                    // read viewModel.newPassword2.get()
                    viewModelNewPassword2Get = viewModelNewPassword2.get();
                }
            }
        }
        // Unread locals stay null, so a missing model or field sets null text here.
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNoEdit, viewModelPhoneNoGet);
        }
        // Runs only on the full pass. Each watcher's after-change hook calls the matching inverse
        // listener above.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNoEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNoEditTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaEditTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEditTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword2Edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPassword2EditTextChanged);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaEdit, viewModelCaptchaGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.captchaTextView.setEnabled(viewModelSendCaptchaEnableGetBoolean);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaTextView, viewModelCaptchaTextGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword2Edit, viewModelNewPassword2Get);
        }
    }
}
