/*
 * Binds the personal info layout to a PersonalInfoViewModel: an avatar URL, a nickname, a phone
 * number and two bind-state flags are read from observable fields and pushed into an image view
 * and four text views. Each observable gets a local field id and a dirty bit. A change calls
 * onFieldChange, which sets the bit and triggers a rebind, and executeBindings snapshots the bits
 * and reevaluates only the expressions whose mask they hit. setViewModel registers the new view
 * model and marks it dirty, which forces every field to be reread and re-registered, while the
 * title include is carried through invalidation, pending checks, lifecycle owner and execution.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the five bound views at 1 to 5 and the title include at 6;
        // no view needs an id entry, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {6},
            new int[] {com.torvavia.soundcollection.R.layout.layout_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.dallalix.widget.CircleImageView avatarView;
    @NonNull
    private final android.widget.TextView nicknameView;
    @NonNull
    private final android.widget.TextView phoneView;
    @NonNull
    private final android.widget.TextView qqBindView;
    @NonNull
    private final android.widget.TextView wxBindView;

    public ActivityPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, ids 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view, so the view only
        // holds a binding field from here on.
        this.rootLayout.setTag(null);
        this.avatarView = (com.dallalix.widget.CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[2];
        this.nicknameView.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[3];
        this.phoneView.setTag(null);
        this.qqBindView = (android.widget.TextView) bindings[4];
        this.qqBindView.setTag(null);
        this.wxBindView = (android.widget.TextView) bindings[5];
        this.wxBindView.setTag(null);
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // Starts from the full-invalidation bit so the first pass reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside every mask tested in executeBindings, so all five views are
                // refreshed; titleInclude keeps its own flags and is invalidated on its own.
                mDirtyFlags = 0x100L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 9 are the variable ids for viewRef and viewModel; any other id returns false
        // so the caller can tell the value was not applied.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.PersonalInfoActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.PersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.me.PersonalInfoActivity ViewRef) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings reads
        // nothing from it.
        this.mViewRef = ViewRef;
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.PersonalInfoViewModel ViewModel) {
        // Registers a listener on the view model as local field 4, replacing any earlier one; a
        // null argument leaves nothing registered in that slot.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every field mask, so the next pass rereads all five fields from the
            // new view model.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 9 changed, then schedules the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 isWxBind, 1 avatarUrl, 2 titleInclude,
        // 3 isQQBind, 4 the view model, 5 phoneNo, 6 nickname; each handler sets the bit 1 << id,
        // so id 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsWxBind((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrl((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleInclude((com.torvavia.soundcollection.databinding.LayoutTitleBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsQQBind((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.PersonalInfoViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneNo((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNickname((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsWxBind(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsWxBind, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit; returning true makes the base class
        // request a rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleInclude(com.torvavia.soundcollection.databinding.LayoutTitleBinding TitleInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsQQBind(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsQQBind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.PersonalInfoViewModel ViewModel, int fieldId) {
        // A whole view model change sets 0x10, which is inside all five field masks, so every
        // field is read again and re-registered.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNo(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelPhoneNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNickname, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being set marks mDirtyFlags again and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsWxBindGet = false;
        java.lang.String viewModelNicknameGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsWxBind = null;
        java.lang.String viewModelIsWxBindViewWxBindAndroidStringIsBinding = null;
        com.torvavia.soundcollection.viewmodel.PersonalInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelIsQQBindViewQqBindAndroidStringIsBinding = null;
        java.lang.String viewModelIsWxBindViewWxBindAndroidStringUnbind = null;
        java.lang.String viewModelIsWxBindViewWxBindAndroidStringIsBindingViewWxBindAndroidStringUnbind = null;
        boolean viewModelIsQQBindGet = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelPhoneNo = null;
        java.lang.String viewModelPhoneNoGet = null;
        java.lang.String viewModelIsQQBindViewQqBindAndroidStringUnbind = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsQQBind = null;
        java.lang.String viewModelIsQQBindViewQqBindAndroidStringIsBindingViewQqBindAndroidStringUnbind = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelAvatarUrlGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelAvatarUrl = null;

        // 0x17b is the union of the five field bits, the view model bit 0x10 and 0x100, leaving
        // out only the title bit 0x4; a change in the title alone skips straight to
        // executeBindingsOn.
        if ((dirtyFlags & 0x17bL) != 0) {


            // 0x111 is isWxBind 0x1, view model 0x10 and full invalidation 0x100.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isWxBind
                        viewModelIsWxBind = viewModel.isWxBind;
                    }
                    // Runs even when the field is null, so a missing view model drops the earlier
                    // listener on local id 0.
                    updateRegistration(0, viewModelIsWxBind);


                    if (viewModelIsWxBind != null) {
                        // read viewModel.isWxBind.get()
                        viewModelIsWxBindGet = ViewDataBinding.safeUnbox(viewModelIsWxBind.get());
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(viewModelIsWxBindGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // Only the string for the chosen branch is loaded. Example: with no view
                    // model, viewModelIsWxBindGet stays false and wxBindView gets R.string.unbind.
                    if (viewModelIsWxBindGet) {
                        // read R.string.is_binding
                        viewModelIsWxBindViewWxBindAndroidStringIsBinding = wxBindView.getResources().getString(com.torvavia.soundcollection.R.string.is_binding);
                    } else {
                        // read R.string.unbind
                        viewModelIsWxBindViewWxBindAndroidStringUnbind = wxBindView.getResources().getString(com.torvavia.soundcollection.R.string.unbind);
                    }
                    // read viewModel.isWxBind.get() ? R.string.is_binding : R.string.unbind
                    viewModelIsWxBindViewWxBindAndroidStringIsBindingViewWxBindAndroidStringUnbind = ((viewModelIsWxBindGet) ? (viewModelIsWxBindViewWxBindAndroidStringIsBinding) : (viewModelIsWxBindViewWxBindAndroidStringUnbind));
            }
            // 0x112 is avatarUrl 0x2, 0x10 and 0x100; the URL stays null when the view model or
            // the field is null.
            if ((dirtyFlags & 0x112L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.avatarUrl;
                    }
                    updateRegistration(1, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            // 0x118 is isQQBind 0x8, 0x10 and 0x100; the block repeats the isWxBind steps with
            // local id 3 and qqBindView.
            if ((dirtyFlags & 0x118L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isQQBind
                        viewModelIsQQBind = viewModel.isQQBind;
                    }
                    updateRegistration(3, viewModelIsQQBind);


                    if (viewModelIsQQBind != null) {
                        // read viewModel.isQQBind.get()
                        viewModelIsQQBindGet = ViewDataBinding.safeUnbox(viewModelIsQQBind.get());
                    }
                if((dirtyFlags & 0x118L) != 0) {
                    if(viewModelIsQQBindGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    if (viewModelIsQQBindGet) {
                        // read R.string.is_binding
                        viewModelIsQQBindViewQqBindAndroidStringIsBinding = qqBindView.getResources().getString(com.torvavia.soundcollection.R.string.is_binding);
                    } else {
                        // read R.string.unbind
                        viewModelIsQQBindViewQqBindAndroidStringUnbind = qqBindView.getResources().getString(com.torvavia.soundcollection.R.string.unbind);
                    }
                    // read viewModel.isQQBind.get() ? R.string.is_binding : R.string.unbind
                    viewModelIsQQBindViewQqBindAndroidStringIsBindingViewQqBindAndroidStringUnbind = ((viewModelIsQQBindGet) ? (viewModelIsQQBindViewQqBindAndroidStringIsBinding) : (viewModelIsQQBindViewQqBindAndroidStringUnbind));
            }
            // 0x130 is phoneNo 0x20, 0x10 and 0x100. Example: a phone change alone leaves
            // dirtyFlags at 0x20, so only this block and the phoneView write below run.
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNo
                        viewModelPhoneNo = viewModel.phoneNo;
                    }
                    updateRegistration(5, viewModelPhoneNo);


                    if (viewModelPhoneNo != null) {
                        // read viewModel.phoneNo.get()
                        viewModelPhoneNoGet = viewModelPhoneNo.get();
                    }
            }
            // 0x150 is nickname 0x40, 0x10 and 0x100.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(6, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }
        // The view writes reuse the same masks, so a view is touched only when its value was
        // computed above in this pass.
        if ((dirtyFlags & 0x112L) != 0) {

            // The URL is passed on even when null, which happens when the view model or avatarUrl
            // is missing.
            com.dallalix.lego.mvvm.bindadapter.ImageViewAdapter.loadImage(this.avatarView, viewModelAvatarUrlGet, 0, 0);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, viewModelPhoneNoGet);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qqBindView, viewModelIsQQBindViewQqBindAndroidStringIsBindingViewQqBindAndroidStringUnbind);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wxBindView, viewModelIsWxBindViewWxBindAndroidStringIsBindingViewWxBindAndroidStringUnbind);
        }
        // Runs on every pass, after this layout's views and whatever bits were set.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isWxBind
        flag 1 (0x2L): viewModel.avatarUrl
        flag 2 (0x4L): titleInclude
        flag 3 (0x8L): viewModel.isQQBind
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.phoneNo
        flag 6 (0x40L): viewModel.nickname
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isQQBind.get() ? R.string.is_binding : R.string.unbind
        flag 10 (0x400L): viewModel.isQQBind.get() ? R.string.is_binding : R.string.unbind
        flag 11 (0x800L): viewModel.isWxBind.get() ? R.string.is_binding : R.string.unbind
        flag 12 (0x1000L): viewModel.isWxBind.get() ? R.string.is_binding : R.string.unbind
    flag mapping end*/
}
