/*
 * Keeps the phone-binding screen's views in step with BindPhoneViewModel in both directions and
 * wires the captcha button to the activity. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose mask overlaps them. The two EditTexts report typing
 * through inverse listeners that write the text back into phoneNo and captcha. The meaning of each
 * bit is given in the flag mapping at the end, and each mask is a union of those bits.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.bindadapter.ViewAdapter;
import com.torvavia.soundcollection.view.activity.BindPhoneActivity;
import com.torvavia.soundcollection.viewmodel.BindPhoneViewModel;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    /**
     * Both are null because the layout has no included layouts and no views reached by id, so
     * mapBindings finds every bound view by its binding tag.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNo.get()
            //         is viewModel.phoneNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNo
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPhoneNo = null;
            // viewModel
            com.torvavia.soundcollection.viewmodel.BindPhoneViewModel viewModel = mViewModel;
            // viewModel.phoneNo != null
            boolean viewModelPhoneNoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNo = viewModel.phoneNo;

                viewModelPhoneNoJavaLangObjectNull = (viewModelPhoneNo) != (null);
                if (viewModelPhoneNoJavaLangObjectNull) {




                    viewModelPhoneNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the phone listener but for mboundView2 and viewModel.captcha; with no model set,
     * typed text stays only in the view.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.captcha != null
            boolean viewModelCaptchaJavaLangObjectNull = false;
            // viewModel.captcha
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCaptcha = null;
            // viewModel
            com.torvavia.soundcollection.viewmodel.BindPhoneViewModel viewModel = mViewModel;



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
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor resets the flags
     * to 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1;
    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are
        // the EditTexts, and slot 3 is the captcha TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4, which matches the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared after lookup so the binding markers are not left on the views;
        // setRootTag then records this binding on the root so later bind calls can find it.
        this.captcha.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is contained in every mask tested in
                // executeBindings, so this one bit forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a single field change, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: viewRef
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.BindPhoneActivity) variable);
        }
        // 9: viewModel
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.BindPhoneActivity ViewRef) {
        // The activity is not registered as an observable. A later change to its
        // captchaOnSingleClick only reaches the view when setViewRef is called again or the
        // binding is fully invalidated.
        this.mViewRef = ViewRef;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.BindPhoneViewModel ViewModel) {
        // Registering slot 3 moves the change listener from the previous model to the new one, or
        // drops it when null is passed.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    /**
     * Returning true tells the base class the change matters, and the base class then schedules a
     * rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaptcha((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptchaText((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendCaptchaEnable((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.BindPhoneViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneNo((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelCaptcha, int fieldId) {
        // Only fieldId 0, the id for a change of the whole object, marks the flag; other property
        // ids are ignored.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.BindPhoneViewModel ViewModel, int fieldId) {
        // Marks 0x8, the same bit setViewModel sets, so a whole-model notification re-reads every
        // field of the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNo(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelPhoneNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewRef
        BindPhoneActivity viewRef = mViewRef;
        // viewModel
        BindPhoneViewModel viewModel = mViewModel;
        // viewRef.captchaOnSingleClick
        View.OnClickListener viewRefCaptchaOnSingleClick = null;
        // viewModel.captcha.get()
        String viewModelCaptchaGet = null;
        // viewModel.captchaText.get()
        String viewModelCaptchaTextGet = null;
        // viewModel.sendCaptchaEnable.get()
        boolean viewModelSendCaptchaEnableGet = false;
        // viewModel.phoneNo.get()
        String viewModelPhoneNoGet = null;

        // 0x60 means viewRef changed or a full invalidation; a null activity leaves the click
        // listener null.
        if ((dirtyFlags & 0x60L) != 0) {
                if (viewRef != null) {
                    // read viewRef.captchaOnSingleClick
                    viewRefCaptchaOnSingleClick = viewRef.captchaOnSingleClick;
                }
        }
        // 0x5f covers every bit except viewRef's 0x20, so a change to viewRef alone skips all
        // model reads.
        if ((dirtyFlags & 0x5fL) != 0) {
                // 0x49 means full refresh 0x40, model 0x8 or captcha field 0x1. For example, a
                // setViewModel call gives flags 0x8, which passes this test and also the 0x4a,
                // 0x4c and 0x58 tests, so all four fields are re-read.
                if ((dirtyFlags & 0x49L) != 0) {
                        ObservableLiveDataField<String> viewModelCaptcha = null;
                        if (viewModel != null) {
                            // read viewModel.captcha
                            viewModelCaptcha = viewModel.captcha;
                        }
                        // Re-registering slot 0 with the current field object moves the listener
                        // when the model swaps its field; passing null when there is no model
                        // stops watching the old one.
                        updateRegistration(0, viewModelCaptcha);
                        if (viewModelCaptcha != null) {
                            // read viewModel.captcha.get()
                            viewModelCaptchaGet = viewModelCaptcha.get();
                        }
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                        ObservableLiveDataField<String> viewModelCaptchaText = null;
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
                if ((dirtyFlags & 0x4cL) != 0) {
                        ObservableLiveDataField<Boolean> viewModelSendCaptchaEnable = null;
                        if (viewModel != null) {
                            // read viewModel.sendCaptchaEnable
                            viewModelSendCaptchaEnable = viewModel.sendCaptchaEnable;
                        }
                        updateRegistration(2, viewModelSendCaptchaEnable);
                        // read viewModel.sendCaptchaEnable.get()
                        viewModelSendCaptchaEnableGet = ViewDataBinding.safeUnbox(viewModelSendCaptchaEnable != null ? viewModelSendCaptchaEnable.get() : null);
                }
                // 0x58 means full refresh 0x40, phoneNo field 0x10 or model 0x8.
                if ((dirtyFlags & 0x58L) != 0) {
                        ObservableLiveDataField<String> viewModelPhoneNo = null;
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
        // batch finished
        if ((dirtyFlags & 0x4cL) != 0) {
            // Views are written only after all reads, and each write is guarded by the same mask
            // used to read its value, so a local left at its default is never applied.
            this.captcha.setEnabled(viewModelSendCaptchaEnableGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.captcha, viewModelCaptchaTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The trailing 0 is passed straight to ViewAdapter.setOnClick along with the
            // activity's listener, which is null when no activity is set.
            ViewAdapter.setOnClick(this.captcha, viewRefCaptchaOnSingleClick, 0);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The text adapter leaves the view untouched when the text is unchanged, which stops
            // the inverse listener from echoing the same value back into the model.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneNoGet);
        }
        // Only a full invalidation attaches the watchers, so they are installed once rather than
        // on every field change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCaptchaGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.captcha
        flag 1 (0x2L): viewModel.captchaText
        flag 2 (0x4L): viewModel.sendCaptchaEnable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.phoneNo
        flag 5 (0x20L): viewRef
        flag 6 (0x40L): null
    flag mapping end*/
}
