/*
 * Takes a membership option handed over by start, shows its amount, and pays for it through WeChat
 * or Alipay. Tapping a payment row ticks its checkbox and requests an order for that option. When
 * the order info arrives, the WeChat checkbox state at that moment decides which SDK receives it.
 * Alipay runs on a worker thread and reports back through mHandler, which refreshes VIP info only
 * on status "9000". A WeChat return arrives as a new intent with the wxpay extra. The screen
 * closes when an onUpdateVipInfo message arrives.
 */
package com.torvavia.soundcollection.view.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.CheckBox
import com.alipay.sdk.app.PayTask
import com.dallalix.lego.annotation.OnMessage
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityPaymentBinding
import com.torvavia.soundcollection.model.alipay.PayResult
import com.torvavia.soundcollection.model.bean.GetOrderInfoReq
import com.torvavia.soundcollection.model.bean.PayInfo
import com.torvavia.soundcollection.model.bean.VipBean
import com.torvavia.soundcollection.model.bean.VipInfoBean
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.ListenMeViewModel
import java.text.DecimalFormat

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "支付选择")
class PaymentActivity : BaseActivity<ActivityPaymentBinding, ListenMeViewModel>() {

    private var mVipBean: VipBean? = null
    /**
     * Created during field init on the thread that builds the activity, the main thread. Alipay
     * results posted from the worker thread are therefore handled where views and the view model
     * may be touched.
     */
    private val mHandler = Handler(Looper.myLooper()!!) { msg ->
        when (msg.what) {
            SDK_PAY_FLAG -> {
                val result = PayResult(msg.obj as Map<String, String>)
                val resultStatus = result.resultStatus
                // Any status other than "9000" is shown in a toast with the raw status and logged,
                // and no refresh happens.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 刷新会员信息
                    nViewModel.requestVipInfo()
                } else {
                    showToast(getString(R.string.pay_failed, resultStatus))
                    Log.e("PaymentActivity", result.toString())
                }
            }
            else -> {}
        }
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the activity is started without the extra. In that case no amount is shown and
        // payment taps do nothing.
        mVipBean = intent?.getParcelableExtra(KEY_VIP_BEAN)

        initView()
        initEvent()

        observe()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent with wxpay set to true triggers the refresh. A missing extra counts as
        // false.
        val fromWechat = intent?.getBooleanExtra("wxpay", false) ?: false
        if (fromWechat) {
            nViewModel.requestVipInfo()
        }
    }

    private fun initView() {
        mVipBean?.let {
            val price = it.price
            // The pattern #.## drops unneeded decimals, e.g. 30.0 shows "30" and 19.5 shows
            // "19.5".
            nViewDataBinding.tvTotalAmount.text = getString(R.string.price_with_unit, DecimalFormat("#.##").format(price))
        }
    }

    private fun initEvent() {
        nViewDataBinding.llWechat.setOnClickListener {
            val cbWx: CheckBox = findViewById(R.id.cb_wechat)
            val cbAli: CheckBox = findViewById(R.id.cb_alipay)
            cbWx.isChecked = true
            cbAli.isChecked = false
            getOrderInfo(true)
        }
        nViewDataBinding.llAlipay.setOnClickListener {
            val cbWx: CheckBox = findViewById(R.id.cb_wechat)
            val cbAli: CheckBox = findViewById(R.id.cb_alipay)
            cbWx.isChecked = false
            cbAli.isChecked = true
            getOrderInfo(false)
        }
    }

    private fun observe() {
        nViewModel.liveOrderInfo.observe(this) {
            val cbWx: CheckBox = findViewById(R.id.cb_wechat)
            // The route follows the checkbox at arrival time, not the row that made the request.
            // Tapping the other row before the reply switches the SDK used.
            if (cbWx.isChecked) {
                wechatPay(it)
            } else {
                alipay(it)
            }
        }
    }

    @OnMessage("onUpdateVipInfo")
    fun onUpdateVipInfo(vipInfoBean: VipInfoBean) {
        finish()
    }

    private fun getOrderInfo(isWeChat: Boolean) {
        val vipBean = mVipBean ?: return
        // Pay type sent with the order request: 2 for WeChat, 1 for Alipay.
        val payType = if (isWeChat) {
            2
        } else {
            1
        }
        val req = GetOrderInfoReq(vipBean.price, vipBean.id, payType)
        nViewModel.getOrderInfo(req)
    }

    private fun alipay(payInfo: PayInfo?) {
        payInfo?.let {
            Thread {
                // 调用支付接口，获取支付结果
                val result = PayTask(this).payV2(it.aliPay, true)
                val msg = Message().apply {
                    what = SDK_PAY_FLAG
                    obj = result
                }
                mHandler.sendMessage(msg)
            }.start()
        }
    }

    private fun wechatPay(payInfo: PayInfo?) {
        payInfo?.let {
            // Every field is copied unchanged from the server's order info; none is built locally.
            val req = PayReq().apply {
                appId = it.appId
                partnerId = it.partnerId
                prepayId = it.prepayId
                packageValue = it.packageValue
                nonceStr = it.nonceStr
                timeStamp = it.timeStamp
                sign = it.sign
            }
            val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
            api.sendReq(req)
        }
    }

    override fun getContentViewId() = R.layout.activity_payment

    companion object {
        private const val SDK_PAY_FLAG = 1001
        private const val KEY_VIP_BEAN = "key_vip_bean"

        fun start(context: Context, vipBean: VipBean) {
            val intent = Intent(context, PaymentActivity::class.java)
            // The bean travels as a Parcelable extra under KEY_VIP_BEAN and is read back in
            // onCreate.
            intent.putExtra(KEY_VIP_BEAN, vipBean)
            context.startActivity(intent)
        }
    }
}
