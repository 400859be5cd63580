/*
 * Shows the songs of one music type and relays the user's like and play-queue actions to the
 * server, mirroring each accepted change into PlayManager. getMusicSongList fills two parallel
 * lists: the server rows in musicSongList and their converted Music objects in musicList. It then
 * sends musicList to the screen. Like changes update the passed Music, PlayManager and matching
 * musicList entries, then resend the list. Queue changes call the server first and touch the local
 * queue only on success. getPlayList rebuilds the queue from the server and starts playing it.
 */
package com.torvavia.soundcollection.viewmodel;

import com.torvavia.soundcollection.helper.MusicCovertHelper;
import com.torvavia.soundcollection.model.bean.MusicSong;
import com.torvavia.soundcollection.model.musicbean.Music;
import com.torvavia.soundcollection.model.net.HttpServicesFactory;
import com.torvavia.soundcollection.player.PlayManager;

import java.util.ArrayList;
import java.util.List;

public class MusicListViewModel extends BaseMusicViewModel {

    public String musicTypeId = "";

    /**
     * Raw rows from the last non-null song-list reply; addBatchMusicXPlay reads their music ids.
     */
    public List<MusicSong> musicSongList = new ArrayList<>();

    /**
     * Converted counterpart of musicSongList, in the same order; its first entry is what
     * getPlayList tries to keep playing.
     */
    public List<Music> musicList = new ArrayList<>();

    /**
     * 获取指定类型的歌曲列表
     */
    public void getMusicSongList(String musicTypeId) {
        HttpServicesFactory.getHttpServiceApi().getMusicSongList(musicTypeId).enqueue(new HttpRequestCallback<List<MusicSong>>() {
            @Override
            public void onSuccess(List<MusicSong> list) {
                // A null reply leaves both lists and the screen unchanged. An empty list clears
                // both and sends an empty list.
                if (list != null) {
                    musicSongList.clear();
                    musicSongList.addAll(list);

                    musicList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        Music music = MusicCovertHelper.songCovertMusic(list.get(i));
                        musicList.add(music);
                    }
                    sendMessage("MusicListActivity&&setMusicList", musicList);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 添加喜欢
     *
     * @param music
     */
    @Override
    public void addMusicXLike(Music music) {
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);

        HttpServicesFactory.getHttpServiceApi().addMusicXLike(musicSong).enqueue(new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(String collectId) {
                // The server-issued collect id marks the song as liked. It is written to the
                // passed music, then pushed to PlayManager and to any musicList entry with the
                // same mid.
                music.setCollectId(collectId);
                PlayManager.refreshMusicInfo(music);
                changeMusicListCollectedState(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 移除喜欢
     *
     * @param music
     */
    @Override
    public void deleteMusicXLike(Music music) {
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);

        HttpServicesFactory.getHttpServiceApi().deleteMusicXLike(musicSong).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // An empty collect id marks the song as not liked.
                music.setCollectId("");
                PlayManager.refreshMusicInfo(music);
                changeMusicListCollectedState(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 添加歌曲到播放列表
     *
     * @param music
     */
    @Override
    public void addMusicXPlay(Music music) {
        //检测需要添加的歌曲是否已经在播放列表中, 如果已经在播放列表中, 直接播放, 不需要执行添加操作
        if (PlayManager.checkMusicPlayList2Play(music)) {
            return;
        }
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);

        HttpServicesFactory.getHttpServiceApi().addMusicXPlay(musicSong).enqueue(new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(String playId) {
                // playOnline gets the music only after it carries the play id the server assigned.
                music.setPlayId(playId);
                PlayManager.playOnline(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    public void addBatchMusicXPlay() {
        // Joins music ids with commas, so ids 7, 9 and 12 give "7,9,12". An empty song list gives
        // an empty string, which is still sent.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < musicSongList.size(); i++) {
            sb.append(musicSongList.get(i).getMusicId());
            if ((i + 1) != musicSongList.size()) {
                sb.append(",");
            }
        }

        HttpServicesFactory.getHttpServiceApi().addBatchMusicXPlay(sb.toString()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // On success the whole queue is reloaded from the server, and getPlayList then
                // starts playback.
                getPlayList();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 删除歌曲
     * 从播放队列中移除歌曲
     *
     * @param music
     */
    @Override
    public void deleteMusicXPlay(Music music) {
        // A song not in the local queue returns at once, without a server call.
        if (!PlayManager.checkMusicPlayList(music)) {
            return;
        }
        MusicSong musicSong = MusicCovertHelper.musicCovertSongForAdd(music);

        HttpServicesFactory.getHttpServiceApi().deleteMusicXPlay(musicSong).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The local queue changes only after the server confirms, so a failed call leaves
                // the local queue as it was.
                PlayManager.removeFromQueue(music);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 批量删除歌曲
     */
    @Override
    public void deleteBatchMusicXPlay() {
        List<Music> curMusicList = PlayManager.getPlayList();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < curMusicList.size(); i++) {
            // Unlike addBatchMusicXPlay, the ids joined here are play ids from the current
            // PlayManager queue, not music ids.
            sb.append(curMusicList.get(i).getPlayId());
            if ((i + 1) != curMusicList.size()) {
                sb.append(",");
            }
        }
        HttpServicesFactory.getHttpServiceApi().deleteBatchMusicXPlay(sb.toString()).enqueue(new HttpRequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                PlayManager.clearQueue();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

    }

    /**
     * 查询歌曲播放列表
     */
    @Override
    public void getPlayList() {
        HttpServicesFactory.getHttpServiceApi().myPlayList().enqueue(new HttpRequestCallback<List<MusicSong>>() {
            @Override
            public void onSuccess(List<MusicSong> list) {
                if (list != null) {
                    // The song to keep playing is the first entry of this view model's musicList,
                    // not whatever PlayManager is currently playing.
                    Music beforeMusic = null;
                    if (MusicListViewModel.this.musicList != null && MusicListViewModel.this
                            .musicList.size() > 0) {
                        beforeMusic = MusicListViewModel.this.musicList.get(0);
                    }
                    // This local list shadows the musicList field, which is left unchanged.
                    List<Music> musicList = new ArrayList<>();
                    int curPlayMusicPosition = 0;
                    for (int i = 0; i < list.size(); i++) {
                        Music music = MusicCovertHelper.songCovertMusic(list.get(i));
                        musicList.add(music);

                        if (beforeMusic != null) {
                            // If the song appears more than once, the last match wins; with no
                            // match, playback starts at position 0.
                            if (beforeMusic.getMid().equals(music.getMid())) {
                                curPlayMusicPosition = i;
                            }
                        }
                    }
                    PlayManager.play(curPlayMusicPosition, musicList, "11");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

    }

    /**
     * Copies the collect id to every musicList entry with the same mid, then resends the whole
     * list so the screen redraws the like state.
     */
    private void changeMusicListCollectedState(Music music) {
        for (int i = 0; i < musicList.size(); i++) {
            Music curMusic = musicList.get(i);
            if (curMusic.getMid().equals(music.getMid())) {
                curMusic.setCollectId(music.getCollectId());
            }
        }
        sendMessage("MusicListActivity&&setMusicList", musicList);
    }


}
