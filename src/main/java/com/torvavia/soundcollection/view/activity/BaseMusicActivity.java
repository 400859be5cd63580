/*
 * Base activity for music screens: it keeps a now-playing bar and a bottom pop-up play list in
 * step with a bound music service. onCreate finds the bar views when the layout has
 * R.id.music_actionbar, wires its buttons to delayed PlayManager calls, and then binds the
 * service. Once connected, the binder is stored in PlayManager.mService and the bar is refreshed.
 * Messages received through @OnMessage go first to registered MusicStateListener objects and then
 * refresh the bar and list adapter. initBottomMusicList builds the pop-up, show and dismiss
 * animate it, and setClock runs a sleep timer that pauses playback when it ends.
 */
package com.torvavia.soundcollection.view.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewAdapter;
import com.dallalix.lego.adapter.recyclerview.LegoBaseRecyclerViewBindingHolder;
import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.message.LegoMessageManager;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.IMusicService;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.databinding.ItemMusic2Binding;
import com.torvavia.soundcollection.databinding.LayoutPopMusicListBinding;
import com.torvavia.soundcollection.helper.CountDownHelper;
import com.torvavia.soundcollection.listeners.MusicStateListener;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.PlayManager;
import com.torvavia.soundcollection.player.playqueue.PlayQueueManager;
import com.torvavia.soundcollection.view.widget.GlideRoundTransform;
import com.torvavia.soundcollection.viewmodel.BaseMusicViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMusicActivity<V extends ViewDataBinding, VM extends BaseMusicViewModel> extends BaseActivity<V, VM> implements ServiceConnection, MusicStateListener {

    /**
     * Token returned by PlayManager.bindToService. It is released in onDestroy and then set to
     * null, so the unbind happens at most once.
     */
    private PlayManager.ServiceToken mToken;
    /**
     * Listeners that get every forwarded state callback. ArrayList keeps duplicates, so a listener
     * added twice is called twice.
     */
    private final ArrayList<MusicStateListener> mMusicStateListener = new ArrayList<>();

    protected LayoutPopMusicListBinding layoutPopMusicListBinding;
    /**
     * Stays null until initBottomMusicList runs; updateState and onPlaylistChanged check for null
     * before using it.
     */
    protected LegoBaseRecyclerViewAdapter<Music> mAdapter;

    protected View contentView;


    /**
     * Null when the layout has no now-playing bar. The other bar views are only looked up when it
     * exists, so checking this one field guards them all.
     */
    private ConstraintLayout musicActionbar;
    private ImageView albumArtNowplayingcard;
    private TextView tvMusicTitle;
    private TextView tvMusicArtist;
    private ImageView ivPre;
    private ImageView ivPlayOrStop;
    private ImageView ivNext;

    private ImageView ivPlayList;
    private PopupWindow popupWindow;


    /**
     * Non-null only while a sleep timer is running; setClock will not start a second timer while
     * it is set.
     */
    private CountDownHelper mCountDownHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMusicActionbar();
        // Binding comes after the bar is set up, so the refresh in onServiceConnected has the bar
        // fields ready.
        mToken = PlayManager.bindToService(this, this);
    }

    private void initMusicActionbar() {
        // 正在播放设置

        if ((musicActionbar = findViewById(R.id.music_actionbar)) != null) {
            albumArtNowplayingcard = findViewById(R.id.album_art_nowplayingcard);
            tvMusicTitle = findViewById(R.id.title);
            tvMusicArtist = findViewById(R.id.artist);
            ivPre = findViewById(R.id.iv_pre);
            ivPlayOrStop = findViewById(R.id.iv_play_or_stop);
            ivNext = findViewById(R.id.iv_next);
            ivPlayList = findViewById(R.id.iv_play_list);


            musicActionbar.setOnClickListener(intoMusicPlayer);


            // 下一首播放
            ivNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The skip happens 200 ms after the tap, on a Handler for the main thread's
                    // looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PlayManager.next();
                        }
                    }, 200);
                }
            });

            // 上一首播放
            ivPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PlayManager.prev();
                        }
                    }, 200);
                }
            });

            // 播放/暂停
            ivPlayOrStop.setOnClickListener(mPlayPauseListener);
            ivPlayList.setOnClickListener(mMusicListListener);

        }
    }


    /**
     * Set by the play/pause button so that the next updateNowplayingCard keeps the current cover
     * image; updateNowplayingCard always clears it again at its end.
     */
    protected boolean duetoplaypause = false;

    public final View.OnClickListener mPlayPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            duetoplaypause = true;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    PlayManager.playPause();
                }
            }, 200);
        }
    };

    public final View.OnClickListener mMusicListListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showMusicList();
        }
    };

    /**
     * Opens MusicPlayingActivity only when the play list has songs; a null or empty list shows a
     * toast instead.
     */
    public final View.OnClickListener intoMusicPlayer = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (PlayManager.getPlayList() == null || PlayManager.getPlayList().size() == 0) {
                showToast("当前播放列表为空");
                return;
            }

            Intent intent = new Intent(getContext(), MusicPlayingActivity.class);
            startActivity(intent);
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Refreshes the bar with any track or play-state change that happened while another screen
        // was in front.
        onMetaChanged();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mToken != null) {
            PlayManager.unbindFromService(mToken);
            mToken = null;
        }


        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Dropping the listeners means no callback reaches them after the activity is destroyed.
        mMusicStateListener.clear();
    }

    /**
     * Shows the stop icon while playing and the play icon otherwise. notifyDataSetChanged re-runs
     * onBindViewHolder, so the highlighted row and heart icons follow the current track.
     */
    public void updateState() {
        if (musicActionbar != null) {
            if (PlayManager.isPlaying()) {
                ivPlayOrStop.setImageResource(R.drawable.ic_music_stop_white);
            } else {
                ivPlayOrStop.setImageResource(R.drawable.ic_music_play);
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Title and artist are always refreshed. The cover is reloaded only when the update was not
     * triggered by play/pause.
     */
    public void updateNowplayingCard() {
        LegoLog.d("updateNowplayingCard action is null = " + (musicActionbar == null));
        if (musicActionbar != null) {
            LegoLog.d("Base title id " + tvMusicTitle.getId() + " artist  id = " + tvMusicArtist.getId());
            tvMusicTitle.setText(PlayManager.getSongName());
            tvMusicArtist.setText(PlayManager.getSongArtist());

            LegoLog.d("updateNowplayingCard PlayManager.getSongName() = " + PlayManager.getSongName() + "   PlayManager.getSongArtist() = " + PlayManager.getSongArtist());
            if (!duetoplaypause) {
                Music music = PlayManager.getPlayingMusic();
                if (music != null) {
                    // The current drawable serves as placeholder, so the old cover stays visible
                    // while the new one loads instead of flashing blank.
                    Glide.with(this).load(music.getCoverSmall() != null ? music.getCoverSmall() : "")
                            .transform(new GlideRoundTransform(this, 360))
                            .placeholder(albumArtNowplayingcard.getDrawable())
                            .error(R.drawable.ic_empty_music6)//设置错误图片
                            .dontAnimate()
                            .into(albumArtNowplayingcard);
                }
            }
        }

        duetoplaypause = false;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // PlayManager's static calls go through this field, so a refresh runs right after it is
        // set.
        PlayManager.mService = IMusicService.Stub.asInterface(service);
        onMetaChanged();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        PlayManager.mService = null;
    }

    @Override
    @OnMessage("onMetaChanged")
    public void onMetaChanged() {
        // Registered listeners are notified first, then the activity's own bar and play state.
        for (MusicStateListener listener : mMusicStateListener) {
            if (listener != null) {
                listener.onMetaChanged();
            }
        }
        updateNowplayingCard();
        updateState();
    }

    @Override
    @OnMessage("restartLoader")
    public void restartLoader() {
        for (MusicStateListener listener : mMusicStateListener) {
            if (listener != null) {
                listener.restartLoader();
            }
        }
    }

    @Override
    @OnMessage("onPlaylistChanged")
    public void onPlaylistChanged() {
        for (MusicStateListener listener : mMusicStateListener) {
            if (listener != null) {
                listener.onPlaylistChanged();
            }
        }

        // Reloads the pop-up list from PlayManager so that adapter positions match the player's
        // list for PlayManager.play(position).
        if (mAdapter != null) {
            mAdapter.setData(PlayManager.getPlayList());
        }
    }


    public void setMusicStateListenerListener(MusicStateListener status) {
        // Adding the activity itself would make onMetaChanged call itself through the loop without
        // end, so that case throws.
        if (status == this) {
            throw new UnsupportedOperationException("Override the method, don't add a listener");
        }

        if (status != null) {
            mMusicStateListener.add(status);
        }
    }

    public void removeMusicStateListenerListener(MusicStateListener status) {
        if (status != null) {
            // ArrayList.remove drops only the first match, so a listener added twice needs two
            // removals.
            mMusicStateListener.remove(status);
        }
    }


    /**
     * 初始化弹出窗口
     */
    public void initBottomMusicList() {

        // Inflates the pop-up with no parent; the same contentView is reused each time the list is
        // shown.
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_music_list, null);
        layoutPopMusicListBinding = DataBindingUtil.bind(contentView);
        // -1 is MATCH_PARENT for both width and height, so the pop-up covers the screen and
        // contentView's background dims everything behind the panel.
        popupWindow = new PopupWindow(contentView, -1, -1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        popupWindow.setFocusable(true);


        // 刷新状态
        popupWindow.update();

        // 点击周围收起
        contentView.setOnClickListener(view -> dismiss(BaseMusicActivity.this, contentView));
        // Both cancel labels, and a tap anywhere on contentView, close the pop-up through the
        // animated dismiss.
        layoutPopMusicListBinding.tvMusicListCancelTop.setOnClickListener(view -> dismiss(BaseMusicActivity.this, contentView));
        layoutPopMusicListBinding.tvMusicListCancelBottom.setOnClickListener(view -> dismiss(BaseMusicActivity.this, contentView));
        // Acts only while a timer runs. It stops the timer, resets the label, and sends an empty
        // string on the ListenMeFragment&&setClockTime message to clear that screen's countdown.
        layoutPopMusicListBinding.tvCloseClock.setOnClickListener(view -> {
            if (mCountDownHelper != null) {
                mCountDownHelper.destory();
                showToast("定时终止");
                layoutPopMusicListBinding.setIsClock(false);
                layoutPopMusicListBinding.tvClockTimeElapse.setText("00:00:00");
                mCountDownHelper = null;
                LegoMessageManager.getInstance().sendMessage("ListenMeFragment&&setClockTime", "");
            }
        });
        layoutPopMusicListBinding.ibDeleteAll.setOnClickListener(view -> {
            ((BaseMusicViewModel) nViewModel).deleteBatchMusicXPlay();
        });
        try {
            // Any error while reading the play mode is only printed, and the label keeps its
            // layout default.
            updatePlayModeUI(PlayQueueManager.INSTANCE.getPlayModeId(), layoutPopMusicListBinding.tvPlayType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        layoutPopMusicListBinding.tvPlayType.setOnClickListener(view -> {

            try {
                // updatePlayMode returns the new mode id, and that id is passed straight in to
                // redraw the label.
                updatePlayModeUI(PlayQueueManager.INSTANCE.updatePlayMode(), layoutPopMusicListBinding.tvPlayType);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });


        layoutPopMusicListBinding.setIsClock(false);


        // The adapter starts from PlayManager's current play list, so rows line up with player
        // positions.
        mAdapter = new LegoBaseRecyclerViewAdapter<Music>(R.layout.item_music2, PlayManager.getPlayList(), 5) {
            @Override
            public void onBindViewHolder(LegoBaseRecyclerViewBindingHolder holder, final int position, List<Object> payloads) {
                super.onBindViewHolder(holder, position, payloads);

                //标记正在播放的音乐
                Music playingItem = PlayManager.getPlayingMusic();
                final Music item = mAdapter.getItem(position);
                ItemMusic2Binding binding = (ItemMusic2Binding) holder.getBinding();
                // A row is highlighted when its mid matches the playing track's mid, ignoring
                // case; the playing track's mid must not be null.
                binding.setIsSelected(playingItem != null && playingItem.getMid().equalsIgnoreCase(item.getMid()));

                // A collected song always shows the red heart. Otherwise the heart is white on the
                // highlighted row and grey elsewhere.
                if (!TextUtils.isEmpty(item.getCollectId())) {
                    binding.collectionImg.setImageResource(R.drawable.vector_favourite_red_small);
                } else if (binding.getIsSelected()) {
                    binding.collectionImg.setImageResource(R.drawable.vector_favourite_white_small);
                } else {
                    binding.collectionImg.setImageResource(R.drawable.vector_favourite_gray_small);
                }

                binding.collectionImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // An empty collect id means the song is not liked yet, so a tap adds it;
                        // otherwise a tap removes it.
                        if (TextUtils.isEmpty(item.getCollectId())) {
                            ((BaseMusicViewModel) nViewModel).addMusicXLike(item);
                        } else {
                            ((BaseMusicViewModel) nViewModel).deleteMusicXLike(item);
                        }

                    }
                });
                binding.deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseMusicViewModel) nViewModel).deleteMusicXPlay(item);

                    }
                });
            }
        };

        mAdapter.setOnItemClickListener(new LegoBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, Object data, int position) {
                // Plays by adapter position, which matches PlayManager's list because both are
                // always filled from the same list.
                PlayManager.play(position);
            }
        });

        layoutPopMusicListBinding.rvMusic.setLayoutManager(new LinearLayoutManager(this));
        layoutPopMusicListBinding.rvMusic.setAdapter(mAdapter);

        contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.cl_60000000));
    }

    /**
     * Sets the adapter and the player's list together so positions stay in step. mAdapter is used
     * without a null check, so initBottomMusicList must have run first.
     */
    @OnMessage("setMusicList")
    public void setMusicList(List<Music> list) {
        mAdapter.setData(list);
        PlayManager.setPlayList(list);
    }

    @OnMessage("updatePlayMode")
    public void updatePlayMode() {
        // Does nothing until the pop-up has been built.
        if (layoutPopMusicListBinding != null) {
            updatePlayModeUI(PlayQueueManager.INSTANCE.getPlayModeId(), layoutPopMusicListBinding.tvPlayType);
        }
    }

    private void updatePlayModeUI(int playModeId, TextView tvPlayType) {

        // Each known mode sets a sized left icon and a label; any other id leaves the view
        // unchanged.
        switch (playModeId) {
            case PlayQueueManager.PLAY_MODE_LOOP:
                Drawable drawableLoop = ContextCompat.getDrawable(this, R.drawable.vector_loop_all_gray);
                /// 这一步必须要做,否则不会显示.
                drawableLoop.setBounds(0, 0, drawableLoop.getMinimumWidth(), drawableLoop.getMinimumHeight());
                tvPlayType.setCompoundDrawables(drawableLoop, null, null, null);
                tvPlayType.setText(getString(R.string.play_mode_loop));
                break;
            case PlayQueueManager.PLAY_MODE_REPEAT:
                Drawable drawableOne = ContextCompat.getDrawable(this, R.drawable.vector_loop_one_gray);
                /// 这一步必须要做,否则不会显示.
                drawableOne.setBounds(0, 0, drawableOne.getMinimumWidth(), drawableOne.getMinimumHeight());
                tvPlayType.setCompoundDrawables(drawableOne, null, null, null);
                tvPlayType.setText(getString(R.string.play_mode_repeat));
                break;

            case PlayQueueManager.PLAY_MODE_RANDOM:
                Drawable drawableRandom = ContextCompat.getDrawable(this, R.drawable.vector_loop_random_gray);
                /// 这一步必须要做,否则不会显示.
                drawableRandom.setBounds(0, 0, drawableRandom.getMinimumWidth(), drawableRandom.getMinimumHeight());
                tvPlayType.setCompoundDrawables(drawableRandom, null, null, null);
                tvPlayType.setText(getString(R.string.play_mode_random));
                break;
            default:
                break;

        }
    }

    public void showMusicList() {
        if (contentView != null) {
            show(this, contentView);
        }
    }

    /**
     * Stays true while the show or hide animation runs; dismiss ignores taps during that time.
     */
    private boolean isUnderAnimate;//是否正在执行动画

    public void show(Activity activity, View contentView) {

        contentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_60000000));
        // Shown at the bottom with no offset; the panel with id animLayout inside contentView does
        // the slide-in.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        View animView = contentView.findViewById(R.id.animLayout);

        Animation showAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_show);
        animView.startAnimation(showAnimation);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isUnderAnimate = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                isUnderAnimate = false;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Returns at once while an animation runs or when the pop-up is not showing. Otherwise it
     * clears the dim background and plays the hide animation, and the window is dismissed only
     * when that animation ends.
     */
    public  void dismiss(Activity activity,View contentView) {
        //只在动画结束时才能再次点击
        if (isUnderAnimate) {
            return;
        }
        //popupwindow不为空并且是处于显示状态
        if (popupWindow != null && popupWindow.isShowing() && contentView != null) {
            // The dim is removed before the panel slides out, so the screen behind shows again at
            // once.
            contentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        } else {
            //如果是null 或者没有显示 直接return 不执行动画
            return;
        }

        //开始隐藏菜单的动画
        View animView = contentView.findViewById(R.id.animLayout);
        final Animation hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_hide);
        animView.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isUnderAnimate = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isUnderAnimate = false;
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * lefttime is in seconds and is turned into milliseconds, for example 1800 becomes 1800000.
     * The product is int arithmetic, so it holds only for values up to 2147483.
     */
    @OnMessage("setClock")
    private void setClock(int lefttime) {
        layoutPopMusicListBinding.setIsClock(true);
        if (mCountDownHelper == null) {
            mCountDownHelper = new CountDownHelper(lefttime * 1000);
            mCountDownHelper.startCompute();
            mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListener() {
                @Override
                public void countDown(String day, String hour, String minute, String second) {

                    String result;
                    // Hours are dropped when zero, so 00:25:03 shows as "25:03" and 01:25:03 keeps
                    // all three fields; the day value is never shown.
                    if ("00".equals(hour)) {
                        result = String.format("%s:%s", minute, second);
                    } else {
                        result = String.format("%s:%s:%s", hour, minute, second);
                    }
                    layoutPopMusicListBinding.tvClockTimeElapse.setText(result);
                    // The same text goes to ListenMeFragment so its countdown matches the pop-up.
                    LegoMessageManager.getInstance().sendMessage("ListenMeFragment&&setClockTime", result);


                }

                @Override
                public void countDownFinish() {
                    // Clears the timer state as the close button does. Because playPause toggles,
                    // it is called only while music is playing, so it can only pause.
                    mCountDownHelper.destory();
                    showToast("定时结束");
                    layoutPopMusicListBinding.setIsClock(false);
                    layoutPopMusicListBinding.tvClockTimeElapse.setText("00:00:00");
                    mCountDownHelper = null;

                    LegoMessageManager.getInstance().sendMessage("ListenMeFragment&&setClockTime", "");
                    if (PlayManager.isPlaying()) {
                        PlayManager.playPause();
                    }

                }


            });

        } else {
            // A second request while a timer runs only shows a toast; the running timer and its
            // end time do not change.
            showToast("已定时");
        }
    }


    /**
     * Empty hooks for subclasses to override when the like list or play list is changed.
     */
    @OnMessage("alreadyAddMusicXLike")
    public void alreadyAddMusicXLike(Music music) {
    }

    @OnMessage("alreadyAddMusicXPlay")
    public void alreadyAddMusicXPlay(Music music) {
    }

    @OnMessage("alreadyDeleteMusicXLike")
    public void alreadyDeleteMusicXLike(Music music) {
    }

    @OnMessage("alreadyDeleteMusicXPlay")
    public void alreadyDeleteMusicXPlay(Music music) {
    }

}
