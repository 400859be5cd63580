/*
 * Lays out a row of PickerView columns and paints one shared selection background across the whole
 * row behind them. The configuration is held in a Builder, which is either passed in directly or
 * built from XML attributes. init stores the Builder and creates the columns. Option lists and
 * selected indices are cached in SparseArrays keyed by column index, so anything set before or
 * after a rebuild is applied again to the new columns. Each column gets the largest list size as
 * its visible item count and reports its selected-item rect, which onDraw uses to place the
 * background.
 */
package com.dallalix.widget.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.LinearLayout

import com.dallalix.widget.R
import com.dallalix.widget.picker.bean.OptionsPickerGroupAttrBean
import com.dallalix.widget.picker.listener.OnOptionsViewSelectListener
import com.dallalix.widget.picker.util.AttrUtil

import kotlin.math.max

class OptionPickerGroupView : LinearLayout {

    /**
     * Current configuration. The setters change this object in place, so a rebuild through init
     * keeps their values.
     */
    private lateinit var mBuilder: Builder

    /**
     * Largest option list size across all columns, passed to every column as its visible item
     * count. For example, lists of sizes 3, 12 and 5 give 12.
     */
    private var mGroupOptionsSize = 0
    private lateinit var mSelectedBg: Drawable
    /**
     * Rect last reported by any column. It is in column coordinates, so onDraw adds paddingTop.
     */
    private val mSelectedRect = RectF()

    /**
     * Selected index per column, kept so a rebuild can restore it. A missing entry is read as 0.
     */
    private val mOptionsCurrentSelectList = SparseArray<Int>()
    private val mPickerViewList = SparseArray<PickerView>()
    /**
     * Option list per column, kept so a rebuild can apply it again.
     */
    private val mOptionsDataList = SparseArray<List<*>>()

    constructor(builder: Builder) : super(builder.context) {
        init(builder)
    }
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)  {
        // Default attribute values are built from resources first and handed to the attribute
        // reader together with the bean it fills.
        val orgOptBean = OptionsPickerGroupAttrBean()
        AttrUtil.makeDefaultOptionsPickerGroupAttrBean(orgOptBean, resources)
        val optBean = OptionsPickerGroupAttrBean()
        context.obtainStyledAttributes(attrs, R.styleable.OptionPickerGroup).run {
            AttrUtil.obtainAttrsForOptionsPickerGroup(this, optBean, orgOptBean)
            // The TypedArray must be recycled once its attributes have been read.
            recycle()
        }

        // Only the column count and the selected background come from XML. The other Builder
        // fields keep their defaults.
        val builder = Builder(context)
            .optionsViewCount(optBean.optionsViewCount)
            .optionsSelectedBg(optBean.optionSelectedBg)
        init(builder)
    }

    /**
     * Does not remove existing children itself. A caller that rebuilds must call removeAllViews
     * first, as setOptionsViewCount does, or the columns are duplicated.
     */
    fun init(builder: Builder) {
        mBuilder = builder

        mSelectedBg = builder.optionsSelectedBg?: resources.getDrawable(R.drawable.lib_picker_selected_bg)
        // LinearLayout normally skips onDraw when it has no background. This call makes onDraw run
        // so the shared background gets painted.
        setWillNotDraw(false)

        addOptionsView()

    }

    private fun addOptionsView() {
        mPickerViewList.clear()
        for (index in 0 until mBuilder.optionsViewCount) {
            val pickerView = PickerView(mBuilder.context)

            // Zero width with a weight splits the row by proportion. For example, weights 1 and 2
            // give one third and two thirds. The weight defaults to 1 when no array is set.
            val layoutParam = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            val weight = mBuilder.optionsViewWeight?.get(index) ?: 1f
            layoutParam.weight = weight
            addView(pickerView, layoutParam)

            // The style is -1 when no style array was given.
            pickerView.setStyle(
                mBuilder.optionsViewStyle?.get(index) ?: -1
            )
            pickerView.setIsLoop(mBuilder.optionsViewLoop)
            initOptionsViewListener(pickerView, index)
            mPickerViewList.put(index, pickerView)
            // Applies any data cached before this rebuild, which may be null.
            pickerView.setOptionData(mOptionsDataList.get(index))
            pickerView.selectedOptionIndex = mOptionsCurrentSelectList.get(index)?:0

            mBuilder.maxOptionVisibleItemCount?.let { pickerView.setMaxVisibleItemCount(it) }
            pickerView.setVisibleItemCount(mGroupOptionsSize)
            // Passes null as the column's own selected background. The group paints its background
            // in onDraw instead.
            pickerView.setSelectedOptionBg(null)
            // Every column writes into the same rect, so the last one to report wins.
            pickerView.setOnSelectedItemRectChangeListener { rect ->
                mSelectedRect.set(rect)
            }

        }
    }

    fun initOptionsViewListener(currentPickerView: PickerView, currentIndex: Int) {
        currentPickerView.setOnOptionSelectListener {
            // The external listener is called before the cache is updated, and it reads the index
            // from the column rather than from the callback value.
            mBuilder.onOptionsViewSelectListener?.onOptionSelect(currentIndex, currentPickerView.selectedOptionIndex)
            mOptionsCurrentSelectList.put(currentIndex, it)
        }
    }

    fun setOptionsData(vararg optionsdata: List<*>) : OptionPickerGroupView {
        // The cache is cleared first, so a column not covered by these arguments loses its cached
        // list on the next rebuild, although the view keeps its current data.
        mOptionsDataList.clear()
        //注意：每个OptionsView都需要被设置数据
        for (index in optionsdata.indices){
            // Arguments beyond the column count have no view, but they are still cached.
            val pv = mPickerViewList.get(index)
            pv?.setOptionData(optionsdata[index])

            mOptionsDataList.put(index, optionsdata[index])
        }

        // The maximum is recomputed after every data change and pushed to all columns so they
        // share one height.
        mGroupOptionsSize = findMaxOptionsDataSize()
        for (index in 0 until mBuilder.optionsViewCount) {
            mPickerViewList.get(index)?.setVisibleItemCount(mGroupOptionsSize)
        }
        return this
    }

    fun setOptionsData(optionViewIndex: Int, optionsData: List<*>) : OptionPickerGroupView {
        // Caches the list even when the index has no column yet.
        mPickerViewList.get(optionViewIndex)?.setOptionData(optionsData)
        mOptionsDataList.put(optionViewIndex, optionsData)

        mGroupOptionsSize = findMaxOptionsDataSize()
        for (index in 0 until mBuilder.optionsViewCount) {
            mPickerViewList.get(index)?.setVisibleItemCount(mGroupOptionsSize)
        }
        return this
    }

    fun getPickerViewByIndex(index: Int) = mPickerViewList.get(index)

    fun findMaxOptionsDataSize() : Int {
        var maxSize = 0
        // Only indices below the current column count are considered, so cached lists for removed
        // columns are ignored.
        for (index in 0 until mBuilder.optionsViewCount) {
            mOptionsDataList.get(index)?.let {
                maxSize = max(it.size, maxSize)
            }
        }
        return maxSize
    }

    fun setOptionsSelectedIndex(optionViewIndex: Int, selectedItemIndex: Int) : OptionPickerGroupView {
        // Works before the columns exist, because the cache is applied when the columns are built.
        mPickerViewList.get(optionViewIndex)?.run { selectedOptionIndex = selectedItemIndex }
        mOptionsCurrentSelectList.put(optionViewIndex, selectedItemIndex)
        return this
    }

    fun setAllOptionsSelectedIndex(vararg selectedItemIndices: Int) : OptionPickerGroupView {
        for (index in selectedItemIndices.indices) {
            mPickerViewList.get(index)?.run { selectedOptionIndex = selectedItemIndices[index] }
            mOptionsCurrentSelectList.put(index, selectedItemIndices[index])
        }
        return this
    }

    /**
     * Reads each column's live selection rather than the cache. Slots without a view stay 0.
     */
    fun getAllOptionsSelect() : IntArray{
        val indices = IntArray(mBuilder.optionsViewCount)
        for (jj in 0 until mBuilder.optionsViewCount) {
            mPickerViewList.get(jj)?.let { pv->
                indices[jj] = pv.selectedOptionIndex
            }
        }
        return indices
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Spans the full width inside the padding. Vertically it follows the reported rect, so top
        // 80 and bottom 120 with paddingTop 10 draw from 90 to 130.
        mSelectedBg.setBounds(paddingLeft,
            (mSelectedRect.top + paddingTop).toInt(),
            measuredWidth - paddingRight,
            (mSelectedRect.bottom + paddingTop).toInt())
        mSelectedBg.draw(canvas)

    }

    fun setSelectedBg(selectedBg: Drawable) {
        // Not stored in the Builder, so the next init replaces it with the Builder's background.
        // It also does not invalidate and shows on the next draw.
        mSelectedBg = selectedBg
    }

    fun setSelectedRect(selectedRect: RectF) {
        mSelectedRect.set(selectedRect)
    }


    /**
     * 修改属性
     */
    fun setOptionsViewCount(optionsViewCount: Int) : OptionPickerGroupView {
        mBuilder.optionsViewCount(optionsViewCount)
        // Recomputed before init because addOptionsView passes this value to the new columns.
        mGroupOptionsSize = findMaxOptionsDataSize()
        //单独重新添加，避免使用Builder构造新对象
        removeAllViews()
        init(mBuilder)
        return this
    }

    fun setOnOptionsViewSelectListener(onOptionsViewSelectListener: OnOptionsViewSelectListener) : OptionPickerGroupView {
        // Stored in the Builder so that rebuilt columns pick it up, and registered again on the
        // existing columns.
        mBuilder.onOptionsViewSelectListener(onOptionsViewSelectListener)
        for (index in 0 until mBuilder.optionsViewCount) {
            mPickerViewList.get(index)?.let { pv->
                initOptionsViewListener(pv, index)
            }
        }
        return this
    }

    fun setOptionsSelectedBg(optionsSelectedBg: Drawable?) : OptionPickerGroupView {
        // Only stored. It takes effect at the next init, such as from setOptionsViewCount.
        mBuilder.optionsSelectedBg(optionsSelectedBg)
        return this
    }

    fun setOptionsViewWeight(vararg optionsViewWeight: Float) : OptionPickerGroupView {
        mBuilder.optionsViewWeight(*optionsViewWeight)
        for (index in optionsViewWeight.indices) {
            mPickerViewList.get(index)?.run {
                val layoutParams = layoutParams as LayoutParams
                layoutParams.weight = optionsViewWeight[index]
                // Assigning the params back requests a new layout so the new weight is used.
                this.layoutParams = layoutParams
                invalidate()
            }
        }
        return this
    }

    fun setOptionsViewStyle(vararg optionsViewStyle: Int) : OptionPickerGroupView {
        mBuilder.optionsViewStyle(*optionsViewStyle)
        for (index in optionsViewStyle.indices) {
            mPickerViewList.get(index)?.run {
                setStyle(optionsViewStyle[index])
                // Cleared again after restyling so that only the group-drawn background remains.
                setSelectedOptionBg(null)
                invalidate()
            }
        }
        return this
    }

    fun setMaxOptionVisibleItemCount(maxOptionVisibleItemCount: Int) : OptionPickerGroupView {
        mBuilder.maxOptionVisibleItemCount(maxOptionVisibleItemCount)
        for (index in 0 until mBuilder.optionsViewCount) {
            mPickerViewList.get(index)?.run {
                // Also stored in the Builder so that rebuilt columns get the same limit.
                setMaxVisibleItemCount(maxOptionVisibleItemCount)
                invalidate()
            }
        }
        return this
    }

    fun setOptionsViewLoop(optionsViewLoop: Boolean) : OptionPickerGroupView {
        mBuilder.optionsViewLoop(optionsViewLoop)
        for (index in 0 until mBuilder.optionsViewCount) {
            mPickerViewList.get(index)?.run {
                // Applied to the existing columns and remembered in the Builder for any rebuild.
                setIsLoop(optionsViewLoop)
                invalidate()
            }
        }
        return this
    }


    /**
     * 构造器
     */
    class Builder(val context: Context) {

        var optionsViewCount: Int = 1 //组里面展示的选项卡数目, 默认1
            private set
        var optionsViewWeight: FloatArray? = null //默认1，每个选项卡的权重，为了选项卡能按比例填充父容器
            private set
        var optionsViewStyle: IntArray? = null
            private set
        var optionsViewLoop: Boolean = false //是否循环滚动
            private set
        var optionsSelectedBg: Drawable? = null //显示选中的Item背景
            private set

        /**
         * Null means addOptionsView never calls setMaxVisibleItemCount.
         */
        var maxOptionVisibleItemCount: Int? = null
        var onOptionsViewSelectListener: OnOptionsViewSelectListener? = null
            private set

        fun optionsViewCount(count: Int) = apply { optionsViewCount = count }

        fun onOptionsViewSelectListener(l: OnOptionsViewSelectListener) = apply { onOptionsViewSelectListener = l }

        fun optionsSelectedBg(bg: Drawable?) = apply { optionsSelectedBg = bg }

        fun optionsViewWeight(vararg weight: Float) = apply { optionsViewWeight = weight }

        fun optionsViewStyle(vararg style: Int) = apply { optionsViewStyle = style }

        fun maxOptionVisibleItemCount(count: Int) = apply { maxOptionVisibleItemCount = count }

        fun optionsViewLoop(loop: Boolean) = apply { optionsViewLoop = loop }

        /**
         * Creates the view through the Builder constructor, which calls init with this Builder.
         */
        fun build() = OptionPickerGroupView(this)
    }
}
