/*
 * Shows the member screen: a title bar included from layout_title, the user's avatar and nickname,
 * and views found by id for the VIP icon, VIP state, list and complete button. setUserInfo stores
 * the UserInfo, sets bit 0x2 and asks for a rebind. The next executeBindings walks
 * userInfo.patientInfo to get patientAvatar and patientName and pushes them into the portrait and
 * nickname views. The title bar binding is a child whose invalidation, pending state, lifecycle
 * owner and binding pass all go through this binding.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.BR;
import com.torvavia.soundcollection.R;

/**
 * Binds activity_open_member to the signed-in UserInfo: the avatar and the nickname come from its
 * patientInfo.
 */
public class ActivityOpenMemberBindingImpl extends ActivityOpenMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the included title, 2 the portrait, 3 the nickname, and 4
        // to 7 the views found only by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_vip, 4);
        sViewsWithIds.put(R.id.tv_vip_state, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.btn_complete, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOpenMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOpenMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, slot 0, which onFieldChange maps to the title bar. The casts
        // hand bindings entries over in the order the base constructor lists its fields.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (com.dallalix.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        // Portrait and nickname lose their binding tags here because executeBindings sets them
        // from expressions.
        this.ivPortrait.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It lies inside the 0x6 mask, so a full
                // invalidation also re-reads userInfo.
                mDirtyFlags = 0x4L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the same id setUserInfo notifies with. Any other id leaves the binding unchanged
        // and returns false.
        if (8 == variableId) {
            setUserInfo((com.torvavia.soundcollection.model.bean.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.torvavia.soundcollection.model.bean.UserInfo UserInfo) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new value.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.torvavia.soundcollection.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.torvavia.soundcollection.databinding.LayoutTitleBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means that a change flagged during
            // this pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvavia.soundcollection.model.bean.UserInfo userInfo = mUserInfo;
        com.torvavia.soundcollection.model.bean.PatientInfo userInfoPatientInfo = null;
        java.lang.String userInfoPatientInfoPatientName = null;
        java.lang.String userInfoPatientInfoPatientAvatar = null;

        // 0x6 is userInfo (0x2) plus full invalidation (0x4). For example, a title bar change
        // alone leaves dirtyFlags at 0x1; 0x1 & 0x6 is 0, so the avatar and nickname are left as
        // they are and only the title pass at the end runs.
        if ((dirtyFlags & 0x6L) != 0) {
                if (userInfo != null) {
                    // read userInfo.patientInfo
                    userInfoPatientInfo = userInfo.getPatientInfo();
                }
                // A null userInfo or a null patientInfo leaves the name and avatar null. The views
                // below are then given null rather than keeping their old values.
                if (userInfoPatientInfo != null) {
                    // read userInfo.patientInfo.patientName
                    userInfoPatientInfoPatientName = userInfoPatientInfo.getPatientName();
                }
                if (userInfoPatientInfo != null) {
                    // read userInfo.patientInfo.patientAvatar
                    userInfoPatientInfoPatientAvatar = userInfoPatientInfo.getPatientAvatar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.dallalix.lego.mvvm.bindadapter.ImageViewAdapter.loadImage(this.ivPortrait, userInfoPatientInfoPatientAvatar, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userInfoPatientInfoPatientName);
        }
        // Runs the included title binding's own pending pass after this layout's views are set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
