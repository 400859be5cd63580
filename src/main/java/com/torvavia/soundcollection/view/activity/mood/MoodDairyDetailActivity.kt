/*
 * Shows the details of one mood entry passed in through the launching Intent. The entry is read
 * once in onCreate. Its title, content and colour then fill the header and the button tint. Its
 * icons fill a wrapping Flexbox list, where every chip gets the same tint. Every control on the
 * screen simply closes the activity, and no data is loaded beyond the Intent extra.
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
import com.torvavia.soundcollection.R
import com.torvavia.soundcollection.annotation.StatusBarStyle
import com.torvavia.soundcollection.databinding.ActivityMoodDairyDetailBinding
import com.torvavia.soundcollection.databinding.ItemRecordMoodBinding
import com.torvavia.soundcollection.ext.decodeEmoji
import com.torvavia.soundcollection.model.bean.MoodBean
import com.torvavia.soundcollection.model.entity.mood.IconBean
import com.torvavia.soundcollection.utils.statusbar.NotchUtil
import com.torvavia.soundcollection.view.activity.BaseActivity
import com.torvavia.soundcollection.viewmodel.MoodDiaryVM

@StatusBarStyle(isTextAndIconDark = true)
class MoodDairyDetailActivity : BaseActivity<ActivityMoodDairyDetailBinding, MoodDiaryVM>() {


    /**
     * Stays null if the extra is absent. Every later use is null-guarded, so in that case the
     * screen shows empty text, the default button tint and no chips.
     */
    private var mMoodBean: MoodBean? = null

    companion object {
        private const val KEY_MOOD_BEAN = "key_mood_bean"
        /**
         * The extra is read back with getParcelableExtra under the same key in onCreate, so both
         * sides must use KEY_MOOD_BEAN.
         */
        fun start(context: Context, moodBean: MoodBean) {
            val intent = Intent(context, MoodDairyDetailActivity::class.java)
            intent.putExtra(KEY_MOOD_BEAN, moodBean)
            context.startActivity(intent)
        }
    }


    override fun getContentViewId(): Int = R.layout.activity_mood_dairy_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because initView and initRV read mMoodBean. Reversing the
        // order would render an empty screen.
        mMoodBean = intent.getParcelableExtra(KEY_MOOD_BEAN)
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        // The cast requires the title bar's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. The top margin equals the notch height, so the bar sits just below
        // the notch.
        val lp = nViewDataBinding.rlTitleBar.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(0, NotchUtil.getNotchHeight(this), 0, 0)
        nViewDataBinding.rlTitleBar.layoutParams = lp
        initRV()
        mMoodBean?.let {
            nViewDataBinding.tvTitle.text = it.signinTitle
            nViewDataBinding.tvContent.text = it.signinMoodContent
            // Only null is checked here. Color.parseColor throws IllegalArgumentException for a
            // string it cannot parse. When moodColor is null, the button keeps its layout tint.
            if (it.moodColor != null) {
                nViewDataBinding.btnComplete.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(it.moodColor))
            }
        }
    }

    private fun initRV() {
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        nViewDataBinding.rv.layoutManager = layoutManager
        // Falls back to gray when the entry has no colour. The one resulting colour tints every
        // chip.
        val color =
            if (mMoodBean?.moodColor == null) Color.GRAY else Color.parseColor(mMoodBean?.moodColor)
        val adapter = FlexAdapter(color, mMoodBean?.getAllIcons())
        nViewDataBinding.rv.adapter = adapter
    }

    /**
     * A null icon list yields zero items rather than an error.
     */
    inner class FlexAdapter(val color: Int, val data: List<IconBean>?) :
        RecyclerView.Adapter<FlexAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemRecordMoodBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: ItemRecordMoodBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_record_mood,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = data?.size ?: 0
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val bean = data?.get(position)
            bean?.let {
                // A non-blank icon URL wins over the emoji. If both are blank, ivIcon is left
                // empty.
                if (!it.icon.isNullOrBlank()) {
                    Glide.with(viewHolder.binding.ivIcon)
                        .load(it.icon)
                        .into(viewHolder.binding.ivIcon)
                } else {
                    // Holders are recycled, so a holder that earlier showed a URL icon could still
                    // carry that image or receive a late result from an in-flight load. Clearing
                    // the Glide request and the drawable prevents that before the emoji is
                    // applied.
                    Glide.with(viewHolder.binding.ivIcon).clear(viewHolder.binding.ivIcon)
                    viewHolder.binding.ivIcon.setImageDrawable(null)
                    val emoji = it.emoji?.decodeEmoji()
                    if (!emoji.isNullOrBlank()) {
                        viewHolder.binding.ivIcon.setEmoji(emoji!!)
                    }
                }
                viewHolder.binding.llItem.backgroundTintList = ColorStateList.valueOf(color)
                viewHolder.binding.tvName.text = it.tag
            }
        }
    }

    /**
     * All three controls only finish the activity; nothing is saved or returned.
     */
    private fun initEvent() {
        nViewDataBinding.ivBack.setOnClickListener { finish() }
        nViewDataBinding.ivClose.setOnClickListener { finish() }
        nViewDataBinding.btnComplete.setOnClickListener { finish() }
    }

    /**
     * Kept empty because all displayed data comes from the Intent.
     */
    private fun initData() {}

}
