/*
 * Collects a name plus either one icon from the emotion list supplied by MoodDiaryVM or a typed
 * emoji, and submits it as a new positive or negative emotion. start() passes the polarity and an
 * accent colour as extras, and onCreate reads them before initView runs. The title button, the
 * emoji switch text and the adapter are all tinted from that colour. Icons flow from
 * liveEmotionList into mDataList, which the adapter reads, and a tap keeps one entry selected.
 * Saving runs from the title bar's right button, and each emission of liveAddEmotionIcon
 * broadcasts a refresh message and closes the screen.
 */
package com.torvavia.soundcollection.view.activity.mood

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.dallalix.lego.message.LegoMessageManager
import com.dallalix.widget.login.fusionlogin.text
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.adapter.mood.AddEmotionAdapter
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.annotation.TitleLayout
import com.torvavia.soundcollection.databinding.ActivityAddEmotionBinding
import com.torvavia.soundcollection.model.entity.mood.IconEntity
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

@TitleLayout(title = "添加情绪",rightButton = "编辑")
@StatusBarStyle(isTextAndIconDark = true)
class AddEmotionActivity : BaseActivity<ActivityAddEmotionBinding, MoodDiaryVM>() {

    companion object {
        private const val KEY_MOOD_TYPE = "key_mood_type"
        private const val KEY_COLOR = "key_color"
        /**
         * Extras are read back in onCreate, where a missing flag means positive and a missing
         * colour means white.
         */
        fun start(context: Context, positive: Boolean, color: Int) {
            val intent = Intent(context, AddEmotionActivity::class.java)
            intent.putExtra(KEY_MOOD_TYPE, positive)
            intent.putExtra(KEY_COLOR, color)
            context.startActivity(intent)
        }
    }

    /**
     * emoji模式
     */
    private var mEmojiMode = false


    /**
     * 情绪类型
     */
    private var mPositive = true

    /**
     * Accent colour from the starter; white is the fallback, and by the check in initView white
     * leaves the emoji switch text colour untouched.
     */
    private var mColor = Color.WHITE

    /**
     * Owned here and handed to the adapter by reference, so clearing and refilling this list is
     * what the adapter shows after a notify.
     */
    private val mDataList: MutableList<IconEntity> = ArrayList()

    private lateinit var mAdapter: AddEmotionAdapter

    override fun getContentViewId(): Int {
        return R.layout.activity_add_emotion
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPositive = intent?.getBooleanExtra(KEY_MOOD_TYPE, true) ?: true
        mColor = intent?.getIntExtra(KEY_COLOR, Color.WHITE) ?: Color.WHITE
        initView()
    }

    private fun initView() {
        setTitleBarRightButton()
        if(mColor!=Color.WHITE){
            nViewDataBinding.tvSwitchEmoji.setTextColor(mColor)
        }
        // observe runs before initRV although its callback uses the lateinit mAdapter; LiveData
        // delivers only once the activity is started, after initView has finished.
        observe()
        initRV()
        initData()
        initEvent()
    }

    private fun initEvent() {
        nViewDataBinding.tvSwitchEmoji.setOnClickListener {
            // One-way switch: nothing here sets mEmojiMode back to false, so once the emoji panel
            // is shown onRightBtnClicked always takes the emoji branch.
            mEmojiMode = true
            findViewById<LinearLayout>(R.id.ll_icon).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_emoji).visibility = View.VISIBLE
        }
    }

    private fun initData() {
        nViewModel.requestEmotions(null)
    }

    private fun observe() {
        nViewModel.liveEmotionList.observe(this) {
            mDataList.clear()
            it?.let { it1 ->
                mDataList.addAll(it1)
                mAdapter.notifyDataSetChanged()
            }
        }
        nViewModel.liveAddEmotionIcon.observe(this){
            // Sent before finish() on every emission of the add result, whatever its value.
            LegoMessageManager.getInstance().sendEmptyMessage("onRefreshEmotion")
            finish()
        }
    }

    /**
     * 设置标题栏右侧为保存按钮
     */
    private fun setTitleBarRightButton() {
        nViewDataBinding.titleBar.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        nViewDataBinding.titleBar.rightText.text = resources.getString(R.string.store)
        nViewDataBinding.titleBar.rightText.setTextColor(mColor)
    }

    private fun initRV() {
        mAdapter = AddEmotionAdapter(mColor,mDataList)
        mAdapter.setOnItemClickListener(object : AddEmotionAdapter.OnItemClickListener{
            override fun onItemClicked(position: Int) {
                // Single selection: tapping position 2 in a four-item list leaves only index 2
                // selected and clears the rest.
                mDataList.forEachIndexed { index, iconEntity ->
                    iconEntity.selected = index == position
                }
                mAdapter.notifyDataSetChanged()
            }
        })
        nViewDataBinding.rv.adapter = mAdapter
    }

    /**
     * 保存
     */
    override fun onRightBtnClicked(view: View?) {
        val name = nViewDataBinding.etEmotion.text?.toString()
        // The name is checked first, so a blank name is reported even when no icon or emoji is
        // chosen.
        if (name.isNullOrBlank()) {
            showToast(getString(R.string.please_input_emotion_name))
            return
        }
        if(!mEmojiMode){
            val iconEntity = mDataList.firstOrNull { it.selected }
            if (iconEntity == null) {
                showToast(getString(R.string.please_select_icon))
                return
            }
            // If the selected entry has no icon, saving stops here silently, with no toast.
            nViewModel.addEmotionIcon(iconEntity.data.icon?:return,name,mPositive)
        }else{
            val emoji = nViewDataBinding.etEmoji.text()
            if(emoji.isBlank()){
                showToast(getString(R.string.please_select_emoji))
                return
            }
            nViewModel.addEmoji(emoji,name,mPositive)
        }
    }
}
