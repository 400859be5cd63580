/*
 * Holds a capture's title, times and durations as strings; only captureUrl is a var and can be
 * reassigned after construction.
 */
package com.torvavia.soundcollection.model.bean

data class AudioCaptureReq(
    val captureTitle: String,
    var captureUrl: String?,
    val captureStartTime: String,
    val captureDuration: String,
    val captureEffectiveDuration: String,
    val captureEndTime: String
)
