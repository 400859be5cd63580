/*
 * Groups seven optional values, each nullable and defaulting to null, so callers set only the ones
 * they name.
 */
package com.torvavia.soundcollection.model.bean

data class ClockInReq(
    val majorMood: String? = null,
    val activityId: String? = null,
    val captureUrl: String? = null,
    val signinMoodContent: String? = null,
    val signinMoodId: String? = null,
    val signinTitle: String? = null,
    val voiceDuration: Int? = null
)
