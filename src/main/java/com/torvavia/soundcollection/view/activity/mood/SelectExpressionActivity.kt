/*
 * Lets the user pick expressions from a positive or a negative list, tinted with the colours of a
 * mood passed in the launching Intent, and sends the picked ones on to the next screen. Each tab
 * keeps its own cached list, and mDataList is the single list the adapter draws from;
 * switchDataSource refills it whenever the tab changes or the view model's emotion LiveData emits.
 * switchTab asks the view model for a tab's entries only while that tab's cache is empty. The
 * "onRefreshEmotion" message reloads the current tab.
 */
package com.torvavia.soundcollection.view.activity.mood

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.dallalix.lego.annotation.OnMessage
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.adapter.mood.SelectExpressionAdapter
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.databinding.ActivitySelectExpressionBinding
import com.torvavia.soundcollection.model.bean.MoodIconBean
import com.torvavia.soundcollection.model.entity.mood.IconBean
import com.torvavia.soundcollection.model.entity.mood.IconEntity
import com.torvavia.soundcollection.utils.statusbar.NotchUtil
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

@StatusBarStyle
class SelectExpressionActivity : BaseActivity<ActivitySelectExpressionBinding, MoodDiaryVM>() {

    companion object {
        private const val KEY_MOOD_BEAN = "key_mood_bean"
        /**
         * Stores the bean under KEY_MOOD_BEAN, and onCreate reads it back with getParcelableExtra.
         */
        fun start(context: Context, moodIconBean: MoodIconBean) {
            val intent = Intent(context, SelectExpressionActivity::class.java)
            intent.putExtra(KEY_MOOD_BEAN, moodIconBean)
            context.startActivity(intent)
        }
    }

    /**
     * The [MoodIconBean] data
     */
    private lateinit var mMoodIconBean: MoodIconBean

    /**
     * 当前选中的表情列表
     */
    private val mDataList = mutableListOf<IconEntity>()

    /**
     * 正面情绪表情列表
     */
    private val mPositiveDataList = mutableListOf<IconEntity>()

    /**
     * 负面情绪表情列表
     */
    private val mNegativeDataList = mutableListOf<IconEntity>()

    /**
     * Built in initRV over the mDataList instance itself, so every change to mDataList must be
     * followed by a notify call.
     */
    private lateinit var mAdapter: SelectExpressionAdapter

    /**
     * 是否是正面情绪
     */
    private var mIsPositive = true

    override fun getContentViewId(): Int = R.layout.activity_select_expression

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, onCreate stops here and no views, observers or click handlers are set
        // up.
        mMoodIconBean = intent?.getParcelableExtra(KEY_MOOD_BEAN) ?: return

        // The first tab shown follows the bean's own polarity.
        mIsPositive = mMoodIconBean.isPositive()

        initView()

        observe()

        initEvent()

    }

    private fun initView() {
        // The cast requires the title bar's parent to be a LinearLayout; the top margin equals the
        // notch height so the bar sits below the cutout.
        val linearLayoutParams = nViewDataBinding.rlTitleBar.layoutParams as LinearLayout.LayoutParams
        linearLayoutParams.setMargins(0, NotchUtil.getNotchHeight(this), 0, 0)
        nViewDataBinding.rlTitleBar.layoutParams = linearLayoutParams

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mMoodIconBean.color?.let { color ->
            val themeColor = Color.parseColor(color)

            nViewDataBinding.llHeader.setBackgroundColor(themeColor)

            nViewDataBinding.llTab.backgroundTintList = ColorStateList.valueOf(themeColor)

            nViewDataBinding.btnNext.backgroundTintList = ColorStateList.valueOf(themeColor)
        }

        // initRV must come first, because switchTab may call switchDataSource, which notifies
        // mAdapter.
        initRV()

        switchTab(mIsPositive)

    }

    private fun initRV() {
        val mainColor = Color.parseColor(mMoodIconBean.color)

        mAdapter = SelectExpressionAdapter(mainColor, mDataList)
        mAdapter.setOnItemClickListener(object : SelectExpressionAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int, data: IconBean) {
                // Each tap flips the flag, so a second tap on the same cell deselects it.
                mDataList[position].selected = !mDataList[position].selected
                val iconEntity = mDataList[position]
                // find compares with equals; writing back by the same index relies on mDataList
                // holding that tab's cache in the same order, as switchDataSource copies it.
                if (mPositiveDataList.find { it == iconEntity } != null) {
                    mPositiveDataList[position] = iconEntity
                } else {
                    mNegativeDataList[position] = iconEntity
                }

                mAdapter.notifyItemChanged(position)
            }

            override fun onCustom(position: Int) {
                // Opens the catalog for whichever tab is currently shown.
                MoodCatalogActivity.start(this@SelectExpressionActivity, mIsPositive, mMoodIconBean)
            }

        })

        nViewDataBinding.rv.let {
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = mAdapter
        }
    }

    private fun initEvent() {
        nViewDataBinding.ivBack.setOnClickListener {
            finish()
        }

        nViewDataBinding.ivClose.setOnClickListener {
            finish()
        }

        nViewDataBinding.tvPositive.setOnClickListener {
            switchTab(true)
        }

        nViewDataBinding.tvNegative.setOnClickListener {
            switchTab(false)
        }

        nViewDataBinding.btnNext.setOnClickListener {
            // Only the current tab's selections are sent, in display order; selections made on the
            // other tab stay in its cache. Example: selecting cells 0 and 2 sends two items.
            val selectedList = mDataList.filter { it.selected }.map { it.data }
            SelectActivityActivity.start(this, mMoodIconBean, ArrayList(selectedList))
        }

    }

    private fun observe() {
        // Results go into the list of the tab that was asked for.
        nViewModel.liveEmotionList.observe(this) {
            // A null emission leaves both caches untouched but still refreshes the display.
            it?.apply {
                // When the view model has no flag, the current tab decides. The display below
                // always shows the current tab, so a reply for the other tab only fills that tab's
                // cache.
                if (nViewModel.emotionListPositive ?: mIsPositive) {
                    mPositiveDataList.clear()
                    mPositiveDataList.addAll(it)
                } else {
                    mNegativeDataList.clear()
                    mNegativeDataList.addAll(it)
                }
            }
            switchDataSource(mIsPositive)
        }
    }

    /**
     * Runs when the message named "onRefreshEmotion" arrives; the reply reaches the caches through
     * observe.
     */
    @OnMessage("onRefreshEmotion")
    fun onRefreshEmotion() {
        nViewModel.requestEmotions(mIsPositive)
    }

    /**
     * Restyles both tab labels, then either shows the cached list or requests it. Example: on the
     * first visit to the negative tab the cache is empty, so requestEmotions(false) runs and the
     * grid updates later in the observer.
     */
    private fun switchTab(positive: Boolean) {
        mIsPositive = positive
        val textBlack = ContextCompat.getColor(this, R.color.text_black)
        nViewDataBinding.tvPositive.run {
            // The selected label takes the bean colour and the tab drawable; the other label gets
            // text_black and an empty ColorDrawable.
            setTextColor(if (positive) Color.parseColor(mMoodIconBean.color) else textBlack)
            background =
                if (positive) ContextCompat.getDrawable(this@SelectExpressionActivity, R.drawable.shape_select_expression_tab) else ColorDrawable()
            isSelected = positive
        }


        nViewDataBinding.tvNegative.run {
            setTextColor(if (positive) textBlack else Color.parseColor(mMoodIconBean.color))
            background =
                if (positive) ColorDrawable() else ContextCompat.getDrawable(this@SelectExpressionActivity, R.drawable.shape_select_expression_tab)
            isSelected = !positive
        }

        // Replaces the themeColor tint set in initView with the bean's tabColor.
        nViewDataBinding.llTab.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(mMoodIconBean.tabColor))

        // If a reply comes back empty, the cache stays empty, so every visit to that tab requests
        // again.
        if (positive) {
            if (mPositiveDataList.isNotEmpty())
                switchDataSource(true)
            else nViewModel.requestEmotions(true)
        } else {
            if (mNegativeDataList.isNotEmpty())
                switchDataSource(false)
            else nViewModel.requestEmotions(false)
        }
    }

    private fun switchDataSource(positive: Boolean) {
        // addAll copies references, so the entities in mDataList are the same objects held in the
        // tab cache.
        mDataList.clear()
        if (positive)
            mDataList.addAll(mPositiveDataList)
        else mDataList.addAll(mNegativeDataList)

        mAdapter.notifyDataSetChanged()
    }

}
