/*
 * Runs a screen that records one audio clip per corpus tab, times it, plays it back and uploads it
 * with its start and end times. The corpus list from the view model fills mTitles and
 * mCorpusBeanList and then builds the tabs, and each tab switch resets all recording state. While
 * capturing, two timers run on the UI thread. A 1 ms tick updates the elapsed time and level
 * readout. A 1 s tick counts down the remaining effective seconds only while the level is loud
 * enough, and opens FaceActivity after 5 s of quiet. Completion needs the countdown to reach 0 and
 * unlocks playback and upload.
 */
package com.torvavia.soundcollection.view.activity.audio

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.adapter.audio.AudioCapturePageAdapter
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityAudioCaptureBinding
import com.torvavia.soundcollection.ext.timeDateFormat
import com.torvavia.soundcollection.ext.timeFormat
import com.torvavia.soundcollection.model.bean.AudioCaptureReq
import com.torvavia.soundcollection.model.bean.CorpusBean
import com.torvavia.soundcollection.utils.audio.AudioPlaybackManager
import com.torvavia.soundcollection.utils.audio.AudioRecordManager
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.view.activity.FaceActivity
import com.torvavia.soundcollection.viewmodel.AudioCaptureVM
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import kotlin.math.log10
import kotlin.math.pow

/**
 * 音频采集
 */
@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "音频采集")
class AudioCaptureActivity : BaseActivity<ActivityAudioCaptureBinding, AudioCaptureVM>() {

    // 标签名称
    private val mTitles = arrayListOf<String>()

    // 语料列表
    private val mCorpusBeanList = arrayListOf<CorpusBean>()
    /**
     * Set by initTabLayout and switchTab. Its getTimeMills() divided by 1000 seeds the countdown,
     * and its corpusName and corpusDuration feed the upload request and the duration text.
     */
    private var mSelectedCorpusBean: CorpusBean? = null

    // 计时状态
    private var mTimingState = State.STOP

    // 计时定时器
    private var mTimer: Timer? = null

    /**
     * GMT keeps the zone offset at 0, so elapsed milliseconds read as a clock: 65,000 ms formats
     * as 00:01:05:00 instead of being shifted by the device's zone.
     */
    private val mSecondDateFormat by lazy {
        SimpleDateFormat("HH:mm:ss:SS", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
    /**
     * Wall time when the current running segment began; onTick subtracts it to get mInterval.
     */
    private var mStartTimeMills = 0L
    /**
     * Set only on a start from STOP, so pausing and resuming keeps the first start time used for
     * the upload.
     */
    private var mCaptureStartMills = 0L
    private var mLastDecibelMills = 0L
    /**
     * Sum of finished segments, e.g. 3,000 ms recorded, paused, then 2,000 ms more shows 5,000 ms;
     * stopTiming zeroes it.
     */
    private var mTotalMills = 0L
    private var mInterval = 0L
    /**
     * Set on every stopAudioCapture, including the one made when completion is accepted.
     */
    private var mEndTimeMills = 0L
    /**
     * Created on the first start and reused across pauses; cleared on a tab switch.
     */
    private var mAudioFile: File? = null
    /**
     * Once true, new capture is refused, and playback and upload become possible; switchTab clears
     * it.
     */
    private var mIsCompleted = false
    private var mIsPlayback = false

    // 剩余有效时间定时器
    private var mRemainingDurationTimer: Timer? = null
    /**
     * Whole seconds still needed at or above EFFECTIVE_DECIBEL; it never goes below 0, and
     * completion needs exactly 0.
     */
    private var mRemainingEffectiveSeconds = 0L

    // 静默时间
    private var mIdleTimeMills = 0L
    /**
     * Keeps FaceActivity from being opened again until its result comes back.
     */
    private var mPromptFlag = false

    /**
     * The observers are registered before initData issues the corpus request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observe()
        initData()
        initEvent()
    }

    /**
     * Cancels both timers and stops the recorder and playback so nothing runs after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAudioCapture()
        stopPlayback()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_audio_capture
    }

    private fun initView() {
        initTitleBar()
        // Shows 0 seconds until a corpus arrives.
        setRemainingEffectiveDuration(0)
    }

    private fun initTitleBar() {
        rightText?.setTextColor(ContextCompat.getColor(this, R.color.bg_light_green5))
        setRightBtnShow(true)
        setRightBtnText(getString(R.string.upload))
    }

    private fun initTabLayout() {
        // The adapter receives the same list objects this activity fills in observe.
        nViewDataBinding.vp.adapter =
            AudioCapturePageAdapter(this, supportFragmentManager, mTitles, mCorpusBeanList)
        nViewDataBinding.tab.setupWithViewPager(nViewDataBinding.vp)
        nViewDataBinding.tab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                switchTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // 初始化页面
        if (mCorpusBeanList.isNotEmpty()) {
            mSelectedCorpusBean = mCorpusBeanList[0]
            mRemainingEffectiveSeconds = (mSelectedCorpusBean?.getTimeMills() ?: 0) / 1000
            switchTab(0)
        }
    }

    private fun initData() {
        nViewModel.requestCorpus()
    }

    private fun observe() {
        nViewModel.liveCorpus.observe(this) {
            // A null or empty result is ignored and any existing tabs are kept.
            if (!it.isNullOrEmpty()) {
                val list = it.map { it.corpusName }
                mTitles.clear()
                mTitles.addAll(list)
                mCorpusBeanList.clear()
                mCorpusBeanList.addAll(it)
                initTabLayout()
            }
        }
        nViewModel.liveUploadAudioCapture.observe(this) {
            // A null result is treated as failure.
            if (it == true) {
                showToast(getString(R.string.upload_file_succeed))
                finish()
            } else {
                showToast(getString(R.string.upload_file_failed))
            }
        }
    }

    private fun initEvent() {
        nViewDataBinding.ivStart.setOnClickListener {
            // Pausing a running button skips the permission check. Starting needs the permission,
            // and while it is missing the click only triggers the request and changes nothing.
            if (nViewDataBinding.ivStart.isSelected || checkRecordAudioPermission()) {
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    if (mIsPlayback) {
                        startPlayback()
                    } else {
                        if (!mIsCompleted) {
                            startAudioCapture()
                        } else {
                            showToast(getString(R.string.audio_capture_completed))
                        }
                    }
                } else {
                    if (mIsPlayback) {
                        pausePlayback()
                    } else {
                        pauseAudioCapture()
                    }
                }
            }
        }
        nViewDataBinding.ivCompleted.setOnClickListener {
            if (mIsPlayback || mIsCompleted) {
                showToast(getString(R.string.audio_capture_completed))
                return@setOnClickListener
            }
            // The clip can be finished only after the full effective duration has been heard.
            // stopAudioCapture records mEndTimeMills before the flag is set.
            if (mRemainingEffectiveSeconds == 0L) {
                stopAudioCapture()
                mIsCompleted = true
            } else {
                showToast(getString(R.string.enter_the_audio_of_effective_duration))
            }
        }
        nViewDataBinding.ivPlayback.setOnClickListener {
            if (mIsCompleted) {
                startPlayback()
            } else {
                showToast("结束录音后才能播放")
            }
        }
    }

    /**
     * Uploads only after completion and only if a file exists. The duration is end minus start
     * wall time, so pauses count: starting at 10:00:00 and ending at 10:01:30 gives 90,000 ms.
     */
    override fun onRightBtnClicked(view: View) {
        if (mIsCompleted) {
            if (mIsPlayback) {
                stopPlayback()
            }
            mAudioFile?.apply {
                val req = AudioCaptureReq(
                    mSelectedCorpusBean?.corpusName ?: "",
                    null,
                    captureStartTime = timeDateFormat.format(mCaptureStartMills),
                    captureDuration = timeFormat.format(mEndTimeMills - mCaptureStartMills),
                    captureEffectiveDuration = mSelectedCorpusBean?.corpusDuration ?: "",
                    captureEndTime = timeDateFormat.format(mEndTimeMills)
                )
                nViewModel.uploadAudioCaptureInfo(this, req)
            }
        }
    }

    /**
     * index must be within mCorpusBeanList. stopAudioCapture calls resetUI again after the timers
     * are stopped, which overwrites anything a late tick wrote.
     */
    private fun switchTab(index: Int) {
        mSelectedCorpusBean = mCorpusBeanList[index]
        mRemainingEffectiveSeconds = (mSelectedCorpusBean?.getTimeMills() ?: 0) / 1000
        resetUI()
        stopAudioCapture()
        stopPlayback()
        mAudioFile = null
        mIsCompleted = false
        mIsPlayback = false
    }

    private fun resetUI() {
        setRecordingDuration(0)
        setRemainingEffectiveDuration(mSelectedCorpusBean?.getTimeMills() ?: 0)
        getSoundParameter(0)
        nViewDataBinding.ivStart.isSelected = false
    }

    private fun setRecordingDuration(duration: Long) {
        nViewDataBinding.tvDuration.text = getString(
            R.string.audio_capture_duration, mSecondDateFormat.format(duration),
            mSelectedCorpusBean?.corpusDuration
        )
    }

    /**
     * Takes milliseconds and shows whole seconds, e.g. 30,500 shows 30.
     */
    private fun setRemainingEffectiveDuration(timeMills: Long) {
        nViewDataBinding.tvDurationDesc.text =
            getString(R.string.audio_capture_duration_desc, timeMills / 1000)
    }

    /**
     * Does nothing when no corpus is selected; at 0 it stays at 0.
     */
    private fun updateRemainingEffectiveDuration() {
        mSelectedCorpusBean?.also {
            if (mRemainingEffectiveSeconds - 1 < 0) {
                mRemainingEffectiveSeconds = 0
            } else {
                mRemainingEffectiveSeconds--
            }
            nViewDataBinding.tvDurationDesc.text =
                getString(R.string.audio_capture_duration_desc, mRemainingEffectiveSeconds)
        }
    }

    /**
     * 10·log10(10^(d/10)) returns d itself up to floating-point rounding, and toInt truncates it,
     * so the SNR shown follows the decibel value.
     */
    private fun getSoundParameter(decibel: Int) {
        nViewDataBinding.tvDecibel.text = getString(R.string.voice_energy_decibel, decibel)

        // 信噪比=10lg[10^(差值/10)]
        val snr = 10 * log10(10.0.pow((decibel) / 10.0))
        nViewDataBinding.tvSn.text = getString(R.string.sn, snr.toInt())
    }

    /**
     * Permission is checked again so capture never starts without it.
     */
    private fun startAudioCapture() {
        if (checkRecordAudioPermission()) {
            startTiming()
            startRecording()
            startSoundWaveView()
        }
    }

    private fun pauseAudioCapture() {
        pauseTiming()
        pauseRecording()
        pauseSoundWaveView()
    }

    /**
     * The timers stop first so no tick updates the UI after the reset.
     */
    private fun stopAudioCapture() {
        stopTiming()
        stopRecording()
        stopSoundWaveView()
        resetUI()
    }

    /**
     * The same path is passed on every start, so resuming after a pause writes to the file created
     * the first time.
     */
    private fun startRecording() {
        if (mAudioFile == null) {
            mAudioFile = generateAudioFile()
        }
        AudioRecordManager.instance.setFilePath(mAudioFile!!.absolutePath)
        AudioRecordManager.instance.startRecord()
    }

    private fun pauseRecording() {
        AudioRecordManager.instance.pauseRecord()
    }

    private fun stopRecording() {
        AudioRecordManager.instance.stopRecord()
    }

    /**
     * A new Timer is made on each start. Both schedules use delay 0, so the first tick and the
     * first level check run at once.
     */
    private fun startTiming() {
        mTimer = Timer()
        if (mTimingState == State.STOP) {
            mCaptureStartMills = System.currentTimeMillis()
        }
        mStartTimeMills = System.currentTimeMillis()
        mTimingState = State.START
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    onTick()
                }
            }
        }, 0, 1)
        // Clearing the idle start makes the quiet window begin fresh on each start or resume.
        mIdleTimeMills = 0
        mRemainingDurationTimer = Timer()
        mRemainingDurationTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    calculateRemainingDuration()
                }
            }
        }, 0, 1000)
    }

    private fun pauseTiming() {
        // mInterval holds the value from the last tick, so the segment is counted up to that tick.
        mTotalMills += mInterval
        mTimingState = State.PAUSE
        mTimer?.cancel()
        mRemainingDurationTimer?.cancel()
    }

    /**
     * Zeroing the total and setting STOP makes the next start a new capture with a new
     * mCaptureStartMills.
     */
    private fun stopTiming() {
        mTimer?.cancel()
        mTimer = null
        mRemainingDurationTimer?.cancel()
        mRemainingDurationTimer = null
        mTimingState = State.STOP
        mEndTimeMills = System.currentTimeMillis()
        mTotalMills = 0
    }

    private fun startSoundWaveView() {
        nViewDataBinding.soundWaveView.start()
    }

    private fun pauseSoundWaveView() {
        nViewDataBinding.soundWaveView.pause()
    }

    private fun stopSoundWaveView() {
        nViewDataBinding.soundWaveView.stop()
    }

    /**
     * Throws when there is no file or it is missing on disk. The listener keeps the start button's
     * selected state in step with the player.
     */
    private fun startPlayback() {
        mAudioFile?.also {
            if (it.exists()) {
                mIsPlayback = true
                AudioPlaybackManager.instance.playAudio(it.absolutePath, object : AudioPlaybackManager.OnPlayStateListener {
                    override fun onStart() {
                        nViewDataBinding.ivStart.isSelected = true
                    }

                    override fun onPause() {

                    }

                    override fun onStop() {
                        nViewDataBinding.ivStart.isSelected = false
                    }

                })
                return
            }
        }
        throw RuntimeException("音频文件不存在")
    }

    private fun pausePlayback() {
        AudioPlaybackManager.instance.pauseAudio()
    }

    private fun stopPlayback() {
        AudioPlaybackManager.instance.stopAudio()
        mIsPlayback = false
    }

    private fun onTick() {
        // Ticks already queued to the UI thread after a pause or stop find a state other than
        // START and do nothing.
        when (mTimingState) {
            State.START -> {
                mInterval = System.currentTimeMillis() - mStartTimeMills
                setRecordingDuration(mTotalMills + mInterval)
                // The level readout refreshes at most once every 500 ms.
                val now = System.currentTimeMillis()
                if (now - mLastDecibelMills >= 500) {
                    mLastDecibelMills = now
                    getSoundParameter(AudioRecordManager.instance.getDecibel())
                }
            }
            else -> {}
        }
    }

    /**
     * Runs once a second. A loud second counts down and clears the idle start. A quiet one records
     * when the quiet began, and after 5,000 ms of continuous quiet FaceActivity opens once, e.g.
     * quiet from t=0 opens it at the t=5 s check.
     */
    private fun calculateRemainingDuration() {
        if (AudioRecordManager.instance.getDecibel() >= EFFECTIVE_DECIBEL) {
            mIdleTimeMills = 0
            updateRemainingEffectiveDuration()
        } else {
            if (mIdleTimeMills == 0L) {
                mIdleTimeMills = System.currentTimeMillis()
            }
            if (System.currentTimeMillis() - mIdleTimeMills >= LOW_DECIBEL_INTERVAL) {
                if (!mPromptFlag) {
                    startActivityForResult(
                        Intent(this@AudioCaptureActivity, FaceActivity::class.java), CODE_FACE
                    )
                    mPromptFlag = true
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for CODE_FACE re-arms the quiet check from scratch.
        if (requestCode == CODE_FACE) {
            mIdleTimeMills = 0
            mPromptFlag = false
        }
    }

    /**
     * Creates the file in the cache's AudioCapture folder, named after the selected tab's title
     * with .mp4. An existing file of that name is deleted first, so a new capture replaces it.
     */
    private fun generateAudioFile() : File {
        val parentFile = File(context.cacheDir.absolutePath + File.separator + "AudioCapture")
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        Log.d("TAG", "parentFile:${parentFile.absolutePath}")
        val file = File(parentFile.absolutePath + File.separator + mTitles[nViewDataBinding.tab.selectedTabPosition] + ".mp4")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        Log.d("TAG", "audio file path:${file.absolutePath}")
        return file
    }

    /**
     * Returns only the current grant state. The request outcome is not handled here, so the user
     * has to tap again after granting.
     */
    private fun checkRecordAudioPermission(): Boolean {
        var result = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        if (!result) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                1
            )
        }
        return result
    }

    /**
     * START means the timers are running, PAUSE keeps the totals for resuming, and STOP means the
     * next start begins a new capture.
     */
    private enum class State {
        START, PAUSE, STOP
    }

    companion object {
        // 有效分贝
        private const val EFFECTIVE_DECIBEL = 50

        // 静默时间间隔
        private const val LOW_DECIBEL_INTERVAL = 5000L

        // 人脸页面请求码
        private const val CODE_FACE = 1001
    }

}
