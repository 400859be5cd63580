/*
 * Shows a horizontally paged, full-screen preview of a media list handed over through
 * DataTransfer, with a thumbnail strip kept in step with the pager. onCreate reads options from
 * the intent, merges any style into them, and takes and clears the title bar drawable and the list
 * from DataTransfer. It then builds the strip adapter before the pager, because pager callbacks
 * use the strip's adapter and focus index. Turning a page updates the "n/total" indicator and
 * moves the focus flag in the strip, and tapping a thumbnail scrolls the pager.
 */
package com.dallalix.widget.mediapreview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.widget.R
import com.dallalix.widget.common.BaseActivity
import com.dallalix.widget.common.OnViewPagerListener
import com.dallalix.widget.common.StatusBarUtil
import com.dallalix.widget.common.ViewPagerLayoutManager
import com.dallalix.widget.mediapicker.commonpreview.FullScreenableInterface
import com.dallalix.widget.mediapicker.commonpreview.RecyclePagerAdapter
import com.dallalix.widget.mediapicker.data.DataTransfer
import com.dallalix.widget.mediapreview.internal.SmallListPreviewAdapter
import com.dallalix.widget.mediapreview.internal.Util

class MediaPreviewActivity : BaseActivity(), OnViewPagerListener,
    FullScreenableInterface {

    companion object{
        const val EXTRA_MEDIA_PREVIEW = "MediaPreviewOptions"
    }

    private var mSelectImage: ImageView? = null
    lateinit var mMediaPreviewOptions: MediaPreviewOptions
    private var mViewPagerSelectPosition = 0
    private lateinit var mNumIndicator: TextView
    private lateinit var mDataList: List<MediaItem>
    /**
     * Assigned the same list as mDataList, so the strip and the pager show the same items at the
     * same indices.
     */
    private lateinit var mPreRawList: List<MediaItem>
    private lateinit var mRecyclerPager: RecyclerView
    private lateinit var mSmallPreviewRecyclerView: RecyclerView
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    private lateinit var mHorizontalAdapter: SmallListPreviewAdapter

    /**
     * Index of the strip item whose isFocused was last set, or -1 for none.
     * freshHorizontalViewData reads it to clear the old flag before setting a new one.
     */
    private var mHorizontalViewFocusIndex = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_activity_media_preview)
        val context: Context = this
        StatusBarUtil.statusBarImmersion(this)
        val llp = findViewById<View>(R.id.fake_status_bar).layoutParams
        llp.height = StatusBarUtil.getStatusBarHeight(context)

        // Null when the extra is absent. The null still goes to getMergeMediaPreviewOptions below.
        var mediaPreviewOptionsFromIntent = intent.getParcelableExtra<MediaPreviewOptions>(
            EXTRA_MEDIA_PREVIEW
        )
        mediaPreviewOptionsFromIntent?.let {
            val uiOptions= it.uiOptions
            val style=it.style
            // A positive style is merged into the UI options through Util. Otherwise the existing
            // uiOptions are passed back through setUIOptions unchanged.
            if (style > 0) {
                it.setUIOptions(Util.mergeStyleUiOptions(context, uiOptions, style))
            }else{
                it.setUIOptions(uiOptions)
            }
        }

        val mTitleBarLayout = findViewById<LinearLayout>(R.id.ll_immerse_title_bar)
        // The bar is tall enough to hold both the status bar and the title row. For example, a
        // 63px status bar plus a 144px title bar dimension gives 207px.
        mTitleBarLayout.layoutParams.height = StatusBarUtil.getStatusBarHeight(context) + resources.getDimensionPixelSize(R.dimen.lib_media_picker_titlebar_height)

        // Read once and then cleared, so the drawable handoff is one-shot.
        val titleBarBg = DataTransfer.getTitleBarBg()
        DataTransfer.setTitleBarBg(null)
        mMediaPreviewOptions = Util.getMergeMediaPreviewOptions(context, mediaPreviewOptionsFromIntent)
        // 优先于 resid
        titleBarBg?.let {
            mTitleBarLayout.background = it
        }?:run {
            mMediaPreviewOptions.uiOptions?.let {
                mTitleBarLayout.background = ContextCompat.getDrawable(context, it.titleBarBgResId)
            }
        }

        initView()
        initData()

        initHorizontalAdapter()
        initViewPagerForPreviewSelected()
        updataUi()
    }

    fun initView() {
        mNumIndicator = findViewById(R.id.tv_num_indicator)
        mRecyclerPager = findViewById(R.id.rv_preview)
        mSmallPreviewRecyclerView = findViewById(R.id.horizontal_view)

    }

    fun initData() {
        initDataForPreviewAll()

    }

    fun initDataForPreviewAll() {
        mViewPagerSelectPosition = mMediaPreviewOptions.currentPreviewIndex
        // Seeds the focus index without setting isFocused on that item. The next
        // freshHorizontalViewData call clears it and flags the new item.
        mHorizontalViewFocusIndex = convertToHorizonViewIndex(mViewPagerSelectPosition)
        // The list is taken and the shared holder is emptied. This must run before both adapters
        // are built, since they read these lateinit lists.
        mDataList=DataTransfer.getPreviewMediaList()
        DataTransfer.setPreviewMediaList(null)

        mDataList?.let {
            mPreRawList=it
        }


    }

    private fun initViewPagerForPreviewSelected() {
        val context: Context=this
        val imgPagerAdapter = RecyclePagerAdapter(
            context,
            mDataList
        )

        mMediaPreviewOptions.uiOptions?.let {
            imgPagerAdapter.setAccentColor(it.colorAccent)
        }

        mRecyclerPager.adapter = imgPagerAdapter

        viewPagerLayoutManager = ViewPagerLayoutManager(this, OrientationHelper.HORIZONTAL,false)
        mRecyclerPager.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager?.setOnViewPagerListener(this)
        // Opens on the start item, so currentPreviewIndex 2 shows the third item.
        mRecyclerPager.scrollToPosition(mViewPagerSelectPosition)
    }


    private fun initHorizontalAdapter() {
        val context: Context=this
        val accentColor=mMediaPreviewOptions.uiOptions?.run {
            colorAccent
        }?:0
        mHorizontalAdapter = SmallListPreviewAdapter(
            context, mPreRawList,accentColor
        )
        
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mSmallPreviewRecyclerView.layoutManager = layoutManager
        mSmallPreviewRecyclerView.adapter = mHorizontalAdapter
        mHorizontalAdapter.setOnItemClickListener(object : SmallListPreviewAdapter.OnItemClickListener{
            // Moves the focus flag first, then scrolls the pager to the tapped item and keeps the
            // tapped thumbnail in view.
            override fun onClick(position: Int) {
                freshHorizontalViewData(position)
                mViewPagerSelectPosition = position
                mRecyclerPager.scrollToPosition(convertToViewPagerIndex(position))
                mSmallPreviewRecyclerView.scrollToPosition(position)
            }
        })

        // INVISIBLE rather than GONE, so the strip keeps its layout space.
        if (mPreRawList.isEmpty()) {
            mSmallPreviewRecyclerView.visibility = View.INVISIBLE
        }

    }


    /** 内容数据显示处理*/
    private fun updataUi() {
        // Index 2 in a list of 5 shows "3/5". Later changes come from onPageSelected.
        val currentNum =StringBuilder((mMediaPreviewOptions.currentPreviewIndex + 1).toString()).append("/").append(mDataList.size).toString()
        mNumIndicator.text = currentNum
    }


    override fun fullScreenPreview() {
        val layout_operation = findViewById<FrameLayout>(R.id.fl_operation_layout)
        // Toggles the operation layout and the status bar together.
        if (layout_operation.visibility == View.VISIBLE) {
            layout_operation.visibility = View.GONE
            StatusBarUtil.hideStatusBar(this)
        } else {
            layout_operation.visibility = View.VISIBLE
            StatusBarUtil.showStatusBar(this)
        }
    }

    override fun onInitComplete() {}

    override fun onPageSelected(position: Int, isBottom: Boolean) {
        // Position 0 of 5 shows "1/5".
        val currentNum =StringBuilder((position + 1).toString()).append("/").append(mDataList.size).toString()
        mNumIndicator.text = (currentNum)
        freshHorizontalViewData(convertToHorizonViewIndex(position))
    }

    private fun freshHorizontalViewData(indexForHorizontal: Int) {
        // Only the old and new rows are rebound. For example, moving focus from 1 to 4 sets row 1
        // to false, sets row 4 to true and notifies those two rows. An index of -1 skips its half.
        if (mHorizontalViewFocusIndex > -1) {
            mHorizontalAdapter.getDataList()[mHorizontalViewFocusIndex].isFocused = false
            mHorizontalAdapter.notifyItemChanged(mHorizontalViewFocusIndex)
        }

        mHorizontalViewFocusIndex = indexForHorizontal
        if (mHorizontalViewFocusIndex > -1) {
            mHorizontalAdapter.getDataList()[mHorizontalViewFocusIndex].isFocused=true
            mHorizontalAdapter.notifyItemChanged(mHorizontalViewFocusIndex)
        }
    }

    override fun onPageRelease(isNext: Boolean, position: Int) {}


    fun backClick(view: View) {
        finish()
    }


    /**
     * An identity mapping, because both views index the same list.
     */
    private fun convertToHorizonViewIndex(viewPagerIndex: Int): Int {
        return viewPagerIndex
    }

    private fun convertToViewPagerIndex(viewHorizonIndex: Int): Int {
        return viewHorizonIndex
    }

}
