/*
 * Holds one day's mood entry; emoticons, voice and its duration may each be null.
 */
package com.torvavia.soundcollection.model.bean

data class TodayMoodBean(
    val moodUrl: String,
    val mood: String,    // 今日心情：开心，悲伤，等等
    val dayOfWeek: String,
    val time: String,
    val date: String,  //年月日
    val emoticons: List<String>?,  //表情
    val voiceDuration: Long?,
    val voice: String?  //语音
)
