/*
 * Small extension helpers for dates, durations, links, images and text sent to the server. Date
 * strings are made and read through DatetimeUtil with the fixed yyyy-MM-dd or yyyy-MM-dd HH:mm:ss
 * patterns. Duration strings are parsed by hand. Text is URL-encoded with UTF-8 so that it can
 * carry emoji.
 */
package com.torvavia.soundcollection.ext

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dallalix.util.DatetimeUtil
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 日期时间，如 2024-03-01 08:30:00
 */
val timeDateFormat = SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault())

/**
 * 时长，如 00:01:30；按 GMT 格式化，毫秒数即时长
 */
val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
    // GMT keeps a duration from being shifted by the device's time zone: 90000 ms formats as
    // 00:01:30, while a UTC+8 zone would give 08:01:30.
    timeZone = TimeZone.getTimeZone("GMT")
}

/**
 * Const vals are inlined at compile time, so timeDateFormat above can use DATE_TIME_PATTERN before
 * this declaration.
 */
private const val DATE_PATTERN = "yyyy-MM-dd"
private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * 毫秒时间戳转日期，如 2024-03-01；与服务端签到日期 signinDate 的格式相同
 */
fun Long.yyyyMMdd(): String = DatetimeUtil.dateToString(Date(this), DATE_PATTERN)

/**
 * 日期（yyyy-MM-dd）转当天零点的毫秒时间戳，无法解析时为 null
 */
fun String.toDateTimeMills(): Long? = DatetimeUtil.stringToDate(this, DATE_PATTERN)?.time

/**
 * 日期时间（yyyy-MM-dd HH:mm:ss）转毫秒时间戳，无法解析时为 0
 */
fun String.dateToTimeMills(): Long = DatetimeUtil.stringToDate(this, DATE_TIME_PATTERN)?.time ?: 0L

/**
 * 日期（yyyy-MM-dd）是星期几：1 为星期日 … 7 为星期六（同 Calendar.DAY_OF_WEEK），无法解析时为 0
 */
fun String.getDayOfWeek(): Int {
    val mills = toDateTimeMills() ?: return 0
    return Calendar.getInstance().apply { timeInMillis = mills }.get(Calendar.DAY_OF_WEEK)
}

/**
 * 时长转毫秒：HH:mm:ss、mm:ss 或 ss，如 00:01:30 为 90000；无法解析时为 0
 */
fun String.toTimeMills(): Long {
    var seconds = 0L
    // Each part multiplies the running total by 60 and adds itself: "1:30" gives 1*60+30 = 90 s,
    // so 90000 ms. An empty or non-numeric part returns 0 from the whole function.
    for (part in trim().split(":")) {
        seconds = seconds * 60 + (part.trim().toLongOrNull() ?: return 0L)
    }
    return seconds * 1000
}

/**
 * 是否为 http 或 https 地址
 */
fun isHttp(url: String?): Boolean =
    url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}

/**
 * 缩放到给定宽高
 */
fun Bitmap.setBitmapSize(width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(this, width, height, true)

/**
 * emoji 编码成只含 ASCII 的文本再提交给服务端
 */
fun String.encodeEmoji(): String = URLEncoder.encode(this, "UTF-8")

/**
 * 还原 encodeEmoji 编码的文本；不是编码文本时原样返回
 */
fun String.decodeEmoji(): String = try {
    URLDecoder.decode(this, "UTF-8")
} catch (e: IllegalArgumentException) {
    this
} catch (e: UnsupportedEncodingException) {
    this
}
