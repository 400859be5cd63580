/*
 * Records microphone audio as AAC in an MPEG-4 container into a caller-set .mp4 path, with pause,
 * resume and stop driven by a three-state status. setFilePath must be called before each
 * startRecord, because stopRecord clears the path. On API 24 and above, one MediaRecorder writes
 * straight to the target and is paused and resumed in place. Below 24, each run between pauses
 * goes to its own temp file in the same directory, and stopRecord joins these files into the
 * target. While recording, a Timer samples the recorder's max amplitude every 500 ms, and the
 * amplitude and decibel getters turn that sample into readings.
 */
package com.torvavia.soundcollection.utils.audio

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import com.torvavia.soundcollection.MainApplication
import com.torvavia.soundcollection.utils.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.LazyThreadSafetyMode

class AudioRecordManager private constructor() {

    enum class RecordStatus {
        IDLE, START, PAUSE
    }

    companion object {
        val instance: AudioRecordManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioRecordManager()
        }
    }

    /**
     * This is the timer period, in milliseconds, for amplitude sampling.
     */
    private val INTERVAL = 500L

    private val mContext: Context = MainApplication.getInstance().context

    private var mMediaRecorder: MediaRecorder? = null

    private var mCurrentStatus = RecordStatus.IDLE

    private var mAudioFilePath: String? = null

    private var mTimer: Timer? = null

    /**
     * Holds the last sampled max amplitude; the timer thread writes it, and stop resets it to 0.
     */
    private var mAmpl = 0

    /**
     * Holds the temp segment files below API 24, in recording order; stopRecord merges and clears
     * them.
     */
    private val mRecordFileList = mutableListOf<File>()

    fun setFilePath(filePath: String) {
        mAudioFilePath = filePath
    }

    @Throws(IOException::class)
    fun startRecord() {
        // This throws before any recorder is created if the path is empty, missing or not .mp4.
        checkFilePathLegal()
        if (mCurrentStatus == RecordStatus.IDLE) {
            mMediaRecorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(96000)
            }
            // Below 24, each segment gets its own temp file, because the recorder is stopped and
            // released on pause instead of paused.
            if (isBelowApi24()) { // API 24 以下
                val tempFile = generateTempFile()
                mRecordFileList.add(tempFile)
                mMediaRecorder!!.setOutputFile(tempFile.absolutePath)
            } else { // API 24及以上
                Log.d("TAG", "mAudioFilePath:$mAudioFilePath")
                mMediaRecorder!!.setOutputFile(mAudioFilePath!!)
            }
            // If prepare fails, the recorder is released and nulled and the exception is rethrown,
            // so the status stays IDLE.
            try {
                mMediaRecorder!!.prepare()
            } catch (e: IOException) {
                e.printStackTrace()
                mMediaRecorder!!.release()
                mMediaRecorder = null
                throw e
            }
            mMediaRecorder!!.start()
            mCurrentStatus = RecordStatus.START
            startTimer()
        } else if (mCurrentStatus == RecordStatus.PAUSE) {
            if (isBelowApi24()) { // API 24 以下
                // The status is reset to IDLE and startRecord recurses, so the IDLE branch builds
                // a fresh recorder and appends a new temp segment.
                mCurrentStatus = RecordStatus.IDLE
                startRecord()
            } else { // API 24及以上
                mCurrentStatus = RecordStatus.START
                mMediaRecorder?.resume()
            }
        }
    }

    fun pauseRecord() {
        if (mCurrentStatus == RecordStatus.START) {
            mCurrentStatus = RecordStatus.PAUSE
            // Stopping and releasing the recorder finalises the current segment; the next
            // startRecord opens another one.
            if (isBelowApi24()) { // API 24 以下
                mMediaRecorder?.run {
                    stop()
                    release()
                }
                mMediaRecorder = null
            } else { // API 24及以上
                mMediaRecorder?.pause()
            }
        }
    }

    fun stopRecord() {
        if (mCurrentStatus != RecordStatus.IDLE) {
            mCurrentStatus = RecordStatus.IDLE
            mMediaRecorder?.run {
                try {
                    stop()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                    Log.e("AudioRecordManager", "stop failed, the current segment has no valid audio", e)
                    if (isBelowApi24() && mRecordFileList.isNotEmpty()) {
                        mRecordFileList.removeAt(mRecordFileList.size - 1).delete()
                    }
                }
                release()
            }
            if (isBelowApi24()) {
                // The segments are concatenated into mAudioFilePath; this must run before the path
                // and the list are cleared below.
                val audioFile = mergeTempFileApi24()
                Log.d("TAG", "stopRecord:" + audioFile.length())
            }
            mMediaRecorder = null
            // With the path cleared, a new recording needs another setFilePath.
            mAudioFilePath = null
            mRecordFileList.clear()
            stopTimer()
            mAmpl = 0
        }
    }

    /**
     * The amplitude is scaled by 32768, so 16384 gives 0.5; the result is 0 while paused or idle.
     */
    fun getMaxAmplitude() = if (mCurrentStatus == RecordStatus.START) mAmpl * 1f / 32768 else 0f

    /**
     * The result is 20·log10 of the raw amplitude, so 1000 gives 60; values of 1 or less, and the
     * paused and idle states, give 0.
     */
    fun getDecibel() = if (mCurrentStatus == RecordStatus.START) {
        val d = mAmpl.toDouble() / 1
        if (d > 1) {
            (20 * Math.log10(d)).toInt()
        } else 0
    } else 0

    private fun startTimer() {
        // Any existing timer is cancelled first so that only one sampler runs.
        stopTimer()
        mTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    if (mCurrentStatus == RecordStatus.START) {
                        try {
                            // If the recorder is null or throws IllegalStateException, the sample
                            // is recorded as 0.
                            mAmpl = mMediaRecorder?.maxAmplitude ?: 0
                        } catch (e: IllegalStateException) {
                            mAmpl = 0
                        }
                    }
                }
            }, 0, INTERVAL)
        }
    }

    private fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    private fun isBelowApi24() = Build.VERSION.SDK_INT < 24

    @Throws(IOException::class)
    private fun checkFilePathLegal() {
        if (mAudioFilePath.isNullOrEmpty()) {
            throw IOException("文件路径不能为空")
        } else if (!FileUtils.exists(mAudioFilePath)) {
            throw IOException("文件不存在")
        } else {
            // The extension is the text after the last dot, so "x/a.mp4" gives "mp4"; with no dot
            // the whole path comes back and is rejected.
            val extension = mAudioFilePath!!.substringAfterLast(".")
            if (!("mp4" == extension)) {
                throw IOException("文件格式应为mp4格式")
            }
        }
    }

    @Throws(IOException::class)
    private fun generateTempFile(): File {
        val audioDir = File(mAudioFilePath).parentFile
        // The file is named temp-<millis> and placed in the target file's directory.
        val tempFile = File(audioDir.path + File.separator + "temp-" + System.currentTimeMillis())
        if (!tempFile.exists()) {
            tempFile.createNewFile()
        }
        return tempFile
    }

    private fun mergeTempFileApi24(): File {
        Log.d("TAG", "mAudioFilePath:$mAudioFilePath")
        val targetFile = File(mAudioFilePath!!)
        if (!targetFile.exists()) {
            targetFile.createNewFile()
        }

        // FileOutputStream opens without append, so the target is rewritten from the start.
        val targetOutputStream = FileOutputStream(targetFile)
        var phInputStream: FileInputStream
        try {
            for (i in mRecordFileList.indices) {
                val recordFile = mRecordFileList[i]
                phInputStream = FileInputStream(recordFile)
                try {
                    val len = phInputStream.available()
                    val bArr = ByteArray(len)
                    // The first segment is copied whole; each later one is written from offset 6
                    // of its buffer, which drops its first 6 bytes.
                    if (i == 0) {
                        while (phInputStream.read(bArr) != -1) {
                            targetOutputStream.write(bArr, 0, len)
                        }
                    } else {
                        while (phInputStream.read(bArr) != -1) {
                            targetOutputStream.write(bArr, 6, len - 6)
                        }
                    }
                    targetOutputStream.flush()
                } finally {
                    phInputStream.close()
                }
                // Each temp file is deleted right after it has been copied.
                recordFile.delete()
            }
        } finally {
            try {
                targetOutputStream.close()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            }
        }
        return targetFile
    }

}
