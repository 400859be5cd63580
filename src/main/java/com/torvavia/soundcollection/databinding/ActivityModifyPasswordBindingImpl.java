/*
 * Keeps the three password EditTexts of the screen in step with the view model in both directions.
 * setViewModel and the field handlers record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock. It re-reads and
 * re-registers only the affected ObservableLiveDataField values and writes them into the views. In
 * the other direction, a text watcher on each EditText calls an InverseBindingListener that copies
 * the typed text back into the matching field. The included title bar binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvavia.soundcollection.R;

public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding  {

    /**
     * Describes the one layout included in the root (slot 0). It is the black title bar, and its
     * binding is placed at index 4 of the five-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_with_right_text_black"},
            new int[] {4},
            new int[] {R.layout.layout_title_with_right_text_black});
        // No views are looked up by id. All the bound views are located by their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Binding of the included title bar. mapBindings creates it, and it is linked to this binding
     * as a contained child.
     */
    @Nullable
    private final com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBlackBinding mboundView0;

    public ActivityModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills five slots. Indexes 0 to 3 hold the root
        // LinearLayout and the three EditTexts, and index 4 holds the title bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots: 0 for newPassword, 1 for newPassword2, 2 for the view model itself
        // and 3 for oldPassword. They match the ids passed to updateRegistration and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBlackBinding) bindings[4];
        // Links the title bar binding to this one as its containing binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view during mapBindings. It is cleared once the view
        // is held in a field.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding as the root's tag, which is how bind and DataBindingUtil.getBinding
        // find it again.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the views and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // and it alone triggers installing the text watchers.
                mDirtyFlags = 0x20L;
        }
        // The title bar keeps its own dirty state, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 maps to the activity reference and id 9 to the view model. Any other id returns
        // false, which tells the caller this binding does not hold that variable.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.ModifyPasswordActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.ModifyPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.ModifyPasswordActivity ViewRef) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewRef = ViewRef;
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.ModifyPasswordViewModel ViewModel) {
        // Moves observer slot 2 to the new view model and drops the listener on the previous one.
        // This happens before the field is replaced.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of masks 0x25, 0x26 and 0x2c, so a new view model makes
            // executeBindings re-read all three password fields. The 0x20 block that installs the
            // watchers does not run.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on observer slot localFieldId to the handler that sets the matching
        // dirty bit. Returning true makes the base class schedule a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword2((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.ModifyPasswordViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelOldPassword((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNewPassword, int fieldId) {
        // Only a change reported with field id 0 marks the value dirty. Any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to newPassword and feeds mask 0x25.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword2(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNewPassword2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs to newPassword2 and feeds mask 0x26.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.ModifyPasswordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses the same bit as setViewModel, so a change signalled by the view model
                    // as a whole re-reads all three fields.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassword(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 belongs to oldPassword and feeds mask 0x2c.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being written sets fresh bits. A later pass then handles it, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block below uses the same view model reference.
        com.torvavia.soundcollection.viewmodel.ModifyPasswordViewModel viewModel = mViewModel;
        java.lang.String textValViewModelNewPasswordGet = null;
        java.lang.String textValViewModelNewPassword2Get = null;
        java.lang.String textValViewModelOldPasswordGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNewPassword2 = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNewPassword = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelOldPassword = null;

        // 0x2f is the union of every bit that needs a field re-read: 0x20, 0x8, 0x4, 0x2 and 0x1.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x25 covers a full refresh, a view model change or a newPassword change. For
            // example, after setViewModel the flags are 0x4, and 0x4 & 0x25 = 0x4, so this block
            // runs.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        ViewModelNewPassword = viewModel.newPassword;
                    }
                    // Called even when the field is null, so a missing view model or field drops
                    // any earlier listener in slot 0.
                    updateRegistration(0, ViewModelNewPassword);


                    // With no view model or field, the text stays null, and setText below receives
                    // null.
                    if (ViewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        textValViewModelNewPasswordGet = ViewModelNewPassword.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword2
                        ViewModelNewPassword2 = viewModel.newPassword2;
                    }
                    updateRegistration(1, ViewModelNewPassword2);


                    if (ViewModelNewPassword2 != null) {
                        // read viewModel.newPassword2.get()
                        textValViewModelNewPassword2Get = ViewModelNewPassword2.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPassword
                        ViewModelOldPassword = viewModel.oldPassword;
                    }
                    // Slot 3 follows the same pattern for oldPassword as slots 0 and 1 do for the
                    // new passwords.
                    updateRegistration(3, ViewModelOldPassword);


                    if (ViewModelOldPassword != null) {
                        // read viewModel.oldPassword.get()
                        textValViewModelOldPasswordGet = ViewModelOldPassword.get();
                    }
            }
        }
        // oldPassword goes into the first EditText, newPassword into the second and newPassword2
        // into the third.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textValViewModelOldPasswordGet);
        }
        // Watchers are attached only on a full refresh. Later passes keep the listeners already
        // installed, because the listener fields are set once at construction.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textValViewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textValViewModelNewPassword2Get);
        }
        // Runs the title bar's pending bindings after this layout's own views are written.
        executeBindingsOn(mboundView0);
    }
    /**
     * Two-way path for the first EditText. It reads the current text and writes it into
     * viewModel.oldPassword, and does nothing when the view model or the field is null. If the
     * field then reports the change, bit 0x8 is set and the next pass writes the text back into
     * the view.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.oldPassword
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelOldPassword = null;
            // viewModel.oldPassword != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOldPassword = mViewModel.oldPassword;

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {




                    viewModelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path, from the second EditText into newPassword, with the same null checks.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel.newPassword
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = mViewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path, from the third EditText into newPassword2, with the same null checks.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword2.get()
            //         is viewModel.newPassword2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.newPassword2 != null
            boolean viewModelNewPassword2JavaLangObjectNull = false;
            // viewModel.newPassword2
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNewPassword2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword2 = mViewModel.newPassword2;

                viewModelNewPassword2JavaLangObjectNull = (viewModelNewPassword2) != (null);
                if (viewModelNewPassword2JavaLangObjectNull) {




                    viewModelNewPassword2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
