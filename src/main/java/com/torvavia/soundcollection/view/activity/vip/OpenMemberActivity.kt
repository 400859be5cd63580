/*
 * Lets the user pick one membership option from a three-column grid and carry it on to payment. On
 * create, the screen binds the user info and VIP state and wires the grid. It then starts
 * observing the view model's option list, and only after that asks the view model to load options.
 * Each list it receives replaces mVipList and redraws the grid. The activity and VipAdapter share
 * mVipList: clicks rewrite its selected flags, and the confirm button reads those flags to choose
 * the option passed to PaymentActivity.
 */
package com.torvavia.soundcollection.view.activity.vip

import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.lego.annotation.OnMessage
import com.torvavia.soundcollection.MainApplication
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityOpenMemberBinding
import com.torvavia.soundcollection.databinding.ItemVipBinding
import com.torvavia.soundcollection.model.bean.VipInfoBean
import com.torvavia.soundcollection.model.entity.listenme.VipEntity
import com.torvavia.soundcollection.utils.vip.VipManager
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.ListenMeViewModel
import java.math.BigDecimal
import java.math.RoundingMode

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "开通会员")
class OpenMemberActivity : BaseActivity<ActivityOpenMemberBinding, ListenMeViewModel>() {
    /**
     * Backing list owned by the activity. The adapter holds this same instance, so it is changed
     * in place, never reassigned, and each change is followed by a notify call.
     */
    private val mVipList = mutableListOf<VipEntity>()

    private val mAdapter = VipAdapter(mVipList)
    /**
     * Read-only adapter over the activity's list. It draws the selection and recommend badges from
     * each entity and reports clicks by position, leaving the selection change to the listener.
     */
    class VipAdapter(val data: List<VipEntity>) : RecyclerView.Adapter<VipAdapter.ViewHolder>() {
        private var mOnItemClickListener: OnItemClickListener? = null
        interface OnItemClickListener {
            fun onItemClicked(position: Int)
        }

        class ViewHolder(val binding: ItemVipBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<ItemVipBinding>(LayoutInflater.from(parent.context),
                    R.layout.item_vip,parent,false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val entity = data[position]
            viewHolder.binding.clItem.isSelected = entity.selected
            // Unselected rows use INVISIBLE rather than GONE, so the check icon still takes its
            // space in the cell.
            viewHolder.binding.ivSelected.visibility = if (entity.selected) View.VISIBLE else View.INVISIBLE
            viewHolder.binding.tvRecommend.visibility = if (entity.bean.isRecommend) View.VISIBLE else View.INVISIBLE
            // Price is rounded to one decimal and trailing zeros are dropped, e.g. 12.0 gives "12"
            // and 12.34 gives "12.3". toPlainString keeps 30 from showing as 3E+1.
            val price = BigDecimal(entity.bean.price).setScale(1, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString()

            val priceString = String.format(MainApplication.getInstance().context.resources.getString(R.string.rmb_unit),price)
            val spannableString = SpannableString(priceString)
            // Only the first character of the formatted text is set to 12sp; the rest keeps the
            // view's own size.
            spannableString.setSpan(AbsoluteSizeSpan(12, true), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            viewHolder.binding.tvPrice.text = spannableString

            val originPrice = BigDecimal(entity.bean.originPrice).setScale(1, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString()
            val originalString = String.format(MainApplication.getInstance().context.getString(R.string.rmb_unit), originPrice)
            val text = SpannableString(originalString)
            text.setSpan(AbsoluteSizeSpan(12, true), 0, 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            viewHolder.binding.tvOriginalPrice.apply {
                // Strike-through is OR-ed into the existing flags, so other paint flags stay set.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                this.text = text
            }
            viewHolder.binding.tvMonth.text = entity.bean.name
            viewHolder.binding.clItem.setOnClickListener {  mOnItemClickListener?.onItemClicked(position) }
        }

        override fun getItemCount() = data.size

        fun setOnItemClickListener(listener: OnItemClickListener) {
            mOnItemClickListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The observer is registered before initData fires the request.
        observe()
        initData()
        initEvent()
    }

    private fun initView() {
        initUserInfo()
        initRV()


        if (VipManager.isVip()) {
            nViewDataBinding.ivVip.isSelected = true
            nViewDataBinding.tvVipState.text = getString(R.string.opened)
        } else {
            nViewDataBinding.ivVip.isSelected = false
            nViewDataBinding.tvVipState.text = getString(R.string.not_opened)
        }

    }

    private fun observe() {
        nViewModel.liveVipOptions.observe(this) {
            // A null emission leaves the current list untouched. A non-null one replaces it
            // wholesale, so a repeated emission just redraws the same options.
            if (it != null) {
                mVipList.clear()
                it.forEach { bean ->
                    mVipList.add(VipEntity(bean.isRecommend, bean))
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Invoked by message name through the OnMessage annotation. The bean is ignored and the screen
     * closes.
     */
    @OnMessage("onUpdateVipInfo")
    fun onUpdateVipInfo(vipInfoBean: VipInfoBean) {
        finish()
    }

    private fun initUserInfo() {
        val userInfo = MainApplication.getInstance().userInfo
        nViewDataBinding.userInfo = userInfo
    }

    private fun initData() {
        nViewModel.getVipOptions()
    }

    private fun initRV() {
        mAdapter.setOnItemClickListener(object : VipAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                // Only the clicked entry stays selected and all others are cleared. Rebinding the
                // whole range refreshes both the old and the new selection, and the click
                // positions captured in bind.
                mVipList.forEachIndexed { i, o ->
                    o.selected = i == position
                }
                mAdapter.notifyItemRangeChanged(0, mVipList.size)
            }
        })

        val manager = GridLayoutManager(this, 3)
        nViewDataBinding.rv.layoutManager = manager
        nViewDataBinding.rv.adapter = mAdapter
    }

    private fun initEvent() {
        nViewDataBinding.btnComplete.setOnClickListener {
            // The first selected entry is used. With nothing selected, the button does nothing.
            val entity = mVipList.find { it.selected }
            entity?.let {
                PaymentActivity.start(this, it.bean)
            }
        }
    }

    override fun getContentViewId() = R.layout.activity_open_member
}
