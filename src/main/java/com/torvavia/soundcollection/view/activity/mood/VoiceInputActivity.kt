/*
 * Records a voice clip while the user holds the microphone image, then uploads it with its
 * duration through the view model. A press starts AudioRecordManager and a one-second timer that
 * counts mRecordSeconds. A release stops both and uploads the clip only if at least one second was
 * counted. The upload LiveData hides the loading view and shows a toast. On success it also sends
 * "onRefreshMoodDairy" and closes the screen. onStop also stops any recording.
 */
package com.torvavia.soundcollection.view.activity.mood

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dallalix.lego.message.LegoMessageManager
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityVoiceInputBinding
import com.torvavia.soundcollection.utils.audio.AudioRecordManager
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "语音录入")
class VoiceInputActivity : BaseActivity<ActivityVoiceInputBinding, MoodDiaryVM>() {

    /**
     * 是否已经开始录制
     */
    private var mIsStartRecord = false

    /**
     * TimerTask runs on a background thread, so each tick posts its work to the UI thread.
     */
    private var mTimer: Timer? = null
    /**
     * Counts whole seconds since recording began. The first tick comes after 1000 ms, so a release
     * before then reads 0.
     */
    private var mRecordSeconds = 0
    /**
     * The format has only a date, so every recording made on the same day maps to the same file
     * name, and generateRecordFile deletes the older one.
     */
    private val mSimpleDataFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private var mRecordFile: File? = null

    override fun getContentViewId(): Int = R.layout.activity_voice_input

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initEvent()

        observe()
    }

    /**
     * Leaving the screen ends capture and resets the counter.
     */
    override fun onStop() {
        super.onStop()
        stopRecord()
    }

    private fun observe() {
        nViewModel.liveUploadVoice.observe(this) {
            hideLoading()
            // A null result counts as a failure.
            if (it == true) {
                showToast(getString(R.string.upload_file_succeed))
                LegoMessageManager.getInstance().sendEmptyMessage("onRefreshMoodDairy")
                finish()
            } else {
                showToast(getString(R.string.upload_file_failed))
            }
        }
    }

    private fun initEvent() {
        // Returning true for ACTION_DOWN is what lets this listener go on to receive ACTION_UP for
        // the same gesture.
        nViewDataBinding.ivVoice.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> startRecord()
                MotionEvent.ACTION_UP -> {
                    // The flag stays false when the press only triggered the permission request.
                    if (!mIsStartRecord) return@setOnTouchListener false
                    // stopRecord() resets the counter, so keep the duration first
                    val recordSeconds = mRecordSeconds
                    // Example: a release after 0.8 s sees 0, shows a toast and uploads nothing. A
                    // release after 2.3 s sees 2 and uploads with duration 2.
                    if (recordSeconds < 1) {
                        showToast(getString(R.string.recording_time_too_short))
                        stopRecord()
                    } else {
                        stopRecord()
                        // mRecordFile is null if file creation failed.
                        mRecordFile?.let { uploadVoice(it, recordSeconds) }
                    }
                }
            }
            return@setOnTouchListener true
        }
    }

    private fun setVoiceInputViewVisible(visible: Boolean) {
        if (visible) {
            nViewDataBinding.ivVoice.visibility = View.GONE
            nViewDataBinding.flVoiceInput.visibility = View.VISIBLE
        } else {
            nViewDataBinding.ivVoice.visibility = View.VISIBLE
            nViewDataBinding.flVoiceInput.visibility = View.GONE
        }
    }

    private fun startRecord() {
        // When permission is missing, the check requests it and the press does nothing more.
        if (!checkRecordAudioPermission()) return

        mIsStartRecord = true
        // If file creation fails, startRecord returns before the UI, wave view or recorder are
        // touched.
        mRecordFile = generateRecordFile() ?: return

        setVoiceInputViewVisible(true)

        nViewDataBinding.waveView.startRecord()

        // The shared recorder needs its output path before startRecord.
        AudioRecordManager.instance.setFilePath(mRecordFile!!.absolutePath)
        AudioRecordManager.instance.startRecord()

        startTime()
    }

    private fun stopRecord() {
        mIsStartRecord = false

        setVoiceInputViewVisible(false)

        nViewDataBinding.waveView.stopRecord()

        AudioRecordManager.instance.stopRecord()

        stopTime()
    }

    /**
     * Repeats every 1000 ms after an initial 1000 ms delay. The label below shows the count at
     * once, which is 0 because stopTime reset it.
     */
    private fun startTime() {
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    mRecordSeconds++
                    nViewDataBinding.tvRecordDuration.text = getString(R.string.record_seconds, mRecordSeconds)
                }
            }
        }, 1000, 1000)

        nViewDataBinding.tvRecordDuration.text = getString(R.string.record_seconds, mRecordSeconds)
    }

    private fun stopTime() {
        mTimer?.cancel()
        mTimer = null
        mRecordSeconds = 0
    }

    private fun generateRecordFile(): File? {
        // Recordings live under cacheDir/VoiceInput, which is created if it is missing.
        val fileDirectory = File("${cacheDir.absolutePath}${File.separator}VoiceInput").apply {
            if (!exists())
                mkdirs()
        }
        return try {
            File(
                "${fileDirectory.absolutePath}${File.separator}${mSimpleDataFormat.format(Date(System.currentTimeMillis()))}.mp4"
            ).apply {
                if (exists()) {
                    delete()
                }
                createNewFile()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            // A null result makes startRecord abort.
            null
        }
    }

    private fun checkRecordAudioPermission(): Boolean {
        val flag = (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED)
        if (!flag)
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                1
            )
        return flag
    }

    private fun uploadVoice(file: File, duration: Int) {
        // If the file no longer exists, nothing is uploaded and no loading view is shown.
        if (file.exists()) {
            showLoading()
            nViewModel.uploadVoice(file, duration)
        }
    }

}
