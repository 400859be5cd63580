/*
 * Keeps a nickname edit screen and its view model in step in both directions. The view model's
 * nickname field fills an EditText and drives a clear icon by whether it is empty, and a text
 * watcher writes each edit back into that field. Change callbacks arrive through onFieldChange and
 * set bits in mDirtyFlags. executeBindings later takes and clears those bits under the object lock
 * and refreshes only the views they select. An included title bar binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.me.ModifyNicknameActivity;
import com.torvavia.soundcollection.viewmodel.me.ModifyNicknameViewModel;

public class ActivityMeModifyNicknameBindingImpl extends ActivityMeModifyNicknameBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots, in which the root layout at index 0 includes the title layout and
        // that layout's binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_with_right_text_black"},
            new int[] {3},
            new int[] {R.layout.layout_title_with_right_text_black});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener nicknameTextWatcher = new InverseBindingListener() {
        // Copies the EditText's current text into viewModel.nickname on each edit. If the view
        // model or its nickname field is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.get()
            //         is viewModel.nickname.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nicknameEdit);
            // localize variables for thread safety
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.ModifyNicknameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Checks the local copy of mViewModel, not the field, so a setViewModel call from
            // elsewhere cannot swap it out between the null check and the set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNicknameJavaLangObjectNull = (viewModel.nickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {




                    // Setting the field leads to onFieldChange marking bit 0x2, so the next
                    // executeBindings writes the same text back. TextViewBindingAdapter.setText
                    // leaves the EditText alone when the text is unchanged, which keeps this from
                    // looping.
                    viewModel.nickname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending work bits: 0x1 for the view model, 0x2 for its nickname field and 0x8 for a full
     * refresh. The field starts at -1, and the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBlackBinding titleBinding;
    @NonNull
    private final EditText nicknameEdit;
    @NonNull
    private final ImageView clearImage;

    public ActivityMeModifyNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-entry array: 0 is the root LinearLayout, 1 the EditText, 2 the
        // ImageView and 3 the title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMeModifyNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches the view model and slot 1 its nickname field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.titleBinding = (com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBlackBinding) bindings[3];
        setContainedBinding(this.titleBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nicknameEdit = (EditText) bindings[1];
        this.nicknameEdit.setTag(null);
        this.clearImage = (ImageView) bindings[2];
        this.clearImage.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the first binding pass has all the
        // views it writes to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x8 bit. This is enough because the 0xb read mask in
                // executeBindings covers 0x8, so the nickname is re-read anyway.
                mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or the title binding has
            // pending work.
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
        // variable of the wrong type throws ClassCastException at the cast.
        if (10 == variableId) {
            setViewRef((ModifyNicknameActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((ModifyNicknameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable ModifyNicknameActivity viewRef) {
        // Only stored: no dirty bit and no rebind, since no expression here reads viewRef.
        this.mViewRef = viewRef;
    }
    public void setViewModel(@Nullable ModifyNicknameViewModel viewModel) {
        // Moves the slot 0 listener from the old view model to the new one, so its change
        // callbacks come in as localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the view model variable (id 9) as changed to anyone observing this binding.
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
        // Returns true only when a handler set a dirty bit, and that is what leads the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ModifyNicknameViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelNickname((ObservableLiveDataField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ModifyNicknameViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all property id. Any other property id is ignored and
            // returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNickname(ObservableLiveDataField<String> ViewModelNickname, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives mid-pass
            // lands in a fresh mask for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.torvavia.soundcollection.viewmodel.me.ModifyNicknameViewModel viewModel = mViewModel;
        // viewModel.nickname
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNickname1 = null;
        // viewModel.nickname.get()
        java.lang.String viewModelNicknameGet1 = null;
        // TextUtils.isEmpty(viewModel.nickname.get())
        boolean viewModelNicknameGetBoolean1 = false;

        // 0xb is 0x1, 0x2 and 0x8 together. For example, an edit sets 0x2, and 0x2 & 0xb = 0x2 is
        // nonzero, so the nickname is read again.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname1 = viewModel.nickname;
                }
                // Runs even when the field is null, so a listener left on the old view model's
                // field is dropped.
                updateRegistration(1, viewModelNickname1);


                if (viewModelNickname1 != null) {
                    // read viewModel.nickname.get()
                    viewModelNicknameGet1 = viewModelNickname1.get();
                }


                // read TextUtils.isEmpty(viewModel.nickname.get())
                viewModelNicknameGetBoolean1 = android.text.TextUtils.isEmpty(viewModelNicknameGet1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameEdit, viewModelNicknameGet1);
            // The same flag is passed to the adapter for clearImage, so the icon's state follows
            // whether a nickname is present.
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.isGone(this.clearImage, viewModelNicknameGetBoolean1);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is installed only in the full-refresh pass (0x8) that invalidateAll
            // requests, not on every nickname change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameTextWatcher);
        }
        // Runs the title binding's pending work after this binding's own views are updated.
        executeBindingsOn(titleBinding);
    }
}
