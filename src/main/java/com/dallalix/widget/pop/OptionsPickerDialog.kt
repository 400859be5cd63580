/*
 * A bottom pop dialog that shows one or more side-by-side option picker columns, with an optional
 * search bar above them, and reports the selected row index of each column. setBuilder stores the
 * configuration and calls initData, which sizes a data cache and an index cache by
 * optionsViewCount. onAttach turns that configuration into an OptionPickerGroupView.Builder, and
 * initView builds the group view and replays both caches into it. Before the view exists, the
 * public setters only fill the caches. After that they update the view and the caches together, so
 * setBuilder must run before the dialog is attached, which build() ensures.
 */
package com.dallalix.widget.pop

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.dallalix.widget.R
import com.dallalix.widget.SearchEditTextBar
import com.dallalix.widget.picker.OptionPickerGroupView
import com.dallalix.widget.picker.PickerView
import com.dallalix.widget.picker.listener.OnOptionsViewSelectListener
import com.dallalix.widget.pop.listener.OnFinishOptionsViewSelectListener

open class OptionsPickerDialog : BottomPopDialog() {
    /**
     * Holds one list per column, and a slot stays null until data is set. initView replays it into
     * a freshly created group view, so data set before the view exists is kept.
     */
    private var mOptionsDataArray: Array<List<Any?>?>? = null
    /**
     * Holds the cached selected row for each column. initData starts every entry at 0, and
     * initView replays the entries after the data.
     */
    private var mOptionsCurrentItemArray: IntArray? = null
    /**
     * Copied from the builder in initData. It caps how many entries the setters write into the two
     * caches.
     */
    private var optionsPickerViewCount = 1
    /**
     * Set only in onAttach, and only when a builder exists. While it is null, initView adds no
     * picker columns.
     */
    private var mGroupViewBuilder: OptionPickerGroupView.Builder? = null
    private var mOptionsGroupView: OptionPickerGroupView? = null
    private var mSearchEditTextBar: SearchEditTextBar? = null

    /**
     * The type parameter refers to the subclass itself, so each chained setter can cast this to T
     * and return the concrete builder type.
     */
    abstract class OptionsPickerBuilder<T : OptionsPickerBuilder<T>> : BaseBuilder<T>() {
        var optionsViewCount = 1
            private set

        var optionsViewWeight: FloatArray? = null
            private set
        var optionsViewStyle: IntArray? = null
            private set
        var onOptionsViewSelectListener: OnOptionsViewSelectListener? = null
            private set
        var onFinishOptionsViewSelectListener: OnFinishOptionsViewSelectListener? = null
            private set
        var onSearchBarTextChangeListener: SearchEditTextBar.OnEditTextChangeListener? = null
            private set
        var optionsSelectedBg: Drawable? = null
            private set

        var showSearchBar = false
            private set

        /**
         * A null value leaves the group view builder's own default in place, because
         * getGroupViewBuilder forwards this value only when it is non-null.
         */
        var maxOptionVisibleItemCount: Int? = null

        var optionsViewLoop = false
            private set

        fun optionsViewCount(optionsViewCount: Int): T {
            this.optionsViewCount = optionsViewCount
            return this as T
        }

        fun onOptionsViewSelectListener(onOptionsViewSelectListener: OnOptionsViewSelectListener): T {
            this.onOptionsViewSelectListener = onOptionsViewSelectListener
            return this as T
        }

        fun onFinishOptionsViewSelectListener(onFinishOptionsViewSelectListener: OnFinishOptionsViewSelectListener): T {
            this.onFinishOptionsViewSelectListener = onFinishOptionsViewSelectListener
            return this as T
        }

        fun optionsSelectedBg(optionsSelectedBg: Drawable?): T {
            this.optionsSelectedBg = optionsSelectedBg
            return this as T
        }

        fun showSearchBar(showSearchBar: Boolean): T {
            this.showSearchBar = showSearchBar
            return this as T
        }

        /**
         * Stores the same field as optionsViewWeights, so whichever of the two is called last
         * wins.
         */
        fun optionsViewWeight(vararg optionsViewWeight: Float): T {
            this.optionsViewWeight = optionsViewWeight
            return this as T
        }

        fun optionsViewWeights(optionsViewWeight: FloatArray): T {
            this.optionsViewWeight = optionsViewWeight
            return this as T
        }

        /**
         * Stores the same field as optionsViewStyles, so the last call wins.
         */
        fun optionsViewStyle(vararg optionsViewStyle: Int): T {
            this.optionsViewStyle = optionsViewStyle
            return this as T
        }

        fun optionsViewStyles(optionsViewStyle: IntArray): T {
            this.optionsViewStyle = optionsViewStyle
            return this as T
        }

        fun maxOptionVisibleItemCount(maxOptionVisibleItemCount: Int): T {
            this.maxOptionVisibleItemCount = maxOptionVisibleItemCount
            return this as T
        }

        fun onSearchBarTextChangeListener(onSearchBarTextChangeListener: SearchEditTextBar.OnEditTextChangeListener): T {
            this.onSearchBarTextChangeListener = onSearchBarTextChangeListener
            return this as T
        }

        fun optionsViewLoop(optionsViewLoop: Boolean): T {
            this.optionsViewLoop = optionsViewLoop
            return this as T
        }
    }

    class Builder : OptionsPickerBuilder<Builder>() {
        /**
         * Remembers the listener that build() installed. A second build() on the same builder then
         * sees it as the default and replaces it with one bound to the new dialog, instead of
         * keeping a listener that confirms and dismisses the old dialog.
         */
        private var defaultConfirmListener: View.OnClickListener? = null

        fun build(): OptionsPickerDialog {
            val optionsPickerDialog = OptionsPickerDialog()
            // setBuilder runs initData, so the caches are sized before any setOptionsData or index
            // call on the returned dialog.
            optionsPickerDialog.setBuilder(this as BaseBuilder<BottomPopDialog.Builder?>)
            //if no rightTitleOnClickListener was set, default to reporting the selection and dismissing.
            if (rightTitleOnClickListener == null || rightTitleOnClickListener === defaultConfirmListener) {
                // The default confirm action reads the current indexes from the dialog, passes
                // them to the finish listener if one is set, then dismisses the dialog.
                rightTitleOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val allComponentSelect = optionsPickerDialog.allOptionsSelect
                        if (onFinishOptionsViewSelectListener != null) {
                            onFinishOptionsViewSelectListener!!.onOptionsViewSelect(allComponentSelect)
                        }
                        optionsPickerDialog.dismiss()
                    }
                })
                defaultConfirmListener = rightTitleOnClickListener
            }
            return optionsPickerDialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getGroupViewBuilder needs a non-null context, which is available here.
        if (mBuilder != null) {
            mGroupViewBuilder = getGroupViewBuilder(mBuilder!!)
        }
    }

    override fun initView(v: View) {
        super.initView(v)
        // Assumes setBuilder was called with an OptionsPickerBuilder; the cast does not accept any
        // other builder.
        val builder = mBuilder as OptionsPickerBuilder<*>

        //add GroupView container to content
        val flContent = v.findViewById<FrameLayout>(R.id.fl_content)
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Because the search bar is added to this vertical layout first, it appears above the
        // picker columns.
        flContent.addView(linearLayout, layoutParams)

        //add searchBar to linearLayout
        if (builder.showSearchBar) {
            addSearchBar(linearLayout)
        }

        //add optionsView to linearLayout
        if (mGroupViewBuilder != null) {
            mOptionsGroupView = OptionPickerGroupView(mGroupViewBuilder!!)
            if (builder.optionsSelectedBg != null && mOptionsGroupView != null) {
                mOptionsGroupView!!.setSelectedBg(builder.optionsSelectedBg!!)
            }

            // Data is replayed before the selected indexes, so the indexes apply to the lists
            // already loaded into the columns.
            if (mOptionsDataArray != null && mOptionsGroupView != null) {
                mOptionsGroupView!!.setOptionsData(*(mOptionsDataArray!! as Array<List<*>>))
            }
            if (mOptionsCurrentItemArray != null && mOptionsGroupView != null) {
                mOptionsGroupView!!.setAllOptionsSelectedIndex(*mOptionsCurrentItemArray!!)
            }
            // The top margin is set after addView, because the layout params are read back from
            // the view once they are attached.
            linearLayout.addView(
                mOptionsGroupView, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            (mOptionsGroupView?.layoutParams as LinearLayout.LayoutParams).topMargin =
                resources.getDimensionPixelSize(R.dimen.lib_picker_marginTop)
        }


    }

    private fun addSearchBar(linearLayout: LinearLayout) {
        mSearchEditTextBar = SearchEditTextBar(context)
        mSearchEditTextBar?.apply {
            editText.isSaveEnabled = false //the typed search text is not saved or restored
            setStyle(R.style.LibPickerSearchBar)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.lib_picker_searchbar_height)
            )
            lp.topMargin = resources.getDimensionPixelSize(R.dimen.lib_picker_searchbar_marginTop)
            lp.leftMargin =
                resources.getDimensionPixelSize(R.dimen.lib_picker_searchbar_marginLeftRight)
            lp.rightMargin = lp.leftMargin
            linearLayout.addView(this, lp)
            val builder = mBuilder as OptionsPickerBuilder<*>
            // Passes the builder's listener as it is, which may be null when none was configured.
            setOnEditTextChangeListener(builder.onSearchBarTextChangeListener)
        }
    }

    private fun initData() {
        val builder = mBuilder as OptionsPickerBuilder<*>
        optionsPickerViewCount = builder.optionsViewCount
        // For example, with optionsViewCount 3 this gives [null, null, null], and the loop below
        // gives the indexes [0, 0, 0].
        mOptionsDataArray = arrayOfNulls(optionsPickerViewCount)
        val currentItems = IntArray(optionsPickerViewCount)
        for (i in 0 until optionsPickerViewCount) {
            currentItems[i] = 0
        }
        mOptionsCurrentItemArray = currentItems
    }


    /**
     * Set some data for the options view
     *
     * @param optionsData
     */
    fun setOptionsData(vararg optionsData: List<Any?>) {
        // All lists go to the view, but only the first optionsPickerViewCount are cached. With a
        // count of 2 and three lists, the third list reaches the view but is not replayed if
        // initView runs again.
        if (mOptionsGroupView != null) {
            mOptionsGroupView!!.setOptionsData(*optionsData)
        }
        for (i in 0 until optionsData.size.coerceAtMost(optionsPickerViewCount)) {
            mOptionsDataArray?.set(i, optionsData[i])
        }
    }

    fun setOptionsData(optionViewIndex: Int, optionsData: List<Any?>) {
        if (mOptionsGroupView != null) {
            mOptionsGroupView!!.setOptionsData(optionViewIndex, optionsData)
        }

        // Only indexes below the column count are cached, while the view call above receives the
        // index unchecked.
        if (optionViewIndex < optionsPickerViewCount) {
            mOptionsDataArray?.set(optionViewIndex, optionsData)
        }

    }

    /**
     * Returns null until initView has created the group view.
     */
    fun getPickerViewByIndex(index: Int): PickerView? {
        return if (mOptionsGroupView != null) mOptionsGroupView!!.getPickerViewByIndex(index) else null
    }

    fun setOptionsSelectedIndex(optionViewIndex: Int, selectedItemIndex: Int) {
        if (mOptionsGroupView != null) {
            mOptionsGroupView!!.setOptionsSelectedIndex(optionViewIndex, selectedItemIndex)
        }

        // As with data, an index at or above the column count reaches the view but is not cached.
        if (optionViewIndex < optionsPickerViewCount) {
            mOptionsCurrentItemArray?.set(optionViewIndex, selectedItemIndex)
        }

    }

    override fun setBuilder(builder: BaseBuilder<BottomPopDialog.Builder?>) {
        super.setBuilder(builder)
        initData()
    }

    /**
     * Caches at most optionsPickerViewCount indexes, in the same way as the vararg setOptionsData.
     */
    fun setAllOptionsSelectedIndex(vararg selectedItemIndex: Int) {
        if (mOptionsGroupView != null) {
            mOptionsGroupView!!.setAllOptionsSelectedIndex(*selectedItemIndex)
        }
        for (i in 0 until selectedItemIndex.size.coerceAtMost(optionsPickerViewCount)) {
            mOptionsCurrentItemArray?.set(i, selectedItemIndex[i])
        }
    }

    /**
     * Null unless showSearchBar was set and initView has already added the bar.
     */
    val searchEditText: EditText?
        get() = if (mSearchEditTextBar != null) mSearchEditTextBar!!.editText else null
    public val searchBar: SearchEditTextBar?
        get() = mSearchEditTextBar

    /**
     * Does nothing before initView or when no search bar is shown, and the watcher is not stored
     * for later.
     */
    fun addSearchTextWatcher(textWatcher: TextWatcher) {
        if (mSearchEditTextBar != null) {
            if (mSearchEditTextBar!!.editText != null) {
                mSearchEditTextBar!!.editText.addTextChangedListener(textWatcher)
            }
        }
    }

    /**
     * Once the view exists, the indexes come from the live group view. Before that the result is
     * all zeros of the column count's length, not the cached indexes. For example, with a count of
     * 2 it returns [0, 0] even after setAllOptionsSelectedIndex(3, 1).
     */
    val allOptionsSelect: IntArray
        get() {
            var optionsSelect = IntArray(optionsPickerViewCount)
            if (mOptionsGroupView != null) {
                optionsSelect = mOptionsGroupView!!.getAllOptionsSelect()
            }
            return optionsSelect
        }

    /**
     * Uses context!!, so it must run while the dialog is attached, as it does from onAttach. It
     * copies each builder setting into a group view builder, skipping style, weight, max visible
     * count and select listener when they are null.
     */
    fun getGroupViewBuilder(bulder: BaseBuilder<BottomPopDialog.Builder?>): OptionPickerGroupView.Builder? {
        val builder = bulder as OptionsPickerBuilder<*>
        val optionsBuilder: OptionPickerGroupView.Builder =
            OptionPickerGroupView.Builder(context!!).optionsViewCount(
                builder.optionsViewCount
            )
        if (builder.optionsViewStyle != null) {
            optionsBuilder.optionsViewStyle(*builder.optionsViewStyle!!)
        }
        if (builder.optionsViewWeight != null) {
            optionsBuilder.optionsViewWeight(*builder.optionsViewWeight!!)
        }

        optionsBuilder.optionsViewLoop(builder.optionsViewLoop)
        if (builder.maxOptionVisibleItemCount != null) {
            optionsBuilder.maxOptionVisibleItemCount(builder.maxOptionVisibleItemCount!!)
        }
        // Unlike the settings guarded above, the background is forwarded even when it is null.
        optionsBuilder.optionsSelectedBg(builder.optionsSelectedBg)
        if (builder.onOptionsViewSelectListener != null) {
            optionsBuilder.onOptionsViewSelectListener(builder.onOptionsViewSelectListener!!)
        }
        optionsBuilder.optionsViewLoop(builder.optionsViewLoop)
        return optionsBuilder
    }
}
