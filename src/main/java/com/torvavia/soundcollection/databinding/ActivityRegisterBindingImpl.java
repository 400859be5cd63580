/*
 * Keeps the register form and a RegisterViewModel in step in both directions. setViewModel
 * observes the view model in slot 6 and sets bit 0x40. executeBindings then reads captcha,
 * captchaText, sendCaptchaEnable, phoneNo, password and password2, observes each in slots 0 to 5,
 * and pushes their values into the four EditTexts and the send-code TextView. A later change to
 * one field sets only its own bit, so only its view is refreshed. In the other direction, text
 * watchers installed on a full invalidation call the four inverse listeners, which copy typed text
 * back into phoneNo, captcha, password and password2.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.BR;
import com.torvavia.soundcollection.R;

/**
 * Binds activity_register to a RegisterViewModel: phone, code and the two passwords both ways, and
 * the send-code button text and enabled state.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found only by id: every bound view carries a binding
        // tag, and mapBindings places it by that tag alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the phone field, 2 the code, 4 the password and 5 the repeated password. Slot
     * 3 is captchaTextView, held by the base class.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the phone EditText's text changes: it reads the text as a String and writes it
        // to viewModel.phoneNo. mViewModel is read at change time, so the listener follows
        // whatever view model is current. With no view model or a null phoneNo field, the typed
        // text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNo.get()
            //         is viewModel.phoneNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            com.torvavia.soundcollection.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.phoneNo
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPhoneNo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNo != null
            boolean viewModelPhoneNoJavaLangObjectNull = false;

            // Both checks are needed: the view model is null until setViewModel is called with
            // one, and its field may also be null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNo = viewModel.phoneNo;

                viewModelPhoneNoJavaLangObjectNull = (viewModelPhoneNo) != (null);
                if (viewModelPhoneNoJavaLangObjectNull) {

                    // If phoneNo then reports a change, bit 0x8 is set and the same text is pushed
                    // back. TextViewBindingAdapter.setText leaves a view with equal text alone, so
                    // that round trip stops there.
                    viewModelPhoneNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the code EditText, writing the typed text to viewModel.captcha when
        // both it and the view model are present.
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.torvavia.soundcollection.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.captcha
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptcha = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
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
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the password EditText, writing to viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel
            com.torvavia.soundcollection.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.password
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the repeated-password EditText, writing to viewModel.password2.
        @Override
        public void onChange() {
            // Inverse of viewModel.password2.get()
            //         is viewModel.password2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // viewModel
            com.torvavia.soundcollection.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.password2
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPassword2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password2 != null
            boolean viewModelPassword2JavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword2 = viewModel.password2;

                viewModelPassword2JavaLangObjectNull = (viewModelPassword2) != (null);
                if (viewModelPassword2JavaLangObjectNull) {

                    viewModelPassword2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 the phone and code fields, 3 captchaTextView, and 4
        // and 5 the two password fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed slots: 0 to 5 for the six ObservableLiveDataField fields and 6 for the view
        // model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        // captchaTextView's tag is cleared like the others, since executeBindings sets both its
        // text and its enabled state.
        this.captchaTextView.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit. Every mask in executeBindings includes it,
                // and it alone installs the text watchers, so they go in on the first pass after
                // construction and after any later invalidateAll.
                mDirtyFlags = 0x80L;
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
        // 10 is viewRef and 9 is viewModel, the same id setViewModel notifies with. Any other id
        // returns false.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.RegisterActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.RegisterActivity ViewRef) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mViewRef = ViewRef;
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.RegisterViewModel ViewModel) {
        // Slot 6 is moved to the new view model before the field is written, so later whole-object
        // changes of it set bit 0x40; passing null ends that observation.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of all six field masks, so a new view model re-reads every field
            // and moves slots 0 to 5 onto its fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id selects the handler for the object observed there. A slot id with no case is
        // reported as unhandled.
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
                return onChangeViewModelPassword((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword2((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelCaptcha, int fieldId) {
        // Only a whole-object change (BR._all) marks captcha dirty with 0x1. A report for any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptchaText(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelCaptchaText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is tested by the 0xc2 masks, which refresh only captchaTextView's
                    // text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCaptchaEnable(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelSendCaptchaEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is tested by the 0xc4 masks, which refresh only the send-code
                    // enabled state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNo(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelPhoneNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 refreshes only the phone field, through the 0xc8 masks.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 refreshes only the password field, through the 0xd0 masks.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword2(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelPassword2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 refreshes only the repeated-password field, through the 0xe0 masks.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.RegisterViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This is the same bit setViewModel sets, so a whole-object change of the view
                    // model and a new view model both re-read all six fields.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change flagged while the views
            // are being set lands in mDirtyFlags again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvavia.soundcollection.viewmodel.RegisterViewModel viewModel = mViewModel;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptcha = null;
        java.lang.String viewModelCaptchaGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptchaText = null;
        java.lang.String viewModelCaptchaTextGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelSendCaptchaEnable = null;
        java.lang.Boolean viewModelSendCaptchaEnableGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPhoneNo = null;
        java.lang.String viewModelPhoneNoGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPassword2 = null;
        java.lang.String viewModelPassword2Get = null;
        boolean viewModelSendCaptchaEnableGetBoolean = false;

        // 0xc1 = 0x80 | 0x40 | 0x1, so captcha is read on full invalidation, on a new view model
        // or on a change to captcha itself. For example, dirtyFlags 0x8 after a phone change gives
        // 0x8 & 0xc1 = 0, so captcha is neither re-read nor re-set.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.captcha
                    viewModelCaptcha = viewModel.captcha;
                }
                // Registering slot 0 on each read moves the observation to the current view
                // model's captcha field, or drops it when the view model or that field is null.
                updateRegistration(0, viewModelCaptcha);

                if (viewModelCaptcha != null) {
                    // read viewModel.captcha.get()
                    viewModelCaptchaGet = viewModelCaptcha.get();
                }
        }
        // 0xc2 = 0x80 | 0x40 | 0x2: captchaText is re-read and re-observed in slot 1.
        if ((dirtyFlags & 0xc2L) != 0) {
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
        // 0xc4 = 0x80 | 0x40 | 0x4: sendCaptchaEnable is re-read and re-observed in slot 2.
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendCaptchaEnable
                    viewModelSendCaptchaEnable = viewModel.sendCaptchaEnable;
                }
                updateRegistration(2, viewModelSendCaptchaEnable);

                if (viewModelSendCaptchaEnable != null) {
                    // read viewModel.sendCaptchaEnable.get()
                    viewModelSendCaptchaEnableGet = viewModelSendCaptchaEnable.get();
                }
        }
        // 0xc8 = 0x80 | 0x40 | 0x8: phoneNo is re-read and re-observed in slot 3.
        if ((dirtyFlags & 0xc8L) != 0) {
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
        // 0xd0 = 0x80 | 0x40 | 0x10: password is re-read and re-observed in slot 4.
        if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(4, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        // 0xe0 = 0x80 | 0x40 | 0x20: password2 is re-read and re-observed in slot 5.
        if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password2
                    viewModelPassword2 = viewModel.password2;
                }
                updateRegistration(5, viewModelPassword2);

                if (viewModelPassword2 != null) {
                    // read viewModel.password2.get()
                    viewModelPassword2Get = viewModelPassword2.get();
                }
        }
        // safeUnbox turns a null Boolean into false, so the send-code view is disabled when there
        // is no view model, no sendCaptchaEnable field or no value in it.
        if ((dirtyFlags & 0xc4L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendCaptchaEnable.get())
                viewModelSendCaptchaEnableGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSendCaptchaEnableGet);
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneNoGet);
        }
        // Each value is pushed only under the same mask that read it, so the null defaults above
        // never reach a view whose bit is clear.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCaptchaGet);
        }
        // The enabled state and the text of captchaTextView sit under separate bits, so a new
        // label leaves the enabled state untouched, and the reverse.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            this.captchaTextView.setEnabled(viewModelSendCaptchaEnableGetBoolean);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaTextView, viewModelCaptchaTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPassword2Get);
        }
        // Only the full-invalidation bit reaches this block; value changes alone never re-install
        // the watchers. Each watcher passes only its inverse listener, which it calls when the
        // text changes, so typed text flows back into the view model.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.captcha
        flag 1 (0x2L): viewModel.captchaText
        flag 2 (0x4L): viewModel.sendCaptchaEnable
        flag 3 (0x8L): viewModel.phoneNo
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel.password2
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
