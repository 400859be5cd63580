/*
 * Shows the mood diary home screen, with a seven-day strip of mood icons and a list of today's
 * entries, both filled from MoodDiaryVM. onViewCreated builds the strip, registers the LiveData
 * observers, sets up the list and then asks the view model for data. onRefreshMoodDairy repeats
 * that request. Week data updates the strip icons in place. Today's data replaces the contents of
 * mTodayMoodList, which the adapter shares, and switches between the list and the empty view.
 * Buttons open other mood screens, with VipManager checks gating two of them.
 */
package com.torvavia.soundcollection.view.fragment.mood

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.lego.annotation.OnMessage
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.adapter.mood.TodayMoodAdapter
import com.torvavia.soundcollection.databinding.FragmentMoodDiaryBinding
import com.torvavia.soundcollection.ext.loadImage
import com.torvavia.soundcollection.model.bean.MoodBean
import com.torvavia.soundcollection.utils.audio.AudioPlaybackManager
import com.torvavia.soundcollection.utils.vip.VipManager
import com.torvavia.soundcollection.view.activity.mood.ChooseMoodActivity
import com.torvavia.soundcollection.view.activity.mood.MoodDairyDetailActivity
import com.torvavia.soundcollection.view.activity.mood.MoodThisWeekActivity
import com.torvavia.soundcollection.view.activity.mood.VoiceInputActivity
import com.torvavia.soundcollection.view.fragment.BaseFragment
import com.torvavia.soundcollection.view.fragment.listenme.VipDialog
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

class MoodDiaryFragment: BaseFragment<FragmentMoodDiaryBinding, MoodDiaryVM>() {

    /**
     * Shared by reference with mAdapter, so it is cleared and refilled in place and the adapter is
     * notified, never replaced.
     */
    private val mTodayMoodList = mutableListOf<MoodBean>()
    private lateinit var mAdapter: TodayMoodAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nViewDataBinding.emptyView.setEmptyContent(getString(R.string.clock_in_tips))
        initMoodThisWeekView()
        // Observers are registered before initRV creates mAdapter. This works because LiveData
        // delivers values only once the view lifecycle is started, which happens after
        // onViewCreated returns.
        observe()
        initRV()
        initEvent()

        initData()
    }

    override fun onStop() {
        super.onStop()
        // Audio started from a list item's voice button ends when the fragment is no longer
        // visible.
        AudioPlaybackManager.instance.stopAudio()
    }


    private fun initData() {
        requestData()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_mood_diary
    }

    fun observe(){
        nViewModel.liveMoodOfWeek.observe(viewLifecycleOwner){
            // A null or empty week result is ignored, so the icons from the last non-empty result
            // stay on screen.
            if (it.isNullOrEmpty()) {
            } else {
                refreshMoodThisWeekView(it)
            }
        }
        nViewModel.liveTodayMood.observe(viewLifecycleOwner){
            // On an empty result only visibility changes; the old entries stay in mTodayMoodList
            // behind the hidden list.
            if (it.isNullOrEmpty()){
                showEmptyView()
            }else{
                dismissEmptyView()
                mTodayMoodList.clear()
                mTodayMoodList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化FragmentMoodDiaryBinding.llMoodWeek
     */
    private fun initMoodThisWeekView() {
        val week = getDayOfWeekStr()
        // Builds 13 children: seven day items with a weighted Space between each pair (item,
        // space, item, ..., item). The zero-width Spaces share the leftover width equally, so the
        // days spread evenly across the row.
        for(i in 0 until 7) {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_mood_week, null, false)
            if (i < week.size) {
                view.findViewById<TextView>(R.id.tv_day_of_week).text = week[i]
            }
            nViewDataBinding.llMoodWeek.addView(view)

            if (i < 6) {
                val space = Space(requireContext())
                val params = LinearLayout.LayoutParams(
                    0, WRAP_CONTENT  // 设置宽度为0
                )
                params.weight = 1.0f
                space.layoutParams = params
                nViewDataBinding.llMoodWeek.addView(space)
            }
        }
    }

    private fun refreshMoodThisWeekView(data: List<MoodBean>) {
        // Walks the strip's children and skips the Space views. The n-th LinearLayout child gets
        // data[n], so data[0] goes to the first column, labelled Sunday. Every ImageView inside
        // that column gets the same icon.
        val count = nViewDataBinding.llMoodWeek.childCount
        var index = 0
        for(i in 0 until count) {
            val llW = nViewDataBinding.llMoodWeek.getChildAt(i)
            if (llW is LinearLayout) {
                val llWChildCount = llW.childCount
                for (j in 0 until llWChildCount) {
                    val imgV = llW.getChildAt(j)
                    if (imgV is ImageView) {
                        // A null or blank majorMood leaves that day's current image unchanged.
                        data[index]?.majorMood?.let {
                            if (it.isNotBlank()) {
                                imgV.loadImage(it)
                            }
                        }
                    }
                }
                // Advances only for LinearLayout children, so the Spaces between days do not shift
                // the data index.
                index ++
            }
        }
    }

    private fun initRV() {
        mAdapter = TodayMoodAdapter(mTodayMoodList)
        mAdapter.setOnItemClickListener(object : TodayMoodAdapter.OnItemClickListener {
            override fun onItemMoodClicked(position: Int) {
                MoodDairyDetailActivity.start(requireContext(), mTodayMoodList[position])
            }

            override fun onItemVoiceClicked(position: Int) {
                // A null or blank capture URL makes the voice click do nothing.
                mTodayMoodList[position].captureUrl?.let {
                    if (it.isNotBlank()) {
                        AudioPlaybackManager.instance.playAudio(it,null)
                    }
                }
            }

        })
        nViewDataBinding.rvTodayMood.apply {
            // Nested scrolling and touch focus are turned off on the list.
            isNestedScrollingEnabled = false
            isFocusableInTouchMode = false
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
    }

    private fun initEvent() {
        nViewDataBinding.btnStart.setOnClickListener {
            // Clocking in needs VipManager.canClockIn; otherwise the VIP dialog is shown instead
            // of the mood picker.
            if (VipManager.canClockIn()) {
                startActivity(Intent(requireContext(), ChooseMoodActivity::class.java))
            } else {
                VipDialog().show(childFragmentManager, "")
            }
        }

        nViewDataBinding.tvShowAll.setOnClickListener {
            startActivity(Intent(requireContext(), MoodThisWeekActivity::class.java))
        }

        nViewDataBinding.ivSoundRecording.setOnClickListener {
            if (VipManager.isVip()) {
                startActivity(Intent(requireContext(), VoiceInputActivity::class.java))
            } else {
                //非VIP用户
                VipDialog().show(childFragmentManager, "")
            }
        }
    }

    /**
     * Sunday comes first. A day's position in this list is its column in the strip and the data
     * index used by refreshMoodThisWeekView.
     */
    private fun getDayOfWeekStr(): List<String> {
        val result = mutableListOf<String>()
        result.add(resources.getString(R.string.sunday))
        result.add(resources.getString(R.string.monday))
        result.add(resources.getString(R.string.tuesday))
        result.add(resources.getString(R.string.wednesday))
        result.add(resources.getString(R.string.thursday))
        result.add(resources.getString(R.string.friday))
        result.add(resources.getString(R.string.saturday))
        return result
    }

    private fun requestData() {
        nViewModel.getMoodDairyHomePage()
    }

    /**
     * Requests fresh data again; the results reach the screen only through the observers
     * registered in observe.
     */
    @OnMessage("onRefreshMoodDairy")
    fun onRefreshMoodDairy() {
        requestData()
    }

    /**
     * This method and dismissEmptyView always leave exactly one of the empty view and the list
     * visible.
     */
    private fun showEmptyView() {
        nViewDataBinding.emptyView.visibility = View.VISIBLE
        nViewDataBinding.rvTodayMood.visibility = View.GONE
    }

    private fun dismissEmptyView() {
        nViewDataBinding.emptyView.visibility = View.GONE
        nViewDataBinding.rvTodayMood.visibility = View.VISIBLE
    }


}
