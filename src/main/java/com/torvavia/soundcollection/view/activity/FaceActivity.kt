/*
 * Displays a guidance screen whose image view holds a frame animation, starting it when the
 * activity is created and stopping it when the activity is destroyed.
 */
package com.torvavia.soundcollection.view.activity

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityFaceBinding
import com.torvavia.soundcollection.viewmodel.BaseViewModel

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "面部引导")
class FaceActivity : BaseActivity<ActivityFaceBinding, BaseViewModel>() {
    private var mAnimationDrawable: AnimationDrawable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the drawable is some other type; a null drawable leaves the field
        // null, so start and stop then do nothing.
        mAnimationDrawable = nViewDataBinding.ivFace.drawable as AnimationDrawable?
        startAnim()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping here ends the frame cycling once the screen is torn down.
        stopAnim()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_face
    }

    private fun startAnim() {
        mAnimationDrawable?.start()
    }

    private fun stopAnim() {
        mAnimationDrawable?.stop()
    }

}
