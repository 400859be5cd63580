/*
 * Shows a horizontal strip of moods from MoodDiaryVM and a greeting line, and lets the user pick
 * one mood before opening SelectExpressionActivity. Each mood bean is wrapped in a CheckEntity in
 * mMoodList, the same list the adapter reads. A tap travels from the item view through the
 * adapter's listener to onMoodClicked. That method marks the visible ImageView, starts a spread
 * effect on the root in the mood's background colour, sets the checked flags, and enables and
 * tints the Next button. Next passes the checked mood's bean on.
 */
package com.torvavia.soundcollection.view.activity.mood

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.databinding.ActivityChooseMoodBinding
import com.torvavia.soundcollection.databinding.ItemChooseMoodBinding
import com.torvavia.soundcollection.model.bean.MoodIconBean
import com.torvavia.soundcollection.model.entity.CheckEntity
import com.torvavia.soundcollection.utils.ScreenUtil
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

@StatusBarStyle(isTextAndIconDark = true)
class ChooseMoodActivity : BaseActivity<ActivityChooseMoodBinding, MoodDiaryVM>() {

    override fun getContentViewId(): Int {
        return R.layout.activity_choose_mood
    }

    private val mMoodList = ArrayList<CheckEntity<MoodIconBean>>()

    /**
     * Built at field initialisation around mMoodList itself, so the observer only needs to refill
     * that list and notify.
     */
    private val mAdapter = ChooseMoodAdapter(mMoodList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observe()
        initData()
        initEvent()
    }

    private fun initView() {
        initTips()
        initRV()
    }

    private fun initEvent() {
        nViewDataBinding.ivClose.setOnClickListener {
            finish()
        }
        nViewDataBinding.btnNext.setOnClickListener {
            // onMoodClicked leaves at most one entry checked, so lastOrNull returns the current
            // choice; with none checked the tap does nothing.
            val expression = mMoodList.lastOrNull { it.checked }
            if(expression!=null){
                SelectExpressionActivity.start(this,expression.data)
            }
        }
    }

    private fun initData() {
        nViewModel.requestMoodList()
    }

    private fun observe() {
        nViewModel.livePunchInGreeting.observe(this){
            it?.let {bean->
                bean.content?.let { content ->
                    nViewDataBinding.tvTips.text = content
                }
            }
        }
        nViewModel.liveMoodList.observe(this){
            // A null list still clears mMoodList, so the strip becomes empty.
            mMoodList.clear()
            it?.forEach {bean->
                mMoodList.add(CheckEntity(bean))
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun initRV() {
        mAdapter.setOnClickListener(object : ChooseMoodAdapter.OnItemClickListener {
            override fun onItemClicked(position: Int) {
                onMoodClicked(position)
            }
        })
        // With no item animator, the full-range change notified on each tap rebinds items without
        // change animations.
        nViewDataBinding.rv.itemAnimator = null
        // A one-span grid laid out horizontally gives a single scrolling row.
        val layoutManager = GridLayoutManager(this, 1)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        nViewDataBinding.rv.layoutManager = layoutManager
        nViewDataBinding.rv.adapter = mAdapter
    }

    private fun initTips() {
        nViewModel.requestPunchInGreeting()
    }

    private fun onMoodClicked(index: Int) {
        val rv = nViewDataBinding.rv

        // A missing adapter yields -1 and aborts; otherwise only positions currently laid out
        // return a view, so off-screen items are skipped here and rely on the checked flags
        // instead.
        val itemCount = rv.adapter?.itemCount ?: -1
        if (itemCount < 0) return;
        for (i in 0 until itemCount) {
            val childAt = rv.layoutManager?.findViewByPosition(i)
            if (childAt is LinearLayout) {
                for (j in 0 until childAt.childCount) {
                    val innerChild = childAt.getChildAt(j)
                    if (innerChild is ImageView) {
                        innerChild.isSelected = i == index
                        if (innerChild.isSelected) {
                            // parseColor throws IllegalArgumentException if backgroundColor is not
                            // a valid colour string, and the same holds for color in the button
                            // tint below.
                            nViewDataBinding.clRoot.startSpread(innerChild, Color.parseColor(mMoodList[index].data.backgroundColor))
                        }
                    }
                }
            }
        }
        mMoodList.forEachIndexed { index1, moodIconBean ->
            moodIconBean.checked = index1 == index
        }
        // Rebinds every item from the updated checked flags.
        mAdapter.notifyItemRangeChanged(0,mMoodList.size)
        nViewDataBinding.btnNext.isEnabled = true
        nViewDataBinding.btnNext.backgroundTintList = ColorStateList.valueOf(Color.parseColor(mMoodList[index].data.color))
    }

    private class ChooseMoodAdapter(val data: MutableList<CheckEntity<MoodIconBean>>) :
        RecyclerView.Adapter<ChooseMoodAdapter.ViewHolder>() {

        private var mOnItemClickListener: OnItemClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ViewHolder {
            val dataBinding = DataBindingUtil.inflate<ItemChooseMoodBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_choose_mood,
                parent,
                false
            )
            // Each item takes a fifth of the screen width, so five moods fit across before
            // scrolling.
            dataBinding.root.layoutParams.width = ScreenUtil.getScreenWidth(parent.context) / 5
            return ViewHolder(dataBinding)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            viewHolder.binding.m = data[position]
            viewHolder.binding.root.setOnClickListener {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after the list shifts; NO_POSITION means the holder is no longer
                // tied to an item.
                val clickedPosition = viewHolder.adapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener?.onItemClicked(clickedPosition)
                }
            }
            viewHolder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return data.size
        }

        fun setOnClickListener(listener: OnItemClickListener) {
            mOnItemClickListener = listener
        }

        class ViewHolder(val binding: ItemChooseMoodBinding) :
            RecyclerView.ViewHolder(binding.root)

        interface OnItemClickListener {
            fun onItemClicked(position: Int)
        }
    }
}
