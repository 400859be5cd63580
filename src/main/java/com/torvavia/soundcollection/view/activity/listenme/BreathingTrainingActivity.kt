/*
 * Runs a paced breathing exercise. Four scroll selectors set the seconds for inhale, the pause
 * after inhaling, exhale and the pause after exhaling. The start button switches a
 * BreathingTrainingView and a chronometer on and off. When the breathing view reports an inhale or
 * exhale and the matching pause is above zero, the activity hides it and runs HoldBreathView for
 * that pause. When the pause ends, the breathing view resumes through continueBreath. The repeat
 * count and a vital capacity figure are shown once per cycle: on onRepeat when there is no pause
 * after exhaling, otherwise when that pause ends. Starting requires VipManager.canBreathTraining.
 */
package com.torvavia.soundcollection.view.activity.listenme

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import com.dallalix.lego.annotation.OnMessage
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityBreathingTrainingBinding
import com.torvavia.soundcollection.model.bean.VipInfoBean
import com.torvavia.soundcollection.utils.vip.VipManager
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.view.activity.vip.OpenMemberActivity
import com.torvavia.soundcollection.view.fragment.listenme.VipDialog
import com.torvavia.soundcollection.view.widget.BreathingTrainingView
import com.torvavia.soundcollection.view.widget.HoldBreathView
import com.torvavia.soundcollection.viewmodel.ListenMeViewModel

import java.util.Random

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "呼吸训练")
class BreathingTrainingActivity : BaseActivity<ActivityBreathingTrainingBinding, ListenMeViewModel>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initEvent()
    }

    private fun initVipRemainingDays(){
        nViewModel.vipRemainingDays.set(0)
    }

    /**
     * Both the view model request and VipManager's current value feed vipRemainingDays, and
     * updateVipInfo ignores a null bean.
     */
    private fun initData() {
        nViewModel.requestVipInfo()
        updateVipInfo(VipManager.getVipInfo())
    }

    private fun initEvent() {
        // Each up/down pair steps one selector by scrollUp/scrollDown: inhale, pause after inhale,
        // exhale, then pause after exhale.
        nViewDataBinding.ivInhaleUp.setOnClickListener {
            nViewDataBinding.sdvInhale.scrollUp()
        }
        nViewDataBinding.ivInhaleDown.setOnClickListener {
            nViewDataBinding.sdvInhale.scrollDown()
        }
        nViewDataBinding.ivHoldBreatheUp.setOnClickListener {
            nViewDataBinding.sdvHoldBreathe.scrollUp()
        }
        nViewDataBinding.ivHoldBreatheDown.setOnClickListener {
            nViewDataBinding.sdvHoldBreathe.scrollDown()
        }


        nViewDataBinding.ivExhaleUp.setOnClickListener {
            nViewDataBinding.sdvExhale.scrollUp()
        }
        nViewDataBinding.ivExhaleDown.setOnClickListener {
            nViewDataBinding.sdvExhale.scrollDown()
        }
        nViewDataBinding.ivHoldBreatheUp2.setOnClickListener {
            nViewDataBinding.sdvHoldBreathe2.scrollUp()
        }
        nViewDataBinding.ivHoldBreatheDown2.setOnClickListener {
            nViewDataBinding.sdvHoldBreathe2.scrollDown()
        }

        nViewDataBinding.layoutVip.cvVip.setOnClickListener {
            startActivity(Intent(this,OpenMemberActivity::class.java))
        }

        // btnStart.isSelected serves as the "training running" flag for the whole screen.
        nViewDataBinding.btnStart.setOnClickListener {
            // This check comes before the stop branch too, so when it fails VipDialog is shown
            // whether or not training is running.
            if (!VipManager.canBreathTraining()) {
                VipDialog().show(
                    supportFragmentManager,
                    ""
                )
                return@setOnClickListener
            }
            // A start with an inhale value of zero or less is ignored; a stop always goes through.
            if (!nViewDataBinding.btnStart.isSelected && nViewDataBinding.sdvInhale.getValue() <= 0) {
                return@setOnClickListener
            }
            // The flag is flipped first and the branches below act on the new state: selected
            // means start, unselected means stop.
            nViewDataBinding.btnStart.isSelected = !nViewDataBinding.btnStart.isSelected
            if (nViewDataBinding.btnStart.isSelected) {
                startBreathingTraining()
                nViewDataBinding.btnStart.text = getString(R.string.stop)
                startChronometer()
            } else {
                stopBreathingTraining()
                nViewDataBinding.btnStart.text = getString(R.string.start)
                stopChronometer()

                nViewDataBinding.btnStart.apply {
                    isSelected = false
                    text = getString(R.string.start)
                }

                // Stopping clears the shown statistics and mRepeatCount so the next run counts
                // from zero.
                nViewDataBinding.tvRepeatCount.text = "0"
                mRepeatCount = 0
                nViewDataBinding.tvVitalCapacity.text = "0"

                // Stopping during a pause halts the hold timer and hides it.
                nViewDataBinding.holdBreathView.apply {
                    stop()
                    visibility = View.GONE
                }

            }
        }

        nViewDataBinding.breathingView.setBreathingTrainingViewListener(object :
            BreathingTrainingView.BreathingTrainingViewListener {
            // Per-cycle statistics are updated here only when there is no pause after exhaling;
            // otherwise holdBreathView's onEnd does it.
            override fun onRepeat(repeatCount: Int) {
                mRepeatCount = repeatCount
                // 没有呼气停顿时在此统计数据
                if (nViewDataBinding.sdvHoldBreathe2.getValue() == 0) {
                    updateDataUI()
                }
            }

            override fun onInhale() {
                // Selector values are seconds, so a value of 4 gives a 4000 ms pause.
                val holdBreathTime = nViewDataBinding.sdvHoldBreathe.getValue() * 1000L
                if (holdBreathTime > 0) {
                    // INVISIBLE keeps the breathing view's layout space while the hold view takes
                    // its place.
                    nViewDataBinding.breathingView.visibility = View.INVISIBLE
                    nViewDataBinding.holdBreathView.apply {
                        setDuration(holdBreathTime)
                        visibility = View.VISIBLE
                        start(true)
                    }
                } else {
                    // On every path continueBreath is called, either here at once or later in
                    // holdBreathView's onEnd.
                    nViewDataBinding.breathingView.continueBreath()
                }

            }

            override fun onExhale() {
                val holdBreathTime = nViewDataBinding.sdvHoldBreathe2.getValue() * 1000L
                if (holdBreathTime > 0) {
                    nViewDataBinding.breathingView.visibility = View.INVISIBLE
                    nViewDataBinding.holdBreathView.apply {
                        setDuration(holdBreathTime)
                        visibility = View.VISIBLE
                        // start(false) marks the pause after exhaling, which is the case onEnd's
                        // inhaling == false branch counts as a finished cycle.
                        start(false)
                    }
                } else {
                    nViewDataBinding.breathingView.continueBreath()
                }
            }

        })

        nViewDataBinding.holdBreathView.setHolderBreathViewListener(object :
            HoldBreathView.HoldBreathViewListener {
            // Always resumes and re-shows the breathing view, and only the pause after exhaling
            // updates the statistics.
            override fun onEnd(inhaling: Boolean) {
                // 呼气停顿结束才统计数据
                if (!inhaling) {
                    updateDataUI()
                }
                nViewDataBinding.breathingView.apply {
                    continueBreath()
                    visibility = View.VISIBLE
                }
                nViewDataBinding.holdBreathView.visibility = View.INVISIBLE
            }

        })
    }

    private fun startBreathingTraining() {
        // Selector seconds are turned into milliseconds, e.g. 5 s inhale becomes 5000 ms.
        val inhaleDuration = nViewDataBinding.sdvInhale.getValue() * 1000L
        val exhaleDuration = nViewDataBinding.sdvExhale.getValue() * 1000L
        nViewDataBinding.breathingView.apply {
            setInhaleDuration(inhaleDuration)
            setExhaleDuration(exhaleDuration)
            start()
        }
    }

    private fun stopBreathingTraining() {
        nViewDataBinding.breathingView.stop()
    }

    private fun startChronometer(){
        nViewDataBinding.chronometerDuration.apply {
            // Setting base to now makes the display count from zero, and "%s" shows only the
            // elapsed time.
            base = SystemClock.elapsedRealtime()
            format = "%s"
            start()
        }
    }

    private fun stopChronometer(){
        nViewDataBinding.chronometerDuration.apply {
            // Resetting base before stopping returns the shown time to zero rather than freezing
            // the last value.
            base = SystemClock.elapsedRealtime()
            stop()
        }
    }


    /**
     * 更新vip信息
     */
    @OnMessage("onUpdateVipInfo")
    fun onUpdateVipInfo(vipInfoBean: VipInfoBean?) {
        // A null message payload is ignored, which leaves the shown remaining days unchanged.
        vipInfoBean?.apply {
            updateVipInfo(this)
        }
    }

    private fun updateVipInfo(vipInfoBean: VipInfoBean?){
        vipInfoBean?.apply {
            nViewModel.vipRemainingDays.set(this.daysRemaining)
        }
    }

    /**
     * Last repeat count reported by the breathing view, shown by updateDataUI and reset to 0 on
     * stop.
     */
    private var mRepeatCount = 0

    private fun computeVitalCapacity(): String {
        // nextInt(1501) returns 0..1500, so the result spans "3000" to "4500". For example, an
        // offset of 742 gives "3742".
        val randomOffset = Random().nextInt(1501)
        return (3000 + randomOffset).toString()
    }

    /**
     * A new random vital capacity is drawn on every call, so each finished cycle shows a different
     * figure.
     */
    private fun updateDataUI() {
        nViewDataBinding.tvRepeatCount.text = mRepeatCount.toString()
        val vitalCapacity = computeVitalCapacity()
        nViewDataBinding.tvVitalCapacity.text = vitalCapacity

    }


    override fun getContentViewId() = R.layout.activity_breathing_training
}
