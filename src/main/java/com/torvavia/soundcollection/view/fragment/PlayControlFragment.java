/*
 * Mini player bar showing the current song's title, artist and round cover, with previous, next
 * and play/pause buttons. Button presses post a PlayManager call that runs 200 ms later. The
 * "onMetaChanged" message then refreshes the text, the cover and the play/pause icon. The
 * duetoplaypause flag is shared between the play/pause listener and updateNowplayingCard. A
 * play/pause click sets it, so the next card update skips reloading the cover. Every card update
 * clears it at the end. Opening the full player is allowed only while the playlist is non-empty.
 */
package com.torvavia.soundcollection.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dallalix.lego.annotation.OnMessage;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.FragmentPlayControlBinding;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.view.activity.MusicPlayingActivity;
import com.torvavia.soundcollection.view.widget.GlideRoundTransform;
import com.torvavia.soundcollection.viewmodel.PlayControlViewModel;

public class PlayControlFragment extends BaseFragment<FragmentPlayControlBinding, PlayControlViewModel> {

    /**
     * True from a play/pause click until the next updateNowplayingCard, which then refreshes only
     * the text and leaves the cover as it is.
     */
    private boolean duetoplaypause = false;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_play_control;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nViewDataBinding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Handler built with no arguments uses the current thread's looper, here the
                // main thread, so next() runs there after 200 ms. Each tap posts its own call, so
                // several quick taps skip several songs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayManager.next();
                    }
                }, 200);
            }
        });
        nViewDataBinding.ivPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayManager.prev();
                    }
                }, 200);
            }
        });
        // Only play/pause is wired here; the other public listeners are fields only.
        nViewDataBinding.ivPlayOrStop.setOnClickListener(mPlayPauseListener);
    }

    /**
     * 接收播放底层变化的消息，处理UI上的变化
     */
    @OnMessage("onMetaChanged")
    public void onMetaChanged() {
        updateNowplayingCard();
        updateState();
    }

    public void updateState() {
        // The icon follows isPlaying at the moment of the call: the stop icon while playing, the
        // play icon otherwise.
        if (PlayManager.isPlaying()) {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_stop_white);
        } else {
            nViewDataBinding.ivPlayOrStop.setImageResource(R.drawable.ic_music_play);
        }
    }

    /**
     * Update the NowPlaying Card
     */
    public void updateNowplayingCard() {
        nViewDataBinding.title.setText(PlayManager.getSongName());
        nViewDataBinding.artist.setText(PlayManager.getSongArtist());
        // When the update follows a play/pause click, the same song is still loaded, so the cover
        // request is skipped.
        if (!duetoplaypause) {

            final Music music = PlayManager.getPlayingMusic();
            if (music != null){
                // A null small cover is passed as an empty string. The radius of 360 rounds the
                // image. The current drawable is the placeholder, so the old cover stays visible
                // while the new one loads. dontAnimate keeps the change from animating.
                Glide.with(this).load(music.getCoverSmall() != null ? music.getCoverSmall() : "")
                        .transform(new GlideRoundTransform(getContext(), 360))
                        .placeholder(nViewDataBinding.albumArtNowplayingcard.getDrawable())
                        .error(R.drawable.ic_empty_music6)
                        .dontAnimate()
                        .into(nViewDataBinding.albumArtNowplayingcard);
            }
        }
        // Cleared on every call, so one play/pause click suppresses the cover reload for a single
        // update only.
        duetoplaypause = false;
    }

    @OnMessage("onPlaylistChanged")
    public void onPlaylistChanged() {

    }

    @OnMessage("restartLoader")
    public void restartLoader() {

    }

    /**
     * Handle a click on the play/pause button
     */
    public final View.OnClickListener mPlayPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Set at once, before the delayed playPause runs, so the metadata update it causes
            // already sees the flag.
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
     * Handle a click on the music list button
     */
    public final View.OnClickListener mMusicListListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showToast("弹出音乐列表");
        }
    };

    /**
     * 进入播放页面
     */
    public final View.OnClickListener intoMusicPlayer = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The playlist must exist and be non-empty to open the full player; otherwise the user
            // gets a toast.
            if (PlayManager.getPlayList() != null && PlayManager.getPlayList().size() != 0) {
                Intent intent = new Intent(getContext(), MusicPlayingActivity.class);
                startActivity(intent);
            } else {
                showToast("当前播放列表为空");
            }
        }
    };
}
