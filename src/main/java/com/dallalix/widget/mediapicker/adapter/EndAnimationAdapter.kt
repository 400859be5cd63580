/*
 * Lets subclasses implement only onAnimationEnd, since start and repeat are already empty here.
 */
package com.dallalix.widget.mediapicker.adapter

import android.view.animation.Animation

/**
 * 只关心动画结束的监听: start and repeat do nothing
 */
abstract class EndAnimationAdapter : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
