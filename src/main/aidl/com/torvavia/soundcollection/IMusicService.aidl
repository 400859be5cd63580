package com.torvavia.soundcollection;

import com.torvavia.soundcollection.model.musicbean.Music;

/**
 * The music service's calls: the play queue, the song being played and its playback.
 * Positions and durations are in milliseconds.
 */
interface IMusicService {
    void playOnline(in Music music);
    void playOnlineOnly(in Music music);
    void play(int position);
    void playPlaylist(in List<Music> playlist, int position, String pid);
    void playPause();
    void prev();
    void next();
    void seekTo(int ms);
    boolean isPlaying();
    long position();
    long getDuration();
    Music getPlayingMusic();
    String getSongName();
    String getSongArtist();
    List<Music> getPlayList();
    void setPlayList(in List<Music> playlist);
    void refresh(in Music music);
    void removeFromQueue(in Music music);
    void clearQueue();
}
