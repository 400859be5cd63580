/*
 * Wires the play-control layout to its bound variables through a bit set of dirty flags: setters
 * and observable callbacks set bits under the object lock, requestRebind schedules a pass, and
 * executeBindings takes and clears the bits, then updates only views whose inputs changed. Here
 * only the fragment reference drives views, supplying click listeners for the playlist icon and
 * the action bar. Views are looked up once in the constructor from the tag and id map, and the
 * constructor ends with a full invalidation so the first pass binds everything.
 */
package com.torvavia.soundcollection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.view.fragment.PlayControlFragment;
import com.torvavia.soundcollection.viewmodel.PlayControlViewModel;

public class FragmentPlayControlBindingImpl extends FragmentPlayControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids but no expressions go in slots 3 to 8 of the array mapBindings fills; slots 0
    // to 2 hold the root, musicActionbar and ivPlayList, found through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.album_art_nowplayingcard, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.artist, 5);
    sViewsWithIds.put(R.id.iv_next, 6);
    sViewsWithIds.put(R.id.iv_play_or_stop, 7);
    sViewsWithIds.put(R.id.iv_pre, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentPlayControlBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots cover indices 0 through 8, the highest index in the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentPlayControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[4]
        );
    // Clears the tag mapBindings used to find this view, as is done for the root and the bar
    // below.
    this.ivPlayList.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.musicActionbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, leaving only the invalidateAll bit 0x4, which executeBindings'
        // mask 0x6 accepts.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
        setViewRef((PlayControlFragment) variable);
    }
    else if (9 == variableId) {
        setViewModel((PlayControlViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewRef(@Nullable PlayControlFragment ViewRef) {
    this.mViewRef = ViewRef;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners under property id 10, the same id setVariable routes to this setter.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable PlayControlViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PlayControlViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PlayControlViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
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
      dirtyFlags = mDirtyFlags;
      // Copying and clearing together under the lock means a change arriving during this pass sets
      // fresh bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    PlayControlFragment viewRef = mViewRef;
    View.OnClickListener musicListListener = null;
    View.OnClickListener intoMusicPlayer = null;

    // Mask 0x6 covers viewRef (0x2) and invalidateAll (0x4); a null fragment leaves both listeners
    // null, which removes any listener set earlier.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewRef != null) {
            // read ViewRef.mMusicListListener
            musicListListener = viewRef.mMusicListListener;
            // read ViewRef.intoMusicPlayer
            intoMusicPlayer = viewRef.intoMusicPlayer;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.ivPlayList.setOnClickListener(musicListListener);
        this.musicActionbar.setOnClickListener(intoMusicPlayer);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewRef
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
