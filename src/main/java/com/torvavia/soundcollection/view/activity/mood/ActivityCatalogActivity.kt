/*
 * Lists the user's activity icons in a colour taken from the launching MoodIconBean, and lets the
 * user delete icons or open the add screen. onCreate reads the extra, builds the views and
 * adapter, subscribes to the view model and then requests the list. Every change to mDataList
 * comes from the view model's LiveData. A confirmed deletion sends "onRefreshActivities", and this
 * screen also receives that message and reloads the list.
 */
package com.torvavia.soundcollection.view.activity.mood

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dallalix.lego.annotation.OnMessage
import com.dallalix.lego.message.LegoMessageManager
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.adapter.mood.ActivityCatalogAdapter
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityActivityCatalogBinding
import com.torvavia.soundcollection.model.bean.MoodIconBean
import com.torvavia.soundcollection.model.entity.mood.IconBean
import com.torvavia.soundcollection.model.entity.mood.IconEntity
import com.torvavia.soundcollection.utils.ScreenUtil
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM
import com.yanzhenjie.recyclerview.SwipeMenuItem

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "活动", rightButton = "编辑")
class ActivityCatalogActivity : BaseActivity<ActivityActivityCatalogBinding, MoodDiaryVM>() {

    private lateinit var mAdapter: ActivityCatalogAdapter
    /**
     * Parcelable passed in by start; when it or its colour is null, the title text and add button
     * keep their default colours. The colour is a string passed to Color.parseColor, which throws
     * on a malformed value.
     */
    private var mMoodIconBean: MoodIconBean? = null
    /**
     * Adapter positions index into this list, so it is changed in place and each change is
     * followed by a notify call.
     */
    private val mDataList = mutableListOf<IconEntity>()

    /**
     * True while in edit mode; it sets the title button label, whether the swipe menu is on, and
     * each row's selected flag.
     */
    private var mEditable: Boolean = false

    override fun getContentViewId() = R.layout.activity_activity_catalog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMoodIconBean = intent?.getParcelableExtra(KEY_MOOD_BEAN)
        // initView must run first because it creates mAdapter, which the observers and click
        // listeners use.
        initView()
        observe()
        initEvent()
        initData()
    }

    private fun initView() {
        setTitleBarRightButton()
        mMoodIconBean?.color?.let {
            nViewDataBinding.btnAddActivity.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
        }
        initRV()
    }

    private fun initEvent() {
        nViewDataBinding.titleBar.rightText.setOnClickListener {
            // Toggling sets every row's selected flag to the new mode and redraws all rows.
            mEditable = !mEditable
            setTitleBarRightButton()

            // 侧滑删除配置信息
            nViewDataBinding.rv.setSwipeItemMenuEnabled(mEditable)

            // 更改data数据
            mDataList.forEach { iconEntity ->
                iconEntity.selected = mEditable
            }
            mAdapter.notifyDataSetChanged()
        }

        nViewDataBinding.btnAddActivity.setOnClickListener {
            // Nothing opens when the bean or its colour is null.
            mMoodIconBean?.color?.let { it1 ->
                AddActivityActivity.start(this@ActivityCatalogActivity, Color.parseColor(it1))
            }
        }
    }

    private fun initData() {
        (nViewModel as MoodDiaryVM).requestActivities()
    }

    private fun observe() {
        nViewModel.liveActivitiesList.observe(this, Observer {
            // A null or empty result leaves the current rows as they are. Otherwise the rows are
            // replaced and re-flagged with the current mode, so a reload during edit mode keeps
            // them marked.
            if (!it.isNullOrEmpty()) {
                mDataList.clear()
                mDataList.addAll(it)
                mDataList.forEach { iconEntity ->
                    iconEntity.selected = mEditable
                }
                mAdapter.notifyDataSetChanged()
            }
        })
        nViewModel.liveDeleteActivity.observe(this, Observer {
            // A null id matches no row and gives -1. Example: with ids 5, 7, 9 and deleted id 7,
            // pos is 1 and rows 5, 9 remain.
            val pos = mDataList.indexOfFirst { iconEntity ->
                it != null && iconEntity.data.id == it
            }
            if (pos != -1) {
                mDataList.removeAt(pos)
                mAdapter.notifyItemRemoved(pos)
                // Rebinds the rows from pos onward so their positions stay current after the
                // removal.
                mAdapter.notifyItemRangeChanged(pos, mDataList.size)

                // Only sent when a row was actually removed.
                LegoMessageManager.getInstance().sendEmptyMessage("onRefreshActivities")
            }
        })
    }

    private fun setTitleBarRightButton() {
        nViewDataBinding.titleBar.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        nViewDataBinding.titleBar.rightText.text = if (mEditable) resources.getString(R.string.complete) else resources.getString(R.string.edit)
        mMoodIconBean?.color?.let {
            nViewDataBinding.titleBar.rightText.setTextColor(Color.parseColor(it))
        }
    }

    private fun initRV() {
        // The adapter colour stays black when no colour string was passed.
        var mColor = Color.BLACK
        mMoodIconBean?.color?.let {
            mColor = Color.parseColor(it)
        }
        mAdapter = ActivityCatalogAdapter(mColor, mDataList).apply {
            setOnItemClickListener(object : ActivityCatalogAdapter.OnItemClickListener {
                override fun onDelete(position: Int) {
                    // This only requests the deletion; the row leaves mDataList when
                    // liveDeleteActivity reports the id.
                    deleteIcon(mDataList[position].data)
                }
            })
        }

        // The swipe menu starts off and is turned on only by the edit toggle.
        nViewDataBinding.rv.setSwipeItemMenuEnabled(false)
        // menu点击监听
        nViewDataBinding.rv.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            deleteIcon(mDataList[adapterPosition].data)
        }
        nViewDataBinding.rv.setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
            val deleteItem = SwipeMenuItem(this).apply {
                setBackgroundColorResource(R.color.item_mood_catalog_menu)
                setText(R.string.delete)
                setTextColor(ContextCompat.getColor(this@ActivityCatalogActivity, R.color.white))
                // Each row gets one right-side delete item, 60 dp wide and full row height.
                width = ScreenUtil.dp2px(this@ActivityCatalogActivity, 60f)
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            rightMenu.addMenuItem(deleteItem) // 在右侧添加一个菜单。
        }
        nViewDataBinding.rv.adapter = mAdapter
    }

    private fun deleteIcon(iconBean: IconBean) {
        nViewModel.deleteActivityIcon(iconBean.id)
    }

    /**
     * Also reached after an add on AddActivityActivity.
     */
    @OnMessage("onRefreshActivities")
    fun onRefreshActivities() {
        nViewModel.requestActivities()
    }

    companion object {

        private const val KEY_MOOD_BEAN = "key_mood_bean"

        fun start(context: Context, moodIconBean: MoodIconBean) {
            val intent = Intent(context, ActivityCatalogActivity::class.java)
            intent.putExtra(KEY_MOOD_BEAN, moodIconBean)
            context.startActivity(intent)
        }

    }
}
