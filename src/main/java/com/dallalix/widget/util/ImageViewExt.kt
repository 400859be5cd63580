package com.dallalix.widget.util

import android.widget.ImageView

/**
 * 给ImageView当前的图片着色，见[Utils.setImageTint]
 */
fun ImageView.setImageTint(imageTintColor: Int) = Utils.setImageTint(this, imageTintColor)
