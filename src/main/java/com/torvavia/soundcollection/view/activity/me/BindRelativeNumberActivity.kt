/*
 * Lets the user bind or edit one relative's phone number, together with a relationship chosen from
 * a list loaded through MeViewModel. An optional BindRelativePhoneBean passed through start
 * pre-fills the relationship label and the phone. Its bindUserRel decides whether completion calls
 * modifyKinShip or addKinShip. The relationship list arrives through liveKinShip, is copied into
 * mKinShipList and handed to a single RelationshipDialog, whose selection writes
 * mSelectedRelationId back here. A true result on liveModifyKinShip sends a refresh message and
 * closes the screen.
 */
package com.torvavia.soundcollection.view.activity.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.dallalix.lego.message.LegoMessageManager
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityBindRelativeNumberBinding
import com.torvavia.soundcollection.model.bean.BindRelativePhoneBean
import com.torvavia.soundcollection.model.bean.KinShipBean
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MeViewModel

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "绑定亲情号")
class BindRelativeNumberActivity : BaseActivity<ActivityBindRelativeNumberBinding, MeViewModel>() {

    companion object {

        private const val KEY_BIND_RELATIVE_BEAN = "bind_relative_bean"

        /**
         * A null bean opens the screen in add mode; the bean travels as a Parcelable extra under
         * KEY_BIND_RELATIVE_BEAN.
         */
        fun start(context: Context, bindRelativePhoneBean: BindRelativePhoneBean?) {
            val intent = Intent(context, BindRelativeNumberActivity::class.java)
            intent.putExtra(KEY_BIND_RELATIVE_BEAN, bindRelativePhoneBean)
            context.startActivity(intent)
        }

    }

    /**
     * 是否需要自动显示选择亲情号 dialog
     * 因为网络数据的回调与View事件的时序问题，需要在网络回调中自动展示 dialog
     */
    private var mAutoShowDialog: Boolean = false

    private var mSelectedRelationId: String? = null

    private var mBindRelativePhoneBean: BindRelativePhoneBean? = null

    private val mKinShipList = mutableListOf<KinShipBean>()

    private val mRelationshipDialog by lazy { RelationshipDialog() }

    override fun getContentViewId(): Int = R.layout.activity_bind_relative_number

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding mSelectedRelationId from the bean lets an edit be submitted without picking the
        // relationship again.
        mBindRelativePhoneBean = intent?.getParcelableExtra(KEY_BIND_RELATIVE_BEAN)
        mBindRelativePhoneBean?.let {
            mSelectedRelationId = it.bindUserRel
        }
        // Observers are registered before initData requests the relationship list.
        initView()
        observe()
        initEvent()
        initData()
    }

    private fun initView() {
        mBindRelativePhoneBean?.let {
            nViewDataBinding.tvRelationship.text = it.faBindRel?.relAccount
            nViewDataBinding.etPhone.setText(it.bindPhone)
        }
        // In edit mode the fields are already filled, so the button starts enabled; in add mode it
        // waits for setButtonEnable.
        nViewDataBinding.btnComplete.isEnabled = mBindRelativePhoneBean != null
    }

    private fun initData() {
        nViewModel.getKinShip()
    }

    private fun initEvent() {
        nViewDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setButtonEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        mRelationshipDialog.setOnItemSelectedListener(object : RelationshipDialog.OnItemSelectedListener {
            override fun onItemSelected(position: Int, data: KinShipBean) {
                mSelectedRelationId = data.relId
                nViewDataBinding.tvRelationship.text = data.relAccount
                setButtonEnable()
            }

        })
        // 选择亲情号关系
        nViewDataBinding.tvRelationship.setOnClickListener {
            // A tap before the list has loaded, or after an empty reply, sets mAutoShowDialog and
            // requests again, so the liveKinShip observer opens the dialog once data arrives.
            if (mKinShipList.isNullOrEmpty()) {
                mAutoShowDialog = true
                initData()
            } else {
                showKinShipDialog()
            }
        }
        nViewDataBinding.btnComplete.setOnClickListener {
            val relativeNumber = nViewDataBinding.etPhone.text?.toString()
            // Edit mode is chosen by the bean's bindUserRel, not by the bean merely existing; a
            // bean whose bindUserRel is null is submitted as a new binding.
            if (mBindRelativePhoneBean?.bindUserRel != null) {
                nViewModel.modifyKinShip(
                    mBindRelativePhoneBean!!.id,
                    relativeNumber,
                    mSelectedRelationId
                )
            } else {
                nViewModel.addKinShip(relativeNumber, mSelectedRelationId)
            }
        }
    }

    private fun observe() {
        nViewModel.liveKinShip.observe(this, Observer {
            // An empty or null reply is ignored, which keeps any list loaded before and leaves
            // mAutoShowDialog set for the next non-empty reply.
            if (!it.isNullOrEmpty()) {
                mKinShipList.clear()
                mKinShipList.addAll(it)
                mRelationshipDialog.setData(mKinShipList)
                if (mAutoShowDialog) {
                    // The flag is cleared before showing, so later list refreshes do not reopen
                    // the dialog.
                    mAutoShowDialog = false
                    showKinShipDialog()
                }
            }
        })
        nViewModel.liveModifyKinShip.observe(this, Observer {
            it?.let {
                if (it) {
                    showToast(getString(R.string.modify_success))
                    // The empty message is sent by name through LegoMessageManager before finish;
                    // a null result sends nothing and shows no toast.
                    LegoMessageManager.getInstance()
                        .sendEmptyMessage("onRefreshBindRelativeNumber")
                    finish()
                } else {
                    showToast(getString(R.string.modify_failed))
                }
            }
        })
    }

    private fun setButtonEnable() {
        // Both a chosen relationship and a non-blank phone are required; for example, a phone of
        // three spaces keeps the button disabled.
        nViewDataBinding.btnComplete.isEnabled = mSelectedRelationId != null &&
                !nViewDataBinding.etPhone.text?.toString().isNullOrBlank()
    }

    private fun showKinShipDialog() {
        mRelationshipDialog.show(supportFragmentManager, "")
    }

}
