/*
 * Shows a full-width dialog fragment anchored to the screen bottom, with a title bar of left
 * button, title and right button above a content area. A Builder collects texts, visibility,
 * listeners, content and an optional style resource, and build() hands that builder to a new
 * dialog. On attach the style is resolved from the builder, so the builder has to be set before
 * attach. onCreateView then inflates the layout, and initView applies builder values first and
 * style values after them. onResume sets the window width, bottom gravity and animation each time
 * the dialog resumes.
 */
package com.dallalix.widget.pop

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallalix.util.SystemUtil
import com.dallalix.widget.R
import com.dallalix.widget.dialog.BaseDialogFragment
import com.dallalix.widget.pop.bean.BottomPopDialogAttrBean
import com.dallalix.widget.pop.util.AttrUtil

/**
 * 底部弹窗。
 *
 */

open class BottomPopDialog : BaseDialogFragment() {
    /**
     * Set only through setBuilder; when null the dialog shows the layout's defaults, and both
     * buttons just dismiss.
     */
    protected var mBuilder: BaseBuilder<Builder?>? = null
        private set
    private var stylebean: BottomPopDialogAttrBean? = null
    /**
     * Prepared on every attach and passed as the fallback when a style resource is read.
     */
    private var defaultStylebean = BottomPopDialogAttrBean() // 所有属性都有默认值的配置，作为后面配置的覆盖值
    /**
     * The view that ended up in the content area, returned by getContentView; stays null when the
     * builder gave no content.
     */
    private var mContentView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initStyle()
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window!!

        //获取屏幕的宽、高
        val attr = window.attributes

        // The width is the first value returned by SystemUtil.getScreenPixels, in pixels; the
        // height is left as the window already had it.
        attr.width = SystemUtil.getScreenPixels()[0]!!

        //平贴。
        attr.gravity = Gravity.BOTTOM
        attr.windowAnimations = R.style.BottomPopAnim
        // Attributes are assigned back to the window so that the width, gravity and animation
        // changes take effect.
        dialog.window!!.attributes = attr
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false so the fragment attaches the returned view itself, while container
        // still lets the root's layout params be built.
        val view = LayoutInflater.from(activity!!).inflate(
                R.layout.lib_bottom_pop,
                container, false
        )
        initView(view)
        return view
    }

    fun initStyle() {

        // Defaults are made before the style is read because obtainStyleForBottomPopDialog takes
        // them as its fallback argument.
        AttrUtil.makeDefaultBottomPopDialogAttrBean(defaultStylebean, resources)

        // 如果有配置样式就获取配置的样式
        if (mBuilder?.style != null) {
            stylebean = AttrUtil.obtainStyleForBottomPopDialog(
                    context!!,
                    mBuilder?.style!!, defaultStylebean
            )
        }
    }

    internal open fun setBuilder(builder: BaseBuilder<Builder?>) {
        this.mBuilder = builder
        // Forwards the builder's listener to setOnViewCreatedListener, inherited from
        // BaseDialogFragment, when the builder is set.
        setOnViewCreatedListener(builder.onViewCreatedListener)
    }

    internal open fun initView(view: View) {

        val tv_left = view.findViewById<View?>(R.id.tv_left) as TextView
        val tv_title = view.findViewById<View?>(R.id.tv_title) as TextView
        val tv_right = view.findViewById<View?>(R.id.tv_right) as TextView
        val fl_content = view.findViewById<View?>(R.id.fl_content) as FrameLayout

        // Both buttons dismiss by default. A builder listener set below replaces this one, since a
        // view keeps only one click listener, so that listener must call dismiss itself if the
        // dialog should close.
        tv_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        tv_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        if (mBuilder != null) {

            // 是否显示取消按钮
            if (mBuilder!!.leftTextVisible) {
                tv_left.visibility = View.VISIBLE
                //取消按钮的文字
                if (mBuilder!!.leftTitleText != null) tv_left.text = mBuilder!!.leftTitleText
            } else tv_left.visibility = View.INVISIBLE

            //是否显示确定按钮
            if (mBuilder!!.rightTextVisible) {
                tv_right.visibility = View.VISIBLE

                //确定按钮的文字
                if (mBuilder!!.rightTitleText != null) tv_right.text = mBuilder!!.rightTitleText
            } else tv_right.visibility = View.INVISIBLE

            //标题文字
            if (mBuilder!!.title != null && mBuilder!!.title.toString().length > 0) tv_title.text = "- " + mBuilder!!.title + " -"

            //内容
            if (mBuilder!!.contentView != null) {
                // A view without layout params is added at full width and wrap-content height; a
                // view that has params keeps them.
                if (mBuilder!!.contentView?.layoutParams == null) {
                    val params: FrameLayout.LayoutParams =
                            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    fl_content.addView(mBuilder!!.contentView, params)
                } else {
                    fl_content.addView(mBuilder!!.contentView)
                }
                mContentView = mBuilder!!.contentView
            }
            // If both contentView and contentViewLayoutId are set, both views are added and
            // mContentView ends up as the inflated one.
            if(mBuilder!!.contentViewLayoutId != null){
                val contentView = LayoutInflater.from(activity!!).inflate(
                        mBuilder!!.contentViewLayoutId!!, fl_content, false)
                // The inflated root's own params are replaced by full width and wrap-content
                // height.
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                fl_content.addView(contentView, params)
                mContentView = contentView
            }
            // 设置左右按钮回调
            if (mBuilder!!.leftTitleOnClickListener != null) tv_left.setOnClickListener(mBuilder!!.leftTitleOnClickListener)
            if (mBuilder!!.rightTitleOnClickListener != null) tv_right.setOnClickListener(mBuilder!!.rightTitleOnClickListener)
        }

        // 加载配置的style
        if (stylebean != null) {
            // 标题背景颜色背景
            (view.findViewById<View?>(R.id.rl_title_bar) as RelativeLayout).background =
                    stylebean!!.titleBarBg
            // 标题的高度
            (view.findViewById<View?>(R.id.rl_title_bar) as RelativeLayout).layoutParams.height =
                    stylebean!!.titleBarHeight.toInt()
            // 左边文字颜色大小
            tv_left.setTextColor(stylebean!!.leftTextColor)
            // Style values run after the builder values, so they override the layout's colours and
            // sizes; sizes are set in px because the bean holds dimensions.
            tv_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, stylebean!!.leftTextSize)
            // 右边文字颜色大小
            tv_right.setTextColor(stylebean!!.rightTextColor)
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, stylebean!!.rightTextSize)
            // 中间文字颜色大小
            tv_title.setTextColor(stylebean!!.titleColor)
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, stylebean!!.titleSize)
            // 内容背景颜色
            fl_content.background = stylebean!!.contentBg
        }
    }

    /**
     * Filled only by initView, so before onCreateView this returns null.
     */
    open fun getContentView(): View? {
        return mContentView
    }

    /**
     * Self-typed builder: each setter returns this cast to T, so a subclass builder keeps its own
     * type through a chain of calls; the cast is unchecked.
     */
    open class BaseBuilder<T : BaseBuilder<T>?>() {
        /**
         * 标题
         */
        var title: CharSequence? = null
            private set

        /**
         * 取消按钮文字
         */
        var leftTitleText: CharSequence? = null
            private set

        /**
         * 确定按钮文字
         */
        var rightTitleText: CharSequence? = null
            private set

        /**
         * 取消按钮监听器
         */
        var leftTitleOnClickListener: View.OnClickListener? = null
            private set

        /**
         * 确定按钮监听器
         */
        var rightTitleOnClickListener: View.OnClickListener? = null
            private set

        /**
         * 是否显示取消按钮
         */
        var leftTextVisible: Boolean

        /**
         * 是否显示确定按钮
         */
        var rightTextVisible: Boolean

        /**
         * 内容视图
         */
        var contentView: View? = null
            private set

        /**
         * 内容视图的布局id
         */
        var contentViewLayoutId: Int? = null
            private set

        /**
         * 创建视图后的监听器
         */
        var onViewCreatedListener: BaseDialogFragment.OnViewCreatedListener? = null
            private set

        /**
         * 弹窗的样式
         */
        var style: Int? = null


        /**
         * Both buttons start visible unless turned off.
         */
        init {
            leftTextVisible = true
            rightTextVisible = true
        }

        fun title(title: CharSequence?): T {
            this.title = title
            return this as T
        }

        fun leftTitleText(leftTitleText: CharSequence?): T {
            this.leftTitleText = leftTitleText
            return this as T
        }

        fun rightTitleText(rightTitleText: CharSequence?): T {
            this.rightTitleText = rightTitleText
            return this as T
        }

        fun leftTitleOnClickListener(leftTitleOnClickListener: View.OnClickListener?): T {
            this.leftTitleOnClickListener = leftTitleOnClickListener
            return this as T
        }

        fun rightTitleOnClickListener(rightTitleOnClickListener: View.OnClickListener?): T {
            this.rightTitleOnClickListener = rightTitleOnClickListener
            return this as T
        }

        fun contentView(contentView: View?): T {
            this.contentView = contentView
            return this as T
        }

        fun contentViewLayoutId(contentViewLayoutId: Int?): T {
            this.contentViewLayoutId = contentViewLayoutId
            return this as T
        }

        fun leftTextVisible(leftTextVisible: Boolean): T {
            this.leftTextVisible = leftTextVisible
            return this as T
        }

        fun rightTextVisible(rightTextVisible: Boolean): T {
            this.rightTextVisible = rightTextVisible
            return this as T
        }

        /**
         * style stays null until this is called, and a null style is what makes initStyle skip
         * reading one.
         */
        fun style(styleId: Int): T {
            this.style = styleId
            return this as T
        }

        fun onViewCreatedListener(onViewCreatedListener: BaseDialogFragment.OnViewCreatedListener?): T {
            this.onViewCreatedListener = onViewCreatedListener
            return this as T
        }
    }

    /**
     * Concrete builder whose build() creates the dialog already holding this builder's values.
     */
    open class Builder : BaseBuilder<Builder?>() {
        /**
         * 创建Dialog
         */
        open fun build(): BottomPopDialog {
            val bottomPopDialog = BottomPopDialog()
            // This has to happen before the dialog is shown, since onAttach calls initStyle, which
            // reads the builder's style.
            bottomPopDialog.setBuilder(this)
            return bottomPopDialog
        }
    }
}
