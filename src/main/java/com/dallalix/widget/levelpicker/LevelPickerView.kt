/*
 * A multi-level picker view: the user picks a value at each level from one RecyclerView list,
 * while a vertical strip of rows above it records each pick. A LevelPickerAdapter supplies the
 * level names, the root items and each item's children. The picks live in mPickedDataList, one
 * entry per level starting at level 0. Picking an item replaces that level's entry, drops all
 * deeper entries, then loads the next level or, when there are no children, reports the whole path
 * to the listener. setAdapter must run before any pick, because the list, the rows and
 * setPickedData all index mLevelList. Tapping a strip row reloads that level's list but leaves the
 * picks unchanged until a new item is chosen.
 */
package com.dallalix.widget.levelpicker

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.widget.R
import com.dallalix.widget.levelpicker.internal.AttrUtil
import com.dallalix.widget.levelpicker.internal.LevelPickerRvAdapter
import com.dallalix.widget.levelpicker.internal.LevelpickerAttrBean
import com.dallalix.widget.levelpicker.internal.Utils

/**
 * 数据选择view,可设置多级
 *
 */
class LevelPickerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 层级列表，count表示层级数
     */
    private var mLevelList: List<String> = ArrayList()
    /**
     * 已经选择的数据列表集合，个数并不一定大于level的个数，只有All才会类似，其他选到叶子结点时都会小于等于（不取相等的情况）level数(针对动态加载)
     */
    private var mPickedDataList: MutableList<PickedData> = ArrayList()
    /**
     * 是否已选择所有层级（动态加载时叶子结点）
     */
    private var mHasPickedAllLevel: Boolean = false
    /**
     * 已选结果layout
     */
    private lateinit var mPickedListLayout: LinearLayout
    /**
     * 当前选择中层级的view
     */
    private lateinit var mRecyclerView: RecyclerView
    /**
     * 默认回显列表
     */
    private var mPickedPositionList: List<Int>? = null
    /**
     * 下方横线
     */
    private lateinit var mLineView: View

    /**
     * One listener instance is shared by every strip row; it reads the level from the tag of the
     * row that was clicked.
     */
    private var mOnPickedItemClick = OnPickedItemClick()

    private var mOnLevelPickedListener: OnLevelPickedListener? = null

    private lateinit var mLevelPickerRvAdapter: LevelPickerRvAdapter

    private var mLevelPickerAdapter: LevelPickerAdapter? = null

    /**
     * Holds the colours, background and divider used when drawing. It is filled from XML
     * attributes or a style resource.
     */
    private var mCustomUIBean = LevelpickerAttrBean()
    private lateinit var mContext: Context

    /**
     * Returns the live internal list, not a copy, so later picks change what a caller holds.
     */
    val pickedData: List<PickedData>
        get() = mPickedDataList

    val hasPickedAllLevel: Boolean
        get() = mHasPickedAllLevel


    init {
        mContext = context
        // The attributes must be read before init, because applyStyle and the list adapter both
        // read mCustomUIBean.
        initAttr(attrs)
        init(context)
    }

    private fun initAttr(attrs: AttributeSet?) {
        // Builds a bean of default values. It becomes the style directly when there are no XML
        // attributes; otherwise it is passed to AttrUtil together with the field's bean.
        val customUIBean = AttrUtil.makeDefaultLevelpickerAttrBean(context)
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LevelPickerDialog)
            AttrUtil.obtainAttrsForLevelPickerDialog(typedArray, mCustomUIBean, customUIBean)
            typedArray.recycle()
        } else {
            mCustomUIBean = customUIBean
        }
    }

    private fun init(context: Context) {
        orientation = VERTICAL
        // The layout is inflated with attachToRoot set to true, so `view` is this LinearLayout and
        // findViewById finds the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.lib_levelpicker, this, true)
        mPickedListLayout = findViewById(R.id.ll_result_list)
        mLineView = findViewById(R.id.horizontal_line)
        initRecyclerView(view)
        applyStyle()
    }

    @Deprecated(message = "请使用setStyle方法自定义UI")
    fun setAccentColor(@ColorInt accentColor: Int) {
        mCustomUIBean.accentColor = accentColor
    }

    fun setStyle(@StyleRes styleId: Int) {
        // The same bean is passed as both the target and the fallback, so values the style does
        // not set keep their current ones.
        AttrUtil.obtainStyleForLevelPickerDialog(mContext, styleId, mCustomUIBean, mCustomUIBean)
        applyStyle()
    }

    internal fun getCustomUIBean(): LevelpickerAttrBean {
        return mCustomUIBean
    }

    private fun applyStyle() {
        // The view's background is replaced only when the style supplies one; otherwise the
        // existing background stays.
        mCustomUIBean.background?.let {
            background = it
        }
        findViewById<View>(R.id.horizontal_line).setBackgroundColor(mCustomUIBean.dividerColor)
    }


    /**
     * 初始化recyclerView
     *
     * @param view
     */
    private fun initRecyclerView(view: View) {
        mRecyclerView = view.findViewById(R.id.rv)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mLevelPickerRvAdapter = LevelPickerRvAdapter(mContext, mCustomUIBean)
        mRecyclerView.adapter = mLevelPickerRvAdapter
        // Loads the first level only if an adapter is already set; otherwise the list stays empty
        // until setAdapter runs.
        mLevelPickerAdapter?.let {
            mLevelPickerRvAdapter.setData(0, it.getLevelList()[0], it.getRootDataList())
        }
        mLevelPickerRvAdapter.onItemClickListener = OnItemClickImpl()
    }

    private inner class OnItemClickImpl : LevelPickerRvAdapter.OnItemClickListener {
        override fun onItemClick(level: Int, position: Int, data: IData) {
            // The picked list is indexed by level, so an entry for `level` exists only when the
            // size is at least level + 1.
            val pickedDataCount = mPickedDataList.size
            // 添加选择的数据
            if (pickedDataCount >= level + 1) {
                mPickedDataList[level] = PickedData(data, position)
            } else {
                // Inserting at `level` assumes every shallower level already has a pick (size ==
                // level). The list only shows levels whose parents were picked.
                mPickedDataList.add(level, PickedData(data, position))
            }
            // 多余的PickerData丢弃
            if (mPickedDataList.size > level + 1) {
                while (mPickedDataList.size > level + 1) {
                    mPickedDataList.removeAt(mPickedDataList.size - 1)
                }
            }
            if (level + 1 < mLevelList.size) {
                mLevelPickerAdapter?.let {
                    val nextLevelDataList = it.getChildDataList(level, data)
                    // If the adapter returns null or empty children, the picked item counts as a
                    // leaf even though more levels are defined.
                    if (nextLevelDataList != null && nextLevelDataList.size > 0) {
                        mLevelPickerRvAdapter.setData(level + 1, mLevelList[level + 1], nextLevelDataList)
                        addPickedView(level)
                        mHasPickedAllLevel = false
                    } else {
                        mHasPickedAllLevel = true
                        // The listener gets a copy, so later picks do not change the list it
                        // received.
                        mOnLevelPickedListener?.onLevelPicked(mPickedDataList.toMutableList())
                    }
                }
            } else {
                // At the last level, the strip is updated only if it already has rows. An empty
                // strip means the single level is picked with nothing above it.
                if (mPickedListLayout.childCount > 0) {
                    addPickedView(level)
                }
                mHasPickedAllLevel = true
                mOnLevelPickedListener?.onLevelPicked(mPickedDataList.toMutableList())
            }
        }

    }


    fun setOnLevelPickedListener(onLevelPickedListener: OnLevelPickedListener) {
        mOnLevelPickedListener = onLevelPickedListener
    }


    /**
     * Turns a list of positions into PickedData through the adapter, applies it as in
     * setPickedData, and returns the same list.
     */
    fun setPickedPositionList(pickedPositionList: List<Int>?): List<PickedData> {
        val pickedList = Utils.getPickedDataList(pickedPositionList, mLevelPickerAdapter)
        setPickedData(pickedList)
        return pickedList
    }

    fun setPickedData(pickedDataList: List<PickedData>?) {
        mHasPickedAllLevel = false

        // The strip is always rebuilt from scratch below, so earlier rows are dropped first.
        mPickedListLayout.removeAllViews()
        // With no picks, the view resets to the root list, shows no strip rows and hides the
        // divider.
        if (pickedDataList == null || pickedDataList.isEmpty()) {
            mLevelPickerAdapter?.let {
                mLevelPickerRvAdapter.setData(0, mLevelList[0], it.getRootDataList())
            }
            mPickedDataList.clear()
            mLineView.visibility = View.GONE
            return
        }

        mLineView.isVisible = true
        // 公示数据集合，之前已有的数据丢弃,清空后再添加
        mPickedDataList.clear()
        mPickedDataList.addAll(pickedDataList)

        // 当前选择中的列
        val currLevelIndex = pickedDataList.size - 1
        // 上一级Index
        val lastLevelIndex = currLevelIndex - 1
        // 根据选择结果刷新RecyclerView数据
        mLevelPickerAdapter?.let {
            // Example with 3 levels: two picks give currLevelIndex 1, which is not the last level,
            // so the else branch loads the children of the second pick as level 2.
            if (currLevelIndex + 1 == mLevelList.size) {
                // 回显列表是最后一级，数据无下级，滚动到已选项
                val dataList = if(lastLevelIndex < 0){
                    it.getRootDataList()
                }else{
                    it.getChildDataList(lastLevelIndex, pickedDataList[lastLevelIndex].data)
                }
                if(dataList?.isNotEmpty() == true){
                    mLevelPickerRvAdapter.setData(currLevelIndex, mLevelList[currLevelIndex],dataList,
                        pickedDataList[currLevelIndex].position)
                    // Scrolls one position past the picked item's position.
                    mRecyclerView.scrollToPosition(mPickedDataList[currLevelIndex].position + 1)
                }
                mHasPickedAllLevel = true
            } else {
                val dataList = it.getChildDataList(currLevelIndex, pickedDataList[currLevelIndex].data)
                if (dataList?.isNotEmpty() == true) {
                    mLevelPickerRvAdapter.setData(currLevelIndex + 1, mLevelList[currLevelIndex + 1],dataList)
                } else {
                    // 回显列表是非最后一级，数据无下级，跳到上一级
                    if(lastLevelIndex >= 0){
                        val lastDataList = it.getChildDataList(lastLevelIndex, pickedDataList[lastLevelIndex].data)
                        if (lastDataList?.isNotEmpty() == true){
                            mLevelPickerRvAdapter.setData(currLevelIndex,mLevelList[currLevelIndex],lastDataList,
                                pickedDataList[currLevelIndex].position)
                            mRecyclerView.scrollToPosition(mPickedDataList[currLevelIndex].position + 1)
                        }
                    }else{
                        val dataList = it.getRootDataList()
                        if(dataList != null) {
                            mLevelPickerRvAdapter.setData(0,mLevelList[0],dataList,
                                    pickedDataList[0].position)
                            mRecyclerView.scrollToPosition(mPickedDataList[0].position + 1)
                        }
                    }
                    mHasPickedAllLevel = true
                }
            }
        }
        // 渐进绘制已冼择项
        val topItemView = getPickedTopItemView(pickedDataList[0].data, 0)

        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        mPickedListLayout.addView(topItemView, layoutParams)

        // When all levels are picked, the deepest pick becomes the bottom row; otherwise it
        // becomes a center row and a placeholder row follows. Example: 3 picks, all picked →
        // centers 1..1, bottom shows pick 2. 3 picks, not all picked → centers 1..2, placeholder
        // for level 3.
        val centerItemLastIndex = if (mHasPickedAllLevel) pickedDataList.size - 2 else pickedDataList.size - 1
        // When centerItemLastIndex is below 1, the range is empty and no center rows are added.
        for (i in 1..centerItemLastIndex) {
            val centerItemView = getPickedCenterItemView(mPickedDataList[i].data, i)
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            mPickedListLayout.addView(centerItemView, params)
        }

        // 回显结果不是叶子结点时，底部添加下一级的“请选择”项
        if (centerItemLastIndex + 1 == pickedDataList.size) {
            val bottomItemView = getPickedBottomItemView(null, currLevelIndex + 1)
            mPickedListLayout.addView(bottomItemView, layoutParams)
            val tvName = bottomItemView.findViewById<TextView>(R.id.tv_name)
            tvName.setTextColor(mCustomUIBean.accentColor)
        } else if (centerItemLastIndex == -1) {
            val flagLineBottom = topItemView.findViewById<View>(R.id.flag_line_bottom)
            flagLineBottom.visibility = View.INVISIBLE
            val tvName = topItemView.findViewById<TextView>(R.id.tv_name)
            tvName.setTextColor(mCustomUIBean.accentColor)
        } else {
            val bottomItemView = getPickedBottomItemView(pickedDataList[pickedDataList.size - 1].data, pickedDataList.size - 1)
            mPickedListLayout.addView(bottomItemView, layoutParams)
            val tvName = bottomItemView.findViewById<TextView>(R.id.tv_name)
            tvName.setTextColor(mCustomUIBean.accentColor)
        }
    }

    private inner class OnPickedItemClick : OnClickListener {
        override fun onClick(view: View) {
            // Tags are set to the level when rows are created, and addPickedView updates the tag
            // when it reuses a row for another level.
            val level = view.tag as Int
            mLevelPickerAdapter?.let {
                if (level == 0) {
                    val dataList = it.getRootDataList()
                    // Reopens the root list with the current level-0 pick highlighted.
                    mLevelPickerRvAdapter.setData(level, mLevelList[level], dataList, mPickedDataList[level].position)
                    mRecyclerView.scrollToPosition(mPickedDataList[level].position + 1)
                } else {
                    val data = mPickedDataList[level - 1].data
                    val dataList = it.getChildDataList(level - 1, data)
                    if (dataList != null && dataList.size > 0) {
                        // A placeholder row's level has no pick yet, so its list opens without a
                        // highlighted position.
                        if (level < mPickedDataList.size) {
                            mLevelPickerRvAdapter.setData(level, mLevelList[level], dataList, mPickedDataList[level].position)
                            mRecyclerView.scrollToPosition(mPickedDataList[level].position + 1)
                        } else {
                            mLevelPickerRvAdapter.setData(level, mLevelList[level], dataList)
                        }
                    }
                }
            }
            val llResultList = findViewById<LinearLayout>(R.id.ll_result_list)
            // Only the text colours change here; the picks stay as they are until an item in the
            // list is chosen.
            for (i in 0 until llResultList.childCount) {
                val textView = llResultList.getChildAt(i).findViewById<TextView>(R.id.tv_name)
                textView.setTextColor(mCustomUIBean.normalColor)
            }
            view.findViewById<TextView>(R.id.tv_name).setTextColor(mCustomUIBean.accentColor)
        }
    }

    /**
     * 根据数据列表设置选择器
     */
    fun setAdapter(levelPickerAdapter: LevelPickerAdapter) {
        mLevelPickerAdapter = levelPickerAdapter
        mLevelList = levelPickerAdapter.getLevelList()
        // Resets the picks and shows level 0 of the new data. The adapter's level list must not be
        // empty.
        setPickedData(null)
    }

    /**
     * 根据选择和原来的已选结果绘制正确的已选view
     *
     * @param pickedLevel
     */
    private fun addPickedView(pickedLevel: Int) {

        var topLevelIndex = 0
        val childCount = mPickedListLayout.childCount
        mLineView.isVisible = true
        // With an empty strip, the first pick adds a top row plus a placeholder row for the next
        // level.
        if (childCount == topLevelIndex) {
            val topItemView = getPickedTopItemView(mPickedDataList[pickedLevel].data, pickedLevel)
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            mPickedListLayout.addView(topItemView, params)
            val bottomItemView = getPickedBottomItemView(null, pickedLevel + 1)
            mPickedListLayout.addView(bottomItemView, params)
        } else if (pickedLevel == mLevelList.size - 1) {
            var centerItemView = mPickedListLayout.getChildAt(mPickedListLayout.childCount - 1)
            var tvName = centerItemView.findViewById<TextView>(R.id.tv_name)
            tvName.text = mPickedDataList[pickedLevel].data.showName
            val vPoint = centerItemView.findViewById<View>(R.id.point)
            vPoint.setBackground(getPickedPointDrawable(true))
        } else if (childCount > pickedLevel + 2) {
            var centerItemView = mPickedListLayout.getChildAt(pickedLevel)
            var tvName = centerItemView.findViewById<TextView>(R.id.tv_name)
            tvName.text = mPickedDataList[pickedLevel].data.showName
            // The range end is read once, so exactly childCount - pickedLevel - 1 rows are removed
            // from the end.
            for (i in pickedLevel + 1 until mPickedListLayout.childCount) {
                mPickedListLayout.removeViewAt(mPickedListLayout.childCount - 1)
            }
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val bottomItemView = getPickedBottomItemView(null, pickedLevel + 1)
            mPickedListLayout.addView(bottomItemView, params)
        } else if (childCount == pickedLevel + 2) {
            var centerItemView = mPickedListLayout.getChildAt(pickedLevel)
            var tvName = centerItemView.findViewById<TextView>(R.id.tv_name)
            tvName.text = mPickedDataList[pickedLevel].data.showName
            var bottomItemView = mPickedListLayout.getChildAt(mPickedListLayout.childCount - 1)
            var tvNameBottomItem = bottomItemView.findViewById<TextView>(R.id.tv_name)
            tvNameBottomItem.text = formatPleasePicker(mLevelList[pickedLevel + 1])
            val vPoint = bottomItemView.findViewById<View>(R.id.point)
            vPoint.setBackground(getPickedPointDrawable(false))
            bottomItemView.tag = pickedLevel + 1
        } else {
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Otherwise the last row is the placeholder for pickedLevel. It is replaced by a row
            // showing the pick (a top row if it was the only row), then a new placeholder is
            // added. Example: [top A, placeholder] plus a level-1 pick → [top A, center B,
            // placeholder].
            if (childCount - 1 == 0) {
                //是否第一条为基准调整样式
                val itemView = getPickedTopItemView(mPickedDataList[pickedLevel].data, pickedLevel)
                mPickedListLayout.removeViewAt(childCount - 1)
                mPickedListLayout.addView(itemView, params)
            } else {
                val centerItemView =
                        getPickedCenterItemView(mPickedDataList[pickedLevel].data, pickedLevel)
                mPickedListLayout.removeViewAt(childCount - 1)
                mPickedListLayout.addView(centerItemView, params)
            }

            val bottomItemView = getPickedBottomItemView(null, pickedLevel + 1)
            mPickedListLayout.addView(bottomItemView, params)
        }

        // 最后一个已选item获取焦点
        focusPickedItem(mPickedListLayout.childCount - 1)
    }

    /**
     * 最顶部已选择Item（第一位，指定高亮样式用），
     * @param data
     * @param tag view标签
     * @return View
     */
    private fun getPickedTopItemView(data: IData, tag: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.lib_levelpicker_item_picked, this, false)
        view.tag = tag
        view.findViewById<TextView>(R.id.tv_name).text = data.showName
        view.findViewById<TextView>(R.id.tv_name).setTextColor(mCustomUIBean.normalColor)
        val flagLineTop = view.findViewById<View>(R.id.flag_line_top)
        // The first row has nothing above it, so the connector line going up is hidden.
        flagLineTop.visibility = View.INVISIBLE
        val point = view.findViewById<View>(R.id.point)
        point.setBackground(getPickedPointDrawable(true))
        view.setOnClickListener(mOnPickedItemClick)
        view.findViewById<View>(R.id.flag_line_top)
                .setBackgroundColor(mCustomUIBean.accentColor)
        view.findViewById<View>(R.id.flag_line_bottom)
                .setBackgroundColor(mCustomUIBean.accentColor)
        return view
    }

    /**
     * 最低端已选择Item（最后一位）
     * @param data
     * @param tag view标签
     * @return View
     */
    private fun getPickedBottomItemView(data: IData?,  tag: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.lib_levelpicker_item_picked, this, false)
        view.tag = tag
        view.findViewById<TextView>(R.id.tv_name)
                .setTextColor(mCustomUIBean.normalColor)
        var flagLineBottom = view.findViewById<View>(R.id.flag_line_bottom)
        // The last row has nothing below it, so the connector line going down is hidden.
        flagLineBottom.visibility = View.INVISIBLE
        // 默认显示 "请选择" data为空时直接显示
        if (data == null) {
            // The tag is a level index here, so it must be less than the number of levels.
            view.findViewById<TextView>(R.id.tv_name).text = formatPleasePicker(mLevelList[tag])
            var point = view.findViewById<View>(R.id.point)
            point.setBackground(getPickedPointDrawable(false))
        } else {
            view.findViewById<TextView>(R.id.tv_name).text = data.showName
            var point = view.findViewById<View>(R.id.point)
            point.setBackground(getPickedPointDrawable(true))
        }
        view.setOnClickListener(mOnPickedItemClick)
        view.findViewById<View>(R.id.flag_line_top)
                .setBackgroundColor(mCustomUIBean.accentColor)
        view.findViewById<View>(R.id.flag_line_bottom)
                .setBackgroundColor(mCustomUIBean.accentColor)
        return view
    }

    /**
     * 已选择Item（非顶部、非底部）
     * @param data
     * @param tag view标签
     * @return View
     */
    private fun getPickedCenterItemView(data: IData, tag: Int): View {
        var view = LayoutInflater.from(context).inflate(R.layout.lib_levelpicker_item_picked, this, false)
        view.tag = tag
        view.findViewById<TextView>(R.id.tv_name).text = data.showName
        view.findViewById<TextView>(R.id.tv_name).setTextColor(mCustomUIBean.normalColor)
        view.setOnClickListener(mOnPickedItemClick)
        var point = view.findViewById<View>(R.id.point)
        point.setBackground(getPickedPointDrawable(true))
        view.findViewById<View>(R.id.flag_line_top)
                .setBackgroundColor(mCustomUIBean.accentColor)
        view.findViewById<View>(R.id.flag_line_bottom)
                .setBackgroundColor(mCustomUIBean.accentColor)
        return view
    }

    /**
     * 获取已选列表左侧的园
     * @param isSolid true填充主题色的园  false添加描边的园
     * @return 已选列表左侧的园
     */
    private fun getPickedPointDrawable(isSolid: Boolean): Drawable {
        if (isSolid) {
            // Solid circle filled with the accent colour marks a level that has a pick.
            val drawable = ContextCompat.getDrawable(context, R.drawable.lib_circle_solid) as GradientDrawable
            drawable.setColor(mCustomUIBean.accentColor)
            return drawable;
        } else {
            // Hollow circle, only its outline in the accent colour, marks a placeholder level with
            // no pick yet.
            val drawable = ContextCompat.getDrawable(context, R.drawable.lib_circle) as GradientDrawable
            drawable.setStroke(
                mContext.resources.getDimensionPixelSize(R.dimen.lib_level_picker_stroke),
                mCustomUIBean.accentColor)
            return drawable
        }
    }

    /**
     * 请选择（当前级）
     * @param levelName
     * @return 请选择（当前级）xx
     */
    private fun formatPleasePicker(levelName: String): String {
        val format = mContext.getString(R.string.lib_levelpicker_please)
        // The string resource is a format pattern; the level name is passed as its argument.
        return format.format(levelName)
    }

    /**
     * 展开的已选择列表焦点Item
     *
     * @param pickedFocusItemIndex
     */
    private fun focusPickedItem(pickedFocusItemIndex: Int) {
        var tvName: TextView
        // 遍历，先全部更新为普通样式
        for (i in 0 until mPickedListLayout.childCount) {
            tvName = mPickedListLayout.getChildAt(i)
                    .findViewById(R.id.tv_name)
            tvName.setTextColor(mCustomUIBean.normalColor)
        }
        // 获取子项集合中选中的子项,添加上选中的样式
        tvName = mPickedListLayout.getChildAt(pickedFocusItemIndex)
                .findViewById(R.id.tv_name)
        tvName.setTextColor(mCustomUIBean.accentColor)
    }

}
