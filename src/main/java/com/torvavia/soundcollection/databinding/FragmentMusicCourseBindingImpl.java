/*
 * Binds the music-course screen's layout to a MusicCourseViewModel and a MusicCourseFragment: it
 * loads the course background and advertisement images, wires the advertisement click, and drives
 * the refresh layout's refresh, load-more and no-more-data state and commands. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the values whose bits are set, and pushes them to the
 * views through binding adapters. The included title binding is invalidated, checked for pending
 * work and executed together with this binding.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;

/**
 * The views are all found once in the constructor; after that only the dirty-bit cycle of setters,
 * onFieldChange and executeBindings runs.
 */
public class FragmentMusicCourseBindingImpl extends FragmentMusicCourseBinding {

    /**
     * Describes which binding slots are filled by included layouts rather than plain views; shared
     * by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id instead of by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: root, frame, background image, advertisement image, refresh layout,
        // title include and recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The layout_title include sits inside the view in slot 1 and its binding goes to slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so it is located by its id and stored in
        // slot 6.
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView courseBgImage;

    public FragmentMusicCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of seven slots, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMusicCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observed local fields (ids 0 to 6 in onFieldChange), not the
        // number of views; slots 3, 6, 4 and 5 become the superclass's public view fields.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dallalix.widget.refreshlayout.SmartRefreshLayout) bindings[4]
            , (com.torvavia.soundcollection.databinding.LayoutTitleBinding) bindings[5]
            );
        // Clearing the tag removes the marker used to find the view while mapping, leaving the tag
        // free for other uses.
        this.advertisementImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.courseBgImage = (android.widget.ImageView) bindings[2];
        this.courseBgImage.setTag(null);
        this.refreshLayout.setTag(null);
        // Makes the title include a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // Forces a first full pass, so every view gets its value even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is the "everything" bit; every mask in executeBindings includes it, so
                // all blocks run on the next pass.
                mDirtyFlags = 0x100L;
        }
        // The include is invalidated too, because this method replaces the flags instead of OR-ing
        // them in.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock because other threads may set bits concurrently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title include also counts as pending for this binding.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 goes to setViewRef and id 9 to setViewModel; any other id leaves the
        // binding unchanged and returns false, so the caller can tell that the variable does not
        // belong here.
        if (10 == variableId) {
            setViewRef((com.torvavia.soundcollection.view.fragment.MusicCourseFragment) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.torvavia.soundcollection.viewmodel.MusicCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewRef(@Nullable com.torvavia.soundcollection.view.fragment.MusicCourseFragment ViewRef) {
        this.mViewRef = ViewRef;
        synchronized(this) {
            // Bit 0x80 marks the fragment reference; only the advertisement click listener depends
            // on it (mask 0x180).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torvavia.soundcollection.viewmodel.MusicCourseViewModel ViewModel) {
        // Listens to the view model as local field 5; passing a new model or null drops the
        // listener from the previous one.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view-model mask, so a new model re-reads all its fields and
            // re-registers their listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner so its own observable data follows the fragment's
        // lifecycle.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit: 0 courseBg 0x1, 1 isLoadMore 0x2, 2 isRefresh
        // 0x4, 3 title include 0x8, 4 mallLinkPic 0x10, 5 view model 0x20, 6 isNoMoreData 0x40. An
        // unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCourseBg((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoadMore((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefresh((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTitleInclude((com.torvavia.soundcollection.databinding.LayoutTitleBinding) object, fieldId);
            case 4 :
                return onChangeViewModelMallLinkPic((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.torvavia.soundcollection.viewmodel.MusicCourseViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelIsNoMoreData((com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCourseBg(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelCourseBg, int fieldId) {
        // A field id of 0 means the whole observable changed; other property ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadMore(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleInclude(com.torvavia.soundcollection.databinding.LayoutTitleBinding TitleInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMallLinkPic(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> ViewModelMallLinkPic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvavia.soundcollection.viewmodel.MusicCourseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoMoreData(com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> ViewModelIsNoMoreData, int fieldId) {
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
            // Taking and clearing the flags under one lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or one of its fields is null.
        java.lang.Boolean viewModelIsNoMoreDataGet = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelCourseBg = null;
        com.torvavia.soundcollection.view.fragment.MusicCourseFragment viewRef = mViewRef;
        java.lang.String viewModelMallLinkPicGet = null;
        java.lang.String viewModelCourseBgGet = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsNoMoreData = null;
        android.view.View.OnClickListener advertisementOnSingleClickViewRef = null;
        java.lang.Boolean viewModelIsLoadMoreGet = false;
        boolean viewModelIsNoMoreDataGet1 = false;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnDataRefreshGet = null;
        com.dallalix.lego.mvvm.command.BindingCommand viewModelOnLoadMoreGet = null;
        boolean viewModelIsLoadMoreGet1 = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsLoadMore = null;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.Boolean> viewModelIsRefresh = null;
        java.lang.Boolean viewModelIsRefreshGet = false;
        boolean viewModelIsRefreshGet1 = false;
        com.dallalix.lego.mvvm.ObservableLiveDataField<java.lang.String> viewModelMallLinkPic = null;
        com.torvavia.soundcollection.viewmodel.MusicCourseViewModel viewModel = mViewModel;

        // Each block runs when its own bit, the model bit 0x20 or the all bit 0x100 is set. For
        // example, a change to courseBg sets 0x1; 0x1 & 0x121 is nonzero, so the background block
        // runs, while 0x1 & 0x122 is zero, so isLoadMore is not re-read.
        if ((dirtyFlags & 0x180L) != 0) {
                if (viewRef != null) {
                    // read viewRef.advertisementOnSingleClick
                    advertisementOnSingleClickViewRef = viewRef.advertisementOnSingleClick;
                }
        }
        if ((dirtyFlags & 0x120L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onDataRefresh
                    viewModelOnDataRefreshGet = viewModel.onDataRefresh;
                    // read viewModel.onLoadMore
                    viewModelOnLoadMoreGet = viewModel.onLoadMore;
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    // read viewModel.courseBg
                    viewModelCourseBg = viewModel.courseBg;
                }
                // Registration happens even when the field is null, so a model without courseBg
                // unregisters the old listener instead of keeping it.
                updateRegistration(0, viewModelCourseBg);

                if (viewModelCourseBg != null) {
                    // read viewModel.courseBg.get()
                    viewModelCourseBgGet = viewModelCourseBg.get();
                }
        }
        if ((dirtyFlags & 0x122L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoadMore
                    viewModelIsLoadMore = viewModel.isLoadMore;
                }
                updateRegistration(1, viewModelIsLoadMore);

                if (viewModelIsLoadMore != null) {
                    // read viewModel.isLoadMore.get()
                    viewModelIsLoadMoreGet = viewModelIsLoadMore.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadMore.get())
                    viewModelIsLoadMoreGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadMoreGet);
        }
        if ((dirtyFlags & 0x124L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRefresh
                    viewModelIsRefresh = viewModel.isRefresh;
                }
                updateRegistration(2, viewModelIsRefresh);

                if (viewModelIsRefresh != null) {
                    // read viewModel.isRefresh.get()
                    viewModelIsRefreshGet = viewModelIsRefresh.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRefresh.get())
                    viewModelIsRefreshGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshGet);
        }
        if ((dirtyFlags & 0x130L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mallLinkPic
                    viewModelMallLinkPic = viewModel.mallLinkPic;
                }
                updateRegistration(4, viewModelMallLinkPic);

                if (viewModelMallLinkPic != null) {
                    // read viewModel.mallLinkPic.get()
                    viewModelMallLinkPicGet = viewModelMallLinkPic.get();
                }
        }
        if ((dirtyFlags & 0x160L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNoMoreData
                    viewModelIsNoMoreData = viewModel.isNoMoreData;
                }
                // Same pattern as courseBg: register slot 6 first, then read and unbox, with a
                // null field giving false.
                updateRegistration(6, viewModelIsNoMoreData);

                if (viewModelIsNoMoreData != null) {
                    // read viewModel.isNoMoreData.get()
                    viewModelIsNoMoreDataGet = viewModelIsNoMoreData.get();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNoMoreData.get())
                    viewModelIsNoMoreDataGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNoMoreDataGet);
        }
        // Writes to the views go in a separate phase that repeats the masks, so each adapter is
        // called only when its input was recomputed in this pass.
        if ((dirtyFlags & 0x130L) != 0) {
            com.dallalix.lego.mvvm.bindadapter.ImageViewAdapter.loadImage(this.advertisementImage, viewModelMallLinkPicGet, 0, 0);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // A null fragment reference leaves a null click listener.
            com.dallalix.lego.mvvm.bindadapter.ViewAdapter.setOnClick(this.advertisementImage, advertisementOnSingleClickViewRef, 0);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            com.dallalix.lego.mvvm.bindadapter.ImageViewAdapter.loadImage(this.courseBgImage, viewModelCourseBgGet, 0, 0);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isLoadMore(this.refreshLayout, viewModelIsLoadMoreGet1);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isNoMoreData(this.refreshLayout, viewModelIsNoMoreDataGet1);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.isRefresh(this.refreshLayout, viewModelIsRefreshGet1);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Both commands are set together because they share mask 0x120 and change only when
            // the view model is replaced.
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onLoadMore(this.refreshLayout, viewModelOnLoadMoreGet);
            com.torvavia.soundcollection.binding.RefreshLayoutBindingAdapter.onRefresh(this.refreshLayout, viewModelOnDataRefreshGet);
        }
        // Runs the title include's pending bindings in the same pass, after this binding's own
        // views are updated.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
