/*
 * Shows the songs of the one music type passed in as an extra. onCreate fills the title,
 * description and background from it and asks the view model for that type's songs. The list
 * adapter is built over the view model's musicList, and setMusicList only redraws it. Tapping a
 * row adds that song to play through the view model, and the collect icon toggles its liked state.
 * The now-playing bar follows PlayManager state.
 */
package com.torvavia.soundcollection.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.Extra;
import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.annotation.PermissionAuto;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.databinding.ActivityMusicListBinding;
import com.torvavia.soundcollection.databinding.ItemMusic3Binding;
import com.torvavia.soundcollection.model.bean.MusicType;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.widget.GlideRoundTransform;
import com.torvavia.soundcollection.viewmodel.MusicListViewModel;

import java.util.List;

@PermissionAuto
@StatusBarStyle(isTextAndIconDark = true)
public class MusicListActivity extends BaseMusicActivity<ActivityMusicListBinding, MusicListViewModel> {

    /**
     * When this is null, onCreate sets no header, loads no background and requests no songs.
     */
    @Extra
    private MusicType musicType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_music_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        if (musicType != null) {
            // The id is stored on the view model before the song request, which also receives it
            // directly.
            nViewModel.musicTypeId = musicType.getMusicTypeId();
            nViewDataBinding.tvTitle.setText(musicType.getMusicTypeName());
            nViewDataBinding.tvDesc.setText(musicType.getMusicTypeDesc());
            nViewModel.getMusicSongList(musicType.getMusicTypeId());

            Glide.with(this)
                    .load(musicType.getMusicTypeCoverImg())
                    .placeholder(R.drawable.bg_music_play_list)
                    .into(nViewDataBinding.ivBackground);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private LegoBaseRecyclerViewAdapter<Music> mAdapterList;

    private void initView() {
        initBottomMusicList();
        // Built over nViewModel.musicList with the same call pattern as the main screen's tab
        // adapter.
        mAdapterList = new LegoBaseRecyclerViewAdapter<Music>(
                R.layout.item_music3,
                nViewModel.musicList,
                5
        ) {
            @Override
            public void onBindViewHolder(final LegoBaseRecyclerViewBindingHolder holder, int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                // Each bind sets a fresh listener. The music captured at bind time decides between
                // delete and add, but the item sent is re-read with getItem at click time, using
                // the position captured at bind.
                final Music music = getItem(position);

                ((ItemMusic3Binding) holder.getBinding()).collectionImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (music.isCollected()) {
                            nViewModel.deleteMusicXLike(getItem(position));
                        } else {
                            nViewModel.addMusicXLike(getItem(position));
                        }
                    }
                });
            }
        };
        mAdapterList.setOnItemClickListener(new LegoBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, Object data, int pos) {
                // The row is looked up by position; the data argument is not used.
                Music music = mAdapterList.getItem(pos);
                nViewModel.addMusicXPlay(music);
            }
        });
        nViewDataBinding.rvMusic.setLayoutManager(new LinearLayoutManager(this));
        nViewDataBinding.rvMusic.setAdapter(mAdapterList);
    }

    @Override
    @OnMessage
    public void setMusicList(List<Music> musicList) {
        // The list argument is ignored; the adapter is only told to redraw.
        mAdapterList.notifyDataSetChanged();
    }

    /**
     * Nothing in this class sets it to true, so every updateNowplayingCard call here reloads the
     * cover.
     */
    private boolean duetoplaypause = false;

    @OnMessage("onPlayModeChanged")
    public void onPlayModeChanged() {
    }

    @Override
    public void updateState() {
        // Same icon rule as the main screen: stop icon while playing, play icon otherwise, then
        // the inherited adapter is redrawn if present.
        if (PlayManager.isPlaying()) {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_stop_white);
        } else {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_play);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateNowplayingCard() {
        nViewDataBinding.title.setText(PlayManager.getSongName());
        nViewDataBinding.artist.setText(PlayManager.getSongArtist());

        if (!duetoplaypause) {
            Music music = PlayManager.getPlayingMusic();
            if (music != null) {
                Glide
                        .with(this)
                        .load(music.getCoverSmall() != null ? music.getCoverSmall() : "")
                        .transform(new GlideRoundTransform(this, 360))
                        .placeholder(nViewDataBinding.albumArtNowplayingcard.getDrawable())
                        .error(R.drawable.ic_empty_music6)
                        .dontAnimate()
                        .into(nViewDataBinding.albumArtNowplayingcard);

            }
        }
        duetoplaypause = false;
    }

    public final View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    public final View.OnClickListener mAddBatchMusicListListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hands the whole list to the view model as one batch to play.
            nViewModel.addBatchMusicXPlay();
        }
    };
}
