/*
 * A dialog fragment with a transparent window and a layout that has two actions. The cancel action
 * only dismisses it. The open action starts OpenMemberActivity and then dismisses.
 */
package com.torvavia.soundcollection.view.fragment.listenme

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.view.activity.vip.OpenMemberActivity

/**
 * 会员功能提示：非会员或免费次数用完时显示，可进入开通会员
 */
class VipDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets only the layout's own shape and corners show,
        // instead of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // inflated into a frame, so the dialog keeps the width its layout asks for
        return inflater.inflate(R.layout.dialog_vip, FrameLayout(inflater.context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.tv_open_vip).setOnClickListener {
            // Starting the activity from the fragment, then dismissing, means the dialog is gone
            // when the user comes back from the membership screen.
            startActivity(Intent(requireContext(), OpenMemberActivity::class.java))
            dismiss()
        }
    }
}
