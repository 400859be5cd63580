/*
 * Runs a configurable login screen: a subclass annotated with CommonLogin supplies the server URL,
 * client credentials, a target activity and optional images, which onCreate reads before filling
 * the form from stored values. Tapping login validates the inputs, then a coroutine fetches an
 * access token and, with its jwt token, the user info. Only when both replies report error code
 * "0" are the form values saved and a CommonUser built and passed to the target. The overridable
 * before, failure and success hooks show and dismiss the shared loading dialog.
 */
package com.dallalix.widget.login.common

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.dallalix.widget.R
import com.dallalix.widget.ToastUtil
import com.dallalix.widget.WidgetLibSetting
import com.dallalix.widget.common.BaseActivity
import com.dallalix.widget.login.common.anno.CommonLogin
import com.dallalix.widget.login.common.entity.CommonUser
import com.dallalix.widget.login.common.helper.PreferenceDelegate
import com.dallalix.widget.login.common.service.HttpClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CancellationException

open class CommonLoginActivity : BaseActivity() {

    private var autoFinish = false
    private var target: Class<*>? = null
    /**
     * These three values are read and written through PreferenceDelegate under fixed keys, so they
     * outlive this activity and are restored in initData.
     */
    private var remember: Boolean by PreferenceDelegate("common_login_remember", false, this)
    private var userInput1: String by PreferenceDelegate("common_login_input_1", "", this)
    private var userInput2: String by PreferenceDelegate("common_login_input_2", "", this)
    private var clientId = ""
    private var clientSecret = ""
    private var grantType = "password"
    private var rootUrl = ""

    protected val mLoadingDialog: DialogFragment = WidgetLibSetting.widgetLibUiUnified.getLoadingDialog(this)

    /**
     * Login coroutines run on the main dispatcher; the scope is cancelled in onDestroy so a
     * pending login stops with the activity.
     */
    private val loginScope = CoroutineScope(Dispatchers.Main)

    override fun onDestroy() {
        loginScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_login)
        initData()
    }

    private fun initData() {
        // 基本
        javaClass.getAnnotation(CommonLogin::class.java)?.let {
            rootUrl = it.url
            clientId = it.clientId
            clientSecret = it.clientSecret
            autoFinish = it.autoFinish
            target = it.target.java
            makeup(it)
        }
        // 输入信息
        findViewById<EditText>(R.id.et_common_login_inupt_1).setText(userInput1)
        // The second input is restored only when remember was saved as true; the first input is
        // always restored.
        if (remember) {
            findViewById<EditText>(R.id.et_common_login_input_2).setText(userInput2)
        }
        findViewById<CheckBox>(R.id.cb_common_login_remember).apply {
            isChecked = remember
        }
        // 版本
        findViewById<TextView>(R.id.tv_common_login_version).apply {
            text = "平台版本 : ${packageManager.getPackageInfo(packageName, 0).versionName}"
        }
    }

    private fun makeup(param: CommonLogin) {
        // Each resource id is applied only when above zero, so a zero value keeps the layout's
        // default image.
        if (param.titleLogo > 0) {
            findViewById<ImageView>(R.id.iv_banner_login).setImageResource(param.titleLogo)
        }

        if (param.iconInput1 > 0) {
            // setCompoundDrawables draws nothing unless bounds are set, hence the bounds are set
            // to the drawable's intrinsic size first.
            findViewById<EditText>(R.id.et_common_login_inupt_1).setCompoundDrawables(ContextCompat.getDrawable(this, param.iconInput1)?.apply { setBounds(0,0,intrinsicWidth, intrinsicHeight) }, null, null, null)
        }

        if (param.iconInput2 > 0) {
            findViewById<EditText>(R.id.et_common_login_input_2).setCompoundDrawables(ContextCompat.getDrawable(this, param.iconInput2)?.apply { setBounds(0,0,intrinsicWidth, intrinsicHeight) }, null, null, null)
        }

        if (param.iconClear > 0) {
            findViewById<ImageView>(R.id.iv_common_login_clear).setImageResource(param.iconClear)
        }


    }

    /**
     * The View parameter lets this act as a click handler; it is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun doLogin(view: View) {
        if (!validate()) return
        loginScope.launch {
            try {
                onLoginBefore()
                val tokenResult = HttpClient.getService(rootUrl).getAccessToken(
                    findViewById<EditText>(R.id.et_common_login_inupt_1).editableText.toString(),
                    findViewById<EditText>(R.id.et_common_login_input_2).editableText.toString(),
                    clientId, clientSecret,
                )
                // Any error code other than "0" ends the attempt with the server message, and the
                // user info request is skipped.
                if (tokenResult.errorCode != "0") {
                    onLoginFailure(tokenResult.errorMsg)
                    return@launch
                }
                val token = tokenResult.result
                val userResult = HttpClient.getService(rootUrl).getUserInfo(token.jwt_token)
                if (userResult.errorCode != "0") {
                    onLoginFailure(userResult.errorMsg)
                    return@launch
                }
                // Form values are stored only after both requests succeed, so a failed attempt
                // leaves the saved inputs unchanged.
                saveConfig()
                val commonUser = CommonUser().fromUser(userResult.result.user).apply {
                    accessToken = token.access_token
                    jwtToken = token.jwt_token
                    refreshToken = token.refresh_token
                }
                onLoginSucceed(commonUser)
            } catch (e: Exception) {
                // Cancellation from onDestroy is rethrown so it ends the coroutine instead of
                // being reported as a login failure.
                if (e is CancellationException) throw e
                e.printStackTrace()
                // A missing exception message shows an empty toast text.
                onLoginFailure(e.message?:"")
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun clearForm(view: View) {
        findViewById<EditText>(R.id.et_common_login_inupt_1).setText("")
        findViewById<EditText>(R.id.et_common_login_input_2).setText("")
    }

    /**
     * Overrides of these hooks must still dismiss mLoadingDialog on failure and success, or the
     * dialog shown here stays open.
     */
    protected open fun onLoginBefore() {
        WidgetLibSetting.widgetLibUiUnified.showLoadingDialog(this, mLoadingDialog, "请稍候")
    }

    protected open fun onLoginFailure(msg: String) {
        mLoadingDialog.dismiss()
        ToastUtil.showDefaultToast(msg)
    }

    protected open fun onLoginSucceed(user: CommonUser) {
        mLoadingDialog.dismiss()
        val i = Intent(this, target)
        // CommonUser must implement Parcelable, otherwise this cast throws ClassCastException.
        i.putExtra("user", user as Parcelable)
        startActivity(i)
        // With autoFinish false the login screen stays on the back stack beneath the target.
        if (autoFinish) {
            finish()
        }
    }

    private fun validate(): Boolean {
        if (clientId.isEmpty() || clientSecret.isEmpty()) {
            WidgetLibSetting.widgetLibUiUnified.showToast(this, "初始化信息有误")
            return false
        }
        if (findViewById<EditText>(R.id.et_common_login_inupt_1).editableText.isNullOrEmpty()) {
            WidgetLibSetting.widgetLibUiUnified.showToast(this, "请输入账户信息")
            return false
        }
        if (findViewById<EditText>(R.id.et_common_login_input_2).editableText.isNullOrEmpty()) {
            WidgetLibSetting.widgetLibUiUnified.showToast(this, "请输入密码信息")
            return false
        }
        return true
    }

    private fun saveConfig() {
        findViewById<CheckBox>(R.id.cb_common_login_remember).apply {
            // remember is updated first, so the check below uses the current checkbox state;
            // unchecking it erases the stored second input.
            remember = isChecked
        }
        findViewById<EditText>(R.id.et_common_login_inupt_1).apply {
            userInput1 = editableText.toString()
        }
        if (remember) {
            findViewById<EditText>(R.id.et_common_login_input_2).apply {
                userInput2 = editableText.toString()
            }
        } else {
            userInput2 = ""
        }
    }

}
