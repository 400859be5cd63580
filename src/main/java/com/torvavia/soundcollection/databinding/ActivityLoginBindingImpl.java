/*
 * Binds the login screen's views to a LoginViewModel and a LoginActivity through a bit mask of
 * dirty flags. Setters and observable-field callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the mask under the lock and updates only the views
 * whose bits are set. The login type sets the size, boldness and underline of the two tab labels.
 * The agreement checkbox is two-way bound to isAgreePrivacy, and the activity supplies the two
 * image click listeners.
 */
package com.torvavia.soundcollection.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.bindadapter.ViewAdapter;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.binding.CustomBinding;
import com.torvavia.soundcollection.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions get array slots 8 to 13; the tagged, bound
     * views take slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.middleLine, 9);
        sViewsWithIds.put(R.id.loginBtn, 10);
        sViewsWithIds.put(R.id.lineLeft, 11);
        sViewsWithIds.put(R.id.otherLoinText, 12);
        sViewsWithIds.put(R.id.lineRight, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The agreement checkbox sits at slot 5 and is the only two-way bound view; it has no public
     * field, so it is kept here.
     */
    @NonNull
    private final android.widget.CheckBox mboundView5;
    // listeners
    private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies it into
        // viewModel.isAgreePrivacy. The value is dropped when the view model or its field is null,
        // for example before setViewModel has been called.
        @Override
        public void onChange() {
            // Inverse of viewModel.isAgreePrivacy.get()
            //         is viewModel.isAgreePrivacy.set((Boolean) callbackArg_0)
            boolean isChecked = mboundView5.isChecked();
            // viewModel
            com.torvavia.soundcollection.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isAgreePrivacy != null
            boolean viewModelIsAgreePrivacyJavaLangObjectNull = false;
            // viewModel.isAgreePrivacy
            com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsAgreePrivacy = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsAgreePrivacy = viewModel.isAgreePrivacy;

                viewModelIsAgreePrivacyJavaLangObjectNull = (viewModelIsAgreePrivacy) != (null);
                if (viewModelIsAgreePrivacyJavaLangObjectNull) {

                    viewModelIsAgreePrivacy.set(isChecked);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    // Change-Event Handlers
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the whole view model dirty (bit 0x4); any other property id
        // returns false and the change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginType(ObservableLiveDataField<Integer> ViewModelLoginType, int fieldId) {
        // Bit 0x1 stands for loginType, which only the masks 0x15 and 0x17 in executeBindings
        // test.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreePrivacy(ObservableLiveDataField<Boolean> ViewModelIsAgreePrivacy, int fieldId) {
        // Bit 0x2 stands for isAgreePrivacy, which only the masks 0x16 and 0x17 test.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The binding array has 14 slots, indexes 0 to 13, filled from the view tags and the
        // sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching registration ids 0, 1 and 2 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13]
                , (android.widget.Button) bindings[10]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (com.torvavia.soundcollection.view.widget.NoScrollViewPager) bindings[8]
                , (android.widget.ImageView) bindings[7]
        );
        // binds
        this.accountLoginLine.setTag(null);
        // Tags left on the bound views by layout processing are cleared once their references are
        // taken.
        this.accountLoginText.setTag(null);
        this.captchaLine.setTag(null);
        this.captchaText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.qqImage.setTag(null);
        this.wechatImage.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first pass binds every view and installs the
        // checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask that executeBindings tests, so it redraws everything; it
            // is also the only bit that installs the checkbox listeners. Assigning instead of
            // OR-ing replaces the initial -1L.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, and again after any
            // setter or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 goes to the view reference and 9 to the view model; any other id returns
        // false, meaning this binding does not hold it.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.LoginActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.LoginActivity ViewRef) {
        this.mViewRef = ViewRef;
        synchronized(this) {
            // Bit 0x8 is tested only by mask 0x18, so a new activity reference recomputes only the
            // two click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.LoginViewModel ViewModel) {
        // Moves observation of local field 2 to the new view model, dropping the previous one, so
        // its changes reach onChangeViewModel.
        updateRegistration(2/*ViewModel*/, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x4 matches both 0x15 and 0x16, so a new view model re-reads loginType and
            // isAgreePrivacy but leaves the click listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to the registrations made in executeBindings (0, 1) and setViewModel
        // (2); an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginType((ObservableLiveDataField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAgreePrivacy((ObservableLiveDataField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.torvavia.soundcollection.view.activity.LoginActivity viewRef = mViewRef;
        com.torvavia.soundcollection.viewmodel.LoginViewModel viewModel = mViewModel;
        View.OnClickListener viewRefOnWeChatLoginSingleClick = null;
        View.OnClickListener viewRefOnQQLoginSingleClick = null;
        // loginType == 1
        boolean isCaptchaLogin = false;
        // loginType == 0
        boolean isAccountLogin = false;
        float accountLoginTextSize = 0.0F;
        float captchaTextSize = 0.0F;
        boolean viewModelIsAgreePrivacyGet = false;

        // The listeners are read only when the activity reference changed or everything was
        // invalidated; a null activity leaves both of them null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewRef != null) {
                viewRefOnWeChatLoginSingleClick = viewRef.onWeChatLoginSingleClick;
                viewRefOnQQLoginSingleClick = viewRef.onQQLoginSingleClick;
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableLiveDataField<Integer> viewModelLoginType = null;
                if (viewModel != null) {
                    viewModelLoginType = viewModel.loginType;
                }
                // Re-registers the current loginType field, or unregisters when it is null, so
                // later changes set bit 0x1.
                updateRegistration(0, viewModelLoginType);
                // A null view model, field or value unboxes to 0, which selects the account-login
                // style.
                int loginType = ViewDataBinding.safeUnbox(viewModelLoginType != null ? viewModelLoginType.get() : null);
                isCaptchaLogin = loginType == 1;
                isAccountLogin = loginType == 0;
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= isCaptchaLogin ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= isAccountLogin ? 0x40L : 0x20L;
                }
                // Example: with loginType 1, the captcha label gets text_size_16 and bold, the
                // account label gets text_size_14, and isAccountLogin is false.
                Resources resources = this.captchaText.getResources();
                captchaTextSize = isCaptchaLogin ? resources.getDimension(R.dimen.text_size_16) : resources.getDimension(R.dimen.text_size_14);
                accountLoginTextSize = isAccountLogin ? this.accountLoginText.getResources().getDimension(R.dimen.text_size_16)
                        : this.accountLoginText.getResources().getDimension(R.dimen.text_size_14);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableLiveDataField<Boolean> viewModelIsAgreePrivacy = null;
                if (viewModel != null) {
                    viewModelIsAgreePrivacy = viewModel.isAgreePrivacy;
                }
                updateRegistration(1, viewModelIsAgreePrivacy);
                // A missing field or value unboxes to false, leaving the checkbox unchecked.
                viewModelIsAgreePrivacyGet = ViewDataBinding.safeUnbox(viewModelIsAgreePrivacy != null ? viewModelIsAgreePrivacy.get() : null);
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // The two tabs mirror each other: each underline gets the flag of the other tab, and
            // each label's boldness follows its own flag.
            ViewAdapter.isInVisible(this.accountLoginLine, isCaptchaLogin);
            TextViewBindingAdapter.setTextSize(this.accountLoginText, accountLoginTextSize);
            CustomBinding.isBold(this.accountLoginText, isAccountLogin);
            ViewAdapter.isInVisible(this.captchaLine, isAccountLogin);
            TextViewBindingAdapter.setTextSize(this.captchaText, captchaTextSize);
            CustomBinding.isBold(this.captchaText, isCaptchaLogin);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Pushes the model value to the checkbox; the inverse listener carries user changes
            // back.
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelIsAgreePrivacyGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is installed only on full invalidation; the
            // plain change listener is passed as null.
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, (CompoundButton.OnCheckedChangeListener) null,
                    mboundView5androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The third argument is passed as 0 to both image buttons.
            ViewAdapter.setOnClick(this.qqImage, viewRefOnQQLoginSingleClick, 0);
            ViewAdapter.setOnClick(this.wechatImage, viewRefOnWeChatLoginSingleClick, 0);
        }
    }
}
