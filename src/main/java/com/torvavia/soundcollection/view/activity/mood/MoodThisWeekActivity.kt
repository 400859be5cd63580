/*
 * Shows a month calendar of mood records together with the list of moods for the selected day. A
 * month change or the first load asks the view model for that month's records. When
 * liveMoodThisMonth delivers them, they go back to transToMoodCalendarDay, and the resulting
 * liveMoodCalendarDays feed the drawable decorator that paints icons on days. Selecting a day
 * requests that day's moods, and liveMoodsOneDay refills the shared list behind TodayMoodAdapter
 * while toggling the empty view. Observers are registered in onCreate before initData issues the
 * first request.
 */
package com.torvavia.soundcollection.view.activity.mood

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.adapter.mood.TodayMoodAdapter
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityMoodThisWeekBinding
import com.torvavia.soundcollection.model.bean.MoodBean
import com.torvavia.soundcollection.utils.ScreenUtil
import com.torvavia.soundcollection.utils.audio.AudioPlaybackManager
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.view.widget.calender.BackgroundDecorator
import com.torvavia.soundcollection.view.widget.calender.DayDecorator
import com.torvavia.soundcollection.view.widget.calender.DrawableDecorator
import com.torvavia.soundcollection.view.widget.calender.MoodCalendarDay
import com.torvavia.soundcollection.view.widget.calender.TransBgDecorator
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM
import java.util.Calendar
import org.threeten.bp.LocalDate

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "本周心情")
class MoodThisWeekActivity : BaseActivity<ActivityMoodThisWeekBinding, MoodDiaryVM>() {

    /**
     * Used as both width and height for the per-day calendar bitmaps. Being lazy, it is first
     * computed in the month observer.
     */
    private val mCalendarBitmapSize: Int by lazy {
        ScreenUtil.dp2px(this, 18f)
    }
    private lateinit var mAdapter: TodayMoodAdapter
    /**
     * The adapter holds this same instance. It is changed in place and then notifyDataSetChanged
     * is called, so it must never be reassigned.
     */
    private val mTodayMoodBeanList: MutableList<MoodBean> = mutableListOf()
    private val mDayDecorator = DayDecorator()
    private val mBackgroundDecorator: BackgroundDecorator = BackgroundDecorator()
    /**
     * The DrawableDecorator receives this instance at construction and again through setData.
     */
    private val mMoodCalendarDayList: MutableList<MoodCalendarDay> = mutableListOf()

    /**
     * This must stay below mMoodCalendarDayList. Kotlin runs property initializers in order, so an
     * earlier position would pass null.
     */
    private var mDrawableDecorator = DrawableDecorator(mMoodCalendarDayList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observe()
        initData()
    }

    private fun initView() {
        initCalender()
        initRV()
        showEmptyView()
    }

    private fun initCalender() {
        nViewDataBinding.calender.also {
            // Selecting today here makes getSelectedDateMills non-null when initData runs.
            it.setSelectedDate(LocalDate.now())
            it.addDecorators(
                TransBgDecorator(),
                mBackgroundDecorator,
                mDayDecorator,
                mDrawableDecorator
            )
            it.setTileHeightDp(48)
            // Each stateful decorator learns the new selection before invalidateDecorators, so the
            // redraw reflects it. A deselection gives null, so no request is made and the list
            // keeps its last contents.
            it.setOnDateChangedListener { widget, date, selected ->
                mDayDecorator.onDateSelected(widget, date, selected)
                mBackgroundDecorator.onDateSelected(widget, date, selected)
                mDrawableDecorator.onDateSelected(widget, date, selected)
                widget.invalidateDecorators()
                //选中日期变化
                getSelectedDateMills()?.let { mills ->
                    requestMoodsByDay(mills)
                }

            }
            it.setOnMonthChangedListener { widget, date ->
                mDayDecorator.onMonthChanged(widget, date)
                mBackgroundDecorator.onMonthChanged(widget, date)
                mDrawableDecorator.onMonthChanged(widget, date)
                //月份变化 请求当月数据
                val mills = nViewDataBinding.calender.currentDate.date.let { getTimeMills(it) }
                requestMoodsByMonth(mills)
            }
        }
    }

    private fun initRV() {
        mAdapter = TodayMoodAdapter(mTodayMoodBeanList)
        mAdapter.setOnItemClickListener(object : TodayMoodAdapter.OnItemClickListener {
            override fun onItemMoodClicked(position: Int) {
                // The position indexes mTodayMoodBeanList directly, which is the same list the
                // adapter displays.
                MoodDairyDetailActivity.start(this@MoodThisWeekActivity, mTodayMoodBeanList[position])
            }

            override fun onItemVoiceClicked(position: Int) {
                mTodayMoodBeanList[position].let {
                    // A null or blank capture URL is ignored silently.
                    if (!it.captureUrl.isNullOrBlank()) {
                        val manager = AudioPlaybackManager.instance
                        manager.playAudio(it.captureUrl!!, null)
                    }
                }
            }
        })
        nViewDataBinding.rv.also {
            it.isNestedScrollingEnabled = false
            it.isFocusableInTouchMode = false
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
    }

    private fun getCurrentDateMills(): Long =
        nViewDataBinding.calender.currentDate.date.let { getTimeMills(it) }

    private fun getSelectedDateMills(): Long? =
        nViewDataBinding.calender.selectedDate?.date?.let { getTimeMills(it) }

    /**
     * Calendar months are 0-based, so monthValue 3 becomes 2. Only the date fields are set, so the
     * hour, minute, second and milliseconds stay those of the current moment in the default time
     * zone.
     */
    private fun getTimeMills(date: LocalDate): Long {
        val calendar = Calendar.getInstance()
        calendar.set(date.year, date.monthValue - 1, date.dayOfMonth)
        return calendar.timeInMillis
    }

    private fun initData() {
        //请求数据  月份时间戳  选中日期时间戳
        requestMoodsByMonth(getCurrentDateMills(), getSelectedDateMills())
    }

    private fun observe() {
        nViewModel.liveMoodThisMonth.observe(this) {
            // A null or empty month result triggers no conversion, so the calendar keeps its
            // current drawables.
            if (!it.isNullOrEmpty()) {
                nViewModel.transToMoodCalendarDay(
                    it,
                    mCalendarBitmapSize,
                    mCalendarBitmapSize
                )
            }
        }
        nViewModel.liveMoodsOneDay.observe(this) {
            // The list is cleared first so stale moods never remain. A null or empty result shows
            // the empty view instead.
            mTodayMoodBeanList.clear()
            if(!it.isNullOrEmpty()){
                dismissEmptyView()
                mTodayMoodBeanList.addAll(it!!)
            }else{
                showEmptyView()
            }
            mAdapter.notifyDataSetChanged()
        }
        nViewModel.liveMoodCalendarDays.observe(this){
            // A null or empty list leaves the decorator's data as it was.
            if (!it.isNullOrEmpty()) {
                setDrawableDecorator(it)
            }
        }
    }

    private fun setDrawableDecorator(data: List<MoodCalendarDay>) {
        mMoodCalendarDayList.clear()
        mMoodCalendarDayList.addAll(data)
        // The data is copied into the shared list before setData, then invalidateDecorators forces
        // the calendar to redraw the icons.
        mDrawableDecorator.setData(mMoodCalendarDayList)
        nViewDataBinding.calender.invalidateDecorators()
    }

    /**
     * 根据月份请求月心情数据
     */
    private fun requestMoodsByMonth(timeMills: Long, selectedDate: Long? = null) {
        nViewModel.getMoodRecordsByMonth(timeMills, selectedDate)
    }

    /**
     * 根据日期请求日心情数据
     */
    private fun requestMoodsByDay(selectedDate: Long) {
        nViewModel.getMoodsOneDay(selectedDate)
    }


    override fun getContentViewId(): Int = R.layout.activity_mood_this_week


    /**
     *显示空布局
     */
    private fun showEmptyView(){
        // This and dismissEmptyView always switch both views together, so exactly one of the empty
        // view and the list is visible.
        nViewDataBinding.emptyView.visibility = View.VISIBLE
        nViewDataBinding.rv.visibility = View.GONE
        nViewDataBinding.emptyView.setEmptyContent(getString(R.string.clock_in_tips))
    }

    /**
     * 隐藏空布局
     */
    private fun dismissEmptyView(){
        // The empty view's content text is left as set, since it is reapplied on each
        // showEmptyView.
        nViewDataBinding.emptyView.visibility = View.GONE
        nViewDataBinding.rv.visibility = View.VISIBLE

    }
}
