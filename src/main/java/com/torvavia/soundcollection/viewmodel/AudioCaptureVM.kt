/*
 * Fetches the list of corpus texts and uploads an audio recording in two chained requests,
 * reporting results through LiveData. requestCorpus posts the fetched list to liveCorpus.
 * uploadAudioCaptureInfo first sends the file as multipart, then puts the returned URL into the
 * request and submits the recording info. liveUploadAudioCapture gets the overall outcome.
 */
package com.torvavia.soundcollection.viewmodel

import androidx.lifecycle.MutableLiveData

import com.torvavia.soundcollection.model.bean.AudioCaptureReq
import com.torvavia.soundcollection.model.bean.CorpusBean
import com.torvavia.soundcollection.model.bean.HttpBaseResult
import com.torvavia.soundcollection.model.net.HttpServicesFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AudioCaptureVM : BaseViewModel() {

    val liveCorpus = MutableLiveData<List<CorpusBean>>()

    /**
     * Set to true only after the file upload and the info upload both succeed, and to false when
     * either one fails.
     */
    val liveUploadAudioCapture = MutableLiveData<Boolean>()


    /**
     * 请求记录文稿
     */
    fun requestCorpus() {

        HttpServicesFactory.getHttpServiceApi().corpus
            .enqueue(object : HttpRequestCallback<List<CorpusBean>>(true) {
                override fun onSuccess(data: List<CorpusBean>) {
                    super.onSuccess(data)

                    liveCorpus.postValue(data)
                }
            })
    }

    /**
     * 上传录音信息
     * */
    fun uploadAudioCaptureInfo(file: File, audioCaptureReq: AudioCaptureReq) {

        // The file is sent as form part "file" under its own file name.
        val imagePart = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            .let { MultipartBody.Part.createFormData("file", file.name, it) }


        HttpServicesFactory.getHttpServiceApi()
            .uploadAudioCaptureFile(imagePart)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {

                // The info request is sent only after the file upload reports success; otherwise
                // false is posted and the empty Observable ends the chain without emitting a
                // result.
                if (it.isSuccess) {

                    // Assumes the upload result's data is the stored file's URL as a String, which
                    // the info request then carries.
                    val urlAddress = it.data as String

                    audioCaptureReq.captureUrl = urlAddress

                    return@flatMap HttpServicesFactory.getHttpServiceApi().uploadAudioCaptureInfo(audioCaptureReq)
                } else {

                    liveUploadAudioCapture.postValue(false)
                    return@flatMap Observable.empty<HttpBaseResult<Any>>()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any, HttpBaseResult<Any>>(true) {

                override fun onSuccess(t: Any?) {
                    liveUploadAudioCapture.postValue(true)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    liveUploadAudioCapture.postValue(false)
                }
            })
    }
}
