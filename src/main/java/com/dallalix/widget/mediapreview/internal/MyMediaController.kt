/*
 * A playback control bar that inflates its own layout of play/pause, rewind, fast-forward, a seek
 * bar and two time labels, and drives the MediaPlayerControl passed to setMediaPlayer. Showing and
 * hiding switch its visibility and tell the hosting PlayVideoActivity to leave or enter full
 * screen, and a fade-out runnable hides it after a timeout. While it is shown and the media plays,
 * a progress runnable reposts itself on each whole second and refreshes the bar and labels through
 * setProgress. Touches, keys, button clicks and seek-bar drags all go back through show, so any
 * interaction restarts the hide timer. setMediaPlayer must be called before show, keys or clicks,
 * because those read the player with !!.
 */
package com.dallalix.widget.mediapreview.internal

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dallalix.widget.R
import com.dallalix.widget.mediapreview.PlayVideoActivity

import java.util.Formatter
import java.util.Locale

class MyMediaController : MediaController {
    private var mRoot: View? = null
    internal var mPlayer: MediaController.MediaPlayerControl? = null
    private lateinit var mContext: Context
    private var mAnchor: View? = null
    private lateinit var mPauseButton: ImageView
    private lateinit var mFfwdButton: ImageView
    private lateinit var mRewButton: ImageView
    private lateinit var mProgress: ProgressBar
    private lateinit var mEndTime: TextView
    internal lateinit var mCurrentTime: TextView
    /**
     * True while the user drags the thumb. setProgress then returns early and the ticker stops
     * rescheduling, so playback updates do not move the bar under the finger.
     */
    internal var mDragging: Boolean = false
    /**
     * Tracks the visible state: show does its setup only on the false-to-true step, and hide acts
     * only while this is true.
     */
    internal var mShowing: Boolean = false
    private var mListenersSet: Boolean = false
    private var mUseFastForward: Boolean = false
    /**
     * Always true, so initControllerView leaves the visibility of the fast-forward and rewind
     * buttons as the layout sets it.
     */
    private val mFromXml = true
    private var mFormatBuilder: StringBuilder? = null
    private var mFormatter: Formatter? = null
    /**
     * Default time in milliseconds before the bar hides itself.
     */
    internal val sDefaultTimeout = 3000
    /**
     * Zero means no colour was chosen; customProgressBar then replaces it with the library accent
     * colour.
     */
    var nAccentColor: Int = 0

    private val mSeekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(bar: SeekBar) {
            // A one-hour timeout keeps the bar up during the drag, and removing the ticker stops
            // it from overwriting the dragged position.
            show(3600000)
            mDragging = true
            removeCallbacks(mShowProgress)
        }

        override fun onProgressChanged(bar: SeekBar, progress: Int, fromuser: Boolean) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return
            }

            val duration = mPlayer!!.duration.toLong()
            // Progress runs from 0 to 1000, so a 200000 ms clip dragged to 250 seeks to 50000 ms;
            // Long arithmetic keeps the product from overflowing.
            val newposition = duration * progress / 1000L
            mPlayer?.seekTo(newposition.toInt())
            mCurrentTime?.text = stringForTime(newposition.toInt())
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            // Cleared first, or setProgress would return early and leave the bar unchanged.
            mDragging = false
            setProgress()
            updatePausePlay()
            show(sDefaultTimeout)

            // Ensure that progress is properly updated in the future,
            // the call to show() does not guarantee this because it is a
            // no-op if we are already showing.
            post(mShowProgress)
        }
    }

    /**
     * This constructor neither sets mContext nor inflates the layout; the other two build the
     * controls.
     */
    constructor(context: Context) : super(context)

    /**
     * After XML inflation, onFinishInflate applies the accent tint to the seek bar.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        makeControllerNewView()
    }

    constructor(context: Context, useFastForward: Boolean) : super(context, useFastForward) {
        mContext = context
        mUseFastForward = useFastForward
        makeControllerNewView()
    }

    /**
     * Only stores the anchor. Until it is set, show refreshes the icon and timers but never makes
     * the bar visible, and hide returns at once.
     */
    override fun setAnchorView(view: View) {
        mAnchor = view
    }

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl) {
        mPlayer = player
        // Sets the icon to the player's current state at once.
        updatePausePlay()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Needs mProgress, which the constructor's inflation has already bound.
        customProgressBar()
    }

    override fun show() {
        show(sDefaultTimeout)
    }

    override fun addView(child: View) {
        super.addView(child)
    }

    override fun show(timeout: Int) {
        // Setup runs only on the hidden-to-shown step and only once an anchor is set. Otherwise,
        // only the play/pause icon, ticker and hide timer are refreshed. mContext must be a PlayVideoActivity,
        // or the cast throws.
        if (!mShowing && mAnchor != null) {
            setProgress()
            if (mPauseButton != null) {
                mPauseButton.requestFocus()
            }
            disableUnsupportedButtons()

            visibility = View.VISIBLE
            mShowing = true
            (mContext as PlayVideoActivity).notfullScreen()
        }
        updatePausePlay()
        // Starts the per-second ticker whether or not the bar was already showing.
        post(mShowProgress)

        // Removing the pending fade-out before posting a new one restarts the timer. A timeout of
        // 0 keeps the bar up until hide is called.
        removeCallbacks(mFadeOut)
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout.toLong())
        }
    }

    private val mFadeOut = Runnable { hide() }

    override fun hide() {
        if (mAnchor == null) {
            return
        }
        if (mShowing) {
            try {
                removeCallbacks(mShowProgress)
                visibility = View.GONE
                (mContext as PlayVideoActivity).fullScreen()
            } catch (ex: IllegalArgumentException) {
                Log.w("MediaController", "already removed")
            }

            // Cleared even when the view update threw, so a later show runs its setup again.
            mShowing = false
        }
    }

    fun setAccentColor(accentColor: Int) {
        nAccentColor = accentColor
        // Tints the bar again at once with the new colour.
        customProgressBar()
    }

    override fun isShowing(): Boolean {
        return mShowing
    }

    protected fun makeControllerNewView(): View {
        val inflate = mContext
            .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's children are added to this controller itself.
        mRoot = inflate.inflate(R.layout.lib_media_controller, this, true)
        initControllerView(mRoot!!)

        return mRoot!!
    }

    protected fun initControllerView(v: View) {
        mPauseButton = v.findViewById<View>(R.id.pause) as ImageView
        if (mPauseButton != null) {
            mPauseButton.requestFocus()
            mPauseButton.setOnClickListener {
                doPauseResume()
                show(sDefaultTimeout)
            }

        }

        mFfwdButton = v.findViewById<View>(R.id.ffwd) as ImageView
        if (mFfwdButton != null) {
            mFfwdButton.setOnClickListener { onFfwdClick() }

            if (!mFromXml) {
                mFfwdButton.setVisibility(if (mUseFastForward) View.VISIBLE else View.GONE)
            }
        }

        mRewButton = v.findViewById<View>(R.id.rew) as ImageView
        if (mRewButton != null) {
            mRewButton.setOnClickListener { onRewClick() }

            if (!mFromXml) {
                mRewButton.setVisibility(if (mUseFastForward) View.VISIBLE else View.GONE)
            }
        }

        mProgress = v.findViewById<View>(R.id.mediacontroller_progress) as ProgressBar
        if (mProgress != null) {
            if (mProgress is SeekBar) {
                (mProgress as SeekBar).setOnSeekBarChangeListener(mSeekListener)
            }
            // A scale of 1000 makes progress a fraction of the duration in thousandths, which
            // setProgress and the seek listener both assume.
            mProgress.setMax(1000)
        }

        mEndTime = v.findViewById<View>(R.id.time) as TextView
        mCurrentTime = v.findViewById<View>(R.id.time_current) as TextView
        mFormatBuilder = StringBuilder()
        // The formatter writes into mFormatBuilder, which stringForTime empties before each use.
        mFormatter = Formatter(mFormatBuilder!!, Locale.getDefault())
    }

    /**
     * Loads a fresh progress drawable and thumb on each call and tints both with SRC_IN, which
     * keeps their shapes but replaces their colour. The cast at the end expects the layout's
     * progress view to be a SeekBar.
     */
    fun customProgressBar() {
        val context = getContext()
        val drawable = context.resources.getDrawable(R.drawable.lib_video_preview_progress_bg)
        val layerDrawable = drawable as LayerDrawable

        if (nAccentColor == 0) {
            nAccentColor = ContextCompat.getColor(getContext(), R.color.lib_media_picker_accent)
        }

        layerDrawable.colorFilter =
            PorterDuffColorFilter(nAccentColor, PorterDuff.Mode.SRC_IN)
        mProgress.progressDrawable = layerDrawable
        val draw = ContextCompat.getDrawable(
            getContext(),
            R.drawable.lib_video_preview_seek_bar_thumb
        )
        draw?.colorFilter = PorterDuffColorFilter(nAccentColor, PorterDuff.Mode.SRC_IN)
        (mProgress as SeekBar).thumb = draw
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        // Only the first ACTION_DOWN of a press acts. Repeats and the matching up event are still
        // consumed by the branches that return true.
        val uniqueDown = event.repeatCount == 0 && event.action == KeyEvent.ACTION_DOWN
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                doPauseResume()
                show(sDefaultTimeout)
                if (mPauseButton != null) {
                    mPauseButton.requestFocus()
                }
            }
            return true
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown) {
                val player = mPlayer!!
                if (!player.isPlaying()) {
                    player.start()
                    updatePausePlay()
                    show(sDefaultTimeout)
                }
            }
            return true
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown) {
                val player = mPlayer!!
                if (player.isPlaying()) {
                    player.pause()
                    updatePausePlay()
                    show(sDefaultTimeout)
                }
            }
            return true
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return super.dispatchKeyEvent(event)
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                hide()
            }
            return true
        }

        // Any other key keeps the bar visible for another timeout and is then dispatched normally.
        show(sDefaultTimeout)
        return super.dispatchKeyEvent(event)

    }

    private fun doPauseResume() {
        val player = mPlayer
        if (player != null) {
            if (player.isPlaying()) {
                player.pause()
                player.pause()
            } else {
                player.start()
            }
        }
        updatePausePlay()
    }

    private val mShowProgress = object : Runnable {
        override fun run() {

            val pos = setProgress()
            if (!mDragging && mShowing && mPlayer!!.isPlaying()) {
                // The delay lands on the next whole second: at position 2350 ms the next tick
                // comes after 650 ms. The loop stops once the user drags, the bar hides or
                // playback stops.
                postDelayed(this, (1000 - pos % 1000).toLong())
            }
        }
    }

    internal fun updatePausePlay() {
        // mRoot is null until the layout is inflated, so early calls do nothing.
        if (mRoot == null || mPauseButton == null) {
            return
        }

        if (mPlayer!!.isPlaying()) {
            mPauseButton.setImageResource(android.R.drawable.ic_media_pause)
        } else {
            mPauseButton.setImageResource(android.R.drawable.ic_media_play)
        }
    }

    private fun onFfwdClick() {
        val player = mPlayer!!
        var pos = player.currentPosition
        // Adds 15 seconds with no limit here; the player receives the raw position.
        pos += 15000
        player.seekTo(pos)
        setProgress()

        show(sDefaultTimeout)
    }

    private fun onRewClick() {
        val player = mPlayer!!
        var pos = player.currentPosition
        // Goes back 5 seconds, so the value can fall below zero before seekTo sees it.
        pos -= 5000
        player.seekTo(pos)
        setProgress()

        show(sDefaultTimeout)
    }

    /**
     * Only disables controls and never enables them again. The seek bar is disabled only when
     * neither direction of seeking is supported.
     */
    private fun disableUnsupportedButtons() {
        try {
            var player: MediaController.MediaPlayerControl
            if (mPauseButton != null) {
                player = mPlayer!!
                if (!player.canPause()) {
                    mPauseButton.setEnabled(false)
                }
            }

            if (mRewButton != null) {
                player = mPlayer!!
                if (!player.canSeekBackward()) {
                    mRewButton.setEnabled(false)
                }
            }

            if (mFfwdButton != null) {
                player = mPlayer!!
                if (!player.canSeekForward()) {
                    mFfwdButton.setEnabled(false)
                }
            }

            if (mProgress != null) {
                player = mPlayer!!
                if (!player.canSeekBackward() && !player.canSeekForward()) {
                    mProgress.setEnabled(false)
                }
            }
        } catch (ex: IncompatibleClassChangeError) {
            // We were given an old version of the interface, that doesn't have
            // the canPause/canSeekXYZ methods. This is OK, it just means we
            // assume the media can be paused and seeked, and so we don't disable
            // the buttons.
        }

    }

    /**
     * Returns the current position in milliseconds, or 0 with no player or during a drag. At 30000
     * ms of a 120000 ms clip the bar is set to 250.
     */
    internal fun setProgress(): Int {
        if (mPlayer == null || mDragging) {
            return 0
        }
        var position = mPlayer!!.currentPosition
        val duration = if (mPlayer != null) mPlayer!!.duration else 1
        if (mProgress != null) {
            // A zero or negative duration leaves the primary progress unchanged, which avoids
            // dividing by zero.
            if (duration > 0) {
                // use long to avoid overflow
                val pos = 1000L * position / duration
                mProgress.progress = pos.toInt()
            }
            val percent = mPlayer?.bufferPercentage ?: 0
            // bufferPercentage is 0 to 100, so multiplying by 10 puts it on the bar's 0 to 1000
            // scale.
            mProgress.secondaryProgress = percent * 10
        }

        if (mEndTime != null)
            mEndTime.setText(stringForTime(duration))
        if (mCurrentTime != null)
            mCurrentTime.setText(stringForTime(position))

        return position
    }

    /**
     * Every touch is consumed: a press keeps the bar up with no timeout, lifting the finger starts
     * the normal timeout, and a cancel hides it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> show(0) // show until hide is called
            MotionEvent.ACTION_UP -> show(sDefaultTimeout) // start timeout
            MotionEvent.ACTION_CANCEL -> hide()
            else -> {
            }
        }
        return true
    }

    /**
     * For example, 3723000 ms is 3723 s and gives "1:02:03", while 65000 ms gives "01:05"; hours
     * appear only when there is at least one.
     */
    internal fun stringForTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        mFormatBuilder!!.setLength(0)
        return if (hours > 0)
            mFormatter!!.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        else
            mFormatter!!.format("%02d:%02d", minutes, seconds).toString()
    }
}
