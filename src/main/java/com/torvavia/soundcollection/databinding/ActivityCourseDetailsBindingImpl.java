/*
 * Concrete binding for activity_course_details. The static tables place the included layout_title
 * at slot 1 and contentText at slot 2, and the constructor takes its views from the array that
 * mapBindings fills in that order. A whole change inside the include sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings clears both and then runs the include's
 * bindings. The two variables are stored without marking anything dirty.
 */
package com.torvavia.soundcollection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.BR;
import com.torvavia.soundcollection.R;

/**
 * Binds activity_course_details. It has no expressions of its own, so a binding pass only clears
 * the dirty flags and passes on to the included layouts.
 */
public class ActivityCourseDetailsBindingImpl extends ActivityCourseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the included title, and 2 the content text.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at slot 0 and takes slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the contentText id to slot 2, which the constructor casts to TextView.
        sViewsWithIds.put(R.id.contentText, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.torvavia.soundcollection.databinding.LayoutTitleBinding mboundView1;

    public ActivityCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the three slots from sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with only bit 0x2, the one tied to no view; the
                // include is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when this binding's flags or the include's flags are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 and 9 are BR.viewRef and BR.viewModel; any other id returns false, meaning the
        // variable is not part of this layout.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.course.CourseDetailsActivity) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.CourseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewRef(@Nullable com.torvavia.soundcollection.view.activity.course.CourseDetailsActivity ViewRef) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mViewRef = ViewRef;
    }
    @Override
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.CourseDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so anything it observes follows the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((com.torvavia.soundcollection.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1(com.torvavia.soundcollection.databinding.LayoutTitleBinding MboundView1, int fieldId) {
        // Only BR._all (0) marks bit 0x1; any other field id returns false and changes nothing.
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
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives during the
            // pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView1
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
