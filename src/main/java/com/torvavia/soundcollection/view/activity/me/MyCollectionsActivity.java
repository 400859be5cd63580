/*
 * Shows the user's collected songs and links them to the music player. onCreate builds the adapter
 * over the view model's dataList and auto-refreshes; dataListObserver sets hasData and pushes each
 * non-null list into the adapter. Tapping a row converts the MusicSong with MusicCovertHelper and
 * adds it to play, and Play All sends every id joined by commas. A row's delete icon asks the view
 * model to delete by position, and notifyDeleteItem, marked @OnMessage, updates PlayManager and
 * removes a row. The like and unlike callbacks from the base class either reload the list or drop
 * the matching row.
 */
package com.torvavia.soundcollection.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.OnMessage;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityMyCollectionsBinding;
import com.torvavia.soundcollection.databinding.ItemCollectionBinding;
import com.torvavia.soundcollection.helper.MusicCovertHelper;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.activity.BaseMusicActivity;
import com.torvavia.soundcollection.viewmodel.MyCollectionsViewModel;

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "我的收藏")
public class MyCollectionsActivity extends BaseMusicActivity<ActivityMyCollectionsBinding, MyCollectionsViewModel> {

    /**
     * Also read by notifyDeleteItem and the like and unlike callbacks, so those depend on initView
     * having run.
     */
    LegoBaseRecyclerViewAdapter<MusicSong> adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the code CollectionsDeleteActivity is started with below, so a finished batch
        // delete reloads this list.
        if (resultCode == RESULT_OK && requestCode == CollectionsDeleteActivity.REQUEST_CODE_DELETE_COLLECTIONS) {
            nViewDataBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Starts the batch screen for a result, so onActivityResult can reload when it returns
     * RESULT_OK.
     */
    public final View.OnClickListener multiSelectOnLongClick = v -> {
        startActivityForResult(new Intent(MyCollectionsActivity.this, CollectionsDeleteActivity.class), CollectionsDeleteActivity.REQUEST_CODE_DELETE_COLLECTIONS);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and observer must exist before the refresh delivers data.
        initView();
        nViewDataBinding.refreshLayout.autoRefresh();
    }

    private void initView() {
        initBottomMusicList();

        adapter = new LegoBaseRecyclerViewAdapter<MusicSong>(R.layout.item_collection, nViewModel.dataList, 5) {
            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Skips item wiring while the adapter shows its empty view, since the cast below
                // expects an item_collection binding.
                if (nIsUseEmpty && isNoData()) {
                    return;
                }

                ItemCollectionBinding binding = (ItemCollectionBinding) holder.getBinding();
                binding.playImage.setOnClickListener(v -> {
                });
                binding.deleteImage.setOnClickListener(v -> {
                    // The position is read at click time rather than captured at bind time, so the
                    // right row is deleted after earlier rows have been removed. NO_POSITION is
                    // skipped.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        nViewModel.delete(currentPosition);
                    }
                });
            }
        };
        adapter.setOnItemClickListener((v, data, position) -> {
            // The player works with Music, so the tapped MusicSong is converted before it is
            // queued.
            Music music = MusicCovertHelper.songCovertMusic(adapter.getItem(position));
            nViewModel.addMusicXPlay(music);
        });
        nViewDataBinding.recyclerView.setAdapter(adapter);
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(getEmptyView(R.drawable.bg_empty_no_collectoins, "您还没有收藏哦！"));
        nViewModel.dataListObserver.observe(this, list -> {
            // True only for a non-null, non-empty list. A null list sets it false but leaves the
            // current rows in the adapter.
            nViewModel.hasData.set(list != null && list.size() > 0);
            if (list != null) {
                adapter.setData(list);
            }
        });
        nViewDataBinding.tvPlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing loaded there is nothing to play, and no request is made.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    return;
                }
                // comma-separated list of all music ids
                StringBuilder builder = new StringBuilder();
                // Joins ids with no trailing comma. For example, ids 12, 34 and 56 give
                // "12,34,56": the comma is skipped when i + 1 equals the size.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    builder.append(adapter.getItem(i).getMusicId());
                    if (i + 1 != adapter.getData().size()) {
                        builder.append(",");
                    }
                }
                nViewModel.addBatchMusicXPlay(builder.toString());

            }
        });
    }

    @Override
    public void updateState() {
        // Swaps the play/stop icon to match PlayManager. It redraws the inherited mAdapter, not
        // this class's collections adapter.
        if (PlayManager.isPlaying()) {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_stop_white);
        } else {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_play);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnMessage
    private void notifyDeleteItem(int position) {
        // The item is read and converted before deleteItem shifts the list. The cleared collect id
        // is pushed to PlayManager.refreshMusicInfo so the player's copy matches.
        Music music = MusicCovertHelper.songCovertMusic(adapter.getItem(position));
        music.setCollectId("");
        PlayManager.refreshMusicInfo(music);
        adapter.deleteItem(position);
    }

    @Override
    public void alreadyAddMusicXLike(Music music) {
        super.alreadyAddMusicXLike(music);
        // A newly liked song is not added locally; the whole list is reloaded instead.
        nViewDataBinding.refreshLayout.autoRefresh();

    }

    @Override
    public void alreadyDeleteMusicXLike(Music music) {
        super.alreadyDeleteMusicXLike(music);
        if (adapter != null && adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Matches MusicSong ids against the Music mid, ignoring case. Only the first match
                // is removed.
                if (adapter.getItem(i).getMusicId().equalsIgnoreCase(music.getMid())) {
                    adapter.deleteItem(i);
                    break;
                }
            }
        }
        // Recomputed from the adapter after removal. For example, 3 rows with one removed give
        // "(2)" and hasData true.
        nViewModel.totalCount.set("(" + adapter.getData().size() + ")");
        nViewModel.hasData.setValue(adapter.getData().size() > 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_collections;
    }
}
