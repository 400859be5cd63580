/*
 * Binds an order-collection form layout to OrderCollectionStorehouseViewModel: executeBindings
 * copies fifteen strings from the view model's current OrderData into text views, picks a checked
 * or unchecked icon from isAgreeCollectionRule, and attaches onSubmitClick to submitBtn. Seven
 * EditTexts are two-way: each has an InverseBindingListener that writes the edited string back
 * into that same OrderData through a setter. Three observables are registered as local fields 0–2.
 * Their change callbacks and setViewModel set bits in mDirtyFlags and schedule a pass.
 * executeBindings then takes and clears those bits and refreshes only the view groups they select.
 * The included title layout is kept in step through forwarded invalidation, pending checks,
 * lifecycle owner and binding execution.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.mvvm.bindadapter.ViewAdapter;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.torvavia.soundcollection.R;

public class ActivityOrderCollectionStorehouseBindingImpl extends ActivityOrderCollectionStorehouseBinding {

    /**
     * Tells mapBindings that the root (slot 0) contains one include of layout_title, whose binding
     * is stored in slot 18 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding tag but are still needed are found by their resource id:
     * recyclerView lands in slot 19 and captureRuleText in slot 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the size of the bindings array: slots 0–17 hold views found through binding tags,
        // 18 the included title binding, and 19 and 20 the views located by id. The constructor
        // passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {18},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.captureRuleText, 20);
    }
    /**
     * The root LinearLayout of the layout (slot 0); its name differs from mboundView0, which is
     * the included title binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Plain TextViews (1, 4–7, 9, 11, 16) only receive values from the view model. The EditTexts
     * (2, 3, 10, 12–15) are also read back by the inverse listeners below.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.EditText mboundView10;
    /**
     * Not a view but the binding of the included title layout, taken from slot 18. invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it so the title
     * updates together with this layout.
     */
    private final LayoutTitleBinding mboundView0;
    private final android.widget.TextView mboundView11;
    private final android.widget.EditText mboundView12;
    private final android.widget.EditText mboundView13;
    private final android.widget.EditText mboundView14;
    private final android.widget.EditText mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.EditText mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the TextWatcher that executeBindings attaches to mboundView10 on a full
        // rebind. It reads the current text and walks viewModel → orderDataObserver → get() at
        // call time, so after setViewModel swaps the model, edits go to the new model's OrderData.
        @Override
        public void onChange() {
            // Inverse of viewModel.orderDataObserver.patientOccupation
            //         is viewModel.orderDataObserver.get().setPatientOccupation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel viewModel = mViewModel;
            // viewModel.orderDataObserver
            com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData> viewModelOrderDataObserver = null;
            // viewModel.orderDataObserver.get()
            com.torvavia.soundcollection.model.bean.OrderData viewModelOrderDataObserverGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderDataObserver != null
            boolean viewModelOrderDataObserverJavaLangObjectNull = false;
            // viewModel.orderDataObserver.get() != null
            boolean viewModelOrderDataObserverGetJavaLangObjectNull = false;

            // Each link of the chain is checked in turn. If the view model, its orderDataObserver
            // or the OrderData it holds is null, the typed text is read but stored nowhere. For
            // example, typing before setViewModel has been called leaves the value only in the
            // EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderDataObserver = viewModel.orderDataObserver;

                viewModelOrderDataObserverJavaLangObjectNull = (viewModelOrderDataObserver) != (null);
                if (viewModelOrderDataObserverJavaLangObjectNull) {

                    // get() is read on every change rather than cached, so if the observer is
                    // given a different OrderData, later keystrokes write into that new object.
                    viewModelOrderDataObserverGet = viewModelOrderDataObserver.get();

                    viewModelOrderDataObserverGetJavaLangObjectNull = (viewModelOrderDataObserverGet) != (null);
                    if (viewModelOrderDataObserverGetJavaLangObjectNull) {

                        // The string goes straight into the bean through its setter, not through
                        // orderDataObserver. This code therefore marks nothing dirty and does not
                        // itself schedule a rebind; the EditText already shows the value.
                        viewModelOrderDataObserverGet.setPatientOccupation(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same guarded write-back path as the listener above, driven by edits in mboundView12. A null
     * at any step of viewModel → orderDataObserver → get() drops the edit.
     */
    private androidx.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderDataObserver.patientIdnumber
            //         is viewModel.orderDataObserver.get().setPatientIdnumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel viewModel = mViewModel;
            // viewModel.orderDataObserver
            com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData> viewModelOrderDataObserver = null;
            // viewModel.orderDataObserver.get()
            com.torvavia.soundcollection.model.bean.OrderData viewModelOrderDataObserverGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderDataObserver != null
            boolean viewModelOrderDataObserverJavaLangObjectNull = false;
            // viewModel.orderDataObserver.get() != null
            boolean viewModelOrderDataObserverGetJavaLangObjectNull = false;

            // The view model is read from mViewModel into a local once, so the null check and the
            // later dereference see the same reference even if setViewModel runs on another thread
            // meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderDataObserver = viewModel.orderDataObserver;

                viewModelOrderDataObserverJavaLangObjectNull = (viewModelOrderDataObserver) != (null);
                if (viewModelOrderDataObserverJavaLangObjectNull) {

                    viewModelOrderDataObserverGet = viewModelOrderDataObserver.get();

                    viewModelOrderDataObserverGetJavaLangObjectNull = (viewModelOrderDataObserverGet) != (null);
                    if (viewModelOrderDataObserverGetJavaLangObjectNull) {

                        // Stores the full current text, not a diff. An empty field therefore
                        // stores an empty string, not null, as getTextString returns the text's
                        // string form.
                        viewModelOrderDataObserverGet.setPatientIdnumber(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Write-back listener for mboundView13, installed once by executeBindings on a full rebind and
     * reused for the lifetime of the binding.
     */
    private androidx.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderDataObserver.patientPhone
            //         is viewModel.orderDataObserver.get().setPatientPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel viewModel = mViewModel;
            // viewModel.orderDataObserver
            com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData> viewModelOrderDataObserver = null;
            // viewModel.orderDataObserver.get()
            com.torvavia.soundcollection.model.bean.OrderData viewModelOrderDataObserverGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderDataObserver != null
            boolean viewModelOrderDataObserverJavaLangObjectNull = false;
            // viewModel.orderDataObserver.get() != null
            boolean viewModelOrderDataObserverGetJavaLangObjectNull = false;

            // As in the other listeners, only a fully non-null chain reaches the setter; no error
            // is reported when a link is missing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderDataObserver = viewModel.orderDataObserver;

                viewModelOrderDataObserverJavaLangObjectNull = (viewModelOrderDataObserver) != (null);
                if (viewModelOrderDataObserverJavaLangObjectNull) {

                    viewModelOrderDataObserverGet = viewModelOrderDataObserver.get();

                    viewModelOrderDataObserverGetJavaLangObjectNull = (viewModelOrderDataObserverGet) != (null);
                    if (viewModelOrderDataObserverGetJavaLangObjectNull) {

                        viewModelOrderDataObserverGet.setPatientPhone(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Write-back listener for mboundView14. executeBindings later calls setText on this same
     * EditText whenever OrderData changes, and a changed value written there fires this listener,
     * which stores that same string back.
     */
    private androidx.databinding.InverseBindingListener mboundView14androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderDataObserver.patientPermanentAddress
            //         is viewModel.orderDataObserver.get().setPatientPermanentAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel viewModel = mViewModel;
            // viewModel.orderDataObserver
            com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData> viewModelOrderDataObserver = null;
            // viewModel.orderDataObserver.get()
            com.torvavia.soundcollection.model.bean.OrderData viewModelOrderDataObserverGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderDataObserver != null
            boolean viewModelOrderDataObserverJavaLangObjectNull = false;
            // viewModel.orderDataObserver.get() != null
            boolean viewModelOrderDataObserverGetJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderDataObserver = viewModel.orderDataObserver;

                viewModelOrderDataObserverJavaLangObjectNull = (viewModelOrderDataObserver) != (null);
                if (viewModelOrderDataObserverJavaLangObjectNull) {

                    viewModelOrderDataObserverGet = viewModelOrderDataObserver.get();

                    viewModelOrderDataObserverGetJavaLangObjectNull = (viewModelOrderDataObserverGet) != (null);
                    if (viewModelOrderDataObserverGetJavaLangObjectNull) {

                        viewModelOrderDataObserverGet.setPatientPermanentAddress(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Write-back listener for mboundView15, following the same read-text, check-chain, call-setter
     * order as the listeners above.
     */
    private androidx.databinding.InverseBindingListener mboundView15androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderDataObserver.patientLiveNow
            //         is viewModel.orderDataObserver.get().setPatientLiveNow((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView15);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel viewModel = mViewModel;
            // viewModel.orderDataObserver
            com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData> viewModelOrderDataObserver = null;
            // viewModel.orderDataObserver.get()
            com.torvavia.soundcollection.model.bean.OrderData viewModelOrderDataObserverGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderDataObserver != null
            boolean viewModelOrderDataObserverJavaLangObjectNull = false;
            // viewModel.orderDataObserver.get() != null
            boolean viewModelOrderDataObserverGetJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderDataObserver = viewModel.orderDataObserver;

                viewModelOrderDataObserverJavaLangObjectNull = (viewModelOrderDataObserver) != (null);
                if (viewModelOrderDataObserverJavaLangObjectNull) {

                    viewModelOrderDataObserverGet = viewModelOrderDataObserver.get();

                    viewModelOrderDataObserverGetJavaLangObjectNull = (viewModelOrderDataObserverGet) != (null);
                    if (viewModelOrderDataObserverGetJavaLangObjectNull) {

                        viewModelOrderDataObserverGet.setPatientLiveNow(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Write-back listener for mboundView2. Because executeBindings sets texts before it attaches
     * watchers, the first population of this field does not trigger this listener.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderDataObserver.hospitalAddress
            //         is viewModel.orderDataObserver.get().setHospitalAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel viewModel = mViewModel;
            // viewModel.orderDataObserver
            com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData> viewModelOrderDataObserver = null;
            // viewModel.orderDataObserver.get()
            com.torvavia.soundcollection.model.bean.OrderData viewModelOrderDataObserverGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderDataObserver != null
            boolean viewModelOrderDataObserverJavaLangObjectNull = false;
            // viewModel.orderDataObserver.get() != null
            boolean viewModelOrderDataObserverGetJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderDataObserver = viewModel.orderDataObserver;

                viewModelOrderDataObserverJavaLangObjectNull = (viewModelOrderDataObserver) != (null);
                if (viewModelOrderDataObserverJavaLangObjectNull) {

                    viewModelOrderDataObserverGet = viewModelOrderDataObserver.get();

                    viewModelOrderDataObserverGetJavaLangObjectNull = (viewModelOrderDataObserverGet) != (null);
                    if (viewModelOrderDataObserverGetJavaLangObjectNull) {

                        viewModelOrderDataObserverGet.setHospitalAddress(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Write-back listener for mboundView3, the last of the seven two-way fields. Any new two-way
     * field needs its own listener like these, plus a setTextWatcher call in the 0x10 block of
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderDataObserver.patientName
            //         is viewModel.orderDataObserver.get().setPatientName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel viewModel = mViewModel;
            // viewModel.orderDataObserver
            com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData> viewModelOrderDataObserver = null;
            // viewModel.orderDataObserver.get()
            com.torvavia.soundcollection.model.bean.OrderData viewModelOrderDataObserverGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderDataObserver != null
            boolean viewModelOrderDataObserverJavaLangObjectNull = false;
            // viewModel.orderDataObserver.get() != null
            boolean viewModelOrderDataObserverGetJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderDataObserver = viewModel.orderDataObserver;

                viewModelOrderDataObserverJavaLangObjectNull = (viewModelOrderDataObserver) != (null);
                if (viewModelOrderDataObserverJavaLangObjectNull) {

                    viewModelOrderDataObserverGet = viewModelOrderDataObserver.get();

                    viewModelOrderDataObserverGetJavaLangObjectNull = (viewModelOrderDataObserverGet) != (null);
                    if (viewModelOrderDataObserverGetJavaLangObjectNull) {

                        viewModelOrderDataObserverGet.setPatientName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings scans the inflated root, filling a 21-slot array from
     * binding tags, the include table and the id table. The private constructor then casts the
     * slots into typed fields.
     */
    public ActivityOrderCollectionStorehouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCollectionStorehouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count and must cover the ids 0, 1 and 2 used with
        // updateRegistration and handled in onFieldChange; adding an observable means raising it.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.Button) bindings[17]
            );
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view, so the view's
        // tag is free once the binding owns the reference.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView0 = (LayoutTitleBinding) bindings[18];
        // Registers the included title binding as a child of this one, so its pending state is
        // tied to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nativePlaceText.setTag(null);
        this.submitBtn.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, not ORs, 0x10. Since 0x10 is inside every mask tested in
                // executeBindings (0x14, 0x15, 0x16, 0x17), one pass with this value refreshes
                // texts, the checkbox drawable and the submit command, and installs the text
                // watchers.
                mDirtyFlags = 0x10L;
        }
        // The included title binding keeps its own flags, so it must be invalidated separately or
        // it would stay stale after a full refresh.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings has work left. Reading under the lock matches
            // the locked writes in the change handlers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included title layout also counts, because executeBindings
        // finishes by running it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9 or 10, so a caller can tell the variable does not
        // belong to this layout. A wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.OrderCollectionStorehouseActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.OrderCollectionStorehouseActivity ViewRef) {
        // Only stores the reference: no dirty bit and no rebind, as executeBindings does not read
        // mViewRef.
        this.mViewRef = ViewRef;
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel ViewModel) {
        // Registers the new view model as observable local field 2 (removing the registration of
        // the previous one), so its later changes reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x4 rather than assigning, keeping bits already set by other changes. 0x4 is
            // inside masks 0x14, 0x15 and 0x16, so the next pass re-reads onSubmitClick,
            // orderDataObserver and isAgreeCollectionRule from the new model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding with the same id, 9, that setVariable maps to the
        // view model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title binding gets the same owner, so LiveData it observes follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which registered object changed: 0 is orderDataObserver and 1 is
        // isAgreeCollectionRule (both registered in executeBindings), and 2 is the view model
        // (registered in setViewModel). Returning false means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderDataObserver((com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAgreeCollectionRule((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderDataObserver(com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData> ViewModelOrderDataObserver, int fieldId) {
        // Only fieldId 0, a change of the observer's whole value, marks it dirty. A notification
        // for any other property id returns false and leaves the texts as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreeCollectionRule(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsAgreeCollectionRule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only inside mask 0x16, so a toggle of the agreement flag redraws
                    // the checkbox icon without touching the fifteen texts or the submit command.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel ViewModel, int fieldId) {
        // Fires when the view model itself reports a whole-object change. It sets the same 0x4 bit
        // as setViewModel, so every view-model-derived value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving while this pass runs sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderDataObserverPatientOccupation = null;
        java.lang.String viewModelOrderDataObserverPatientNationByCode = null;
        java.lang.String viewModelOrderDataObserverPatientNativePlaceByCode = null;
        java.lang.String viewModelOrderDataObserverPatientPhone = null;
        java.lang.String viewModelOrderDataObserverPatientBirth = null;
        java.lang.String viewModelOrderDataObserverPatientIdnumber = null;
        android.graphics.drawable.Drawable viewModelIsAgreeCollectionRuleBooleanDrawableMboundView16AndroidContextGetDrawableR2_drawable_icon_cb_checkedViewModelIsAgreeCollectionRuleBooleanDrawableMboundView16AndroidContextGetDrawableR2_drawable_icon_cb_not_check = null;
        // Every value below starts as null (or false), so when the view model or any object on a
        // path is null, the matching views are set to null text or the unchecked icon rather than
        // keeping stale content.
        com.torvavia.soundcollection.viewmodel.me.OrderCollectionStorehouseViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderDataObserverHospitalAddress = null;
        java.lang.Boolean viewModelIsAgreeCollectionRuleBoolean = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.OrderData> viewModelOrderDataObserver = null;
        java.lang.String viewModelOrderDataObserverPatientLiveNow = null;
        java.lang.String viewModelOrderDataObserverHospitalName = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsAgreeCollectionRule = null;
        com.torvavia.soundcollection.model.bean.OrderData viewModelOrderDataObserverGet = null;
        java.lang.String viewModelOrderDataObserverPatientPermanentAddress = null;
        java.lang.String viewModelOrderDataObserverPatientSexByCode = null;
        java.lang.String viewModelOrderDataObserverPatientEducationByCode = null;
        java.lang.String viewModelOrderDataObserverPatientName = null;
        java.lang.String viewModelOrderDataObserverPatientNationalityByCode = null;
        BindingCommand viewModelOnSubmitClick = null;
        java.lang.String viewModelOrderDataObserverPatientIdTypeByCode = null;
        boolean viewModelIsAgreeCollectionRuleBooleanJavaLangObjectNull = false;

        // 0x17 is 0x1|0x2|0x4|0x10. Values are read only when a bit that feeds them is set; bits
        // 0x20 and 0x40 alone cause no reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // The submit command depends only on the view model, hence 0x14 (view model or full
            // rebind). It stays null if the view model is null.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSubmitClick
                        viewModelOnSubmitClick = viewModel.onSubmitClick;
                    }
            }
            // Worked example: a change in orderDataObserver gives dirtyFlags 0x1. Then 0x1 & 0x15
            // = 0x1 runs this block, 0x1 & 0x16 = 0 skips the checkbox block, and 0x1 & 0x10 = 0
            // leaves the watchers alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderDataObserver
                        viewModelOrderDataObserver = viewModel.orderDataObserver;
                    }
                    // Re-registers local field 0 on every pass in which this block runs. If the
                    // view model now exposes a different observer, the old one is detached. If it
                    // is null, registration is removed and onChangeViewModelOrderDataObserver
                    // stops firing.
                    updateRegistration(0, viewModelOrderDataObserver);


                    if (viewModelOrderDataObserver != null) {
                        // read viewModel.orderDataObserver.get()
                        viewModelOrderDataObserverGet = viewModelOrderDataObserver.get();
                    }


                    // With no OrderData all fifteen strings stay null and every bound text view is
                    // cleared. Otherwise each getter is called once per pass and its result reused
                    // below.
                    if (viewModelOrderDataObserverGet != null) {
                        // read viewModel.orderDataObserver.patientNationByCode
                        viewModelOrderDataObserverPatientNationByCode = viewModelOrderDataObserverGet.getPatientNationByCode();
                        // read viewModel.orderDataObserver.patientNativePlaceByCode
                        viewModelOrderDataObserverPatientNativePlaceByCode = viewModelOrderDataObserverGet.getPatientNativePlaceByCode();
                        // read viewModel.orderDataObserver.patientPhone
                        viewModelOrderDataObserverPatientPhone = viewModelOrderDataObserverGet.getPatientPhone();
                        // read viewModel.orderDataObserver.patientBirth
                        viewModelOrderDataObserverPatientBirth = viewModelOrderDataObserverGet.getPatientBirth();
                        // read viewModel.orderDataObserver.patientIdnumber
                        viewModelOrderDataObserverPatientIdnumber = viewModelOrderDataObserverGet.getPatientIdnumber();
                        // read viewModel.orderDataObserver.hospitalAddress
                        viewModelOrderDataObserverHospitalAddress = viewModelOrderDataObserverGet.getHospitalAddress();
                        // read viewModel.orderDataObserver.patientLiveNow
                        viewModelOrderDataObserverPatientLiveNow = viewModelOrderDataObserverGet.getPatientLiveNow();
                        // read viewModel.orderDataObserver.hospitalName
                        viewModelOrderDataObserverHospitalName = viewModelOrderDataObserverGet.getHospitalName();
                        // read viewModel.orderDataObserver.patientPermanentAddress
                        viewModelOrderDataObserverPatientPermanentAddress = viewModelOrderDataObserverGet.getPatientPermanentAddress();
                        // read viewModel.orderDataObserver.patientSexByCode
                        viewModelOrderDataObserverPatientSexByCode = viewModelOrderDataObserverGet.getPatientSexByCode();
                        // read viewModel.orderDataObserver.patientEducationByCode
                        viewModelOrderDataObserverPatientEducationByCode = viewModelOrderDataObserverGet.getPatientEducationByCode();
                        // read viewModel.orderDataObserver.patientName
                        viewModelOrderDataObserverPatientName = viewModelOrderDataObserverGet.getPatientName();
                        // read viewModel.orderDataObserver.patientNationalityByCode
                        viewModelOrderDataObserverPatientNationalityByCode = viewModelOrderDataObserverGet.getPatientNationalityByCode();
                        // read viewModel.orderDataObserver.patientIdTypeByCode
                        viewModelOrderDataObserverPatientIdTypeByCode = viewModelOrderDataObserverGet.getPatientIdTypeByCode();
                        // read viewModel.orderDataObserver.patientOccupation
                        viewModelOrderDataObserverPatientOccupation = viewModelOrderDataObserverGet.getPatientOccupation();
                    }
            }
            // Bit 0x2 (agreement flag), 0x4 (view model) or 0x10 (full rebind) brings the checkbox
            // icon up to date.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgreeCollectionRule
                        viewModelIsAgreeCollectionRule = viewModel.isAgreeCollectionRule;
                    }
                    // Same re-registration rule as for local field 0: a new isAgreeCollectionRule
                    // object is observed instead of the old one, and null unregisters it.
                    updateRegistration(1, viewModelIsAgreeCollectionRule);


                    // safeUnbox turns a null Boolean into false. A missing flag or view model
                    // therefore shows icon_cb_not_check; only a true value shows icon_cb_checked.
                    // Both drawables are loaded from mboundView16's context.
                    if (viewModelIsAgreeCollectionRule != null) {
                        // read viewModel.isAgreeCollectionRule.get()
                        viewModelIsAgreeCollectionRuleBoolean = viewModelIsAgreeCollectionRule.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isAgreeCollectionRule.get())
                    viewModelIsAgreeCollectionRuleBooleanJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAgreeCollectionRuleBoolean);
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelIsAgreeCollectionRuleBooleanJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.isAgreeCollectionRule.get()) ? @drawable/icon_cb_checked : @drawable/icon_cb_not_check
                    viewModelIsAgreeCollectionRuleBooleanDrawableMboundView16AndroidContextGetDrawableR2_drawable_icon_cb_checkedViewModelIsAgreeCollectionRuleBooleanDrawableMboundView16AndroidContextGetDrawableR2_drawable_icon_cb_not_check = ((viewModelIsAgreeCollectionRuleBooleanJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.icon_cb_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.icon_cb_not_check)));
            }
        }
        // Fifteen texts are set from the values read above. On passes after the first, the two-way
        // EditTexts already have watchers, so a changed value here fires their listeners, which
        // store the same string back into OrderData.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelOrderDataObserverHospitalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelOrderDataObserverPatientOccupation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelOrderDataObserverPatientIdTypeByCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelOrderDataObserverPatientIdnumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelOrderDataObserverPatientPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelOrderDataObserverPatientPermanentAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelOrderDataObserverPatientLiveNow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderDataObserverHospitalAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOrderDataObserverPatientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderDataObserverPatientSexByCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderDataObserverPatientBirth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelOrderDataObserverPatientNationalityByCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelOrderDataObserverPatientNationByCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelOrderDataObserverPatientEducationByCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nativePlaceText, viewModelOrderDataObserverPatientNativePlaceByCode);
        }
        // Only a full rebind (0x10) attaches the seven inverse listeners. The listener fields
        // never change, so attaching them again on ordinary changes would do no extra work. This
        // block runs after the setText calls, so the first population does not write back.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView15, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView15androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The drawable is placed on the left of mboundView16; on a pass where this block runs,
            // a null result of the lookup above would remove it.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView16, viewModelIsAgreeCollectionRuleBooleanDrawableMboundView16AndroidContextGetDrawableR2_drawable_icon_cb_checkedViewModelIsAgreeCollectionRuleBooleanDrawableMboundView16AndroidContextGetDrawableR2_drawable_icon_cb_not_check);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs when the view model changes or on a full rebind. With a null view model, a null
            // command is passed, so the button is re-bound with no command.
            ViewAdapter.onClick(this.submitBtn, viewModelOnSubmitClick, false, 0);
        }
        // The included title binding's pending work runs last, inside this pass, so both layouts
        // finish binding in the same frame.
        executeBindingsOn(mboundView0);
    }
    // dirty flags: 0x1L orderDataObserver, 0x2L isAgreeCollectionRule, 0x4L viewModel,
    // 0x10L full rebind, 0x20L / 0x40L checkbox drawable branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
