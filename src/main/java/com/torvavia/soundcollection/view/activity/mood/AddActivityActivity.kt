/*
 * Lets the user name a new activity, pick one icon from the activity icon list and save it.
 * onCreate reads an optional colour, builds the title button and adapter, subscribes to the view
 * model and requests the icons. On save the input is checked and addActivityIcon is called. When
 * liveAddActivityIcon emits, the screen broadcasts "onRefreshActivities" so the catalog reloads,
 * then closes.
 */
package com.torvavia.soundcollection.view.activity.mood

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.Observer
import com.dallalix.lego.message.LegoMessageManager
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.adapter.mood.AddActivityAdapter
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityAddActivityBinding
import com.torvavia.soundcollection.model.entity.mood.IconEntity
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

@StatusBarStyle(isTextAndIconDark = true)
@TitleLayout(title = "添加活动", rightButton = "编辑")
class AddActivityActivity : BaseActivity<ActivityAddActivityBinding, MoodDiaryVM>() {

    private lateinit var mAdapter: AddActivityAdapter

    /**
     * Tint for the title button and adapter; it stays black when no colour extra was passed.
     */
    private var mColor: Int = Color.BLACK

    private val mDataList = mutableListOf<IconEntity>()

    override fun getContentViewId() = R.layout.activity_add_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1, the default for a missing extra, counts as no colour. The value is nullable because
        // intent may be null.
        intent?.getIntExtra(KEY_COLOR, -1).run {
            if (this != null && this != -1) {
                mColor = this
            }
        }
        // initView runs first because the observers use mAdapter.
        initView()
        observe()
        initData()
        initEvent()
    }

    private fun initView() {
        setTitleBarRightButton()
        initRV()
    }

    private fun initData() {
        nViewModel.requestActivities()
    }

    private fun observe() {
        nViewModel.liveActivitiesList.observe(this, Observer {
            // Unlike the catalog, an empty list is accepted here and clears the rows.
            if (it != null) {
                mDataList.clear()
                mDataList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        })
        nViewModel.liveAddActivityIcon.observe(this, Observer {
            // Any emission counts as a successful add.
            LegoMessageManager.getInstance().sendEmptyMessage("onRefreshActivities")
            finish()
        })
    }

    private fun setTitleBarRightButton() {
        nViewDataBinding.titleBar.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        nViewDataBinding.titleBar.rightText.text = resources.getString(R.string.store)
        nViewDataBinding.titleBar.rightText.setTextColor(mColor)
    }

    override fun onRightBtnClicked(view: View?) {
        val name = nViewDataBinding.etActivityName.text?.toString()
        // Takes the first row flagged selected; each click leaves exactly one row flagged.
        val selectedIcon: IconEntity? = mDataList.firstOrNull { it.selected }

        // The name is checked before the icon, so a blank name shows its toast even when no icon
        // is picked.
        if (name.isNullOrBlank()) {
            showToast(getString(R.string.please_input_activity_name))
        } else if (selectedIcon == null) {
            showToast(getString(R.string.please_select_icon))
        } else {
            val url = selectedIcon.data.icon
            // A selected icon with a null url does nothing.
            url?.let {
                nViewModel.addActivityIcon(url, name)
            }
        }
    }

    private fun initRV() {
        mAdapter = AddActivityAdapter(mColor, mDataList).apply {
            setOnItemClickListener(object : AddActivityAdapter.OnItemClickListener {
                override fun onItemClicked(position: Int) {
                    // Single selection: clicking position 2 of four rows gives flags false, false,
                    // true, false.
                    mDataList.forEachIndexed { index, iconEntity ->
                        iconEntity.selected = index == position
                    }
                    mAdapter.notifyDataSetChanged()
                }
            })
        }
        nViewDataBinding.rv.adapter = mAdapter
    }

    private fun initEvent() {

    }

    companion object {

        private const val KEY_COLOR = "key_color"

        /**
         * The colour int is stored under KEY_COLOR and read back in onCreate.
         */
        fun start(context: Context, color: Int) {
            val intent = Intent(context, AddActivityActivity::class.java)
            intent.putExtra(KEY_COLOR, color)
            context.startActivity(intent)
        }

    }
}
