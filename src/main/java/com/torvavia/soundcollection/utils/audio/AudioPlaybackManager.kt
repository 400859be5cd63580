/*
 * Plays one audio file at a time through a single shared MediaPlayer, reached through the
 * companion instance, and reports start, pause and stop to an optional listener. playAudio either
 * resumes the player that already holds the same path, or tears down the current player and
 * prepares a new one asynchronously. Playback then begins in the prepared callback. Completion and
 * stopAudio both release the player, clear the path and drop the listener, so a later call with
 * the same path starts from the beginning.
 */
package com.torvavia.soundcollection.utils.audio

import android.media.AudioAttributes
import android.media.MediaPlayer
import java.io.IOException

class AudioPlaybackManager : MediaPlayer.OnCompletionListener {

    private var mMediaPlayer: MediaPlayer? = null
    private var mMediaPath: String? = null
    private var mListener: OnPlayStateListener? = null


    interface OnPlayStateListener {
        fun onStart()
        fun onPause()
        fun onStop()
    }

    fun playAudio(path: String, listener: OnPlayStateListener?) {
        // 如果传入的路径和当前播放的路径相同，且播放器对象不为空，
        // 说明是继续播放
        if (path == mMediaPath && mMediaPlayer != null) {
            mMediaPlayer!!.start()
            mListener = listener
        } else { // 说明是播放新路径的音频文件
            // This runs before the new listener is stored, so the previous listener receives
            // onStop and is then cleared.
            stopAudio()
            mListener = listener
            mMediaPath = path
            startPlay(mMediaPath!!)
            // When the data source fails, startPlay leaves mMediaPlayer null, so onStart is
            // skipped.
            if (null != mListener && mMediaPlayer != null) {
                mListener!!.onStart()
            }
        }
    }


    fun pauseAudio() {
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            mMediaPlayer!!.pause()
            if (null != mListener) {
                mListener!!.onPause()
            }
        }
    }

    fun stopAudio() {
        if (mMediaPlayer != null) {
            stopPlayer()
            if (null != mListener) {
                mListener?.onStop()
            }
            // The listener is cleared only when a player existed, so calling stop while idle keeps
            // it.
            mListener = null
        }
    }

    private fun startPlay(path: String) {
        mMediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            setOnCompletionListener(this@AudioPlaybackManager)
            setOnPreparedListener { mp -> mp.start() }
            try {
                reset()
                setDataSource(path)
                prepareAsync()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                release()
                // This return exits startPlay itself before mMediaPlayer is assigned, so the field
                // stays null.
                return
            } catch (e: IOException) {
                e.printStackTrace()
                release()
                return
            }
        }
    }

    override fun onCompletion(player: MediaPlayer) {
        releasePlayer()
        if (null != mListener) {
            mListener?.onStop()
        }
        mListener = null
    }

    private fun releasePlayer() {
        mMediaPlayer?.release()
        mMediaPlayer = null
        mMediaPath = null
    }

    private fun stopPlayer() {
        mMediaPlayer?.stop()
        releasePlayer()
    }

    companion object {
        val instance: AudioPlaybackManager by lazy { AudioPlaybackManager() }
    }
}
