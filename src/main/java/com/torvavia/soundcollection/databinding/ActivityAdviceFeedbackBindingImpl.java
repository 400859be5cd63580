/*
 * Implements the advice feedback binding with a 64-bit dirty mask, one bit per observed source,
 * and in executeBindings pushes the view model's advices, adviceCount, picCount and phoneNo
 * strings into two edit texts and two text views, and attaches a text-changed command. Each
 * ObservableLiveDataField is registered by updateRegistration under a local id; its change notice
 * arrives in onFieldChange, which sets the matching bit and returns true so a rebind is scheduled.
 * The two edit texts also write back: text watchers installed on the first pass call inverse
 * listeners that store typed text into advices and phoneNo. The included black title bar is
 * rebound at the end of every pass.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvavia.soundcollection.R;

public class ActivityAdviceFeedbackBindingImpl extends ActivityAdviceFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 to 4 the two edit texts and two text views, 5 the included title
        // bar, 6 the RecyclerView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The black title bar layout is included under the root at slot 5, matching the cast in
        // the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_with_right_text_black"},
            new int[] {5},
            new int[] {R.layout.layout_title_with_right_text_black});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is mapped by id; the other numbered slots are located without this
        // table.
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBlackBinding titleBar;
    @NonNull
    private final android.widget.EditText adviceEdit;
    @NonNull
    private final android.widget.TextView adviceCountText;
    @NonNull
    private final android.widget.TextView picCountText;
    @NonNull
    private final android.widget.EditText phoneEdit;

    public ActivityAdviceFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityAdviceFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 covers ids 0 to 4: advices, viewModel, adviceCount, phoneNo and
        // picCount, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.adviceEdit = (android.widget.EditText) bindings[1];
        this.adviceEdit.setTag(null);
        this.adviceCountText = (android.widget.TextView) bindings[2];
        this.adviceCountText.setTag(null);
        this.picCountText = (android.widget.TextView) bindings[3];
        this.picCountText.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[4];
        this.phoneEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (com.torvavia.soundcollection.databinding.LayoutTitleWithRightTextBlackBinding) bindings[5];
        // Makes the title bar a child binding, so its rebinds run through executeBindingsOn at the
        // end of executeBindings.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks the first pass so it reads every field and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the first-pass flag: every mask tested in executeBindings
                // includes 0x40, so setting it alone refreshes all four views and reinstalls the
                // watchers.
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, since each pass rebinds it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: viewRef, 9: viewModel
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.AdviceFeedbackActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows this binding did not take the variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.AdviceFeedbackActivity ViewRef) {
        // Stored without setting a dirty flag or requesting a rebind; executeBindings never reads
        // it.
        this.mViewRef = ViewRef;
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel ViewModel) {
        // Registers the new view model under local id 1, replacing the previous one, so its
        // whole-object notices reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every field mask (0x43, 0x46, 0x4a, 0x42, 0x52), so a new view
            // model makes the next pass re-read all of its fields.
            mDirtyFlags |= 0x2L;
        }
        // 9 is the viewModel property id, the same one setVariable dispatches on.
        notifyPropertyChanged(9);
        // Schedules a pass; the bit set above decides what it refreshes.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; each case casts the source back to
        // the type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdvices((com.dallalix.lego.mvvm.ObservableLiveDataField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelAdviceCount((com.dallalix.lego.mvvm.ObservableLiveDataField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNo((com.dallalix.lego.mvvm.ObservableLiveDataField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPicCount((com.dallalix.lego.mvvm.ObservableLiveDataField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdvices(com.dallalix.lego.mvvm.ObservableLiveDataField<String> ViewModelAdvices, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observable changed; any other property id returns false,
            // so no rebind is asked for.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Bit 0x2: the view model itself changed, so every field is re-read on the next pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAdviceCount(com.dallalix.lego.mvvm.ObservableLiveDataField<String> ViewModelAdviceCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 makes the next pass re-read adviceCount into adviceCountText.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNo(com.dallalix.lego.mvvm.ObservableLiveDataField<String> ViewModelPhoneNo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 makes the next pass refresh phoneEdit.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPicCount(com.dallalix.lego.mvvm.ObservableLiveDataField<String> ViewModelPicCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x10 makes the next pass refresh picCountText.
                        mDirtyFlags |= 0x10L;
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
            // Taking and clearing the mask under the lock means a change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallalix.lego.mvvm.ObservableLiveDataField<String> viewModelAdvices = null;
        java.lang.String androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelAdviceCountJavaLangString = null;
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel viewModel = mViewModel;
        java.lang.String androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelPicCountJavaLangString = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelAdviceOnTextChanged = null;
        java.lang.String androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelAdvicesJavaLangString = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<String> viewModelPhoneNo = null;
        java.lang.String androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelPhoneNoJavaLangString = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<String> viewModelAdviceCount = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<String> viewModelPicCount = null;

        // 0x43 = advices (0x1), viewModel (0x2) or first pass (0x40). Example: after only advices
        // changes, the mask is 0x1, so this block and its setText run while the adviceCount,
        // phoneNo, command and picCount blocks are skipped.
        if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.advices
                    viewModelAdvices = viewModel.advices;
                }
                // Called even when the field is null, which drops the observer left on the
                // previous view model's field.
                updateRegistration(0, viewModelAdvices);


                if (viewModelAdvices != null) {
                    // read viewModel.advices.get()
                    androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelAdvicesJavaLangString = viewModelAdvices.get();
                }
        }
        // 0x46 = adviceCount (0x4), viewModel or first pass.
        if ((dirtyFlags & 0x46L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adviceCount
                    viewModelAdviceCount = viewModel.adviceCount;
                }
                updateRegistration(2, viewModelAdviceCount);


                if (viewModelAdviceCount != null) {
                    // read viewModel.adviceCount.get()
                    androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelAdviceCountJavaLangString = viewModelAdviceCount.get();
                }
        }
        // 0x4a = phoneNo (0x8), viewModel or first pass.
        if ((dirtyFlags & 0x4aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNo
                    viewModelPhoneNo = viewModel.phoneNo;
                }
                updateRegistration(3, viewModelPhoneNo);


                if (viewModelPhoneNo != null) {
                    // read viewModel.phoneNo.get()
                    androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelPhoneNoJavaLangString = viewModelPhoneNo.get();
                }
        }
        // The command is a plain field and is not registered, so it is re-read only when the view
        // model or first-pass bit is set.
        if ((dirtyFlags & 0x42L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adviceOnTextChanged
                    viewModelAdviceOnTextChanged = viewModel.adviceOnTextChanged;
                }
        }
        // 0x52 = picCount (0x10), viewModel or first pass.
        if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.picCount
                    viewModelPicCount = viewModel.picCount;
                }
                updateRegistration(4, viewModelPicCount);


                if (viewModelPicCount != null) {
                    // read viewModel.picCount.get()
                    androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelPicCountJavaLangString = viewModelPicCount.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the shown text already equals
            // the new value, so text written back by the inverse listener does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adviceEdit, androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelAdvicesJavaLangString);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Re-run whenever the view model changes, so the command comes from the current view
            // model.
            com.dallalix.lego.mvvm.bindadapter.EditTextViewAdapter.onTextChanged(this.adviceEdit, viewModelAdviceOnTextChanged);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Watchers are installed only on passes that carry the first-pass bit, that is after
            // construction or invalidateAll, and stay on the edit texts across later passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.adviceEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, adviceInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adviceCountText, androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelAdviceCountJavaLangString);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.picCountText, androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelPicCountJavaLangString);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, androidXDatabindingViewDataBindingIfViewModelAdvicesGetViewModelPhoneNoJavaLangString);
        }
        // The title bar is rebound last, after this layout's own views.
        executeBindingsOn(titleBar);
    }
    /**
     * Called when adviceEdit's text changes and copies that text into viewModel.advices; it does
     * nothing while the view model or its field is null.
     */
    private androidx.databinding.InverseBindingListener adviceInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.advices.get()
            //         is viewModel.advices.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(adviceEdit);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel viewModel = mViewModel;
            // viewModel.advices
            com.dallalix.lego.mvvm.ObservableLiveDataField<String> viewModelAdvices = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.advices != null
            boolean viewModelAdvicesJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAdvices = viewModel.advices;

                viewModelAdvicesJavaLangObjectNull = (viewModelAdvices) != (null);
                if (viewModelAdvicesJavaLangObjectNull) {




                    // Setting the field notifies its observers, which sets bit 0x1 and schedules a
                    // pass that pushes the same text back, where setText finds no difference.
                    viewModelAdvices.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back for phoneEdit into viewModel.phoneNo.
     */
    private androidx.databinding.InverseBindingListener phoneInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNo.get()
            //         is viewModel.phoneNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.phoneNo != null
            boolean viewModelPhoneNoJavaLangObjectNull = false;
            // viewModel.phoneNo
            com.dallalix.lego.mvvm.ObservableLiveDataField<String> viewModelPhoneNo = null;
            // viewModel
            com.torvavia.soundcollection.viewmodel.AdviceFeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNo = viewModel.phoneNo;

                viewModelPhoneNoJavaLangObjectNull = (viewModelPhoneNo) != (null);
                if (viewModelPhoneNoJavaLangObjectNull) {




                    // Sets bit 0x8 in the same way, and the next pass finds phoneEdit already
                    // showing this text.
                    viewModelPhoneNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Replaced by 0x40 when the constructor calls invalidateAll; the bit meanings are listed
     * below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.advices
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.adviceCount
        flag 3 (0x8L): viewModel.phoneNo
        flag 4 (0x10L): viewModel.picCount
        flag 6 (0x40L): null
    flag mapping end*/
}
