/*
 * Binds the account login layout to an AccountLoginViewModel and an AccountLoginFragment, two-way
 * for the account and password inputs and one-way for two click listeners. Text flows from the
 * view model's observable fields into the two EditTexts in executeBindings, and back through the
 * two inverse listeners when the user types. Setters and field-change callbacks set bits in a
 * shared dirty mask under synchronized (this) and request a rebind. executeBindings then takes and
 * clears the mask and updates only the views whose bits are set.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the concrete view references and the dirty mask; forgetPasswordView, registerView,
 * mViewModel and mViewRef are inherited from FragmentAccountLoginBinding.
 */
public class FragmentAccountLoginBindingImpl extends FragmentAccountLoginBinding {

    /**
     * Both are null: there are no included layouts and no views looked up by id alone, so every
     * bound view comes from the array that mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener accountViewTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of mboundView1 once setTextWatcher has attached this listener,
        // and copies the current text into viewModel.account.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel
            com.torvavia.soundcollection.viewmodel.AccountLoginViewModel viewModel = mViewModel;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel.account
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelAccount = null;



            // Each level is null-checked: with no view model, or a view model without an account
            // field, the typed text is dropped rather than stored.
            viewModelAccountJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAccountJavaLangObjectNull) {




                viewModelAccount = viewModel.account;

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Password counterpart of accountViewTextAttrChanged: it reads mboundView2 and writes
     * viewModel.password, with the same null checks.
     */
    private androidx.databinding.InverseBindingListener passwordViewTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel
            com.torvavia.soundcollection.viewmodel.AccountLoginViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPassword = null;



            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {




                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bitmask of pending work, one bit per source in the flag mapping at the end of the class. It
     * starts as all ones, so hasPendingBindings reports true until the constructor's invalidateAll
     * sets it to 0x10. Every read and write happens under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five views into an array indexed 0 to 4, which the private
        // constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching registration ids 0 (account), 1 (view
        // model) and 2 (password) in updateRegistration and onFieldChange. Slots 3 and 4 become
        // the inherited forgetPasswordView and registerView.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // initialize fields
        this.forgetPasswordView.setTag(null);
        // views
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on each bound view are cleared once the array has been built.
        mboundView0.setTag(null);
        mboundView1 = (android.widget.EditText) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (android.widget.EditText) bindings[2];
        mboundView2.setTag(null);
        this.registerView.setTag(null);
        // Marks the root view with this binding; the constructor then ends with invalidateAll, so
        // the first pass binds everything.
        setRootTag(root);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, yet nothing is lost, because 0x10 is in every mask that
        // executeBindings tests (0x18, 0x1f, 0x13, 0x16, 0x10). One full pass therefore refreshes
        // everything and also attaches the text watchers, which only 0x10 does.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable by numeric id to its typed setter, using the same ids the setters pass
        // to notifyPropertyChanged. Any other id returns false and leaves the state untouched. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.fragment.AccountLoginFragment) variable);
        } else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.AccountLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.fragment.AccountLoginFragment ViewRef) {
        // The fragment reference is stored but not observed, so changes inside it are only picked
        // up if setViewRef is called again. That call sets 0x8, which rebinds the two click
        // listeners.
        this.mViewRef = ViewRef;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.AccountLoginViewModel ViewModel) {
        // Observes the view model under local id 1, so its own change notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration id: 0 is the account field, 1 the view model and 2 the
        // password field, as registered in setViewModel and executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAccount((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.AccountLoginViewModel) object, fieldId);
            case 2:
                return onChangeViewModelPassword((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAccount(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelAccount, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and leaves the mask unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.AccountLoginViewModel ViewModel, int fieldId) {
        // A view model change sets 0x2, which lies in both the 0x13 and 0x16 masks, so both text
        // fields are read again.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the mask in one locked step, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelAccountGet = null;
        // mViewModel and mViewRef are read once, so the whole pass works on one consistent pair
        // even if a setter replaces them during the pass.
        com.torvavia.soundcollection.viewmodel.AccountLoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet = null;
        android.view.View.OnClickListener viewRefForgetPasswordOnSingleClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewRefForgetPasswordOnSingleClick = null;
        com.torvavia.soundcollection.view.fragment.AccountLoginFragment viewRef = mViewRef;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelAccount = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPassword = null;
        android.view.View.OnClickListener viewRefRegisterOnClickAndroidViewViewOnClickListener = null;

        // 0x18 covers a viewRef change or a full invalidation. The three identical checks fetch
        // both click listeners, each of which is null when viewRef is null.
        if ((dirtyFlags & 0x18L) != 0) {
            // read viewRef.forgetPasswordOnSingleClick
            viewRefForgetPasswordOnSingleClick = viewRef != null ? viewRef.forgetPasswordOnSingleClick : null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read viewRef::forgetPasswordOnSingleClick

            viewRefForgetPasswordOnSingleClickAndroidViewViewOnClickListener = (viewRefForgetPasswordOnSingleClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read viewRef.registerOnClick
            viewRefRegisterOnClickAndroidViewViewOnClickListener = viewRef != null ? viewRef.registerOnClick : null;
        }
        // 0x1f matches any bit; the nested masks then choose which field to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 covers an account change, a view model change or invalidation. Registering id 0
            // again moves observation to the account field of the current view model. Example:
            // setViewModel alone gives 0x2, and 0x2 & 0x13 = 0x2, so the account text is
            // refreshed.
            if ((dirtyFlags & 0x13L) != 0) {
                // read viewModel.account
                viewModelAccount = viewModel != null ? viewModel.account : null;
                updateRegistration(0, viewModelAccount);
                // read viewModel.account.get()
                viewModelAccountGet = viewModelAccount != null ? viewModelAccount.get() : null;
            }
            // 0x16 covers the view model, the password or invalidation. When only the account
            // changed the mask is 0x1, and 0x1 & 0x16 = 0, so the password is left alone.
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.password
                viewModelPassword = viewModel != null ? viewModel.password : null;
                updateRegistration(2, viewModelPassword);
                // read viewModel.password.get()
                viewModelPasswordGet = viewModelPassword != null ? viewModelPassword.get() : null;
            }
        }
        // Uses the same 0x13 mask as the read, so the text is written only when
        // viewModelAccountGet was computed in this pass.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAccountGet);
        }
        // Only 0x10 attaches the watchers, so they are installed once per invalidateAll. The
        // listeners are fields, so later passes need not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountViewTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordViewTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
        }
        // Both listeners are replaced together and are cleared to null when viewRef is null.
        // forgetPasswordView receives its listener through ViewAdapter.setOnClick, while
        // registerView uses a plain setOnClickListener.
        if ((dirtyFlags & 0x18L) != 0) {

            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.forgetPasswordView, viewRefForgetPasswordOnSingleClickAndroidViewViewOnClickListener, 0);
            this.registerView.setOnClickListener(viewRefRegisterOnClickAndroidViewViewOnClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewRef
        flag 4 (0x10L): null
    flag mapping end*/
}
