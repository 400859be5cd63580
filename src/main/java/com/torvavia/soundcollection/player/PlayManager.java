/*
 * Gives the whole app one static entry point to the music service. bindToService starts the
 * service and binds a caller's connection, and the returned token lets unbindFromService release
 * that same pair. Every playback and playlist call goes through run or get. Both of these read the
 * shared mService field, which this class never assigns. While mService is null, commands are
 * dropped and queries return a fixed default. A RemoteException is logged and treated the same
 * way.
 */
package com.torvavia.soundcollection.player;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.dallalix.util.LegoLog;
import com.torvavia.soundcollection.IMusicService;
import com.torvavia.soundcollection.model.musicbean.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐播放的静态入口：绑定 MusicPlayerService，并把播放、播放列表的调用转给它。
 * 服务未连接（mService 为 null）时，操作什么也不做，查询返回空值。
 */
public class PlayManager {

    /**
     * 由绑定的页面在 onServiceConnected 时设置，所有页面共用
     */
    public static IMusicService mService = null;

    /**
     * 启动并绑定音乐服务。服务是启动的，所以页面解绑后它仍在播放。
     *
     * @return 解绑用的凭据，绑定失败时为 null
     */
    public static ServiceToken bindToService(Context context, ServiceConnection callback) {
        // The same Intent is used to start the service and to bind it, so both requests reach one
        // service instance.
        Intent intent = new Intent(context, MusicPlayerService.class);
        context.startService(intent);
        // bindService returns false when the service cannot be bound; the caller then gets null,
        // and unbindFromService ignores null.
        if (context.bindService(intent, callback, Context.BIND_AUTO_CREATE)) {
            // The token keeps the exact Context and connection, because unbindService needs the
            // same connection object that was bound.
            return new ServiceToken(context, callback);
        }
        return null;
    }

    public static void unbindFromService(ServiceToken token) {
        // A null token comes from a failed bind, so there is nothing to release.
        if (token == null) {
            return;
        }
        // Unbinding does not reset mService; other pages keep calling through it.
        token.mContext.unbindService(token.mConnection);
    }

    /**
     * 播放一首在线音乐：不在播放列表中时加到列表末尾
     */
    public static void playOnline(Music music) {
        run(service -> service.playOnline(music));
    }

    /**
     * 只播放这一首（如反馈的回复音频），不加入播放列表，播完即停
     */
    public static void playOnlineOnly(Music music) {
        run(service -> service.playOnlineOnly(music));
    }

    /**
     * 播放播放列表中的第 position 首
     */
    public static void play(int position) {
        run(service -> service.play(position));
    }

    /**
     * 以 list 为播放列表，播放其中第 position 首
     *
     * @param pid 列表来源（如 "11" 分类与搜索，"22" 收藏，"33" 专栏）
     */
    public static void play(int position, List<Music> list, String pid) {
        // The service method takes its arguments in a different order: the list first, then the
        // position, then the pid.
        run(service -> service.playPlaylist(list, position, pid));
    }

    /**
     * 播放/暂停
     */
    public static void playPause() {
        // The service toggles the state, so the same call pauses a playing song and resumes a
        // paused one.
        run(IMusicService::playPause);
    }

    public static void prev() {
        run(IMusicService::prev);
    }

    public static void next() {
        run(IMusicService::next);
    }

    /**
     * 跳到 ms 毫秒处；试听歌曲最多跳到试听结束处
     */
    public static void seekTo(int ms) {
        run(service -> service.seekTo(ms));
    }

    public static boolean isPlaying() {
        // Reports not playing while disconnected.
        return get(IMusicService::isPlaying, false);
    }

    /**
     * 当前播放位置（毫秒）
     */
    public static long position() {
        return get(IMusicService::position, 0L);
    }

    /**
     * 当前歌曲总时长（毫秒），未加载完时为 0
     */
    public static long getDuration() {
        return get(IMusicService::getDuration, 0L);
    }

    public static Music getPlayingMusic() {
        // Null while disconnected, as well as whatever the service returns when nothing is loaded.
        return get(IMusicService::getPlayingMusic, null);
    }

    public static String getSongName() {
        return get(IMusicService::getSongName, null);
    }

    public static String getSongArtist() {
        return get(IMusicService::getSongArtist, null);
    }

    /**
     * 播放列表；服务未连接时为空列表
     */
    public static List<Music> getPlayList() {
        // Each disconnected call builds a new empty list, so callers can modify the result without
        // touching shared state.
        return get(IMusicService::getPlayList, new ArrayList<>());
    }

    /**
     * 替换播放列表，不开始播放
     */
    public static void setPlayList(List<Music> list) {
        run(service -> service.setPlayList(list));
    }

    /**
     * 歌曲是否在播放列表中（按 mid）
     */
    public static boolean checkMusicPlayList(Music music) {
        // Matching uses Music.equals through List.contains; while disconnected the list is empty,
        // so this is false.
        return music != null && getPlayList().contains(music);
    }

    /**
     * 歌曲已在播放列表中时直接播放它并返回 true，否则返回 false（由调用方先添加）
     */
    public static boolean checkMusicPlayList2Play(Music music) {
        if (music == null) {
            return false;
        }
        // indexOf gives the first matching index, or -1 when the song is absent or the service is
        // disconnected.
        int position = getPlayList().indexOf(music);
        if (position < 0) {
            return false;
        }
        // This plays the song by its index in the current list rather than re-sending the Music
        // object.
        play(position);
        return true;
    }

    /**
     * 把歌曲的收藏、播放列表信息同步到播放列表中 mid 相同的歌曲
     */
    public static void refreshMusicInfo(Music music) {
        run(service -> service.refresh(music));
    }

    public static void removeFromQueue(Music music) {
        run(service -> service.removeFromQueue(music));
    }

    /**
     * 清空播放列表并停止播放
     */
    public static void clearQueue() {
        run(IMusicService::clearQueue);
    }

    /**
     * 当前歌曲是否为试听：歌曲有试听时长且用户不是会员
     */
    public static boolean checkIsAudition() {
        // Passes the playing song as is, which may be null while disconnected or idle.
        return MusicPlayerService.isAudition(getPlayingMusic());
    }

    /**
     * 试听是否已到试听时长
     */
    public static boolean isTheAuditionOver() {
        Music music = getPlayingMusic();
        // The && short-circuits, so position() is only read, and getAuditionDuration only called,
        // for an audition song; with both at 30000 the result is true because the test is >=.
        return MusicPlayerService.isAudition(music) && position() >= music.getAuditionDuration();
    }

    /**
     * A custom interface is needed because the java.util.function types cannot throw the checked
     * RemoteException that every service call declares.
     */
    private interface ServiceCall {
        void call(IMusicService service) throws RemoteException;
    }

    private interface ServiceQuery<T> {
        T call(IMusicService service) throws RemoteException;
    }

    /**
     * Hands the call to the service; nothing happens while it is not connected.
     */
    private static void run(ServiceCall call) {
        try {
            if (mService != null) {
                // mService is read once for the check and again for the call; this static field is
                // shared by all pages.
                call.call(mService);
            }
        } catch (RemoteException e) {
            LegoLog.e(e);
        }
    }

    /**
     * The service's answer, or whenNotConnected while it is not connected.
     */
    private static <T> T get(ServiceQuery<T> query, T whenNotConnected) {
        try {
            if (mService != null) {
                // The service's answer is returned unchanged, including null.
                return query.call(mService);
            }
        } catch (RemoteException e) {
            LegoLog.e(e);
        }
        // Reached both when disconnected and after a logged RemoteException.
        return whenNotConnected;
    }

    /**
     * bindToService 返回的凭据，unbindFromService 用它解绑
     */
    public static final class ServiceToken {
        private final Context mContext;
        private final ServiceConnection mConnection;

        ServiceToken(Context context, ServiceConnection connection) {
            mContext = context;
            mConnection = connection;
        }
    }
}
