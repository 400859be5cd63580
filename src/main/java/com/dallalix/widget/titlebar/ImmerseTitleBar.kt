/*
 * A vertical LinearLayout title bar that inflates a layout with a fake status bar row above the
 * real bar, which holds a back image, left text, a title with an optional image, and a right area
 * for extra items. Every constructor routes to init. init reads a TitleBarStyleSetting from XML
 * attributes or default dimensions, picks a dark or light TitleBarUITemplate by theme, and runs
 * updateView to build the left side, the title and the optional MicroBar. setStyle merges a style
 * into the setting and reruns updateView, while setTheme swaps the template and only recolours the
 * existing children through updateTheme. onMeasure fixes the height at status bar plus bar height
 * and then caps the title width from the measured left and right sides.
 */
package com.dallalix.widget.titlebar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallalix.widget.R
import com.dallalix.widget.common.StatusBarUtil
import com.dallalix.widget.titlebar.bean.TitleBarStyleSetting
import com.dallalix.widget.titlebar.bean.TitleBarUITemplate

import java.util.ArrayList
import kotlin.math.max

/**
 * Only the right area is kept as a field; every other child is looked up with findViewById on the
 * inflated layout each time it is used.
 */
class ImmerseTitleBar : LinearLayout {


    /**
     * Supplies the colours, back image and background for the current theme. Only init and
     * setTheme assign it, and newTextView reads it, so right items added after a theme change take
     * the new colour.
     */
    lateinit var nTitleBarUITemplate: TitleBarUITemplate

    private lateinit var nRightView: LinearLayout


    /**
     * Starts as a default instance that init replaces when attributes are present. setStyle and
     * setTheme then change that same instance in place.
     */
    private var nTitleBarStyleSetting = TitleBarStyleSetting()

    private lateinit var nContext: Context

    /**
     * Used as horizontal padding for items built from SimpleRightViewItem, and as left and right
     * margins for raw views added without layout params.
     */
    var nRightviewPadding = 0

    /**
     * Bar height without the status bar; onMeasure adds mStatusBarHeight to it.
     */
    var nRealTitlebarHeight = 0

    var mStatusBarHeight = 0

    /**
     * Stays null unless the mode is MODE_MICRO during some updateView, and the micro listener
     * setters do nothing while it is null.
     */
    var mMicroBar: MicroBar? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * nContext is assigned first because initResource and the template factories read resources
     * through it. nRightView must be found before its padding is set and before setupMicroBar may
     * add to it.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        nContext = context
        orientation = VERTICAL
        val rootView = LayoutInflater.from(context).inflate(R.layout.lib_immerse_title_bar, this)
        // Immersion is applied only when the context is an Activity, so the
        // fake status bar can stand in for the real one at the height read next.
        (context as? Activity)?.let { StatusBarUtil.statusBarImmersion(it) }
        mStatusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        // The fake status bar row takes the real status bar height, so the bar content starts
        // below it.
        rootView.findViewById<View>(R.id.fake_status_bar).layoutParams.height = mStatusBarHeight
        initResource()
        nRightView = rootView.findViewById<LinearLayout>(R.id.ll_right)
        if (attrs != null) {
            nTitleBarStyleSetting = TitleBarUtils.getUiConfigFromAttr(context, attrs)
        } else {// no attributes: fall back to the default dimensions
            nTitleBarStyleSetting.paddingRight = context.resources.getDimensionPixelSize(R.dimen.lib_tb_rightLayout_paddingRight)
            nTitleBarStyleSetting.subtitleTextSize = nContext.resources.getDimensionPixelSize(R.dimen.lib_tb_subtitle_text_size)
            nTitleBarStyleSetting.titleTextSize = nContext.resources.getDimensionPixelSize(R.dimen.lib_tb_title_text_size)
        }
        // Theme 1 gives the dark template and every other value gives the light one; setTheme uses
        // the same rule.
        nTitleBarUITemplate = if (nTitleBarStyleSetting.theme == 1) {
            TitleBarUtils.makeDarkTitleBarUITemplate(nContext)
        } else {
            TitleBarUtils.makeLightTitleBarUITemplate(nContext)
        }
        // A background already set from XML through the super constructor is kept; the template
        // only fills in when there is none.
        if (background == null) {
            background = nTitleBarUITemplate.background
        }
        nRightView.setPadding(0, 0, nTitleBarStyleSetting.paddingRight, 0)
        updateView()
    }

    private fun initResource() {
        nRightviewPadding = nContext.resources.getDimensionPixelSize(R.dimen.lib_tb_rightview_padding)
        nRealTitlebarHeight = nContext.resources.getDimensionPixelSize(R.dimen.lib_tb_height)
    }

    /**
     * Passes true to statusBarMode only for theme 2, then rebuilds the left side, the title and
     * the micro bar from the current setting and template.
     */
    private fun updateView() {
        if (nContext is Activity) {
            StatusBarUtil.statusBarMode(nContext as Activity, nTitleBarStyleSetting.theme == 2)
        }
        setupLeftLayout()
        setupTitleLayout()
        setupMicroBar()
    }

    /**
     * Unlike updateView, this only recolours. Text, visibility and alignment stay as they are. The
     * left text keeps an explicit nonzero leftTextColor, and every TextView that is a direct child
     * of the right area gets the template colour, including raw views added by the caller.
     */
    private fun updateTheme() {
        if (nContext is Activity) {
            StatusBarUtil.statusBarMode(nContext as Activity, nTitleBarStyleSetting.theme == 2)
        }
        val backImageView = findViewById<ImageView>(R.id.iv_back)
        backImageView.setImageResource(nTitleBarUITemplate.backImageSrc)
        if (nTitleBarStyleSetting.leftTextColor != 0) {
            findViewById<TextView>(R.id.tv_left).setTextColor(nTitleBarStyleSetting.leftTextColor)
        } else {
            findViewById<TextView>(R.id.tv_left).setTextColor(nTitleBarUITemplate.textColor)
        }
        findViewById<TextView>(R.id.tv_title).setTextColor(nTitleBarUITemplate.textColor)
        if (mMicroBar != null) {
            mMicroBar!!.set(nTitleBarUITemplate)
        }
        for (i in 0 until nRightView.childCount) {
            val child = nRightView.getChildAt(i)
            if (child is TextView) {
                child.setTextColor(nTitleBarUITemplate.textColor)
            }
        }
    }

    private fun setupMicroBar() {
        // The first call with mode 1 creates a MicroBar and appends it to the right area. When
        // setStyle runs updateView again, the existing one is reused and only its template updated.
        if (nTitleBarStyleSetting.mode == TitleBarStyleSetting.MODE_MICRO) {
            if (mMicroBar == null) {
                mMicroBar = MicroBar(nContext)
                addRightViewItems(mMicroBar!!)
            }
            mMicroBar!!.set(nTitleBarUITemplate)
        }
    }


    /**
     * A height that is not EXACTLY, such as wrap_content, is replaced by an exact sum. For
     * example, a status bar of 72 and a bar of 144 give 216. An exact height instead resizes the
     * real bar to the rest, so 300 minus 72 gives 228.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mStatusBarHeight + nRealTitlebarHeight, MeasureSpec.EXACTLY)
        } else {
            val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
            findViewById<RelativeLayout>(R.id.rl_real_title_bar).layoutParams.height = measuredHeight - mStatusBarHeight
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val titleTxtViewMaxWidth = findViewById<TextView>(R.id.tv_title).maxWidth
        // Runs after super.onMeasure because it reads the measured widths of this bar and its
        // children.
        computeTitleMaxLength()
        // A changed maxWidth is set mid-measure and the title has already been measured with the
        // old one, so a later layout pass is posted. This includes the first pass, where maxWidth
        // still holds its Integer.MAX_VALUE default.
        if (titleTxtViewMaxWidth != findViewById<TextView>(R.id.tv_title).maxWidth) {
            post { findViewById<TextView>(R.id.tv_title).requestLayout() }
        }
    }

    /**
     * Shows or hides the back image and left text from the setting. The left text uses
     * leftTextColor when it is nonzero, else the template colour.
     */
    private fun setupLeftLayout() {
        if (nTitleBarStyleSetting.backImageVisible) {
            findViewById<ImageView>(R.id.iv_back).visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_back).setImageResource(nTitleBarUITemplate.backImageSrc)
        } else {
            findViewById<ImageView>(R.id.iv_back).visibility = GONE
        }

        if (nTitleBarStyleSetting.leftTextVisible) {
            findViewById<TextView>(R.id.tv_left).visibility = VISIBLE
            if (nTitleBarStyleSetting.leftTextColor != 0) {
                findViewById<TextView>(R.id.tv_left).setTextColor(nTitleBarStyleSetting.leftTextColor)
            } else {
                findViewById<TextView>(R.id.tv_left).setTextColor(nTitleBarUITemplate.textColor)
            }
            findViewById<TextView>(R.id.tv_left).text = nTitleBarStyleSetting.leftText
        } else {
            findViewById<TextView>(R.id.tv_left).visibility = GONE
        }
        // By default both left controls finish the Activity. setStyle runs this again, but
        // listeners already set through setBackImageOnClickListener or
        // setLeftTextOnClickListener are kept.
        if (!findViewById<ImageView>(R.id.iv_back).hasOnClickListeners()) {
            findViewById<ImageView>(R.id.iv_back).setOnClickListener { (nContext as? Activity)?.finish() }
        }
        if (!findViewById<TextView>(R.id.tv_left).hasOnClickListeners()) {
            findViewById<TextView>(R.id.tv_left).setOnClickListener { (nContext as? Activity)?.finish() }
        }
    }

    private fun setupTitleLayout() {
        findViewById<TextView>(R.id.tv_title).text = nTitleBarStyleSetting.title
        findViewById<TextView>(R.id.tv_title).setTextColor(nTitleBarUITemplate.textColor)
        // The title size is stored in pixels, so the PX unit stops the TextView from scaling it
        // again.
        findViewById<TextView>(R.id.tv_title).setTextSize(TypedValue.COMPLEX_UNIT_PX, nTitleBarStyleSetting.titleTextSize.toFloat())
        findViewById<TextView>(R.id.tv_title).paint.isFakeBoldText = nTitleBarStyleSetting.titleTexBold

        findViewById<ImageView>(R.id.iv_title).setImageDrawable(nTitleBarStyleSetting.titleImage)
        val layoutParams = findViewById<LinearLayout>(R.id.ll_title_layout).layoutParams as RelativeLayout.LayoutParams
        // The rule of the other alignment is cleared, so a later setStyle that changes titleAlign
        // leaves only the new rule.
        if (nTitleBarStyleSetting.titleAlign == TitleBarStyleSetting.TITLE_ALIGN_CENTER) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, 0)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_left)
        }
        findViewById<LinearLayout>(R.id.ll_title_layout).layoutParams = layoutParams
        // The left margin is applied only when the title image is visible and has a drawable;
        // otherwise the existing margin stays as it is.
        if (findViewById<ImageView>(R.id.iv_title).visibility == View.VISIBLE && findViewById<ImageView>(R.id.iv_title).drawable != null) {
            val imageLayoutParams = findViewById<ImageView>(R.id.iv_title).layoutParams as ViewGroup.MarginLayoutParams
            imageLayoutParams.leftMargin = nTitleBarStyleSetting.titleImageMarginLeft
        }
    }

    /**
     * For each item, an image resource takes priority over text, and an item with neither adds
     * nothing. New views are appended after the existing right children in argument order.
     */
    fun addRightViewItems(vararg viewItems: SimpleRightViewItem) {
        for (riv in viewItems) {
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            if (riv.imageResId != null) {
                val iv = newImageView(riv.imageResId!!, riv.onClickListener)
                iv.setPadding(nRightviewPadding, 0, nRightviewPadding, 0)
                nRightView.addView(iv, lp)
            } else if (riv.text != null) {
                val text = newTextView(riv)
                text.setPadding(nRightviewPadding, 0, nRightviewPadding, 0)
                nRightView.addView(text, lp)
            }
        }
    }

    /**
     * Follows the same rules as the vararg overload, for a list of items.
     */
    fun addRightViewItems(list: ArrayList<SimpleRightViewItem>) {
        for (riv in list) {
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            if (riv.imageResId != null) {
                val iv = newImageView(riv.imageResId!!, riv.onClickListener)
                iv.setPadding(nRightviewPadding, 0, nRightviewPadding, 0)
                nRightView.addView(iv, lp)
            } else if (riv.text != null) {
                val text = newTextView(riv)
                text.setPadding(nRightviewPadding, 0, nRightviewPadding, 0)
                nRightView.addView(text, lp)
            }
        }
    }

    /**
     * A view that already has layout params is added with them unchanged. Otherwise it gets
     * wrap_content by match_parent params, with nRightviewPadding as margins instead of padding.
     */
    fun addRightViewItems(vararg view: View) {
        for (child in view) {
            var lp = child.layoutParams
            if (lp == null) {
                lp = ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                lp.leftMargin = nRightviewPadding
                lp.rightMargin = nRightviewPadding
            }
            nRightView.addView(child, lp)
        }
    }

    /**
     * Merges the style into the current setting and reapplies it through updateView. The template
     * is not rebuilt here; setTheme is the path that swaps it.
     */
    fun setStyle(styleId: Int): ImmerseTitleBar {
        TitleBarUtils.mergeStyleId(nContext, styleId, nTitleBarStyleSetting)
        updateView()
        return this
    }

    /**
     * The index counts every child of the right area in the order it was added, including the
     * MicroBar when mode MODE_MICRO added it.
     */
    fun getRightViewItem(index: Int): View {
        return nRightView.getChildAt(index)
    }

    /**
     * Does nothing when the theme is unchanged. The background is replaced only while it still
     * equals the old template's background, so a background set by the caller survives a theme
     * switch.
     */
    fun setTheme(theme: Int): ImmerseTitleBar {
        if (nTitleBarStyleSetting.theme != theme) {
            val oldBg = nTitleBarUITemplate.background
            nTitleBarStyleSetting.theme = theme
            nTitleBarUITemplate = if (nTitleBarStyleSetting.theme == 1) {
                TitleBarUtils.makeDarkTitleBarUITemplate(nContext)
            } else {
                TitleBarUtils.makeLightTitleBarUITemplate(nContext)
            }
            if (background == oldBg) {
                background = nTitleBarUITemplate.background
            }
            updateTheme()
        }
        return this
    }


    /**
     * Changes only the shown text; a later setStyle sets the title again from the setting.
     */
    fun setTitle(title: String?): ImmerseTitleBar {
        findViewById<TextView>(R.id.tv_title).text = title
        return this
    }

    fun setBackImageOnClickListener(onClickListener: OnClickListener): ImmerseTitleBar {
        // Because this leaves a listener on the back image, a later setupLeftLayout keeps it and
        // does not install the finish default.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(onClickListener)
        return this
    }


    fun setLeftTextOnClickListener(onClickListener: OnClickListener): ImmerseTitleBar {
        findViewById<TextView>(R.id.tv_left).setOnClickListener(onClickListener)
        return this
    }


    fun setLeftTextString(text: String): ImmerseTitleBar {
        findViewById<TextView>(R.id.tv_left).text = text
        return this
    }


    fun setTitleLayoutOnClickListener(onClickListener: OnClickListener): ImmerseTitleBar {
        findViewById<LinearLayout>(R.id.ll_title_layout).setOnClickListener(onClickListener)
        return this
    }

    fun getTitleLayoutView(): LinearLayout {
        return findViewById<LinearLayout>(R.id.ll_title_layout)
    }


    val titleImageView: ImageView
        get() = findViewById<ImageView>(R.id.iv_title)


    /**
     * Takes effect only after setupMicroBar has created the micro bar, which needs mode
     * MODE_MICRO.
     */
    fun setMicroMoreOnClickListener(onClickListener: OnClickListener): ImmerseTitleBar {
        if (mMicroBar != null) {
            mMicroBar!!.setMicroMoreOnClickListener(onClickListener)
        }
        return this
    }

    fun setMicroCloseOnClickListener(onClickListener: OnClickListener): ImmerseTitleBar {
        if (mMicroBar != null) {
            mMicroBar!!.setMicroCloseOnClickListener(onClickListener)
        }
        return this
    }


    /**
     * A left child counts only when its visibility equals this bar's own visibility. Left width is
     * the back image width plus its margins, plus the left text width plus its margins. With left
     * alignment, a width of 1080, left 200, right 300, an image of 48 and a margin of 8 give a
     * maxWidth of 524.
     */
    private fun computeTitleMaxLength() {
        val leftLargestHorizonMarginWidth: Int
        var leftMarginLayoutTotalWidth: Int = 0
        if (findViewById<ImageView>(R.id.iv_back).visibility == visibility) {
            leftLargestHorizonMarginWidth = getHorizonMarginWidth(findViewById<ImageView>(R.id.iv_back))
        } else {
            leftLargestHorizonMarginWidth = 0
        }
        leftMarginLayoutTotalWidth = leftLargestHorizonMarginWidth
        if (findViewById<TextView>(R.id.tv_left).visibility == visibility) {
            leftMarginLayoutTotalWidth += getHorizonMarginWidth(findViewById<TextView>(R.id.tv_left))
        }
        val rightLayoutWidth = findViewById<LinearLayout>(R.id.ll_right).measuredWidth

        if (nTitleBarStyleSetting.titleAlign == TitleBarStyleSetting.TITLE_ALIGN_CENTER) {
            // Twice the wider side is reserved so a centred title never runs under either side.
            // With width 1080, left 200 and right 300: 1080 - 600 = 480. The title image and its
            // margin are then subtracted as well.
            val maxTitleLengthWithoutImage = (measuredWidth - max(leftMarginLayoutTotalWidth, rightLayoutWidth) * 2)
            val image = findViewById<ImageView>(R.id.iv_title).measuredWidth + (findViewById<ImageView>(R.id.iv_title).layoutParams as ViewGroup.MarginLayoutParams).leftMargin
            findViewById<TextView>(R.id.tv_title).maxWidth = maxTitleLengthWithoutImage - image
        } else {
            findViewById<TextView>(R.id.tv_title).maxWidth = measuredWidth - leftMarginLayoutTotalWidth - rightLayoutWidth - findViewById<ImageView>(R.id.iv_title).measuredWidth - (findViewById<ImageView>(R.id.iv_title).layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        }
    }


    /**
     * Returns the measured width plus the horizontal margins. The cast needs the view to be a
     * direct child of a RelativeLayout.
     */
    private fun getHorizonMarginWidth(view: View): Int {
        val lp = view.layoutParams as RelativeLayout.LayoutParams
        return view.measuredWidth + lp.leftMargin + lp.rightMargin
    }

    /**
     * CENTER_INSIDE scales a large icon down to fit the bar height without cropping, and the
     * listener may be null.
     */
    private fun newImageView(imageResId: Int, onClickListener: OnClickListener?): ImageView {
        val iv = ImageView(nContext)
        iv.setImageResource(imageResId)
        iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
        iv.setOnClickListener(onClickListener)
        return iv
    }

    /**
     * Uses textSizePx when given, else the setting's subtitleTextSize, both in pixels. The colour
     * comes from the current template, and updateTheme recolours the view later.
     */
    private fun newTextView(simpleRightViewItem: SimpleRightViewItem): TextView {
        val text = TextView(nContext)
        text.text = simpleRightViewItem.text
        if (simpleRightViewItem.textSizePx != null) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, simpleRightViewItem.textSizePx!!.toFloat())
        } else {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, nTitleBarStyleSetting.subtitleTextSize.toFloat())
        }
        text.setTextColor(nTitleBarUITemplate.textColor)
        text.paint.isFakeBoldText = nTitleBarStyleSetting.subtitleTexBold
        text.gravity = Gravity.CENTER
        text.setOnClickListener(simpleRightViewItem.onClickListener)
        return text
    }

    /**
     * Describes one right area entry for addRightViewItems. The image constructor leaves text null
     * and the text constructors leave imageResId null. The no-argument one leaves every field
     * null, so such an item adds nothing unless its fields are set first.
     */
    class SimpleRightViewItem {

        var imageResId: Int? = null
        var text: CharSequence? = null
        var textSizePx: Int? = null
        var onClickListener: OnClickListener? = null

        constructor(imageResId: Int, onClickListener: OnClickListener) {
            this.imageResId = imageResId
            this.onClickListener = onClickListener
        }

        constructor(text: CharSequence, onClickListener: OnClickListener) {
            this.text = text
            this.onClickListener = onClickListener
        }

        constructor(text: CharSequence, textSizePx: Int, onClickListener: OnClickListener) {
            this.text = text
            this.textSizePx = textSizePx
            this.onClickListener = onClickListener
        }

        constructor()
    }

}
