/*
 * Middle step of the flow: it shows activity choices in a three-column grid, lets the user toggle
 * several, and forwards the selected ones, with the moods it received, to RecordMoodActivity. The
 * choices come from MoodDiaryVM.requestActivities through liveActivitiesList. They are requested
 * at creation and again whenever the "onRefreshActivities" message arrives. Selection state lives
 * on each IconEntity in mDataList, which is the same list the adapter reads, so toggles and
 * reloads change it in place and then notify the adapter. A custom entry opens
 * ActivityCatalogActivity.
 */
package com.torvavia.soundcollection.view.activity.mood

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.dallalix.lego.annotation.OnMessage
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.adapter.mood.SelectActivityAdapter
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.databinding.ActivitySelectActivityBinding
import com.torvavia.soundcollection.model.bean.MoodIconBean
import com.torvavia.soundcollection.model.entity.mood.IconBean
import com.torvavia.soundcollection.model.entity.mood.IconEntity
import com.torvavia.soundcollection.utils.statusbar.NotchUtil
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

/**
 * 选择活动
 */
@StatusBarStyle(isTextAndIconDark = true)
class SelectActivityActivity: BaseActivity<ActivitySelectActivityBinding, MoodDiaryVM>() {

    companion object {
        private const val KEY_MOOD_BEAN = "key_mood_bean"
        private const val KEY_SELECTED_EMOTIONS = "key_selected_emotions"
        fun start(context: Context, moodIconBean: MoodIconBean, data: ArrayList<IconBean>) {
            val intent = Intent(context, SelectActivityActivity::class.java)
            intent.putExtra(KEY_MOOD_BEAN, moodIconBean)
            intent.putParcelableArrayListExtra(KEY_SELECTED_EMOTIONS, data)
            context.startActivity(intent)
        }
    }

    private lateinit var mAdapter: SelectActivityAdapter

    private var mMoodIconBean: MoodIconBean? = null

    /**
     * This is the same list instance the adapter holds, so it is only mutated in place and never
     * reassigned.
     */
    private val mDataList = mutableListOf<IconEntity>()
    private var mSelectedMoods: ArrayList<IconBean> = arrayListOf()

    override fun getContentViewId(): Int = R.layout.activity_select_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            mMoodIconBean = it.getParcelableExtra(KEY_MOOD_BEAN)
            mSelectedMoods = it.getParcelableArrayListExtra(KEY_SELECTED_EMOTIONS) ?: arrayListOf()
        }

        // initView also calls initRV, so mAdapter exists before the observer can call
        // notifyDataSetChanged on it.
        initView()
        observe()
        initEvent()
        initData()

    }

    private fun initView() {
        val layoutParams = nViewDataBinding.rlTitleBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, NotchUtil.getNotchHeight(this), 0, 0)
        nViewDataBinding.rlTitleBar.layoutParams = layoutParams
        mMoodIconBean?.let { moodIcon ->
            moodIcon.color?.let {
                val color = Color.parseColor(it)
                nViewDataBinding.btnNext.backgroundTintList = ColorStateList.valueOf(color)
            }
        }

        initRV()
    }

    private fun initRV() {
        // Defaults to white when the mood has no color.
        val color = mMoodIconBean?.color?.let { Color.parseColor(it) } ?: Color.WHITE
        mAdapter = SelectActivityAdapter(color, mDataList)
        mAdapter.setOnItemClickListener(object : SelectActivityAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int, data: IconBean) {
                // Flips the clicked entity and redraws only that cell, so any number of items can
                // be selected.
                mDataList[position].selected = !mDataList[position].selected
                mAdapter.notifyItemChanged(position)
            }

            override fun onCustom(position: Int) {
                // The catalog opens only when a mood summary was passed in.
                mMoodIconBean?.let {
                    ActivityCatalogActivity.start(this@SelectActivityActivity, it)
                }
            }
        })
        nViewDataBinding.rv.layoutManager = GridLayoutManager(this, 3)
        nViewDataBinding.rv.adapter = mAdapter
    }

    private fun initEvent() {
        nViewDataBinding.ivBack.setOnClickListener {
            finish()
        }

        nViewDataBinding.ivClose.setOnClickListener {
            finish()
        }

        nViewDataBinding.btnNext.setOnClickListener {
            // Keeps the selected entities in grid order and unwraps each to its IconBean. For
            // example, with positions 0 and 2 of three selected, those two beans are passed, in
            // that order.
            val selectActivityList = mDataList.filter { it.selected }.map { it.data }
            // Nothing happens without a mood summary. Both lists are copied into ArrayList because
            // start takes that type.
            mMoodIconBean?.let { moodBean ->
                RecordMoodActivity.start(this, moodBean, ArrayList(mSelectedMoods), ArrayList(selectActivityList))
            }
        }

    }

    private fun initData() {
        requestData()
    }

    private fun observe() {
        nViewModel.liveActivitiesList.observe(this) {
            // A null or empty result leaves the current items and selections untouched. A
            // non-empty one replaces every entry.
            if (!it.isNullOrEmpty()) {
                mDataList.clear()
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Reloads the grid when an "onRefreshActivities" message is delivered.
     */
    @OnMessage("onRefreshActivities")
    fun onRefreshActivities() {
        requestData()
    }

    private fun requestData() {
        nViewModel.requestActivities()
    }
}
