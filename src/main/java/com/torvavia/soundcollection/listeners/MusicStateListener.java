package com.torvavia.soundcollection.listeners;

public interface MusicStateListener {
    /**
     * Called when there is a change to whats playing
     */
    void onMetaChanged();
    /**
     * Separate from onMetaChanged, so implementers handle list changes on their own.
     */
    void onPlaylistChanged();

    /***
     * Restart the loader here
     */
    void restartLoader();
}
