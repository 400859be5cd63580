/*
 * Runs a music search screen. Pressing the keyboard's search action with non-empty text triggers
 * the refresh layout's auto refresh, and the results live in the view model's musicList, which a
 * recycler adapter shows and setMusicList redraws. Tapping a row hands that track to the view
 * model to play, its collect icon toggles the like, and the play-all button adds the whole list. A
 * now-playing card mirrors PlayManager's current track and state through onMetaChanged, with
 * previous, next and play/pause acting 200 ms after the tap. intoMusicPlayer opens
 * MusicPlayingActivity, but only when the playlist has tracks.
 */
package com.torvavia.soundcollection.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.Extra;
import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.annotation.PermissionAuto;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.databinding.ActivityMusicSearchBinding;
import com.torvavia.soundcollection.databinding.ItemMusic3Binding;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.widget.GlideRoundTransform;
import com.torvavia.soundcollection.viewmodel.MusicSearchViewModel;

import java.util.List;

@PermissionAuto
@StatusBarStyle(isTextAndIconDark = true)
public class MusicSearchActivity extends BaseMusicActivity<ActivityMusicSearchBinding, MusicSearchViewModel> {
    /**
     * Set by a play/pause tap and cleared at the end of updateNowplayingCard. While it is true,
     * that one card refresh keeps the current cover instead of reloading it.
     */
    private boolean duetoplaypause = false;
    @Extra
    private String musicTitle;
    private LegoBaseRecyclerViewAdapter<Music> mAdapterList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        initBottomMusicList();
        nViewDataBinding.searchEdit.setOnEditorActionListener(mEnterListenter);

        nViewDataBinding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The track change runs 200 ms after the tap, on the main thread, through
                        // a Handler created in the click.
                        PlayManager.next();
                    }
                }, 200);
            }
        });
        nViewDataBinding.ivPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayManager.prev();
                    }
                }, 200);
            }
        });
        nViewDataBinding.ivPlayOrStop.setOnClickListener(mPlayPauseListener);
        // The play-all button is looked up by id rather than through the binding.
        findViewById(R.id.tv_play_all).setOnClickListener(mAddBatchMusicListListener);

        // The adapter is built over nViewModel.musicList itself, so changes to that list appear
        // once the adapter is notified, as setMusicList does.
        mAdapterList = new LegoBaseRecyclerViewAdapter<Music>(R.layout.item_music3, nViewModel.musicList, 5) {
            @Override
            public void onBindViewHolder(final LegoBaseRecyclerViewBindingHolder holder, final int position, final List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);
                final Music music = getItem(position);
                ItemMusic3Binding binding = (ItemMusic3Binding) holder.getBinding();
                binding.collectionImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A track that is already collected is removed from likes; any other track
                        // is added.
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
            public void onClick(View v, Object data, int position) {
                Music music = mAdapterList.getItem(position);
                nViewModel.addMusicXPlay(music);
            }
        });
        nViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        nViewDataBinding.recyclerView.setAdapter(mAdapterList);
    }

    @OnMessage
    @Override
    public void setMusicList(List<Music> list) {
        // The list argument is not read. The adapter already holds nViewModel.musicList, so a full
        // redraw is enough.
        mAdapterList.notifyDataSetChanged();
    }

    /**
     * 搜索
     */
    private TextView.OnEditorActionListener mEnterListenter = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
            // Only the search action is handled, and every path returns false, including the
            // empty-text case, which shows a toast and skips the refresh.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                LegoLog.i("---", "搜索操作执行");
                if (TextUtils.isEmpty(nViewDataBinding.searchEdit.getText().toString())) {
                    showToast("请输入歌曲名称");
                    return false;
                }
                // The search is started through the refresh layout's auto refresh rather than
                // being called here.
                nViewDataBinding.refreshLayout.autoRefresh();
                return false;
            }
            return false;
        }
    };

    @OnMessage("onPlayModeChanged")
    public void onPlayModeChanged() {

    }

    @OnMessage("onPlaylistChanged")
    @Override
    public void onPlaylistChanged() {
        mAdapter.setData(PlayManager.getPlayList());
    }

    @OnMessage("onMetaChanged")
    @Override
    public void onMetaChanged() {
        updateNowplayingCard();
        updateState();
    }

    @OnMessage("restartLoader")
    @Override
    public void restartLoader() {

    }

    @Override
    public void updateState() {
        if (PlayManager.isPlaying()) {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_stop_white);
        } else {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_play);
        }
    }

    @Override
    public void updateNowplayingCard() {
        nViewDataBinding.title.setText(PlayManager.getSongName());
        nViewDataBinding.artist.setText(PlayManager.getSongArtist());
        // After a play/pause tap only the title and artist change. Otherwise the small cover is
        // loaded, with an empty string passed to Glide when the cover is null.
        if (!duetoplaypause) {
            Music music = PlayManager.getPlayingMusic();
            if (music != null) {
                Glide.with(this).load(music.getCoverSmall() != null ? music.getCoverSmall() : "").transform(new GlideRoundTransform(this, 360)).placeholder(nViewDataBinding.albumArtNowplayingcard.getDrawable()).error(R.drawable.ic_empty_music6).dontAnimate().into(nViewDataBinding.albumArtNowplayingcard);
            }
        }
        // The flag is cleared on every call, so a play/pause tap affects only the next refresh.
        duetoplaypause = false;
    }

    /**
     * 返回
     */
    public final View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            finish();
        }
    };
    /**
     * 播放与暂停
     */
    public final View.OnClickListener mPlayPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Raising the flag before the delayed toggle makes the refresh that follows keep the
            // current cover.
            duetoplaypause = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlayManager.playPause();
                }
            }, 200);
        }
    };


    /**
     * 播放列表
     */
    public final View.OnClickListener mMusicListListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMusicList();
        }
    };
    /**
     * 全部添加
     */
    public final View.OnClickListener mAddBatchMusicListListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            nViewModel.addBatchMusicXPlay();
        }
    };
    /**
     * 播放详情
     */
    public final View.OnClickListener intoMusicPlayer = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The player screen is opened only when the playlist has something in it, since that
            // screen reads everything from PlayManager.
            if (PlayManager.getPlayList() == null || PlayManager.getPlayList().size() == 0) {
                showToast("当前播放列表为空");
                return;
            }
            final Intent nowPlaying = new Intent(MusicSearchActivity.this.getContext(), MusicPlayingActivity.class);
            MusicSearchActivity.this.startActivity(nowPlaying);
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_music_search;
    }
}
