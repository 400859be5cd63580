/*
 * Base login screen that sends the two inputs through a subclass-built Retrofit call and then
 * offers fingerprint login. actionLogin passes that call to asyncInvoke with a RequestListener. On
 * success it stores both inputs and hands off to bindFingerPrint, which either finishes the login
 * at once or asks the user to bind a fingerprint. eventCode, set by verify, tells the shared scan
 * callback whether a scan is a bind (0) or a login (1). mJobAfterLogin holds the deferred success
 * step until a bind scan ends.
 */
package com.dallalix.widget.login.fusionlogin

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.codersun.fingerprintcompat.AonFingerChangeCallback
import com.codersun.fingerprintcompat.FingerManager
import com.codersun.fingerprintcompat.SimpleFingerCheckCallback
import com.dallalix.widget.R
import com.dallalix.widget.WidgetLibSetting
import com.dallalix.widget.common.BaseActivity
import com.dallalix.widget.login.common.helper.PreferenceDelegate
import com.dallalix.widget.login.fusionlogin.entity.DefaultNetworkResult
import retrofit2.Call

abstract class FusionLoginActivity<T, K : DefaultNetworkResult<T>> : BaseActivity() {

    /**
     * Account the fingerprint is bound to, delegated with an empty default; empty means no
     * binding, which blocks fingerprint login in fingerPrintScan.
     */
    private var fingerPrinterBind by PreferenceDelegate("fusion_login_finger_bind_account", "", this)
    var storedInput1 by PreferenceDelegate("fusion_login_input_1", "", this)
    private set
    var storedInput2 by PreferenceDelegate("fusion_login_input_2", "", this)
        private set
    private var authTimestamp by PreferenceDelegate("fusion_login_timestamp", 0L, this)
    protected val mLoadingDialog: DialogFragment =
        WidgetLibSetting.widgetLibUiUnified.getLoadingDialog(this)
    /**
     * Deferred success step set by the bind dialog; every event-0 callback path starts it and
     * clears it, so doAfterLoginSucceed runs whether or not the bind succeeds.
     */
    var mJobAfterLogin: Thread? = null
    /**
     * 0 means binding after a password login and 1 means logging in with the stored inputs; every
     * scan callback branches on it.
     */
    private var eventCode = 0

    private val mFingerScanCallback by lazy {
        object : SimpleFingerCheckCallback() {
            override fun onSucceed() {
                when (eventCode) {
                    0 -> {
                        // Binding records the account last stored by actionLogin, so a later login
                        // with the same account skips the bind prompt.
                        fingerPrinterBind = storedInput1
                        //  login success
                        mJobAfterLogin?.start()
                        mJobAfterLogin = null
                    }
                    1 -> {
                        // Fills the form with the stored inputs and repeats the normal password
                        // login with them.
                        findViewById<EditText>(R.id.et_fusion_input_1).setText(storedInput1)
                        findViewById<EditText>(R.id.et_fusion_input_2).setText(storedInput2)
                        actionLogin(storedInput1, storedInput2)
                    }
                }
            }

            override fun onCancel() {
                Log.e("flo", "用户取消")
                // Cancelling a login scan (event 1) does nothing, while cancelling a bind still
                // completes the login without a binding.
                if (eventCode == 0) {
                    mJobAfterLogin?.start()
                    mJobAfterLogin = null
                }
            }

            override fun onError(error: String?) {
                Log.e("flo", error + "")
                if (eventCode == 0) {
                    mJobAfterLogin?.start()
                    mJobAfterLogin = null
                }
            }
        }
    }

    private val mFingerManager by lazy {
        FingerManager.build()
            .apply {
                setApplication(this@FusionLoginActivity.application)
                setTitle("验证指纹")
                setDes("请扫描指纹")
                setNegativeText("取消")
                setFingerCheckCallback(mFingerScanCallback)
                setFingerChangeCallback(object : AonFingerChangeCallback() {
                    override fun onFingerDataChange() {

                    }
                })
            }
            .create()
    }


    /**
     * extra defaults to null, and actionLogin never passes it.
     */
    protected abstract fun assembleLoginCall(
        userName: String,
        cipher: String,
        extra: Any? = null
    ): Call<K>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fusion_login)

    }

    protected abstract fun doAfterLoginSucceed(data: T)
    protected abstract fun doAfterLoginFailure(msg: String)

    fun actionLogin(account: String, cipher: String) {
        // onStart shows the shared loading dialog and onFinish dismisses it, whichever of success
        // or failure happened.
        asyncInvoke(assembleLoginCall(account, cipher), object : RequestListener<T>() {
            override fun onStart() {
                WidgetLibSetting.widgetLibUiUnified
                    .showLoadingDialog(this@FusionLoginActivity, mLoadingDialog, "请稍候")
            }

            override fun onSuccess(data: T) {
                // Stored only on success, so a later fingerprint login replays the last inputs
                // that were accepted.
                storedInput1 = account
                storedInput2 = cipher

                bindFingerPrint(storedInput1, data)
            }

            override fun onFailure(msg: String) {
                doAfterLoginFailure(msg)
            }

            override fun onFinish() {
                mLoadingDialog.dismiss()
            }
        })
    }

    /**
     * Example: if bound to "alice", a login as "alice" completes at once, while a login as "bob"
     * clears the binding and asks to rebind. With no binding, it asks whether to enable
     * fingerprint login.
     */
    private fun bindFingerPrint(account: String, data: T) {
        val msg: String
        if (fingerPrinterBind.isEmpty()) {
            msg = "登录成功，是否开启指纹登录"
        } else {
            if (fingerPrinterBind == account) {
                doAfterLoginSucceed(data)
                return
            }
            fingerPrinterBind = ""
            msg = "账号变更，是否重新绑定指纹"

        }
        AlertDialog.Builder(this).setMessage(msg)
            .setPositiveButton(
                "确定",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        // The Thread is not started here; the scan callback starts it later, and
                        // its body posts the success step back to the UI thread.
                        mJobAfterLogin = Thread {
                            runOnUiThread {

                                doAfterLoginSucceed(data)
                            }
                        }
                        // Event 0 marks this scan as a bind, not a login.
                        mFingerManager.verify(0)
                    }
                })
            .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                doAfterLoginSucceed(data)
            })
            .show()
    }

    /**
     * Placeholder that only shows a toast.
     */
    fun faceScan(view: View) {
        WidgetLibSetting.widgetLibUiUnified.showToast(this, "敬请期待")
    }

    fun fingerPrintScan(view: View) {//check if support
        when (FingerManager.checkSupport(this)) {
            FingerManager.SupportResult.SUPPORT_WITHOUT_DATA -> {
                toast("设备未录入任何指纹信息")
                return
            }
            FingerManager.SupportResult.DEVICE_UNSUPPORTED -> {
                toast("设备硬件暂不支持指纹识别")
                return
            }
            else -> {}

        }
        // Fingerprint login replays the stored inputs, so it needs an account bound by an earlier
        // password login.
        if (fingerPrinterBind.isEmpty()) {
            toast("请先完成登录后绑定指纹信息")
            return
        }
        mFingerManager.verify(1)


    }

    /**
     * Starts the scanner and records which flow its result belongs to.
     */
    private fun FingerManager.verify(code: Int) {
        startListener(this@FusionLoginActivity)
        eventCode = code
    }

    fun doLogin(view: View) {
        if (validate()) {
            actionLogin(
                findViewById<EditText>(R.id.et_fusion_input_1).text(),
                findViewById<EditText>(R.id.et_fusion_input_2).text()
            )

        }


    }

    /**
     * Checks the account field and then the password field, toasting for the first empty one.
     */
    private fun validate(): Boolean {
        if (findViewById<EditText>(R.id.et_fusion_input_1).editableText.isNullOrEmpty()) {
            WidgetLibSetting.widgetLibUiUnified
                .showToast(this, "请输入账户信息")
            return false
        }
        if (findViewById<EditText>(R.id.et_fusion_input_2).editableText.isNullOrEmpty()) {
            WidgetLibSetting.widgetLibUiUnified
                .showToast(this, "请输入密码信息")
            return false
        }
        return true
    }

    private fun toast(msg: String) {
        WidgetLibSetting.widgetLibUiUnified
            .showToast(this, msg)
    }
}
