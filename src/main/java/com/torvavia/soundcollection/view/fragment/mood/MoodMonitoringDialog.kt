/*
 * A dialog with two buttons. Close only dismisses it. The notify button asks the host activity's
 * MoodDiaryVM to send the SMS and then dismisses. Every dismissal goes through onDismiss, which
 * opens MainActivity, broadcasts "onRefreshMoodDairy" and finishes the host, so both buttons lead
 * to the same exit.
 */
package com.torvavia.soundcollection.view.fragment.mood

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dallalix.lego.message.LegoMessageManager
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.view.activity.MainActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

/**
 * 心情监测：打卡内容含敏感词时显示，可短信通知绑定的亲友。关闭后与普通打卡一样回到主界面并刷新心情日记
 */
class MoodMonitoringDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // inflated into a frame, so the dialog keeps the width its layout asks for
        return inflater.inflate(R.layout.dialog_mood_monitoring, FrameLayout(inflater.context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.tv_notify_relative).setOnClickListener {
            // The host screen's view model sends it; a missing relative comes back as a toast.
            ViewModelProvider(requireActivity()).get(MoodDiaryVM::class.java).sendSms()
            // Dismissing here triggers onDismiss, which moves on to MainActivity and finishes the
            // host activity.
            dismiss()
        }
    }

    /**
     * DialogFragment calls this for button dismissals and for cancels such as Back, so the
     * navigation below runs whichever way the dialog closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A fragment already detached from its activity has no host to navigate from, so nothing
        // happens.
        val host = activity ?: return
        // Skipping a host that is already finishing keeps MainActivity from being started, and the
        // refresh message from being sent, a second time while the host is going away.
        if (!host.isFinishing) {
            host.startActivity(Intent(host, MainActivity::class.java))
            LegoMessageManager.getInstance().sendEmptyMessage("onRefreshMoodDairy")
            host.finish()
        }
    }
}
