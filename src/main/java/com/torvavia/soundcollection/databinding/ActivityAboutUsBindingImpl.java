/*
 * Implements the about-us binding: the root linear layout includes the title layout and holds a
 * content text view, and these three are found once by walking the view tree. Pending work is kept
 * in a long of dirty flags that invalidateAll sets and executeBindings clears; the included title
 * binding is invalidated, rebound and given the lifecycle owner together with this one. The two
 * variables can be set by id but are stored without marking anything dirty.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvavia.soundcollection.BR;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.activity.me.AboutUsActivity;
import com.torvavia.soundcollection.viewmodel.AboutUsViewModel;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the included title binding and 2 the content view;
        // the include registered on slot 0 places layout_title into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final LayoutTitleBinding mboundView0;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array from the view tree using the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the scheduled first pass runs the bindings, the title layout's
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 is the catch-all flag and replaces the all-ones
                // value set by the field initializer.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding or the included one holds dirty flags, for example right
            // after construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 selects viewRef and 9 the view model; any other id returns false so the
        // caller knows it was not taken.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.activity.me.AboutUsActivity) variable);
        } else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.AboutUsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewRef(@Nullable AboutUsActivity ViewRef) {
        this.mViewRef = ViewRef;
    }
    @Override
    public void setViewModel(@Nullable AboutUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModel(AboutUsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Any change notification from the view model sets flag 0x1 and reports the change as
            // handled.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AboutUsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change arriving during the
            // pass marks the binding dirty again; only the title binding has work to do.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewRef
        flag 2 (0x4L): null
    flag mapping end*/
}
