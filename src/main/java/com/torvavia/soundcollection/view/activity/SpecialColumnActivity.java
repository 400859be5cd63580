/*
 * Shows a column of music passed in as an intent extra, plays one song or the whole list, and
 * keeps the list in step with removal events. onCreate copies the extras into the view model, sets
 * the count and title, and builds the adapter in initView. The `columnType` extra decides which
 * list the delete icon and the alreadyAddMusicXLike/alreadyDelete... callbacks act on: 1 for the
 * play list, 2 for the like list, anything else neither. Those callbacks and the play-all button
 * read `adapter`, so they rely on initView having run first.
 */
package com.torvavia.soundcollection.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.Extra;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.databinding.ActivitySpecialColumnBinding;
import com.torvavia.soundcollection.databinding.ItemCollectionForMusicBinding;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.activity.me.CollectionsDeleteActivity;
import com.torvavia.soundcollection.view.widget.GlideRoundTransform;
import com.torvavia.soundcollection.viewmodel.SpecialColumnViewModel;

import java.util.List;

@StatusBarStyle(isTextAndIconDark = true)
public class SpecialColumnActivity extends BaseMusicActivity<ActivitySpecialColumnBinding, SpecialColumnViewModel> {

    /**
     * Optional title from the intent; an empty value leaves the layout's own action bar title in
     * place.
     */
    @Extra
    private String columnTitle;

    /**
     * Initial songs. The adapter is built on `nViewModel.musicList`, which takes this list when it
     * is non-null.
     */
    @Extra
    private List<Music> musicList;

    /**
     * Selects the list the screen edits: 1 is the play list, 2 is the like list, and any other
     * value hides the delete icon.
     */
    @Extra
    private int columnType;

    /**
     * Created in initView. It is null before that, and every click handler and callback below
     * dereferences it.
     */
    LegoBaseRecyclerViewAdapter<Music> adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Extra fields are read only after super.onCreate has returned. `hasData` is set only
        // for a non-empty list, so an empty or absent list leaves it at the view model's default.
        if (musicList != null) {
            nViewModel.musicList = musicList;
            // The count is shown wrapped in parentheses, so 3 songs give "(3)".
            nViewModel.totalCount.set("(" + musicList.size() + ")");
            if (musicList.size() > 0) {
                nViewModel.hasData.setValue(true);
            }
        }
        if(!TextUtils.isEmpty(columnTitle)) {
            nViewDataBinding.titleInclude.actionbarTitle.setText(columnTitle);

        }

        initView();
        // Refresh and auto load-more are off because the whole list arrives in the intent and
        // nothing is fetched here.
        nViewDataBinding.refreshLayout.setEnableRefresh(false);
        nViewDataBinding.refreshLayout.setEnableAutoLoadMore(false);
        nViewDataBinding.tvPlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null adapter list sends nothing.
                if (adapter.getData() != null && adapter.getData().size() != 0) {
                    StringBuilder mIdStrBuilder = new StringBuilder();
                    // Joins every song's mid with commas and no trailing comma. For mids a, b and
                    // c this gives "a,b,c": the `i + 1 != size` test skips the comma after the
                    // last item.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        mIdStrBuilder.append(adapter.getItem(i).getMid());
                        if (i + 1 != adapter.getData().size()) {
                            mIdStrBuilder.append(",");
                        }
                    }
                    nViewModel.addBatchMusicXPlay(mIdStrBuilder.toString());
                }
            }
        });
    }

    private void initView() {
        initBottomMusicList();
        adapter = new LegoBaseRecyclerViewAdapter<Music>(R.layout.item_collection_for_music, nViewModel.musicList, 5) {
            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Skips the cast when the adapter is drawing its empty view, because that row is
                // not an ItemCollectionForMusicBinding.
                if (!nIsUseEmpty || !isNoData()) {
                    ItemCollectionForMusicBinding binding = (ItemCollectionForMusicBinding) holder.getBinding();
                    if (columnType == 1) {
                        // `position` is captured when the row is bound, so the handler removes the
                        // item that was at that index at bind time.
                        binding.deleteImage.setOnClickListener(view -> nViewModel.deleteMusicXPlay(getItem(position)));
                    } else if (columnType == 2) {
                        binding.deleteImage.setOnClickListener(view -> nViewModel.deleteMusicXLike(getItem(position)));
                    } else {
                        binding.deleteImage.setVisibility(View.INVISIBLE);
                        // Clearing the listener as well as hiding the icon keeps a recycled row
                        // from holding a handler from another column type.
                        binding.deleteImage.setOnClickListener(null);
                    }
                }
            }
        };
        // Tapping a row adds that one song to the player through the view model.
        adapter.setOnItemClickListener((view, item, position) -> {
            nViewModel.addMusicXPlay(adapter.getItem(position));
        });

        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(SpecialColumnActivity.this));
        // The empty view is shown when the list has no items.
        adapter.setEmptyView(getEmptyView(R.drawable.bg_empty_no_collectoins, "暂时没有列表"));
    }

    @Override
    public void updateNowplayingCard() {
        nViewDataBinding.title.setText(PlayManager.getSongName());
        nViewDataBinding.artist.setText(PlayManager.getSongArtist());
        // When `duetoplaypause` is set, the cover is not reloaded and only the text is updated.
        // The flag is reset on every call, so it affects only the next update.
        if (!duetoplaypause) {
            Music music = PlayManager.getPlayingMusic();
            if (music != null) {
                // A null small cover is replaced by an empty string. The current drawable is used
                // as the placeholder so the old cover stays visible until the new one loads.
                Glide.with(this).load(music.getCoverSmall() != null ? music.getCoverSmall() : "").transform(new GlideRoundTransform(this, 360))
                        .placeholder(nViewDataBinding.albumArtNowplayingcard.getDrawable()).error(R.drawable.ic_empty_music6).dontAnimate().into(nViewDataBinding.albumArtNowplayingcard);
            }
        }
        duetoplaypause = false;
    }

    /**
     * Opens CollectionsDeleteActivity for a result under its own request code. onActivityResult
     * here only passes the result on to super.
     */
    public final View.OnClickListener multiSelectOnLongClick = view -> {
        startActivityForResult(new Intent(SpecialColumnActivity.this, CollectionsDeleteActivity.class), CollectionsDeleteActivity.REQUEST_CODE_DELETE_COLLECTIONS);
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_special_column;
    }

    @Override
    public void alreadyAddMusicXLike(Music music) {
        super.alreadyAddMusicXLike(music);
        // Acts only on the like list (columnType 2). A song the list already contains, as judged
        // by `contains`, is not added twice, but the count is refreshed either way.
        if (adapter.getData() != null && columnType == 2) {
            if (!adapter.getData().contains(music)) {
                adapter.addItem(music);
            }
            nViewModel.totalCount.set("(" + adapter.getData().size() + ")");
        }
    }

    @Override
    public void alreadyDeleteMusicXLike(Music music) {
        super.alreadyDeleteMusicXLike(music);
        // Finds the song by mid, ignoring case, and removes only the first match. The count is
        // refreshed even when nothing matched.
        if (adapter.getData() != null && columnType == 2) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).getMid().equalsIgnoreCase(music.getMid())) {
                    adapter.deleteItem(i);
                    break;
                }
            }
            nViewModel.totalCount.set("(" + adapter.getData().size() + ")");
        }
    }

    @Override
    public void alreadyDeleteMusicXPlay(Music music) {
        super.alreadyDeleteMusicXPlay(music);
        // Same removal by mid as for likes, but only on the play list (columnType 1).
        if (adapter.getData() != null && columnType == 1) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i).getMid().equalsIgnoreCase(music.getMid())) {
                    adapter.deleteItem(i);
                    break;
                }
            }
            nViewModel.totalCount.set("(" + adapter.getData().size() + ")");
        }
    }
}
