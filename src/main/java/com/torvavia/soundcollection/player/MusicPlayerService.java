/*
 * Keeps a play queue, the current song and one MediaPlayer, and turns binder calls into changes to
 * them. ServiceStub hands every command to runOnMain so that commands run on the main thread in
 * the order they arrived, while read calls answer at once from any thread, under mLock for the
 * queue and current song. playCurrent loads the current song, sending web addresses through the
 * caching proxy. onPlayerPrepared starts playback and the progress task, which reports to the
 * static listeners and pauses an audition at its limit. At a song's end PlayQueueManager picks the
 * next position, and each change is announced by a named message.
 */
package com.torvavia.soundcollection.player;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dallalix.lego.message.LegoMessageManager;
import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.IMusicService;
import com.torvavia.soundcollection.cache.CacheFileNameGenerator;
import com.torvavia.soundcollection.ext.CommonExtKt;
import com.torvavia.soundcollection.helper.SPHelper;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.player.playback.PlayProgressListener;
import com.torvavia.soundcollection.player.playqueue.PlayQueueManager;
import com.torvavia.soundcollection.utils.vip.VipManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 音乐播放服务：保存播放列表和当前歌曲，用 MediaPlayer 播放（在线歌曲经缓存代理），
 * 非会员试听到试听时长即暂停，并通过消息通知各页面（onMetaChanged、onPlaylistChanged、restartLoader）。
 * <p>
 * Calls may come from any thread; everything that changes the state or touches the MediaPlayer
 * runs on the main thread, in the order the calls came.
 */
public class MusicPlayerService extends Service {

    private static final String TAG = "MusicPlayerService";

    /**
     * 播放进度回调间隔（毫秒）
     */
    private static final long PROGRESS_INTERVAL = 500;

    /**
     * Static, so a listener can register before the service exists and stays registered across
     * service instances. CopyOnWriteArrayList lets reportProgress iterate while another thread
     * adds or removes a listener.
     */
    private static final List<PlayProgressListener> sProgressListeners = new CopyOnWriteArrayList<>();

    /**
     * 注册播放进度监听，播放中每 500 毫秒在主线程回调一次
     */
    public static void addProgressListener(PlayProgressListener listener) {
        // The contains check keeps a listener from being called twice per tick when it registers
        // again; null is ignored.
        if (listener != null && !sProgressListeners.contains(listener)) {
            sProgressListeners.add(listener);
        }
    }

    /**
     * 注销播放进度监听
     */
    public static void removeProgressListener(PlayProgressListener listener) {
        // Removing a listener that was never added does nothing.
        sProgressListeners.remove(listener);
    }

    /**
     * 是否为试听：歌曲有试听时长（大于 0）且用户不是会员
     */
    static boolean isAudition(Music music) {
        // VipManager.isVip is asked on every call rather than stored, so a change of membership
        // takes effect at the next progress check, seek or resume.
        return music != null && music.getAuditionDuration() > 0 && !VipManager.isVip();
    }

    /**
     * Both the queued commands and the progress task go through this handler, which is why
     * onDestroy can drop all of them with one call.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Calls posted to the main thread that have not run yet.
     */
    private final AtomicInteger mPendingTasks = new AtomicInteger();

    /**
     * Guards the queue, the position and the current song.
     */
    private final Object mLock = new Object();
    /**
     * indexOf and remove match by mid through Music.equals, so the queue treats two songs with the
     * same mid as one.
     */
    private final List<Music> mPlayQueue = new ArrayList<>();
    /**
     * Position in the queue of the current song (or, while a song plays alone, of the last one
     * played from the queue); -1 for none.
     */
    private int mPlayingPosition = -1;
    /**
     * Read without mLock by playCurrent, seekTo and reportProgress. All of them run on the main
     * thread, and every write to this field happens there too.
     */
    private Music mPlayingMusic;
    /**
     * The current song was given by playOnlineOnly: it is not in the queue and stops at its end.
     */
    private boolean mPlayAlone;

    private MediaPlayer mPlayer;
    /**
     * Both refer to mPlayingMusic: the player is loading it, or has it loaded.
     */
    private volatile boolean mIsPreparing;
    /**
     * Both flags are volatile because the binder's isPlaying, position and getDuration read them
     * from other threads.
     */
    private volatile boolean mIsPrepared;

    /**
     * playCurrent asks this proxy whether a song is already cached before applying the mobile data
     * rule, then hands the player the proxy's address.
     */
    private HttpProxyCacheServer mProxy;

    private final IBinder mBinder = new ServiceStub();

    @Override
    public void onCreate() {
        super.onCreate();
        mProxy = new HttpProxyCacheServer.Builder(this)
                .fileNameGenerator(new CacheFileNameGenerator())
                .build();
        // One player serves the service's whole life: each song is loaded into it after a reset
        // rather than into a new instance.
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        // The player is created on the main thread here, so its callbacks arrive on the main
        // looper, the same thread the commands run on.
        mPlayer.setOnPreparedListener(mp -> onPlayerPrepared());
        mPlayer.setOnCompletionListener(mp -> onPlayerCompletion());
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. With both flags down, position and duration read 0 until a song is
        // loaded again.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            LegoLog.e(TAG, "MediaPlayer error what = " + what + " extra = " + extra);
            mIsPreparing = false;
            mIsPrepared = false;
            stopProgress();
            notifyMetaChanged();
            return true;
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the system does not recreate the service just to redeliver a
        // start request; clients reach it by binding.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending commands and the progress task are dropped before release, so none of them
        // touches the player afterwards.
        mMainHandler.removeCallbacksAndMessages(null);
        mPlayer.release();
        mIsPreparing = false;
        mIsPrepared = false;
        mProxy.shutdown();
    }

    // ---------------------------------------------------------------- queue

    private void playOnline(Music music) {
        if (music == null) {
            return;
        }
        int position;
        boolean added = false;
        // A song already in the queue (same mid) plays where it stands, so it is never added
        // twice; a new song goes to the end. For example, with a queue of 3, the new song becomes
        // position 3.
        synchronized (mLock) {
            position = mPlayQueue.indexOf(music);
            if (position < 0) {
                mPlayQueue.add(music);
                position = mPlayQueue.size() - 1;
                added = true;
            }
        }
        // The playlist message goes out only when the queue grew, and it goes out before play, so
        // it comes ahead of the meta change.
        if (added) {
            notifyPlaylistChanged();
        }
        play(position);
    }

    private void playOnlineOnly(Music music) {
        if (music == null) {
            return;
        }
        // mPlayingPosition is left as it is, so the last queue position is kept and next or prev
        // continue from it.
        synchronized (mLock) {
            mPlayAlone = true;
            mPlayingMusic = music;
        }
        playCurrent();
    }

    private void play(int position) {
        synchronized (mLock) {
            // A position outside the queue does nothing, not even send a message. For example,
            // playPause's play(0) on an empty queue stays silent.
            if (position < 0 || position >= mPlayQueue.size()) {
                return;
            }
            // Playing from the queue ends any song playing alone.
            mPlayAlone = false;
            mPlayingPosition = position;
            mPlayingMusic = mPlayQueue.get(position);
        }
        playCurrent();
    }

    private void playPlaylist(List<Music> playlist, int position, String pid) {
        synchronized (mLock) {
            // The old queue is replaced whole. The position is checked only in play, so an
            // out-of-range one leaves the new queue loaded while the current song and the player
            // stay as they were. The pid is only logged.
            mPlayQueue.clear();
            if (playlist != null) {
                mPlayQueue.addAll(playlist);
            }
        }
        LegoLog.d(TAG, "playPlaylist pid = " + pid + " position = " + position);
        notifyPlaylistChanged();
        play(position);
    }

    /**
     * Keeps the current song when the new list has it; otherwise the first song becomes current,
     * not started.
     */
    private void setPlayList(List<Music> playlist) {
        boolean stop = false;
        synchronized (mLock) {
            mPlayQueue.clear();
            if (playlist != null) {
                mPlayQueue.addAll(playlist);
            }
            // The current song is looked up by mid in the new list; -1 if there is none or the
            // list lacks it.
            int position = mPlayingMusic == null ? -1 : mPlayQueue.indexOf(mPlayingMusic);
            // A song playing alone keeps playing; only its remembered queue position moves, to -1
            // if the new list lacks that song.
            if (mPlayAlone) {
                mPlayingPosition = position;
            } else if (position >= 0) {
                mPlayingPosition = position;
                mPlayingMusic = mPlayQueue.get(position);
            } else {
                // For example, if the current song is missing from a non-empty new list, position
                // 0 becomes current but is not loaded. The player is reset only if some song was
                // current before.
                stop = mPlayingMusic != null;
                mPlayingPosition = mPlayQueue.isEmpty() ? -1 : 0;
                mPlayingMusic = mPlayQueue.isEmpty() ? null : mPlayQueue.get(0);
            }
        }
        // Player work stays outside mLock, so the binder's reads of the queue never wait on
        // MediaPlayer.
        if (stop) {
            resetPlayer();
        }
        notifyPlaylistChanged();
        notifyMetaChanged();
    }

    /**
     * Songs after the removed one move up, so the current song stays current; when the current
     * song itself goes, the one after it takes its place (and plays if the removed one did).
     */
    private void removeFromQueue(Music music) {
        boolean currentRemoved = false;
        boolean playNext = false;
        synchronized (mLock) {
            int index = mPlayQueue.indexOf(music);
            if (index < 0) {
                return;
            }
            mPlayQueue.remove(index);
            // For example, with queue A B C D and C playing at 2, removing A gives B C D with C at
            // 1.
            if (index < mPlayingPosition) {
                mPlayingPosition--;
            } else if (index == mPlayingPosition) {
                if (mPlayAlone) {
                    // While a song plays alone, the position marks the last song played from the
                    // queue. It moves back one, as if the song before the removed one had been
                    // last; from 0 it becomes -1.
                    mPlayingPosition--;
                } else {
                    currentRemoved = true;
                    // Read before the reset below, so the next song starts only if the removed one
                    // was playing or loading.
                    playNext = isPlayerPlaying();
                    if (mPlayQueue.isEmpty()) {
                        mPlayingPosition = -1;
                        mPlayingMusic = null;
                    } else {
                        // Removing the last song of the queue wraps to the first: with A B C and C
                        // playing, removing C makes A current.
                        if (mPlayingPosition >= mPlayQueue.size()) {
                            mPlayingPosition = 0;
                        }
                        mPlayingMusic = mPlayQueue.get(mPlayingPosition);
                    }
                }
            }
        }
        notifyPlaylistChanged();
        if (currentRemoved) {
            // The player is reset even when the new current song is about to play, because it
            // still holds the removed song.
            resetPlayer();
            if (playNext && mPlayingMusic != null) {
                playCurrent();
            } else {
                notifyMetaChanged();
            }
        }
    }

    /**
     * A song playing alone goes on; a song of the queue stops.
     */
    private void clearQueue() {
        boolean stop;
        synchronized (mLock) {
            mPlayQueue.clear();
            mPlayingPosition = -1;
            stop = !mPlayAlone;
            if (stop) {
                mPlayingMusic = null;
            }
        }
        if (stop) {
            resetPlayer();
        }
        notifyPlaylistChanged();
        notifyMetaChanged();
    }

    /**
     * Copies the liked state to every song of the same mid.
     */
    private void refresh(Music music) {
        if (music == null) {
            return;
        }
        synchronized (mLock) {
            for (Music item : mPlayQueue) {
                // Matching is by mid, so every copy of the song in the queue takes the new
                // collectId; null or empty means not liked.
                if (item.equals(music)) {
                    item.setCollectId(music.getCollectId());
                }
            }
            // The current song may be an object outside the queue, such as a song playing alone,
            // so it is updated on its own.
            if (music.equals(mPlayingMusic)) {
                mPlayingMusic.setCollectId(music.getCollectId());
            }
        }
        notifyMetaChanged();
        // Sent on every refresh, even when no song matched.
        LegoMessageManager.getInstance().sendEmptyMessage("restartLoader");
    }

    private void next() {
        int position;
        synchronized (mLock) {
            // Passes false where onPlayerCompletion passes true. The result is used only through
            // play, so a position outside the queue changes nothing.
            position = PlayQueueManager.INSTANCE.getNextPosition(false, mPlayQueue.size(), mPlayingPosition);
        }
        play(position);
    }

    private void prev() {
        int position;
        synchronized (mLock) {
            position = PlayQueueManager.INSTANCE.getPreviousPosition(mPlayQueue.size(), mPlayingPosition);
        }
        play(position);
    }

    // ---------------------------------------------------------------- playback

    /**
     * Plays the current song from its start. A song from the network is refused on mobile data
     * while playing on mobile data is off: MainActivity is asked to show its dialog instead.
     */
    private void playCurrent() {
        // Resetting first stops the progress task and clears both flags, so each early return
        // below leaves the player idle rather than still playing the previous song.
        resetPlayer();
        // Read without mLock, since this runs on the main thread, where the current song is also
        // written.
        Music music = mPlayingMusic;
        if (music == null) {
            notifyMetaChanged();
            return;
        }
        String source = music.getUri();
        if (TextUtils.isEmpty(source)) {
            LegoLog.w(TAG, "no uri to play: " + music.getTitle());
            notifyMetaChanged();
            return;
        }
        if (CommonExtKt.isHttp(source)) {
            // A song the proxy has already cached plays on mobile data whatever the setting says;
            // only an uncached song is held back.
            if (!mProxy.isCached(source) && isMobileData() && !SPHelper.getIsAllowDataPlay()) {
                LegoMessageManager.getInstance().sendEmptyMessage("MainActivity&&showNetAllowDialog");
                notifyMetaChanged();
                return;
            }
            // The player gets the proxy's local address, so the proxy can keep what it downloads.
            source = mProxy.getProxyUrl(source);
        }
        try {
            // mIsPreparing is set only after prepareAsync returns. If either call throws, both
            // flags stay false and the player is reset to idle.
            mPlayer.setDataSource(source);
            mPlayer.prepareAsync();
            mIsPreparing = true;
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            LegoLog.e(TAG, "can't play " + source, e);
            mPlayer.reset();
        }
        notifyMetaChanged();
    }

    private void onPlayerPrepared() {
        mIsPreparing = false;
        mIsPrepared = true;
        mPlayer.start();
        startProgress();
        notifyMetaChanged();
    }

    /**
     * At the end of a song the next one plays as the play mode says; a song playing alone stops.
     */
    private void onPlayerCompletion() {
        stopProgress();
        int position;
        synchronized (mLock) {
            // A song playing alone gives -1. Passing true asks PlayQueueManager for the next
            // position after a song ends rather than after a tap.
            position = mPlayAlone ? -1
                    : PlayQueueManager.INSTANCE.getNextPosition(true, mPlayQueue.size(), mPlayingPosition);
        }
        if (position < 0) {
            // The progress task was stopped above, so this last report lets listeners see the
            // final position.
            reportProgress();
            notifyMetaChanged();
            return;
        }
        play(position);
    }

    private void playPause() {
        if (mIsPreparing) {
            // Loading is given up; the next call loads the song again.
            resetPlayer();
            notifyMetaChanged();
            return;
        }
        if (mIsPrepared) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                stopProgress();
                reportProgress();
            } else {
                Music music = mPlayingMusic;
                // Resuming an audition that has already reached its limit does nothing and sends
                // no message; seeking back below the limit lets it resume.
                if (isAudition(music) && mPlayer.getCurrentPosition() >= music.getAuditionDuration()) {
                    // 试听已结束
                    return;
                }
                mPlayer.start();
                startProgress();
            }
            notifyMetaChanged();
            return;
        }
        // Nothing is loaded: with no current song the first song of the queue plays; otherwise the
        // current song loads from its start, for example after a refused mobile data start or an
        // error.
        boolean empty;
        synchronized (mLock) {
            empty = mPlayingMusic == null;
        }
        if (empty) {
            play(0);
        } else {
            playCurrent();
        }
    }

    /**
     * A song in audition goes no further than its audition length.
     */
    private void seekTo(int ms) {
        // Ignored while loading or idle, as there is then no loaded song to seek in.
        if (!mIsPrepared) {
            return;
        }
        Music music = mPlayingMusic;
        int position = ms;
        // For example, with an audition of 30000 ms, a seek to 45000 lands at 30000, and if the
        // song is playing the report below pauses it there.
        if (isAudition(music) && position > music.getAuditionDuration()) {
            position = music.getAuditionDuration();
        }
        mPlayer.seekTo(position);
        reportProgress();
    }

    private boolean isPlayerPlaying() {
        // Loading counts as playing, so callers see true from the moment loading starts.
        return mIsPreparing || (mIsPrepared && mPlayer.isPlaying());
    }

    private long getPosition() {
        // 0 while idle or loading, when the player has no loaded song to report on.
        return mIsPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    private long getDuration() {
        return mIsPrepared ? mPlayer.getDuration() : 0;
    }

    private void resetPlayer() {
        stopProgress();
        mIsPreparing = false;
        mIsPrepared = false;
        // reset returns the player to its idle state, where setDataSource may be called again.
        mPlayer.reset();
    }

    private boolean isMobileData() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only a connected mobile network counts. No network, or Wi-Fi, gives false, which lets
        // playCurrent go ahead.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    // ---------------------------------------------------------------- progress and audition

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            // The task reschedules itself only while playing, so a pause or the end of a song ends
            // the chain after one last report.
            if (mIsPrepared && mPlayer.isPlaying()) {
                long delay = PROGRESS_INTERVAL;
                Music music = mPlayingMusic;
                if (music != null && music.getAuditionDuration() > 0) {
                    // Wakes at the audition's end rather than up to one interval after it.
                    long left = music.getAuditionDuration() - mPlayer.getCurrentPosition();
                    // For example, with a limit of 30000 ms and position 29800, left is 200, so
                    // the next run comes after 200 ms instead of 500. Once past the limit, left is
                    // not above 0 and the usual 500 is kept.
                    if (left > 0 && left < delay) {
                        delay = left;
                    }
                }
                mMainHandler.postDelayed(this, delay);
            }
        }
    };

    private void startProgress() {
        // Removing the task first keeps a single chain of it running; the first report comes at
        // once rather than after an interval.
        mMainHandler.removeCallbacks(mProgressTask);
        mMainHandler.post(mProgressTask);
    }

    private void stopProgress() {
        mMainHandler.removeCallbacks(mProgressTask);
    }

    /**
     * Pauses a song in audition once it reaches its audition length, then tells the listeners
     * where playback is.
     */
    private void reportProgress() {
        if (!mIsPrepared) {
            return;
        }
        Music music = mPlayingMusic;
        long position = mPlayer.getCurrentPosition();
        // The cheap checks come first and isAudition, which asks VipManager, runs last. For
        // example, with a limit of 30000 and position 30020 while playing, the song pauses.
        if (mPlayer.isPlaying() && music != null && music.getAuditionDuration() > 0
                && position >= music.getAuditionDuration() && isAudition(music)) {
            mPlayer.pause();
            stopProgress();
            notifyMetaChanged();
        }
        long duration = mPlayer.getDuration();
        // Listeners get the position read before any pause, with the duration as MediaPlayer gives
        // it.
        for (PlayProgressListener listener : sProgressListeners) {
            listener.onProgressUpdate(position, duration);
        }
    }

    // ---------------------------------------------------------------- messages

    private void notifyMetaChanged() {
        LegoMessageManager.getInstance().sendEmptyMessage("onMetaChanged");
    }

    private void notifyPlaylistChanged() {
        LegoMessageManager.getInstance().sendEmptyMessage("onPlaylistChanged");
    }

    private void runOnMain(Runnable task) {
        // Runs a task at once only when on the main thread with nothing queued; if earlier tasks
        // are still waiting, the new one is queued behind them so calls keep their order. For
        // example, a main-thread playPause must not overtake a posted play.
        if (Looper.myLooper() == Looper.getMainLooper() && mPendingTasks.get() == 0) {
            task.run();
        } else {
            // Counted before posting, so a main-thread call made right after this one sees a
            // pending task and queues too.
            mPendingTasks.incrementAndGet();
            mMainHandler.post(() -> {
                // Decremented as the task starts, so the count holds only the tasks that have not
                // yet begun.
                mPendingTasks.decrementAndGet();
                task.run();
            });
        }
    }

    /**
     * Command methods hand their work to runOnMain and return before it runs; read methods answer
     * directly on the caller's thread.
     */
    private final class ServiceStub extends IMusicService.Stub {

        @Override
        public void playOnline(Music music) {
            runOnMain(() -> MusicPlayerService.this.playOnline(music));
        }

        @Override
        public void playOnlineOnly(Music music) {
            runOnMain(() -> MusicPlayerService.this.playOnlineOnly(music));
        }

        @Override
        public void play(int position) {
            runOnMain(() -> MusicPlayerService.this.play(position));
        }

        @Override
        public void playPlaylist(List<Music> playlist, int position, String pid) {
            // The list is copied now, on the calling thread, so later changes the caller makes to
            // its list do not reach the queued command.
            List<Music> copy = playlist == null ? null : new ArrayList<>(playlist);
            runOnMain(() -> MusicPlayerService.this.playPlaylist(copy, position, pid));
        }

        @Override
        public void playPause() {
            runOnMain(MusicPlayerService.this::playPause);
        }

        @Override
        public void prev() {
            runOnMain(MusicPlayerService.this::prev);
        }

        @Override
        public void next() {
            runOnMain(MusicPlayerService.this::next);
        }

        @Override
        public void seekTo(int ms) {
            runOnMain(() -> MusicPlayerService.this.seekTo(ms));
        }

        @Override
        public boolean isPlaying() {
            // Reads the volatile flags and the player directly, without waiting for commands that
            // are still queued.
            return isPlayerPlaying();
        }

        @Override
        public long position() {
            return getPosition();
        }

        @Override
        public long getDuration() {
            return MusicPlayerService.this.getDuration();
        }

        @Override
        public Music getPlayingMusic() {
            // The lock makes this read see the latest write made on the main thread.
            synchronized (mLock) {
                return mPlayingMusic;
            }
        }

        @Override
        public String getSongName() {
            synchronized (mLock) {
                return mPlayingMusic == null ? null : mPlayingMusic.getTitle();
            }
        }

        @Override
        public String getSongArtist() {
            synchronized (mLock) {
                return mPlayingMusic == null ? null : mPlayingMusic.getArtist();
            }
        }

        @Override
        public List<Music> getPlayList() {
            synchronized (mLock) {
                // Returns a copy, so the caller never iterates the queue while the main thread
                // changes it.
                return new ArrayList<>(mPlayQueue);
            }
        }

        @Override
        public void setPlayList(List<Music> playlist) {
            List<Music> copy = playlist == null ? null : new ArrayList<>(playlist);
            runOnMain(() -> MusicPlayerService.this.setPlayList(copy));
        }

        @Override
        public void refresh(Music music) {
            runOnMain(() -> MusicPlayerService.this.refresh(music));
        }

        @Override
        public void removeFromQueue(Music music) {
            runOnMain(() -> MusicPlayerService.this.removeFromQueue(music));
        }

        @Override
        public void clearQueue() {
            runOnMain(MusicPlayerService.this::clearQueue);
        }
    }
}
