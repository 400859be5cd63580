package com.dallalix.widget.mediapreview

import androidx.annotation.IntDef

/**
 * 预览媒体类型: 1 image, 3 video (MediaStore's values)
 */
@IntDef(1, 3)
@Retention(AnnotationRetention.SOURCE)
annotation class MediaType
