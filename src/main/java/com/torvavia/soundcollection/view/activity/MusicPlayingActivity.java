/*
 * Shows the now-playing screen. On creation it registers for progress callbacks from
 * MusicPlayerService and loads a linear spin animation for the album art. It then fills in the
 * play/pause icon, title, duration, cover, seek bar and audition banner from PlayManager's current
 * state. Later changes arrive through onMetaChanged, onPlaylistChanged, onPlayModeChanged and
 * onUpdateVipInfo, each of which re-reads PlayManager, while onProgressUpdate moves the seek bar
 * and time labels. Taps on the buttons and seek bar go back to PlayManager, several after a 200 ms
 * delay, and the progress listener added in onCreate is removed in onDestroy.
 */
package com.torvavia.soundcollection.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.annotation.PermissionAuto;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.databinding.ActivityMusicPlayingBinding;
import com.torvavia.soundcollection.model.bean.VipInfoBean;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.MusicPlayerService;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.player.playback.PlayProgressListener;
import com.torvavia.soundcollection.utils.TimberUtils;
import com.torvavia.soundcollection.utils.UIUtils;
import com.torvavia.soundcollection.view.activity.vip.OpenMemberActivity;
import com.torvavia.soundcollection.view.widget.GlideRoundTransform;
import com.torvavia.soundcollection.viewmodel.MusicPlayingViewModel;

/**
 * 播放器
 */
@PermissionAuto
@StatusBarStyle(isTextAndIconDark = true)
public class MusicPlayingActivity extends BaseMusicActivity<ActivityMusicPlayingBinding, MusicPlayingViewModel> implements PlayProgressListener {
    private Animation mAnimation;
    private Music currentMusic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册音乐进度监听
        MusicPlayerService.addProgressListener(this);
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.img_animation);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the album spin at a constant speed, with no easing at the
        // start and end of each cycle.
        mAnimation.setInterpolator(lin);
        // initView has to come after the animation is loaded, because setSongDetails reaches
        // updateSongDetails, which starts mAnimation on ivAlbum.
        initView();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //注销音乐进度监听
        MusicPlayerService.removeProgressListener(this);
        super.onDestroy();
    }

    private void initView() {
        initBottomMusicList();
        setSeekBarListener();
        setSongDetails();
        setAuditionDuration();
        initEvent();
    }


    private void initEvent() {
        nViewDataBinding.llAudition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Tapping the audition banner opens the membership screen; setAuditionDuration
                // makes the banner visible only in audition mode.
                startActivity(new Intent(MusicPlayingActivity.this, OpenMemberActivity.class));
            }
        });
    }

    private void setSeekBarListener() {
        if (nViewDataBinding.songProgress != null) {
            nViewDataBinding.songProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                    // Only drags by the user seek playback. onProgressUpdate also calls
                    // setProgress, and without this check every progress tick would be sent back
                    // to the player as a seek.
                    if (fromUser) {
                        PlayManager.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(final SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {

                }
            });
        }
    }

    /**
     * 试听，初始化section位置
     */
    private void setAuditionDuration() {
        Music music = PlayManager.getPlayingMusic();
        // In audition mode the seek bar gets the track's audition duration, the banner is shown
        // and the first-month price is requested. Otherwise -1 is passed in place of a duration
        // and the banner is removed from the layout with GONE.
        if (music != null && PlayManager.checkIsAudition()) {
            nViewModel.requestVipFirstMonthPrice();
            nViewDataBinding.songProgress.setAuditionDuration(music.getAuditionDuration());
            nViewDataBinding.llAudition.setVisibility(View.VISIBLE);
        } else {
            nViewDataBinding.songProgress.setAuditionDuration(-1);
            nViewDataBinding.llAudition.setVisibility(View.GONE);
        }
    }

    private void setSongDetails() {
        // The icon matches the playing state at the moment the screen is built; updateState
        // repeats the same check on later changes.
        if (PlayManager.isPlaying()) {
            nViewDataBinding.ibMusicPlayOrStop.setImageResource(R.drawable.vector_music_stop_white_bigger);
        } else {
            nViewDataBinding.ibMusicPlayOrStop.setImageResource(R.drawable.vector_music_play_white_bigger);
        }

        updateSongDetails();
        setSeekBarListener();

        nViewDataBinding.ibMusicNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The skip runs 200 ms after the tap through a Handler on the main looper, since
                // clicks arrive on the UI thread. notifyPlayingDrawableChange then calls
                // PlayManager.position().
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayManager.next();
                        notifyPlayingDrawableChange();
                    }
                }, 200);
            }
        });
        nViewDataBinding.ibMusicPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayManager.prev();
                        notifyPlayingDrawableChange();
                    }
                }, 200);
            }
        });
    }

    public void updateSongDetails() {
        final Music music = PlayManager.getPlayingMusic();
        // With nothing playing the whole refresh is skipped, so the title, cover, duration and
        // seek bar keep their previous values.
        if (music == null) {
            return;
        }
        // The like state comes from the track itself: a non-empty collect id counts as collected.
        nViewModel.isCollected.set(!TextUtils.isEmpty(music.getCollectId()));

        // A cover is loaded only when getCoverUri is non-empty, although the URL handed to Glide
        // is getCoverBig.
        if (music != null && !TextUtils.isEmpty(music.getCoverUri())) {
            if (currentMusic == null || currentMusic != music) {
                String uri = music.getCoverBig();
                // The current album drawable serves as the placeholder, so the old cover stays on
                // screen until the new one arrives; if loading fails, the fixed album background
                // is shown.
                Glide.with(this).load(uri).transform(new GlideRoundTransform(this, 360)).placeholder(nViewDataBinding.ivAlbum.getDrawable()).error(R.drawable.bg_music_playing_album_temp).dontAnimate().into(nViewDataBinding.ivAlbum);
            }
        }
        //开始动画
        if (nViewDataBinding.ivAlbum.getAnimation() == null) {
            // The animation starts only when none is attached, so repeated refreshes do not
            // restart the spin from its first frame.
            nViewDataBinding.ivAlbum.startAnimation(mAnimation);
        }

        if (PlayManager.getSongName() != null) {
            nViewDataBinding.tvTitle.setText(PlayManager.getSongName());
            Log.v("BaseNowPlayingFrag", "Title Text Size: " + nViewDataBinding.tvTitle.getTextSize());
        }
        if (nViewDataBinding.songDuration != null) {
            // The duration is divided by 1000 before formatting, so a value of 215000 is passed as
            // 215.
            nViewDataBinding.songDuration.setText(TimberUtils.makeShortTimeString(getContext(), PlayManager.getDuration() / 1000));
        }
        // The seek bar maximum uses the raw duration cast to int, which puts it on the same scale
        // as the progress values set in onProgressUpdate.
        nViewDataBinding.songProgress.setMax((int) PlayManager.getDuration());
        // Refreshes the play-mode icon by passing false, whereas the mode button's listener passes
        // true for the same view.
        onPlayModeChanged();
    }


    public void notifyPlayingDrawableChange() {
        PlayManager.position();
    }

    @OnMessage("onPlaylistChanged")
    @Override
    public void onPlaylistChanged() {
        mAdapter.setData(PlayManager.getPlayList());
    }

    @OnMessage("onMetaChanged")
    @Override
    public void onMetaChanged() {
        // A new track refreshes the details first, then the play icon and list, and last the
        // audition banner and seek bar section.
        updateSongDetails();
        updateState();
        setAuditionDuration();
    }

    @OnMessage("onPlayModeChanged")
    public void onPlayModeChanged() {
        UIUtils.INSTANCE.updatePlayMode(nViewDataBinding.ibMusicPlayType, false);
    }

    @OnMessage("restartLoader")
    @Override
    public void restartLoader() {

    }

    @OnMessage("onUpdateVipInfo")
    public void onUpdateVipInfo(VipInfoBean vipInfoBean) {
        // Only a non-null VIP update re-runs setAuditionDuration, which lets a membership change
        // show or hide the audition banner.
        if (vipInfoBean != null) {
            setAuditionDuration();
        }
    }

    @Override
    public void updateState() {
        // mAdapter may not exist yet, so the list redraw is guarded; the play/pause icon is set
        // either way.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (PlayManager.isPlaying()) {
            nViewDataBinding.ibMusicPlayOrStop.setImageResource(R.drawable.vector_music_stop_white_bigger);
        } else {
            nViewDataBinding.ibMusicPlayOrStop.setImageResource(R.drawable.vector_music_play_white_bigger);
        }
    }

    /**
     * 播放、暂停
     */
    public final View.OnClickListener mButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // In audition mode, once the audition is over, the tap does nothing: neither the icon
            // nor playback changes.
            if (PlayManager.checkIsAudition()) {
                if (PlayManager.isTheAuditionOver()) {
                    return;
                }
            }
            // The icon is flipped at once from the state before the toggle, while playPause itself
            // runs 200 ms later.
            if (!PlayManager.isPlaying()) {
                nViewDataBinding.ibMusicPlayOrStop.setImageResource(R.drawable.vector_music_stop_white_bigger);
            } else {
                nViewDataBinding.ibMusicPlayOrStop.setImageResource(R.drawable.vector_music_play_white_bigger);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlayManager.playPause();
                }
            }, 200);
        }
    };
    /**
     * 切换播放模式
     */
    public final View.OnClickListener mButtonChangeModextListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            UIUtils.INSTANCE.updatePlayMode(nViewDataBinding.ibMusicPlayType, true);
        }
    };
    /**
     * 喜欢、取消喜欢
     */
    public final View.OnClickListener mButtonCollectListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The checkbox is toggled locally right away. The stored like then follows the track's
            // collect id: an empty id adds the track to likes, and a non-empty one removes it.
            nViewDataBinding.cbFavourite.setChecked(!nViewDataBinding.cbFavourite.isChecked());
            Music music = PlayManager.getPlayingMusic();
            if (music != null) {
                if (TextUtils.isEmpty(music.getCollectId())) {
                    nViewModel.addMusicXLike(music);
                } else {
                    nViewModel.deleteMusicXLike(music);
                }
            }
        }
    };
    /**
     * 播放列表
     */
    public final View.OnClickListener mMusicListListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            showMusicList();
        }
    };
    /**
     * 返回
     */
    public final View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            finish();
        }
    };


    @Override
    public void onProgressUpdate(final long progress, final long total) {
        // Values are cast to int for the seek bar and divided by 1000 for the labels, so a
        // progress of 65000 is formatted from 65. The elapsed time is written to both
        // songElapsedTime and tvTime.
        nViewDataBinding.songProgress.setProgress((int) progress);
        nViewDataBinding.songProgress.setMax((int) total);
        nViewDataBinding.songElapsedTime.setText(TimberUtils.makeShortTimeString(getContext(), progress / 1000));
        nViewDataBinding.songDuration.setText(TimberUtils.makeShortTimeString(getContext(), total / 1000));
        nViewDataBinding.tvTime.setText(TimberUtils.makeShortTimeString(getContext(), progress / 1000));
    }

    public void doAlbumArtStuff(final Bitmap songArt) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_music_playing;
    }
}
