/*
 * Binds a MeViewModel and a MeFragment to the fragment_me views and keeps those views current.
 * Each observed source has one local field slot and one bit in mDirtyFlags. These sources are six
 * ObservableLiveDataField fields of the view model, the view model itself, and the included
 * layoutVip binding. setViewRef uses bit 0x100 and invalidateAll uses bit 0x200. Setters and
 * change callbacks only set bits and call requestRebind. executeBindings later snapshots the bits,
 * re-reads only the sources whose masks match, re-registers listeners on the current fields, and
 * writes texts, images, a drawable and click listeners; the included binding gets the VIP days and
 * is executed last in the same pass.
 */
package com.torvavia.soundcollection.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallalix.lego.mvvm.ObservableLiveDataField;
import com.dallalix.lego.mvvm.bindadapter.ImageViewAdapter;
import com.dallalix.lego.mvvm.bindadapter.ViewAdapter;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.BindRelativePhoneBean;
import com.torvavia.soundcollection.view.fragment.MeFragment;
import com.torvavia.soundcollection.viewmodel.MeViewModel;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    /**
     * One include sits inside the view at slot 1 of the 17-slot bindings array, and its binding is
     * stored in slot 15.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"include_layout_open_vip"},
            new int[] {15},
            new int[] {com.torvavia.soundcollection.R.layout.include_layout_open_vip});
        // actionbarTitle is found by its id rather than by a binding tag, and mapBindings stores
        // it in slot 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvavia.soundcollection.R.id.actionbarTitle, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds the view found at slot N of the bindings array; the base class does
     * not expose these views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the inflated tree once and fills 17 slots. Tagged views go to 0–14, the
     * include to 15, and actionbarTitle to 16.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 8 reserves local field slots 0–7, which are the slots onFieldChange switches
        // on and executeBindings registers.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.dallalix.widget.CircleImageView) bindings[2]
            , (com.torvavia.soundcollection.databinding.IncludeLayoutOpenVipBinding) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Each tagged view has its binding tag cleared once it has been stored in a field.
        this.advertisementImage.setTag(null);
        this.idText.setTag(null);
        this.ivPortrait.setTag(null);
        // Makes layoutVip a child of this binding, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.layoutVip);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nickNameText.setTag(null);
        // Ties the root view to this binding so that later lookups by view find this object.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones value with 0x200 alone. Every mask in executeBindings includes
     * 0x200, so all read-and-write blocks still run, and bits left over from earlier changes are
     * covered by it. The child binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        layoutVip.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set here or the child has pending bindings of its own.
     * The child is checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 10 goes to setViewRef and id 9 to setViewModel. Any other id returns false and
     * changes nothing, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.fragment.MeFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.fragment.MeFragment ViewRef) {
        this.mViewRef = ViewRef;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MeViewModel ViewModel) {
        // Observes the view model itself as local field 6 in place of any earlier one. Its changes
        // reach onChangeViewModel, which sets 0x40, the same bit this setter sets.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Listeners on this binding hear about variable id 9 before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutVip.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local field slot to its handler. The slots match the updateRegistration calls in
     * setViewModel and executeBindings, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelID((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMallLinkPic((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLayoutVip((com.torvavia.soundcollection.databinding.IncludeLayoutOpenVipBinding) object, fieldId);
            case 3 :
                return onChangeViewModelAvatarUrl((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindRelativePhoneBean((com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.BindRelativePhoneBean>) object, fieldId);
            case 5 :
                return onChangeViewModelVipRemainingDays((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MeViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelNickname((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for a BR._all notification and then returns true. A change to
     * a single property id returns false and sets nothing. The bits are ID 0x1, mallLinkPic 0x2,
     * layoutVip 0x4, avatarUrl 0x8, bindRelativePhoneBean 0x10, vipRemainingDays 0x20, view model
     * 0x40 and nickname 0x80.
     */
    private boolean onChangeViewModelID(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelID, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMallLinkPic(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelMallLinkPic, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x4 makes hasPendingBindings true. executeBindings reaches the child through
     * executeBindingsOn at its end, not through a mask on this bit.
     */
    private boolean onChangeLayoutVip(com.torvavia.soundcollection.databinding.IncludeLayoutOpenVipBinding LayoutVip, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindRelativePhoneBean(com.dallalix.lego.mvvm.ObservableLiveDataField<com.torvavia.soundcollection.model.bean.BindRelativePhoneBean> ViewModelBindRelativePhoneBean, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipRemainingDays(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Integer> ViewModelVipRemainingDays, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MeViewModel ViewModel, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == com.torvavia.soundcollection.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being written sets a new bit and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNicknameGet = null;
        View.OnClickListener viewRefOnPersonalClick = null;
        // Both variables are read into locals once, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        MeFragment viewRef = mViewRef;
        Drawable viewModelVipRemainingDaysDrawable = null;
        Integer viewModelVipRemainingDaysGet = null;
        String viewModelIDGet = null;
        String viewModelMallLinkPicGet = null;
        View.OnClickListener viewRefOnMyOrdersClick = null;
        View.OnClickListener viewRefAdvertisementOnSingleClick = null;
        View.OnClickListener viewRefOnMySettingClick = null;
        MeViewModel viewModel = mViewModel;
        String viewModelAvatarUrlGet = null;
        View.OnClickListener viewRefOnMyDevicesClick = null;
        boolean viewModelBindRelativePhoneBeanBindUserRelNotNull = false;
        View.OnClickListener viewRefOnCollectionStorehouseClick = null;
        ObservableLiveDataField<Integer> viewModelVipRemainingDays = null;
        ObservableLiveDataField<String> viewModelID = null;
        ObservableLiveDataField<BindRelativePhoneBean> viewModelBindRelativePhoneBean = null;
        View.OnClickListener viewRefOnMyCollectionsClick = null;
        View.OnClickListener viewRefOnBindPhoneClick = null;
        ObservableLiveDataField<String> viewModelNickname = null;
        BindRelativePhoneBean viewModelBindRelativePhoneBeanGet = null;
        boolean viewModelVipRemainingDaysPositive = false;
        String mboundView12Text = null;
        ObservableLiveDataField<String> viewModelMallLinkPic = null;
        ObservableLiveDataField<String> viewModelAvatarUrl = null;

        // Mask 0x2fb covers 0x200, the view model bit 0x40 and every field bit except 0x4. When
        // only 0x100 is set, as after setViewRef alone, this whole block is skipped.
        if ((dirtyFlags & 0x2fbL) != 0) {


            // Every field block uses 0x200, 0x40 and its own bit, so 0x241 for ID. The block
            // reruns on full invalidation, on a new view model, or on a change to that field
            // alone.
            if ((dirtyFlags & 0x241L) != 0) {
                    // read viewModel != null ? viewModel.ID : null
                    viewModelID = viewModel != null ? viewModel.ID : null;
                    // Points local field 0 at the current field. With a null view model it passes
                    // null and stops observing, and a new view model's field gets its listener
                    // here.
                    updateRegistration(0, viewModelID);


                    if (viewModelID != null) {
                        // read viewModel.ID.get()
                        viewModelIDGet = viewModelID.get();
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {
                    // read viewModel != null ? viewModel.mallLinkPic : null
                    viewModelMallLinkPic = viewModel != null ? viewModel.mallLinkPic : null;
                    updateRegistration(1, viewModelMallLinkPic);


                    if (viewModelMallLinkPic != null) {
                        // read viewModel.mallLinkPic.get()
                        viewModelMallLinkPicGet = viewModelMallLinkPic.get();
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                    // read viewModel != null ? viewModel.avatarUrl : null
                    viewModelAvatarUrl = viewModel != null ? viewModel.avatarUrl : null;
                    updateRegistration(3, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            // The label is R.string.bound only when both the bean and its getBindUserRel() result
            // are non-null; otherwise it is R.string.unbound, so a null view model shows unbound.
            if ((dirtyFlags & 0x250L) != 0) {
                    // read viewModel != null ? viewModel.bindRelativePhoneBean : null
                    viewModelBindRelativePhoneBean = viewModel != null ? viewModel.bindRelativePhoneBean : null;
                    updateRegistration(4, viewModelBindRelativePhoneBean);


                    if (viewModelBindRelativePhoneBean != null) {
                        // read viewModel.bindRelativePhoneBean.get()
                        viewModelBindRelativePhoneBeanGet = viewModelBindRelativePhoneBean.get();
                    }

                    // read viewModel.bindRelativePhoneBean.get().bindUserRel != null
                    viewModelBindRelativePhoneBeanBindUserRelNotNull = (viewModelBindRelativePhoneBeanGet != null ? viewModelBindRelativePhoneBeanGet.getBindUserRel() : null) != null;
                    if ((dirtyFlags & 0x250L) != 0) {
                            if (viewModelBindRelativePhoneBeanBindUserRelNotNull) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                    }

                    // bindUserRel != null ? @string/bound : @string/unbound
                    mboundView12Text = viewModelBindRelativePhoneBeanBindUserRelNotNull ? mboundView12.getResources().getString(R.string.bound) : mboundView12.getResources().getString(R.string.unbound);
                }
            // safeUnbox turns null into 0, so a missing field or value counts as not positive. For
            // example, 3 days gives ic_vip_checked, while 0, -2 or null give ic_vip.
            if ((dirtyFlags & 0x260L) != 0) {
                    // read viewModel != null ? viewModel.vipRemainingDays : null
                    viewModelVipRemainingDays = viewModel != null ? viewModel.vipRemainingDays : null;
                    updateRegistration(5, viewModelVipRemainingDays);


                    if (viewModelVipRemainingDays != null) {
                        // read viewModel.vipRemainingDays.get()
                        viewModelVipRemainingDaysGet = viewModelVipRemainingDays.get();
                    }


                    // read viewModel.vipRemainingDays.get() > 0
                    viewModelVipRemainingDaysPositive = ViewDataBinding.safeUnbox(viewModelVipRemainingDaysGet) > 0;

                    if ((dirtyFlags & 0x260L) != 0) {
                            if (viewModelVipRemainingDaysPositive) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                    }

                        // vipRemainingDays > 0 ? @drawable/ic_vip_checked : @drawable/ic_vip
                        viewModelVipRemainingDaysDrawable = AppCompatResources.getDrawable(mboundView6.getContext(), viewModelVipRemainingDaysPositive ? R.drawable.ic_vip_checked : R.drawable.ic_vip);
                }
            // Mask 0x2c0 reruns on full invalidation, on a new view model, or on a nickname change
            // (0x80).
            if ((dirtyFlags & 0x2c0L) != 0) {
                    // read viewModel != null ? viewModel.nickname : null
                    viewModelNickname = viewModel != null ? viewModel.nickname : null;
                    updateRegistration(7, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
        }

        // The listeners are read only when viewRef or full invalidation is dirty. With a null
        // viewRef each listener stays null, and null is what every setOnClick below receives.
        if ((dirtyFlags & 0x300L) != 0) {

                if (viewRef != null) {
                    // read viewRef.advertisementOnSingleClick
                    viewRefAdvertisementOnSingleClick = viewRef.advertisementOnSingleClick;
                    // read viewRef.onCollectionStorehouseClick
                    viewRefOnCollectionStorehouseClick = viewRef.onCollectionStorehouseClick;
                    // read viewRef.onBindPhoneClick
                    viewRefOnBindPhoneClick = viewRef.onBindPhoneClick;
                    // read viewRef.onMyDevicesClick
                    viewRefOnMyDevicesClick = viewRef.onMyDevicesClick;
                    // read viewRef.onMySettingClick
                    viewRefOnMySettingClick = viewRef.onMySettingClick;
                    // read viewRef.onPersonalClick
                    viewRefOnPersonalClick = viewRef.onPersonalClick;
                    // read viewRef.onMyOrdersClick
                    viewRefOnMyOrdersClick = viewRef.onMyOrdersClick;
                    // read viewRef.onMyCollectionsClick
                    viewRefOnMyCollectionsClick = viewRef.onMyCollectionsClick;
                }
                }
        // The write phase repeats each read mask, so a view is written only when its value was
        // recomputed above. Values from skipped blocks are still null here and must not reach the
        // views.
        if ((dirtyFlags & 0x242L) != 0) {

                // The URL string is passed as read, and it is null when there is no view model or
                // no value.
                ImageViewAdapter.loadImage(this.advertisementImage, viewModelMallLinkPicGet, 0, 0);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // Eight views get their listeners from the fragment: the advertisement image and
                // the views at slots 10, 11, 13, 4, 7, 8 and 9.
                ViewAdapter.setOnClick(this.advertisementImage, viewRefAdvertisementOnSingleClick, 0);
                ViewAdapter.setOnClick(this.mboundView10, viewRefOnCollectionStorehouseClick, 0);
                ViewAdapter.setOnClick(this.mboundView11, viewRefOnBindPhoneClick, 0);
                ViewAdapter.setOnClick(this.mboundView13, viewRefOnMySettingClick, 0);
                ViewAdapter.setOnClick(this.mboundView4, viewRefOnPersonalClick, 0);
                ViewAdapter.setOnClick(this.mboundView7, viewRefOnMyDevicesClick, 0);
                ViewAdapter.setOnClick(this.mboundView8, viewRefOnMyCollectionsClick, 0);
                ViewAdapter.setOnClick(this.mboundView9, viewRefOnMyOrdersClick, 0);
        }
        if ((dirtyFlags & 0x241L) != 0) {

                // The text is null when the view model or its ID field is null.
                TextViewBindingAdapter.setText(this.idText, viewModelIDGet);
        }
        if ((dirtyFlags & 0x248L) != 0) {

                ImageViewAdapter.loadImage(this.ivPortrait, viewModelAvatarUrlGet, 0, 0);
        }
        // The Integer, which may be null, goes to the included binding, and the drawable chosen
        // above goes to the image at slot 6.
        if ((dirtyFlags & 0x260L) != 0) {

                this.layoutVip.setVipRemainingDays(viewModelVipRemainingDaysGet);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelVipRemainingDaysDrawable);
        }
        if ((dirtyFlags & 0x250L) != 0) {

                // Holds the bound or unbound string picked from mboundView12's own resources.
                TextViewBindingAdapter.setText(this.mboundView12, mboundView12Text);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

                TextViewBindingAdapter.setText(this.nickNameText, viewModelNicknameGet);
        }
        // Runs the child's pending bindings after setVipRemainingDays above, so the included
        // layout shows the new value in this same pass. The call is made even when none of this
        // binding's bits were set.
        executeBindingsOn(layoutVip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
