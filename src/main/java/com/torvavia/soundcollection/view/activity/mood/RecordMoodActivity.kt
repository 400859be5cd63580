/*
 * Final step of a mood-recording flow: it reads the chosen mood summary and the picked mood and
 * activity items from the launching Intent, shows them together in a wrapping Flexbox list tinted
 * with the mood's color, and submits a clock-in request. The start helper writes the three extras
 * that onCreate reads back. onCreate must fill the lists before initRV builds the adapter over
 * mDataList. Completion first passes a VIP check and then calls MoodDiaryVM.clockIn. The
 * liveClockIn observer then either shows a monitoring dialog for a sensitive result, or returns to
 * MainActivity, broadcasts a refresh message and finishes.
 */
package com.torvavia.soundcollection.view.activity.mood

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.dallalix.lego.message.LegoMessageManager
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.databinding.ActivityRecordMoodBinding
import com.torvavia.soundcollection.databinding.ItemRecordMoodBinding
import com.torvavia.soundcollection.ext.decodeEmoji
import com.torvavia.soundcollection.model.bean.ClockInReq
import com.torvavia.soundcollection.model.bean.MoodIconBean
import com.torvavia.soundcollection.model.entity.mood.IconBean
import com.torvavia.soundcollection.utils.statusbar.NotchUtil
import com.torvavia.soundcollection.utils.vip.VipManager
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.view.activity.MainActivity
import com.torvavia.soundcollection.view.fragment.listenme.VipDialog
import com.torvavia.soundcollection.view.fragment.mood.MoodMonitoringDialog
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

/**
 * 记录心情
 */
@StatusBarStyle(isTextAndIconDark = true)
class RecordMoodActivity : BaseActivity<ActivityRecordMoodBinding, MoodDiaryVM>() {

    companion object {
        private const val KEY_MOOD_BEAN = "key_mood_bean"
        private const val KEY_MOODS = "key_moods"
        private const val KEY_ACTIVITIES = "key_activities"

        /**
         * Packs the mood summary and both lists as Parcelable extras under the keys above. The
         * lists are typed ArrayList because putParcelableArrayListExtra requires one.
         */
        fun start(context: Context, moodIconBean: MoodIconBean, moods: ArrayList<IconBean>, activities: ArrayList<IconBean>) {
            val intent = Intent(context, RecordMoodActivity::class.java)
            intent.putExtra(KEY_MOOD_BEAN, moodIconBean)
            intent.putParcelableArrayListExtra(KEY_MOODS, moods)
            intent.putParcelableArrayListExtra(KEY_ACTIVITIES, activities)
            context.startActivity(intent)
        }
    }

    private var mMoodIconBean: MoodIconBean? = null
    /**
     * Holds the adapter's rows: moods first, then activities, in the order received. It is filled
     * once in onCreate and not changed afterwards.
     */
    private val mDataList = mutableListOf<IconBean>()
    /**
     * The mood and activity lists are kept apart from mDataList because clockIn sends their ids as
     * two separate comma-joined strings.
     */
    private var mMoodList: List<IconBean> = arrayListOf()
    private var mActivityList: List<IconBean> = arrayListOf()
    override fun getContentViewId(): Int = R.layout.activity_record_mood

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            mMoodIconBean = it.getParcelableExtra(KEY_MOOD_BEAN)
            // A missing extra yields an empty list instead of null, so later joins and the adapter
            // simply see zero items.
            mMoodList = it.getParcelableArrayListExtra<IconBean>(KEY_MOODS)?.toMutableList() ?: mutableListOf()
            mActivityList = it.getParcelableArrayListExtra(KEY_ACTIVITIES) ?: arrayListOf()
            mDataList.addAll(mMoodList)
            mDataList.addAll(mActivityList)
        }

        // initRV reads mDataList and mMoodIconBean, so it runs only after the Intent has been read
        // above.
        initView()
        observe()
        initEvent()
        initRV()
    }

    private fun observe() {
        // Runs on every emitted value, including null. A null result is treated as not sensitive
        // and navigates away. The remaining record count is reduced even when the result is
        // sensitive and the user stays here.
        nViewModel.liveClockIn.observe(this) {
            VipManager.reduceMoodRecordRemainingTimes()
            if (it?.sensitive == true) {
                MoodMonitoringDialog().show(supportFragmentManager, "")
            } else {
                // Opens MainActivity, sends "onRefreshMoodDairy" so any listener can reload the
                // diary, and then closes this screen.
                startActivity(Intent(this, MainActivity::class.java))
                LegoMessageManager.getInstance().sendEmptyMessage("onRefreshMoodDairy")
                finish()
            }
        }
    }

    private fun initView() {
        val layoutParams = nViewDataBinding.rlTitleBar.layoutParams as LinearLayout.LayoutParams
        // Pushes the title bar down by the notch height. The cast assumes the bar's parent is a
        // LinearLayout.
        layoutParams.setMargins(0, NotchUtil.getNotchHeight(this), 0, 0)
        nViewDataBinding.rlTitleBar.layoutParams = layoutParams
        mMoodIconBean?.let {
            it.color?.let {
                // The mood color string goes through Color.parseColor, which takes forms such as
                // "#RRGGBB". With no color, the button keeps its layout tint.
                nViewDataBinding.btnComplete.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
            }
        }
    }

    private fun initEvent() {
        nViewDataBinding.ivClose.setOnClickListener {
            finish()
        }

        nViewDataBinding.ivBack.setOnClickListener {
            finish()
        }

        nViewDataBinding.btnComplete.setOnClickListener {
            // When the VIP check fails, a VipDialog is shown and no request is sent.
            if (VipManager.canClockIn()) {
                clockIn()
            } else {
                VipDialog().show(supportFragmentManager, "")
            }
        }
    }

    private fun initRV() {
        val layoutManager = FlexboxLayoutManager(this)
        // Row direction with wrapping lays the chips out left to right and starts a new line when
        // one fills up.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        nViewDataBinding.rv.layoutManager = layoutManager
        // Falls back to gray when the mood has no color. Every chip shares this single tint.
        val color = if (mMoodIconBean?.color == null) Color.GRAY else Color.parseColor(mMoodIconBean?.color)
        val adapter = FlexAdapter(color, mDataList)
        nViewDataBinding.rv.adapter = adapter
    }

    /**
     * A read-only adapter over the merged list. Each chip gets the shared background tint, an
     * image or emoji, and its tag text.
     */
    inner class FlexAdapter(val color: Int, val data: List<IconBean>) : RecyclerView.Adapter<FlexAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): FlexAdapter.ViewHolder {
            val binding = DataBindingUtil.inflate<ItemRecordMoodBinding>(LayoutInflater.from(parent.context), R.layout.item_record_mood, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: FlexAdapter.ViewHolder, position: Int) {
            val bean = data[position]
            // An icon URL wins over the emoji. A blank decoded emoji leaves the icon empty.
            if (!bean.icon.isNullOrBlank()) {
                Glide.with(viewHolder.binding.ivIcon).load(bean.icon).into(viewHolder.binding.ivIcon)
            } else {
                // Holders are recycled, so the pending Glide load and the old drawable are cleared
                // first. Otherwise an earlier row's image could stay or arrive late on this one.
                Glide.with(viewHolder.binding.ivIcon).clear(viewHolder.binding.ivIcon)
                viewHolder.binding.ivIcon.setImageDrawable(null)
                bean.emoji?.decodeEmoji()?.let {
                    if (it.isNotBlank()) {
                        viewHolder.binding.ivIcon.setEmoji(it)
                    }
                }
            }
            viewHolder.binding.llItem.backgroundTintList = ColorStateList.valueOf(color)
            viewHolder.binding.tvName.text = bean.tag
        }

        override fun getItemCount(): Int = data.size

        inner class ViewHolder(val binding: ItemRecordMoodBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * 打卡
     */
    private fun clockIn() {
        // Nothing is sent when majorSelected is null or empty. For example, moods with ids 3 and 7
        // and one activity with id 12 give signinMoodId "3,7" and activityId "12". Empty lists
        // give "".
        val type = mMoodIconBean?.majorSelected
        if (!type.isNullOrEmpty()) { // 打卡
            val activitys = mActivityList.joinToString(",") { it.id.toString() }
            val moods = mMoodList.joinToString(",") { it.id.toString() }
            val title = nViewDataBinding.etTitle.text?.toString()
            val content = nViewDataBinding.etContent.text?.toString()
            nViewModel.clockIn(ClockInReq(majorMood = type, activityId = activitys, signinMoodContent = content, signinMoodId = moods, signinTitle = title))
        }
    }
}
