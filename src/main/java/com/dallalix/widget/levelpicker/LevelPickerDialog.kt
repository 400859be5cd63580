/*
 * Bottom-anchored dialog fragment that hosts a LevelPickerView, set up through chained setters or
 * the nested Builder before it is shown. Each setter stores its value in a field and also forwards
 * it to the view if the view already exists. initView applies the stored values when the view is
 * inflated, so setters work whether they are called before or after inflation. A pending position
 * list takes precedence over stored picked data and is cleared once it has been resolved.
 * Confirming with OK, or completion reported by the view, records the picks, passes them to the
 * listener and dismisses, unless the adapter requires every level and the picks fall short.
 */
package com.dallalix.widget.levelpicker

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallalix.util.SystemUtil
import com.dallalix.widget.R
import com.dallalix.widget.common.StatusBarUtil
import com.dallalix.widget.dialog.BaseDialogFragment
import com.dallalix.widget.levelpicker.internal.Utils

class LevelPickerDialog : BaseDialogFragment() {

    /**
     * Requested window height, applied in onResume and capped at mMaxHeight; null keeps the
     * layout's own height.
     */
    private var mDialogHeightPx: Int? = null
    private var mLevelPickerAdapter: LevelPickerAdapter? = null
    /**
     * Pending selection given as one index per level; cleared once the view has turned it into
     * picked data.
     */
    private var mPickedPositionList: List<Int>? = null
    private var mAccentColor: Int? = null
    /**
     * Last known picks; restored into the view when no position list is pending, and replaced on
     * each finished pick.
     */
    private var mPickedDataList: List<PickedData>? = null
    private var mOnLevelPickedListener: OnLevelPickedListener? = null
    private var mLevelPickerView: LevelPickerView? = null
    /**
     * Screen height minus the status bar, computed in onAttach; caps the dialog height.
     */
    private var mMaxHeight: Int = 0
    private var mTitle: CharSequence? = null
    private var mStyleId: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // For example, a 2340 px screen with an 80 px status bar gives a cap of 2260 px.
        mMaxHeight = SystemUtil.getScreenPixels()[1]!! - StatusBarUtil.getStatusBarHeight(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val act = activity!!
        val lfi = LayoutInflater.from(act)
        val dialogView = lfi.inflate(R.layout.lib_levelpicker_dialog, container, false)
        initView(dialogView)
        return dialogView
    }

    fun initView(view: View) {
        val levelPickerView = view.findViewById<LevelPickerView>(R.id.levelPickerView)
        val titleTextView = view.findViewById<TextView>(R.id.tv_title)
        val cancleTextView = view.findViewById<TextView>(R.id.tv_left)
        val okTextView = view.findViewById<TextView>(R.id.tv_right)

        titleTextView.text = mTitle

        applyStyle(view, levelPickerView, titleTextView, cancleTextView, okTextView)

        mLevelPickerView = levelPickerView

        // An adapter set before the view existed is applied here; after this point, setAdapter
        // reaches the view directly.
        mLevelPickerAdapter?.let {
            levelPickerView.setAdapter(it)
        }

        // 根据索引设置选择,并取得对应的选择数据
        if (mPickedPositionList != null) {
            mPickedDataList = levelPickerView.setPickedPositionList(mPickedPositionList)
        } else {
            // 非根据索引选取,直接设置选择数据
            levelPickerView.setPickedData(mPickedDataList)
        }
        // Cleared so the indices are not applied again when the view is recreated; mPickedDataList
        // now carries the selection.
        mPickedPositionList = null

        // Completion reported by the view itself finishes and dismisses without the
        // mustPickAllLevel check that the OK button makes.
        levelPickerView.setOnLevelPickedListener(object : OnLevelPickedListener {
            override fun onLevelPicked(pickedDataList: List<PickedData>) {
                onFinishPick(pickedDataList)
                dismiss()
            }
        })
        okTextView.setOnClickListener { v ->
            var needShowTips = false
            // Only an explicit true enforces full picking; with a null adapter neither branch
            // delivers anything, so OK just dismisses.
            if (mLevelPickerAdapter?.mustPickAllLevel() == true) {
                //当且仅当用户保证所有层级被选择,该结果才有效
                val depth = mLevelPickerAdapter!!.getLevelList().size
                // If the picker view is null, nothing is delivered, but the dialog still
                // dismisses.
                mLevelPickerView?.let { picker ->
                    if (picker.pickedData.size < depth) {
                        //未选择所有层级时提示
                        if (!picker.hasPickedAllLevel) {
                            mLevelPickerAdapter?.showNoPickedAllLevelTips(v.context.applicationContext)
                            needShowTips = true
                        }
                    }
                    if (!needShowTips) {
                        onFinishPick(picker.pickedData)
                    }
                }
            } else if (mLevelPickerAdapter != null) {
                mLevelPickerView?.let {
                    onFinishPick(it.pickedData)
                }
            }
            // The dialog stays open while the tip is shown so the user can finish picking.
            if (!needShowTips) {
                dismiss()
            }
        }
        cancleTextView.setOnClickListener {
            dismiss()
        }
    }

    private fun applyStyle(view: View, levelPickerView: LevelPickerView, titleTextView: TextView, cancleTextView: TextView, okTextView: TextView) {
        // The style is applied before the UI bean is read so that the colors below come from the
        // chosen style.
        mStyleId?.let {
            levelPickerView.setStyle(it)
        }
        val resBean = levelPickerView.getCustomUIBean()
        titleTextView.setTextColor(resBean.titleColor)
        val background = resBean.background
        // A custom drawable replaces the layout background; otherwise the layout background is
        // cast to GradientDrawable and recolored.
        if (null != background) {
            view.background = background
        } else {
            (view.background as GradientDrawable).setColor(resBean.backgroundColor)
        }
        val titleDivider: View = view.findViewById(R.id.title_divider)
        titleDivider.setBackgroundColor(resBean.dividerColor)
        // An explicit accent color overrides the style's accent for the picker and both buttons.
        if (mAccentColor != null) {
            levelPickerView.setAccentColor(mAccentColor!!)
            cancleTextView.setTextColor(mAccentColor!!)
            okTextView.setTextColor(mAccentColor!!)
        } else {
            cancleTextView.setTextColor(resBean.accentColor)
            okTextView.setTextColor(resBean.accentColor)
        }
    }

    /**
     * Stores the picks so returnPickedData can replay them later, then notifies the listener.
     */
    private fun onFinishPick(pickedDataList: List<PickedData>) {
        mPickedDataList = pickedDataList
        mOnLevelPickedListener?.onLevelPicked(pickedDataList)
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        val windowParams = window!!.attributes
        // Full screen width, pinned to the bottom and shown with the bottom pop animation.
        windowParams.width = SystemUtil.getScreenPixels()[0]!!
        //底部显示
        windowParams.gravity = Gravity.BOTTOM
        windowParams.windowAnimations = R.style.BottomPopAnim
        if (mDialogHeightPx != null) {
            // For example, a requested 3000 px with a 2260 px cap gives 2260; a request of 800 px
            // stays at 800.
            if (mDialogHeightPx!! > mMaxHeight) {
                windowParams.height = mMaxHeight
            } else {
                windowParams.height = mDialogHeightPx!!
            }
        }
        dialog!!.window!!.setAttributes(windowParams)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that setters called after the view is gone only store their values, which
        // initView applies next time.
        mLevelPickerView = null
    }

    fun setAdapter(levelPickerAdapter: LevelPickerAdapter): LevelPickerDialog {
        mLevelPickerAdapter = levelPickerAdapter
        mLevelPickerView?.setAdapter(levelPickerAdapter)
        return this
    }

    /**
     * Replays the current selection to the listener without showing the dialog: pending positions
     * are resolved through the adapter, otherwise the last picks are sent, or an empty list if
     * there are none.
     */
    fun returnPickedData() {
        mPickedPositionList?.let {
            val returnList = Utils.getPickedDataList(it, mLevelPickerAdapter)
            mOnLevelPickedListener?.onLevelPicked(returnList)
            return
        }
        mOnLevelPickedListener?.onLevelPicked(mPickedDataList ?: mutableListOf())
    }

    /**
     * With a live view, the indices are applied at once and converted to picked data; otherwise
     * they wait for initView.
     */
    fun setPickedPositionList(pickedDataList: List<Int>?): LevelPickerDialog {
        mPickedPositionList = pickedDataList
        mLevelPickerView?.let {
            mPickedDataList = it.setPickedPositionList(pickedDataList)
            mPickedPositionList = null
        }
        return this
    }

    fun setAccentColor(accentColor: Int): LevelPickerDialog {
        mAccentColor = accentColor
        mLevelPickerView?.setAccentColor(accentColor)
        return this
    }

    fun setStyle(styleId: Int): LevelPickerDialog {
        this.mStyleId = styleId
        mLevelPickerView?.setStyle(styleId)
        return this
    }

    fun setTitle(title: CharSequence): LevelPickerDialog {
        mTitle = title
        return this
    }

    fun setOnLevelPickedListener(onLevelPickedListener: OnLevelPickedListener): LevelPickerDialog {
        mOnLevelPickedListener = onLevelPickedListener
        return this
    }

    /**
     * Collects options and applies them to a new dialog in build; no view exists at that point, so
     * the dialog setters only store the values.
     */
    open class Builder {

        private var levelPickerAdapter: LevelPickerAdapter? = null
        private var pickedPositionList: List<Int>? = null
        private var accentColor: Int? = null
        private var onLevelPickedListener: OnLevelPickedListener? = null
        private var dialogHeightPx: Int? = null
        private var title: CharSequence? = null
        private var style: Int? = null

        fun title(title: CharSequence): Builder {
            this.title = title
            return this
        }

        fun levelPickerAdapter(levelPickerAdapter: LevelPickerAdapter): Builder {
            this.levelPickerAdapter = levelPickerAdapter
            return this
        }

        fun accentColor(accentColor: Int): Builder {
            this.accentColor = accentColor
            return this
        }

        fun onLevelPickedListener(onLevelPickedListener: OnLevelPickedListener?): Builder {
            this.onLevelPickedListener = onLevelPickedListener
            return this
        }

        fun dialogHeightPx(dialogHeightPx: Int): Builder {
            this.dialogHeightPx = dialogHeightPx
            return this
        }

        fun pickedPositionList(pickedPositionList: List<Int>?): Builder {
            this.pickedPositionList = pickedPositionList
            return this
        }

        fun style(styleId: Int): Builder {
            this.style = styleId
            return this
        }

        fun build(): LevelPickerDialog {
            val dialog = LevelPickerDialog()
            levelPickerAdapter?.let {
                dialog.setAdapter(it)
            }
            dialog.setPickedPositionList(pickedPositionList)
            accentColor?.let {
                dialog.setAccentColor(it)
            }
            onLevelPickedListener?.let {
                dialog.setOnLevelPickedListener(it)
            }
            dialogHeightPx?.let {
                // Height has no setter on the dialog, so it is written to the field directly.
                dialog.mDialogHeightPx = it
            }
            title?.let {
                dialog.setTitle(it)
            }
            style?.let {
                dialog.setStyle(it)
            }
            return dialog
        }
    }

}
