/*
 * Lets the user pick an hour and a minute, returns that time as epoch milliseconds in the activity
 * result, and schedules it through AlarmClockUtil. The picker listener updates mHour and mMinute,
 * which stay at -1 until a selection is made, and confirm is ignored until both are set.
 * Scheduling needs calendar write access. Without it, the permissions are requested and
 * onRequestPermissionsResult retries setAlarmClock with the stored time. The screen finishes once
 * scheduling goes ahead or once the permission callback passes its check.
 */
package com.torvavia.soundcollection.view.activity.me

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dallalix.widget.picker.listener.OnOptionsViewSelectListener
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityClockTimeBinding
import com.torvavia.soundcollection.utils.AlarmClockUtil
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.SettingViewModel
import java.util.Calendar

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "打卡时间")
class ClockTimeActivity : BaseActivity<ActivityClockTimeBinding, SettingViewModel>() {

    /**
     * This request code is matched in onRequestPermissionsResult to tell this calendar request
     * apart from others.
     */
    private val CODE_WRITE_CALENDAR_PERMISSION = 1001

    /**
     * The value -1 marks no selection yet; valid values are 0 to 23 for mHour and 0 to 59 for
     * mMinute.
     */
    var mHour = -1
    var mMinute = -1

    override fun getContentViewId(): Int = R.layout.activity_clock_time

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        initOptionPickerGroupView()
    }

    private fun initEvent() {
        nViewDataBinding.btnConfirm.setOnClickListener {
            if (mHour != -1 && mMinute != -1) {
                // Only the hour and minute are overwritten, so the date, seconds and milliseconds
                // come from now; picking 7 and 5 yields today at 07:05 plus the current seconds,
                // even if that moment has passed.
                val instance = Calendar.getInstance()
                instance.set(Calendar.HOUR_OF_DAY, mHour)
                instance.set(Calendar.MINUTE, mMinute)
                val intent = Intent().apply {
                    putExtra("time", instance.timeInMillis)
                }
                // The result is set before scheduling, so it stays in place even if the permission
                // prompt keeps the screen open.
                setResult(Activity.RESULT_OK, intent)
                setAlarmClock(mHour, mMinute)
            }
        }
    }

    private fun initOptionPickerGroupView() {
        val optionPicker = nViewDataBinding.pickerGroupView
        val hours = mutableListOf<String>()
        val hourMinuteArray = mutableListOf<Int>()
        // Hours are shown unpadded from 0 to 23; the parallel Int lists map a picker index
        // straight to its value, so index 5 in the minute column gives 5, displayed as 05.
        for (i in 0 until 24) {
            hours.add("" + i)
            hourMinuteArray.add(i)
        }
        val minutes = mutableListOf<String>()
        val minuteMinuteArray = mutableListOf<Int>()
        for (i in 0..59) {
            minuteMinuteArray.add(i)
            if (i < 10) {
                minutes.add("0$i")
            } else {
                minutes.add("" + i)
            }
        }
        optionPicker.setOptionsData(*arrayOf(hours, minutes))
            .setOnOptionsViewSelectListener(object : OnOptionsViewSelectListener {
                override fun onOptionSelect(optionsViewIndex: Int, optionsSelectedIndex: Int) {
                    // Both columns are read on any change, so moving only the hour also records
                    // the minute currently shown.
                    optionPicker.getAllOptionsSelect().let {
                        mHour = hourMinuteArray[it[0]]
                        mMinute = minuteMinuteArray[it[1]]
                    }
                }

            })
            .setOptionsViewStyle(
                R.style.CustomOptionPicker,
                R.style.CustomOptionPicker,
                R.style.CustomOptionPicker
            )
            .setOptionsViewWeight(1f, 1f)
            .setOptionsViewLoop(
                false
            )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CODE_WRITE_CALENDAR_PERMISSION) {
            // Any denied entry returns without scheduling and leaves the screen open; an empty
            // results array skips the check and goes on to schedule.
            if (grantResults.isNotEmpty()) {
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
            }
            // setAlarmClock checks the permission again, so if it is still missing it requests
            // once more before this finish runs.
            setAlarmClock(mHour, mMinute)
            finish()
        }
    }

    private fun setAlarmClock(hour: Int, minute: Int) {
        // READ_CALENDAR is requested along with WRITE_CALENDAR, but only WRITE_CALENDAR is checked
        // here.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                CODE_WRITE_CALENDAR_PERMISSION
            )
        } else {
            AlarmClockUtil.setAlarmClockTime(this, hour, minute)
            finish()
        }
    }

}
