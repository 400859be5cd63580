/*
 * Shows the mood icons of one mood in a positive and a negative tab, tinted with the colors of the
 * MoodIconBean passed in the Intent, and lets the user delete icons in edit mode. Each tab's icons
 * come from MoodDiaryVM.requestEmotions and are cached in that tab's own list. mDataList is the
 * one list the adapter draws, and switchDataSource refills it from the shown tab's cache. A delete
 * goes to the view model, and only its reply through liveDeleteEmotion removes the icon from every
 * list and sends "onRefreshEmotion".
 */
package com.torvavia.soundcollection.view.activity.mood

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import com.dallalix.lego.annotation.OnMessage
import com.dallalix.lego.message.LegoMessageManager
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.adapter.mood.MoodCatalogAdapter
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityMoodCatalogBinding
import com.torvavia.soundcollection.model.bean.MoodIconBean
import com.torvavia.soundcollection.model.entity.mood.IconEntity
import com.torvavia.soundcollection.utils.ScreenUtil
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * 编辑情绪目录的界面
 */
@TitleLayout(
    rightButton = "编辑",
    title = "情绪"
)
@StatusBarStyle(isTextAndIconDark = true)
class MoodCatalogActivity : BaseActivity<ActivityMoodCatalogBinding, MoodDiaryVM>() {
    companion object {
        private const val KEY_MOOD_BEAN = "key_mood_bean"
        private const val KEY_POSITIVE = "key_positive"
        /**
         * The bean is optional for the caller, but without it no colors are applied and the add
         * button does nothing.
         */
        fun start(context: Context, positive: Boolean, moodIconBean: MoodIconBean) {
            val starter = Intent(context, MoodCatalogActivity::class.java)
            starter.putExtra(KEY_MOOD_BEAN, moodIconBean)
            starter.putExtra(KEY_POSITIVE, positive)
            context.startActivity(starter)
        }
    }

    /**
     * 是否处于编辑状态
     */
    private var mEditable = false
    private var mMoodIconBean: MoodIconBean? = null
    private var mIsPositive = true
    private lateinit var mAdapter: MoodCatalogAdapter
    /**
     * Holds the same entity objects as the cache it was filled from, not the cache list itself, so
     * removing a row here leaves the cache unchanged.
     */
    private val mDataList = mutableListOf<IconEntity>()//值应该为mPositiveDataList或者mNegativeDataList其中一个
    /**
     * 积极情绪的数据
     */
    private val mPositiveDataList = mutableListOf<IconEntity>()

    //消极情绪的数据
    private val mNegativeDataList = mutableListOf<IconEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null, so every later use of its colors is null-checked.
        mMoodIconBean = intent?.getParcelableExtra(KEY_MOOD_BEAN)
        mIsPositive = intent?.getBooleanExtra(KEY_POSITIVE, true) ?: true
        // initView must run before observe, because it creates mAdapter, which the observers and
        // switchDataSource use.
        initView()
        observe()
        initEvent()
    }

    private fun initView() {
        initTabBackgroundColor()
        setTitleBarRightButton()
        mMoodIconBean?.color?.apply {
            // Color.parseColor throws IllegalArgumentException if the stored color string cannot
            // be parsed.
            nViewDataBinding.btnAddEmotion.backgroundTintList = ColorStateList.valueOf(Color.parseColor(this))
        }
        initRV()
        switchTab(mIsPositive)
    }

    private fun initEvent() {
        nViewDataBinding.titleBar.run {
            rightText.setOnClickListener {
                // The list is redrawn right away so each entity's selected flag picks up the new
                // mode. tvPositive.isSelected always matches mIsPositive, because switchTab sets
                // both.
                mEditable = !mEditable
                setTitleBarRightButton()
                switchDataSource(nViewDataBinding.tvPositive.isSelected)
                //判断是否需要允许显示侧滑菜单
                nViewDataBinding.rv.setSwipeItemMenuEnabled(mEditable)
            }
        }
        nViewDataBinding.tvPositive.setOnClickListener {
            switchTab(true)
        }
        nViewDataBinding.tvNegative.setOnClickListener {
            switchTab(false)
        }
        nViewDataBinding.btnAddEmotion.setOnClickListener {
            mMoodIconBean?.color?.let {
                // If the bean or its color is null, the tap is ignored.
                AddEmotionActivity.start(this, mIsPositive, Color.parseColor(it))
            }
        }
    }

    private fun observe() {
        nViewModel.liveEmotionList.observe(this) {
            if (it != null) {
                //保存图标数据
                if (nViewModel.emotionListPositive ?: mIsPositive) {
                    mPositiveDataList.clear()
                    mPositiveDataList.addAll(it)
                } else {
                    mNegativeDataList.clear()
                    mNegativeDataList.addAll(it)
                }
            }
            // Runs even when the result is null, so the current tab is redrawn from whatever is
            // already cached. A non-null result is stored under the tab that was asked for.
            switchDataSource(mIsPositive)
        }
        nViewModel.liveDeleteEmotion.observe(this) {
            // The reply carries the id of the deleted icon, which is matched against each entity's
            // data.id.
            val index = mDataList.indexOfFirst { emotion ->
                emotion.data.id == it
            }
            if (index != -1) {
                mDataList.removeAt(index)
                mAdapter.notifyItemRemoved(index)
                // Rebinds the rows from index onward, because the delete listeners use adapter
                // positions to index mDataList.
                mAdapter.notifyItemRangeChanged(index, mDataList.size)
            }
            //同步删除
            mPositiveDataList.firstOrNull { emotion ->
                emotion.data.id == it
            }?.apply {
                // Without this, the next switchDataSource would copy the deleted icon back into
                // mDataList.
                mPositiveDataList.remove(this)
            }
            mNegativeDataList.firstOrNull { emotion ->
                emotion.data.id == it
            }?.apply {
                mNegativeDataList.remove(this)
            }
            //刷新外部的图标
            LegoMessageManager.getInstance().sendEmptyMessage("onRefreshEmotion")
        }
    }

    /**
     * Runs when "onRefreshEmotion" is received. It refetches only the current tab, and the reply
     * replaces that tab's cache.
     */
    @OnMessage("onRefreshEmotion")
    fun onRefreshEmotion() {
        nViewModel.requestEmotions(mIsPositive)
    }

    /**
     * Called at start and on every edit toggle. The text reads complete while editing and edit
     * otherwise.
     */
    private fun setTitleBarRightButton() {
        nViewDataBinding.titleBar.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        nViewDataBinding.titleBar.rightText.text = resources.getString(
            if (mEditable)
                R.string.complete else R.string.edit
        )
        mMoodIconBean?.color?.apply {
            nViewDataBinding.titleBar.rightText.setTextColor(Color.parseColor(this))
        }
    }

    private fun initTabBackgroundColor() {
        mMoodIconBean?.tabColor?.apply {
            nViewDataBinding.llTab.backgroundTintList = ColorStateList.valueOf(Color.parseColor(this))
        }
    }

    private fun initRV() {
        // Rows fall back to white when the bean gives no color.
        val color = mMoodIconBean?.color?.let { Color.parseColor(it) } ?: Color.WHITE
        mAdapter = MoodCatalogAdapter(color, mDataList)
        mAdapter.setOnItemClickListener(object : MoodCatalogAdapter.OnItemClickListener {
            override fun onDelete(position: Int) {
                // position indexes mDataList directly, so a stale position would delete the wrong
                // id.
                this@MoodCatalogActivity.deleteEmotion(mDataList[position].data.id)
            }
        })
        // Swiping stays off until the title button turns edit mode on.
        nViewDataBinding.rv.setSwipeItemMenuEnabled(false)//初始化为不可以侧滑
        //侧滑菜单创建
        nViewDataBinding.rv.setSwipeMenuCreator { _, rightMenu, position ->
            val width = ScreenUtil.dp2px(this, 60f)
            // Each row gets one right-side delete item, 60dp wide and as tall as the row.
            val item = SwipeMenuItem(this)
            item.setBackgroundColorResource(R.color.item_mood_catalog_menu)
            item.setText(R.string.delete)
            item.setTextColor(ContextCompat.getColor(this, R.color.white))
            item.width = width
            item.height = MATCH_PARENT
            rightMenu.addMenuItem(item)
        }
        //菜单点击事件处理
        nViewDataBinding.rv.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // The row is not removed here. It disappears only when the view model's delete reply
            // arrives.
            deleteEmotion(mDataList[position].data.id)
        }
        nViewDataBinding.rv.adapter = mAdapter
    }

    /**
     * 传入参数为是否选中  是正面情绪是true 否则false
     */
    private fun switchTab(positive: Boolean) {
        // Set first, so that the observer's fallback and onRefreshEmotion already target the new
        // tab.
        mIsPositive = positive
        val textBlack = ContextCompat.getColor(this, R.color.text_black)
        // The selected tab uses the bean color. With no bean, both tabs use text_black.
        val color = mMoodIconBean?.color?.let { Color.parseColor(it) } ?: textBlack
        nViewDataBinding.tvPositive.let {
            it.setTextColor(if (positive) color else textBlack)
            // A resource id of 0 clears the background of the unselected tab.
            it.setBackgroundResource(if (positive) R.drawable.shape_select_expression_tab else 0)
            it.isSelected = positive
        }
        nViewDataBinding.tvNegative.let {
            it.setTextColor(if (positive) textBlack else color)
            it.setBackgroundResource(if (positive) 0 else R.drawable.shape_select_expression_tab)
            it.isSelected = !positive
        }
        //根据状态设置数据源
        if (mIsPositive) {
            // An empty cache triggers a request, and the observer then draws the result. A tab
            // whose list really is empty is therefore requested again every time it is selected.
            if (mPositiveDataList.isEmpty())
                nViewModel.requestEmotions(true)
            else
                switchDataSource(mIsPositive)
        } else {
            if (mNegativeDataList.isEmpty())
                nViewModel.requestEmotions(false)
            else
                switchDataSource(mIsPositive)
        }
    }

    private fun switchDataSource(positive: Boolean) {
        mDataList.clear()
        if (positive) {
            // selected mirrors edit mode. Because the entities are shared with the cache, the flag
            // persists there too.
            mPositiveDataList.forEach {
                it.selected = mEditable
            }
            mDataList.addAll(mPositiveDataList)
        } else {
            mNegativeDataList.forEach {
                it.selected = mEditable
            }
            mDataList.addAll(mNegativeDataList)
        }
        // The whole list is redrawn, because any number of rows may have changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only forwards the id. The lists change when liveDeleteEmotion reports the deletion.
     */
    private fun deleteEmotion(id: Long) {
        //把删除掉的icon的id发送出去
        nViewModel.deleteEmotionIcon(id)
    }

    /**
     * BaseActivity inflates this layout into nViewDataBinding.
     */
    override fun getContentViewId(): Int = R.layout.activity_mood_catalog
}
