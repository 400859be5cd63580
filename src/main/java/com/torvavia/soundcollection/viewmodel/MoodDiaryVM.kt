/*
 * Loads, adds and deletes mood-diary data over the HTTP service and publishes each result through
 * its own LiveData for the UI to observe. Single calls use enqueue with a callback that posts the
 * result on success. Flows with more than one step chain Rx Observables, doing network work on the
 * io scheduler and delivering on the main thread. The monthly request fills a private cache that
 * getMoodsOneDay filters, so a day query returns records only after getMoodRecordsByMonth has
 * succeeded. transToMoodCalendarDay downloads one image per mood record, in order, and pairs each
 * bitmap with that record's date.
 */
package com.torvavia.soundcollection.viewmodel

import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.torvavia.soundcollection.ext.encodeEmoji
import com.torvavia.soundcollection.ext.getDayOfWeek
import com.torvavia.soundcollection.ext.setBitmapSize
import com.torvavia.soundcollection.ext.toDateTimeMills
import com.torvavia.soundcollection.ext.yyyyMMdd
import com.torvavia.soundcollection.model.bean.AddIconReq
import com.torvavia.soundcollection.model.bean.ClockInReq
import com.torvavia.soundcollection.model.bean.HttpBaseResult
import com.torvavia.soundcollection.model.bean.MoodBean
import com.torvavia.soundcollection.model.bean.MoodIconBean
import com.torvavia.soundcollection.model.bean.PunchInGreetingBean
import com.torvavia.soundcollection.model.bean.SensitiveBean
import com.torvavia.soundcollection.model.entity.mood.IconBean
import com.torvavia.soundcollection.model.entity.mood.IconEntity
import com.torvavia.soundcollection.model.net.HttpServicesFactory
import com.torvavia.soundcollection.view.widget.calender.MoodCalendarDay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Holds no request state beyond the emotion tab flag and the monthly cache; every other result
 * lives only in the LiveData fields, which are written with postValue so callbacks on any thread
 * can update them.
 */
class MoodDiaryVM : BaseViewModel() {
    val livePunchInGreeting = MutableLiveData<PunchInGreetingBean>()
    val liveMoodList = MutableLiveData<List<MoodIconBean>>()
    val liveEmotionList = MutableLiveData<List<IconEntity>>()
    /**
     * The tab asked for by the request whose result liveEmotionList holds: true positive, false
     * negative, null all. It is set together with the value.
     */
    var emotionListPositive: Boolean? = null
    val liveActivitiesList = MutableLiveData<List<IconEntity>>()
    val liveClockIn = MutableLiveData<SensitiveBean>()
    val liveDeleteEmotion = MutableLiveData<Long>()
    val liveDeleteActivity = MutableLiveData<Long>()
    val liveAddEmotionIcon = MutableLiveData<Boolean>()
    val liveAddActivityIcon = MutableLiveData<Any>()
    val liveUploadVoice = MutableLiveData<Boolean>()
    val liveMoodOfWeek = MutableLiveData<List<MoodBean>>()
    val liveTodayMood = MutableLiveData<List<MoodBean>>()
    val liveMoodThisMonth = MutableLiveData<List<MoodBean>>()
    val liveMoodsOneDay =MutableLiveData<List<MoodBean>>()
    val liveMoodCalendarDays = MutableLiveData<List<MoodCalendarDay>>()
    /**
     * Every record of the last month that loaded, including those without a majorMood.
     * getMoodsOneDay reads it, so it must be filled before a day query can return records.
     */
    private val mMoodsThisMonth = mutableListOf<MoodBean>()

    fun requestPunchInGreeting(){
        HttpServicesFactory.getHttpServiceApi()
            .punchInGreeting
            .enqueue(object :HttpRequestCallback<PunchInGreetingBean>(false){
                override fun onSuccess(result: PunchInGreetingBean?) {
                    super.onSuccess(result)
                    livePunchInGreeting.postValue(result)
                }
            })
    }

    fun requestMoodList(){
        HttpServicesFactory.getHttpServiceApi()
            .moodList
            .enqueue(object :HttpRequestCallback<List<MoodIconBean>>(true){
                override fun onSuccess(result: List<MoodIconBean>?) {
                    super.onSuccess(result)
                    liveMoodList.postValue(result)
                }
            })
    }

    /**
     * Maps the tab to the query value: true sends 1, false sends 2 and null sends null, so the
     * call is not filtered by that value.
     */
    fun requestEmotions(positive:Boolean?){
        val finalGender=if(positive == null)null else if(positive)1 else 2
        HttpServicesFactory.getHttpServiceApi()
            .getEmotions(finalGender)
            .enqueue(object :HttpRequestCallback<List<IconBean>>(true){
                override fun onSuccess(result: List<IconBean>?) {
                    super.onSuccess(result)
                    val emotions= mutableListOf<IconEntity>()
                    result?.forEach {
                        emotions.add(IconEntity(it))
                    }
                    // Set before the post, so an observer that reads emotionListPositive when the
                    // list arrives sees the tab that matches it, even if requests for other tabs
                    // were made in between.
                    emotionListPositive = positive
                    liveEmotionList.postValue(emotions)
                }
            })
    }

    fun requestActivities(){
        HttpServicesFactory.getHttpServiceApi()
            .activities
            .enqueue(object :HttpRequestCallback<List<IconBean>>(true){
                override fun onSuccess(result: List<IconBean>?) {
                    super.onSuccess(result)
                    val activities= mutableListOf<IconEntity>()
                    result?.forEach {
                        activities.add(IconEntity(it))
                    }
                    liveActivitiesList.postValue(activities)
                }
            })
    }

    fun clockIn(req:ClockInReq){
        HttpServicesFactory.getHttpServiceApi()
            .clockIn(req)
            .enqueue(object :HttpRequestCallback<SensitiveBean>(true){
                override fun onSuccess(result: SensitiveBean?) {
                    super.onSuccess(result)
                    liveClockIn.postValue(result)
                }
            })
    }

    /**
     * Emotion icons use 1 as the kind argument here and in the add calls, and activity icons use
     * 2. The posted id lets the UI remove the matching item without reloading the list.
     */
    fun deleteEmotionIcon(id:Long){
        HttpServicesFactory.getHttpServiceApi()
            .deleteIcon(1,id)
            .enqueue(object :HttpRequestCallback<Any>(true){
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    liveDeleteEmotion.postValue(id)
                }
            })
    }

    fun deleteActivityIcon(id:Long){
        HttpServicesFactory.getHttpServiceApi()
            .deleteIcon(2,id)
            .enqueue(object :HttpRequestCallback<Any>(true){
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    liveDeleteActivity.postValue(id)
                }
            })
    }

    /**
     * Builds a custom image icon of kind 1 whose polarity is 1 for positive and 2 for negative. It
     * posts that polarity back so the UI knows which tab to refresh.
     */
    fun addEmotionIcon(icon:String,title:String,positive:Boolean){
        val req=AddIconReq(
            icon,
            1,
            title,
            if(positive)1 else 2,
            null)
        HttpServicesFactory.getHttpServiceApi()
            .addIcon(req)
            .enqueue(object :HttpRequestCallback<Any>(true){
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    liveAddEmotionIcon.postValue(positive)
                }
            })


    }

    /**
     * Same request as addEmotionIcon, but the image slot is null and the emoji travels encoded in
     * the last field. Both methods report on liveAddEmotionIcon, so observers cannot tell which
     * one finished.
     */
    fun addEmoji(emoji:String,title:String,positive:Boolean){
        val req=AddIconReq(null,1,title,if(positive)1 else 2,emoji.encodeEmoji())
        HttpServicesFactory.getHttpServiceApi()
            .addIcon(req)
            .enqueue(object :HttpRequestCallback<Any>(true){
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    liveAddEmotionIcon.postValue(positive)
                }
            })
    }

    /**
     * Activity icons carry no polarity, so that field is null. Success is posted as a null value,
     * which serves only as a signal.
     */
    fun addActivityIcon(icon:String,title:String){
        val req=AddIconReq(icon,2,title,null,null)
        HttpServicesFactory.getHttpServiceApi()
            .addIcon(req)
            .enqueue(object :HttpRequestCallback<Any>(true){
                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    liveAddActivityIcon.postValue(null)
                }
            })
    }

    /**
     * Two steps run in order: upload the file, then sign in with a ClockInReq that carries only
     * the returned file URL and the duration. liveUploadVoice gets true only after both steps
     * succeed, and false after a failure in either step.
     */
    fun uploadVoice(file: File,duration:Int){
        val requestBody=RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body=MultipartBody.Part.createFormData("file",file.name,requestBody)
        HttpServicesFactory.getHttpServiceApi()
            .uploadFile(body)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { result->
                if (result.isSuccess){
                    val fileUrl = result.data
                    HttpServicesFactory.getHttpServiceApi()
                        .signIn(ClockInReq(
                            null,
                            null,
                            fileUrl,
                            null,
                            null,
                            null,
                            duration))
                }else{
                    // Upload failure is reported here. Returning an empty source then ends the chain
                    // without a second report, so signIn is never called.
                    liveUploadVoice.postValue(false)
                    Observable.empty<HttpBaseResult<SensitiveBean>>()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<SensitiveBean,HttpBaseResult<SensitiveBean>>(){
                override fun onSuccess(data: SensitiveBean?) {
                    liveUploadVoice.postValue(true)
                }

                override fun onFailure(status: Int, message: String?) {
                    super.onFailure(status, message)
                    liveUploadVoice.postValue(false)
                }
            })
    }

    /**
     * Nothing is posted for this call, so the UI gets no result back.
     */
    fun sendSms(){
        HttpServicesFactory.getHttpServiceApi()
            .sendSmsToRelatives()
            .enqueue(object :HttpRequestCallback<Any>(false){

            })
    }

    /**
     * Makes two requests in sequence with the same start date: the first fills moodOfWeek, and the
     * data of the second becomes liveTodayMood. The week summary is built only after the second
     * request succeeds.
     */
    fun getMoodDairyHomePage(showLoading:Boolean=true,loadingMsg:String?=null){
        val moodOfWeek= mutableListOf<MoodBean>()
        val startTime=System.currentTimeMillis().yyyyMMdd()
        //获取一周数据
        HttpServicesFactory.getHttpServiceApi()
            .getMoodDairy(2,startTime)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { result->
                if (result.isSuccess){
                    moodOfWeek.addAll(result.data!!)
                    HttpServicesFactory.getHttpServiceApi()
                            .getMoodDairy(1,startTime)
                }else{
                    null
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<List<MoodBean>,HttpBaseResult<List<MoodBean>>>(showLoading,loadingMsg){
                override fun onSuccess(data: List<MoodBean>?) {
                    // Sorting by MoodBean's own ordering comes first, so the backward scan below
                    // picks the last matching record in that order.
                    moodOfWeek.sort()
                    val weekMoods= mutableListOf<MoodBean?>()
                    // Always yields seven entries, one for each getDayOfWeek value from 1 to 7,
                    // with null for a day that has no record with a majorMood. For example, if day
                    // 3 has two such records, the one later in sorted order fills slot 3.
                    for (index in 1..7){
                        //从后往前找当天最后一条有主心情的记录
                        var maxMood:MoodBean?=null
                        val iterator=moodOfWeek.listIterator(moodOfWeek.size)
                        while (iterator.hasPrevious()){
                            val mood=iterator.previous()
                            if (mood.signinDate?.getDayOfWeek() == index && !mood.majorMood.isNullOrEmpty()){
                                maxMood=mood
                                break
                            }
                        }
                        weekMoods.add(maxMood)
                    }
                    liveMoodOfWeek.postValue(weekMoods as List<MoodBean>)
                    liveTodayMood.postValue(data)
                }
            })
    }

    /**
     * Refreshes the month cache, then publishes one record per date, and only records with a
     * majorMood, so the calendar shows at most one mood a day.
     */
    fun getMoodRecordsByMonth(timeMills:Long,selectedDate:Long?=null){
        HttpServicesFactory.getHttpServiceApi()
            .getMoodDairy(4,timeMills.yyyyMMdd())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<List<MoodBean>,HttpBaseResult<List<MoodBean>>>(true,null){
                override fun onSuccess(data: List<MoodBean>?) {
                   if (data!=null){
                       // The cache is replaced only when data is non-null, so a null result leaves
                       // the previous month's records in place.
                       mMoodsThisMonth.clear()
                       mMoodsThisMonth.addAll(data)
                       val validMoods= mutableListOf<MoodBean>()
                       data.forEach {
                           if (!it.majorMood.isNullOrEmpty()){
                               validMoods.add(it)
                           }
                       }
                       //按日期排序并去重
                       val moodSet= sortedSetOf<MoodBean>(
                           Comparator<MoodBean> { a, b -> a?.signinDate?.compareTo(b?.signinDate.orEmpty()) ?: -1 }
                       )
                       moodSet.addAll(validMoods)
                       val moodList=moodSet.toList()
                       liveMoodThisMonth.postValue(moodList)
                       // This runs after the cache is refilled, so a selected date is filtered
                       // against the month that just loaded and not the one before.
                       if (selectedDate!=null){
                           getMoodsOneDay(selectedDate)
                       }
                   }
                }
            })
    }

    /**
     * Posts null when the cache is empty, and an empty list when the cache has records but none
     * for this day. A record matches when its signinDate string equals timeMills formatted by
     * yyyyMMdd.
     */
    fun getMoodsOneDay(timeMills: Long){
        if (mMoodsThisMonth.isEmpty()){
            liveMoodsOneDay.postValue(null)
        }else{
            val moodsOneDay= mutableListOf<MoodBean>()
            mMoodsThisMonth.forEach {
                if (it.signinDate == timeMills.yyyyMMdd()){
                    moodsOneDay.add(it)
                }
            }
            liveMoodsOneDay.postValue(moodsOneDay)
        }
    }

    /**
     * current counts bodies as they arrive; because concat subscribes to the downloads one at a
     * time, the n-th body belongs to data[n]. With empty data no body arrives, so nothing is
     * posted.
     */
    fun transToMoodCalendarDay(data:List<MoodBean>,width:Int,height:Int){
        var current=0
        val calendarDays= mutableListOf<MoodCalendarDay>()
        val list=mutableListOf<Observable<ResponseBody>>()
        data.forEach {
            // A failed download yields an empty body, so every record still gets exactly one body.
            list.add(HttpServicesFactory.getHttpServiceApi().downloadImageFromUrl(it.majorMood)
                .onErrorReturnItem(ResponseBody.create(null, ByteArray(0))))
        }
        // concatArrayDelayError keeps the downloads in order and runs them one after another,
        // which the index pairing below relies on.
        Observable.concatArrayDelayError(*list.toTypedArray())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({body->
                try {
                    val bitmap= BitmapFactory.decodeStream(body.byteStream())
                    val changedBitmap=bitmap.setBitmapSize(width, height)
                    val calendar=Calendar.getInstance()
                    // A record whose date is null adds no calendar day, but current still advances
                    // below, so later bodies stay matched to their records.
                    val millis=data[current].signinDate?.toDateTimeMills()
                    if (millis!=null){
                        calendar.timeInMillis=millis
                        val year=calendar.get(Calendar.YEAR)
                        // Calendar months start at 0 and this call is given a month starting at 1,
                        // so March reads as 2 and is passed as 3.
                        val month=calendar.get(Calendar.MONTH)+1
                        val day=calendar.get(Calendar.DAY_OF_MONTH)
                        val calendarDay=CalendarDay.from(year, month, day)
                        calendarDays.add(MoodCalendarDay(changedBitmap, calendarDay))
                    }

                }catch (e:Exception){
                    e.printStackTrace()
                }
                // current advances for every body, even one whose decoding threw, so the list is
                // posted once the last download has been handled.
                current++
                if (current == list.size){
                    liveMoodCalendarDays.postValue(calendarDays)
                }
            },{
                // The error path advances current too, but only onNext checks the count, so the
                // list is posted only after the last body arrives.
                current++
            })
    }
}
