/*
 * Full-screen QR scan screen that registers itself as the ScanView's decode callback and applies
 * an optional title, highlight color and image save path from the intent extras. A decode returns
 * the text under EXTRA_NAME_SCAN_RESULT with RESULT_OK; closing returns RESULT_CANCELED.
 */
package com.dallalix.widget.scan.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallalix.widget.R
import com.dallalix.widget.common.BaseActivity
import com.dallalix.widget.common.StatusBarUtil
import com.dallalix.widget.scan.qrcode.decode.Result

class QrCodeScanActivity : BaseActivity(), DecodeCallback {
    companion object {
        const val EXTRA_NAME_SCAN_RESULT = "result"
        const val EXTRA_NAME_TITLE = "title"
        const val EXTRA_NAME_SAVE_PATH = "path"
        const val EXTRA_NAME_HIGHLIGHT_COLOR = "color"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.statusBarImmersion(this)
        setContentView(R.layout.lib_activity_qrcode)
        val scanView = findViewById<ScanView>(R.id.capture_layout)
        scanView.setDecodeCallback(this)

        // With an immersive status bar the content starts underneath it, so the title bar is
        // pushed down by the status bar height; the cast requires the title bar's parent to be a
        // FrameLayout.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(this@QrCodeScanActivity)
        val titleBar = findViewById<RelativeLayout>(R.id.rl_title_bar)

        (titleBar.layoutParams as FrameLayout.LayoutParams).topMargin = statusBarHeight
        // 标题
        val titleText = intent.getStringExtra(EXTRA_NAME_TITLE)
        if (titleText != null) {
            findViewById<TextView>(R.id.tv_title).text = titleText
        }
        // A value of 0 counts as absent, so the ScanView keeps its own default color.
        val color = intent.getIntExtra(EXTRA_NAME_HIGHLIGHT_COLOR, 0)
        if (color != 0) {
            scanView.setHighlightColor(color)
        }
        // 图片保存路径
        scanView.setImageSavePath(intent.getStringExtra(EXTRA_NAME_SAVE_PATH))
    }

    /**
     * Takes a View so it can serve as a click handler; cancelling returns no data to the caller.
     */
    fun onCloseClick(view: View) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun fullScreenPreview() {
    }

    override fun decodeSuccess(rawResult: Result) {
        val data = Intent()
        data.putExtra(EXTRA_NAME_SCAN_RESULT, rawResult.text)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
