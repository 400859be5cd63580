/*
 * A full-screen media preview screen: a horizontal pager shows one item at a time, and a thumbnail
 * strip below it shows the current picks. In mode 1 the pager holds the whole list handed over
 * through DataTransfer, and the strip holds the picks passed in the intent. In any other mode both
 * start from the same pick list. Paging, thumbnail taps and the pick toggle keep the two in step
 * through the index-conversion helpers at the end. Leaving returns the pick list through
 * setResult: code 1990 on back and code 122 on complete, which also carries the original-image
 * flag.
 */
package com.dallalix.widget.mediapicker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.widget.R
import com.dallalix.widget.common.BaseActivity
import com.dallalix.widget.common.OnViewPagerListener
import com.dallalix.widget.common.StatusBarUtil
import com.dallalix.widget.common.ViewPagerLayoutManager
import com.dallalix.widget.mediapicker.adapter.PreviewAdapter
import com.dallalix.widget.mediapicker.bean.Media
import com.dallalix.widget.mediapicker.bean.MediaPickerOptions
import com.dallalix.widget.mediapicker.commonpreview.FullScreenableInterface
import com.dallalix.widget.mediapicker.commonpreview.RecyclePagerAdapter
import com.dallalix.widget.mediapicker.data.DataTransfer

import java.util.ArrayList

class PhotoVideoPickerPreviewActivity : BaseActivity(), OnViewPagerListener, FullScreenableInterface {
    private lateinit var mOriginalImageView: ImageView
    private lateinit var mNumIndicator: TextView
    private lateinit var mSelectImage: ImageView

    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Index into mSelects of the item the pager is on, used to place the pager and the count
     * indicator at start.
     */
    private var mViewPagerSelectPosition:Int = 0
    private lateinit var mRecyclerPager: RecyclerView
    private lateinit var mSmallPreviewRecyclerView: RecyclerView
    /**
     * Overwritten from mMediaPickerOptions.maxPickCount in initData.
     */
    var mMaxSelectCount = 10
    private lateinit var mSendBtn: TextView
    /**
     * Items shown by the pager.
     */
    private lateinit var mSelects: ArrayList<Media>
    /**
     * Current picks; this list is returned as "select_result".
     */
    private lateinit var mPreRawList: ArrayList<Media>
    /**
     * 1 previews all media; any other value previews only the picks passed in.
     */
    private var mPreviewMode = 1

    private lateinit var mHorizontalAdapter:PreviewAdapter
    /**
     * Row in the thumbnail strip drawn as focused, or -1 when none is.
     */
    private var mHorizontalViewFocusIndex:Int=-1
    private lateinit var mFinishBtnText:String
    private lateinit var mMediaPickerOptions:MediaPickerOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_preview_media)
        StatusBarUtil.statusBarImmersion(this)
        findViewById<View>(R.id.fake_status_bar).layoutParams.height =
            StatusBarUtil.getStatusBarHeight(this)

        // Every later step reads mMediaPickerOptions, so this extra must be present.
        val parcelableExtra = intent.getParcelableExtra<MediaPickerOptions>("mediaPickOptions")
        mMediaPickerOptions = parcelableExtra

        val layout = findViewById<LinearLayout>(R.id.ll_immerse_title_bar)
        layout.layoutParams.height =
            StatusBarUtil.getStatusBarHeight(this) + resources.getDimensionPixelSize(R.dimen.lib_media_picker_titlebar_height)
        // The drawable handed over is read once and cleared so later reads of DataTransfer do not
        // return it; otherwise the resource from uiOptions is used, and with neither the layout
        // keeps its own background.
        val backgroundDrawable = DataTransfer.getTitleBarBg()
        DataTransfer.setTitleBarBg(null)
        if (backgroundDrawable != null) {
            layout.background = backgroundDrawable
        } else if (mMediaPickerOptions.uiOptions != null) {
            layout.background =
                ContextCompat.getDrawable(this, mMediaPickerOptions.uiOptions!!.titleBarBgResId)
        }
        // Order matters: initView binds the lateinit views, initData fills the lists and adapters
        // that use them, and setData reads both.
        initView()
        initData()
        setData()
    }

    fun initView() {
        mNumIndicator = findViewById(R.id.tv_num_indicator)
        mRecyclerPager = findViewById(R.id.rv_preview)
        mSmallPreviewRecyclerView=findViewById(R.id.horizontal_view)
        mSelectImage = findViewById(R.id.iv_select)
        mOriginalImageView = findViewById(R.id.iv_original)
        mSendBtn = findViewById(R.id.tv_send)
        // Tag "0" means not original; isOrigin reads this tag.
        mOriginalImageView.tag = "0"
    }

    fun initData() {
        mPreviewMode = intent.getIntExtra("PREVIEW_MODE", 1)
        mPreRawList = intent.getParcelableArrayListExtra("pre_raw_List")
        mMaxSelectCount = mMediaPickerOptions.maxPickCount


        mFinishBtnText=mMediaPickerOptions.uiOptions?.finishPickButtonText?:getString(R.string.lib_mediapicker_send_message)

        if (mPreviewMode == 1) {
            //预览所有模式
            initDataForPreviewAll()
        } else {//预览已选模式
           initDataForPreviewSelected()
        }

        // Both adapters need mSelects and mPreRawList already filled. The pager is set up here in
        // both modes.
        initHorizontalAdapter()

        initViewPagerForPreviewSelected()


    }

    fun initDataForPreviewAll() {
        // Index into mSelects, not into the pick list.
        mViewPagerSelectPosition = intent.getIntExtra("selectPosition", 0)
        /**
         * mSelects 不为null,否则是程序崩溃引起
         */
        mSelects = DataTransfer.getPhotoMediaData()
        //取出后清除中转的数据
        DataTransfer.setPhotoMediaData(null)

        // Example: mSelects [A, B, C] with picks [C] gives 0 for position 2 and -1 for position 0.
        mHorizontalViewFocusIndex =convertToHorizonViewIndex(mViewPagerSelectPosition)
    }

    /**
     * addAll copies references, so pager and strip share the same Media objects in the same order.
     * Setting focused on the first item therefore marks the first thumbnail too.
     */
    fun initDataForPreviewSelected() {
        mViewPagerSelectPosition = 0
        mHorizontalViewFocusIndex=0
        mSelects = ArrayList<Media>()
        mPreRawList?.let {
            mSelects.addAll(it)
            mSelects[mViewPagerSelectPosition].focused=true
        }
        if (mPreRawList == null) {
            mPreRawList = ArrayList<Media>()
        }
    }

    fun setData() {
        setDoneView(mPreRawList.size)
        // One-based count, e.g. "3/10" for index 2 of ten items.
        mNumIndicator.text = ("" + (mViewPagerSelectPosition + 1) + "/" + mSelects.size)
        setSelectImageState(mViewPagerSelectPosition)
        // Starts as not original, matching the "0" tag set in initView.
        mOriginalImageView.setImageResource(mMediaPickerOptions.uiOptions?.notOriginIconResId ?: 0)
    }

    private fun initViewPagerForPreviewSelected() {
        val adapter = RecyclePagerAdapter(this,mSelects)
        adapter.setAccentColor(mMediaPickerOptions.uiOptions?.colorAccent?:0)
        mRecyclerPager.adapter = adapter
        viewPagerLayoutManager = ViewPagerLayoutManager(this,RecyclerView.HORIZONTAL,false)
        mRecyclerPager.layoutManager = viewPagerLayoutManager
        // Paging calls back into onPageSelected, which keeps the indicator, strip focus and pick
        // icon in step.
        viewPagerLayoutManager?.setOnViewPagerListener(this)
        mRecyclerPager.scrollToPosition(mViewPagerSelectPosition)
    }

    private fun initHorizontalAdapter() {
        mHorizontalAdapter= PreviewAdapter(this,mPreRawList,mMediaPickerOptions.uiOptions?.colorAccent?:0)
        val manager=LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        mSmallPreviewRecyclerView.layoutManager=manager
        mSmallPreviewRecyclerView.adapter=mHorizontalAdapter
        // A thumbnail tap moves the strip focus and scrolls the pager to the matching item.
        mHorizontalAdapter.setOnItemClickListener(object : PreviewAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                freshHorizontalViewData(position)
                mViewPagerSelectPosition = position
                mRecyclerPager.scrollToPosition(convertToViewPagerIndex(position))
                mSmallPreviewRecyclerView.scrollToPosition(position)
            }
        })
        // INVISIBLE hides the empty strip but keeps its layout space.
        if(mPreRawList.size==0){
            mSmallPreviewRecyclerView.visibility=View.INVISIBLE
        }
    }

    /**
     * Clears focus on the old row and sets it on the new one, redrawing only those two rows; -1 on
     * either side skips that half.
     */
    fun freshHorizontalViewData(position: Int){
        if(mHorizontalViewFocusIndex>-1){
            mHorizontalAdapter.dataList[mHorizontalViewFocusIndex].focused=false
            mHorizontalAdapter.notifyItemChanged(mHorizontalViewFocusIndex)
        }
        mHorizontalViewFocusIndex=position
        if(mHorizontalViewFocusIndex>-1){
            mHorizontalAdapter.dataList[mHorizontalViewFocusIndex].focused=true
            mHorizontalAdapter.notifyItemChanged(mHorizontalViewFocusIndex)
        }
    }

    /**
     * Back hands the current picks to the caller with code 1990, so picks made here persist
     * without completing.
     */
    fun backClick(@Suppress("UNUSED_PARAMETER") view: View) {
        done(mPreRawList, 1990)
    }

    override fun onBackPressed() {
        done(mPreRawList, 1990)
        super.onBackPressed()
    }

    fun done(list: ArrayList<Media>, code: Int) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("select_result", list)
        setResult(code, intent)
        finish()
    }

    /**
     * Matches by uri, so an equal item from another list still counts as picked. Tag "1" records
     * picked and "0" not picked.
     */
    fun setSelectImageState(viewPagerPosition: Int) {
        val media = mSelects[viewPagerPosition]!!
        val isSelected = isSelect(media, mPreRawList)
        mSelectImage.setImageResource(if (isSelected) mMediaPickerOptions.uiOptions?.previewPickedIconResId?:0 else mMediaPickerOptions.uiOptions?.previewUnPickedIconResId?:0)
        mSelectImage.tag = if (isSelected) "1" else "0"
    }

    fun selectLayoutClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Uses the pager's current page, or 0 when there is no layout manager.
        val media = mSelects[(if ((viewPagerLayoutManager != null)) { viewPagerLayoutManager!!.getCurrentPosition() } else { 0 })]!!
        if (mSelectImage.tag == "1") {
            mSelectImage.setImageResource(mMediaPickerOptions.uiOptions?.previewUnPickedIconResId?:0)
            mSelectImage.tag = "0"
        } else {
            // Only picking is limited: both Util checks must pass, else the click changes nothing.
            // Unpicking is always allowed.
            if (!Util.limitMaxSelectCount(this, mPreRawList.size, mMaxSelectCount)) {
                return
            }
            if (!Util.limitSelectMedia(this, media, mMediaPickerOptions.maxFileSize)) {
                return
            }
            mSelectImage.setImageResource(mMediaPickerOptions.uiOptions?.previewPickedIconResId?:0)
            mSelectImage.tag = "1"
        }

        val tag = mSelectImage.tag
        // In mode 1 the strip follows the pick list: a new pick is appended and focused as the
        // last row, and an unpick drops the row and clears focus.
        if (mPreviewMode == 1) {
            if ("1" == tag) {
                media.focused=true
                mPreRawList.add(media)
                mHorizontalAdapter.addItem(media)
                mHorizontalViewFocusIndex = mPreRawList.size - 1
            } else {
                mHorizontalViewFocusIndex = -1
                mPreRawList.remove(media)
                mHorizontalAdapter.removeItem(media)
            }
        } else {
            // In the other mode the thumbnail row is not removed. The item is flagged removed or
            // restored and redrawn. Its mSelects index is used as the row because both lists
            // started in the same order.
            if ("1" == tag) {
                media.removed=false
                mPreRawList.add(media)
                mHorizontalAdapter.notifyItemChanged(mSelects.indexOf(media))
            } else {
                media.removed=true
                mPreRawList.remove(media)
                mHorizontalAdapter.notifyItemChanged(mSelects.indexOf(media))
            }
        }
        // Shows the strip again once picks exist and hides it when they run out.
        if(mPreRawList.size==0){
            mSmallPreviewRecyclerView.visibility=View.INVISIBLE
        }else{
            if(mSmallPreviewRecyclerView.visibility==View.INVISIBLE){
                mSmallPreviewRecyclerView.visibility=View.VISIBLE
            }
        }
        setDoneView(mPreRawList.size)
    }

    /**
     * Flips the tag and icon; onCompleteClick reads the result through isOrigin.
     */
    fun orginalClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (isOrigin) {
            mOriginalImageView.setImageResource(mMediaPickerOptions.uiOptions?.notOriginIconResId?:0)
            mOriginalImageView.tag = "0"
        } else {
            mOriginalImageView.setImageResource(mMediaPickerOptions.uiOptions?.originIconResId?:0)
            mOriginalImageView.tag = "1"
        }
    }

    /**
     * Completion returns the picks plus the original flag with code 122, unlike the 1990 used by
     * back.
     */
    fun onCompleteClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("select_result", mPreRawList)
        intent.putExtra("isOrigin", isOrigin)
        setResult(122, intent)
        finish()
    }

    override fun onInitComplete() {}
    override fun onPageRelease(isNext: Boolean, position: Int) {}
    /**
     * Called for each settled page; the strip focus moves to the matching thumbnail, or is cleared
     * when the page is not picked.
     */
    override fun onPageSelected(position: Int, isBottom: Boolean) {
        mNumIndicator.text = (("" + (position + 1)).toString() + "/" + mSelects.size)
        freshHorizontalViewData(convertToHorizonViewIndex(position))
        setSelectImageState(position)
    }

    /**
     * Each call toggles between showing and hiding the controls together with the status bar.
     */
    override fun fullScreenPreview() {
        val layout = findViewById<FrameLayout>(R.id.fl_operation_layout)
        if (layout.visibility == View.VISIBLE) {
            layout.visibility = View.GONE
            StatusBarUtil.hideStatusBar(this)
        } else {
            layout.visibility = View.VISIBLE
            StatusBarUtil.showStatusBar(this)
        }
    }

    private val isOrigin: Boolean
        get() = mOriginalImageView.tag == "1"

    @SuppressLint("SetTextI18n")
    fun setDoneView(selectedSize: Int) {
        mSendBtn.text = (mFinishBtnText
                + ("(" + selectedSize + "/"
                + mMaxSelectCount).toString() + ")")
    }

    /**
     * Linear scan by uri; an empty list is never a match.
     */
    fun isSelect(media: Media, selectList: ArrayList<Media>): Boolean {
        if (selectList.size <= 0) {
            return false
        }
        var isSelect = false
        for (i in selectList.indices) {
            val mediaItem = selectList[i]
            if (mediaItem!!.uri.equals(media.uri)) {
                isSelect = true
                break
            }
        }
        return isSelect
    }


    ///////////////////////////////////////////////////////////////////////////
    // 索引值的转换
    ///////////////////////////////////////////////////////////////////////////

    private fun convertToHorizonViewIndex(viewPagerPosition:Int):Int{
        // In mode 1 the pager item is looked up in the pick list, giving -1 when it is not picked
        // or nothing is picked. In other modes the indices already match.
        if (mPreviewMode == 1) {
            val media = mSelects[viewPagerPosition]
            return if(mPreRawList.size>0) {
                 mPreRawList.indexOf(media)
            }else{
                -1
            }
        } else {
            return viewPagerPosition
        }
    }

    /**
     * Inverse of the above: in mode 1 the picked item is found in mSelects, giving -1 if absent.
     * In other modes the index passes through.
     */
    private fun convertToViewPagerIndex(horizonViewIndex:Int):Int{
        if (mPreviewMode == 1) {
            val media = mPreRawList[horizonViewIndex]
            return mSelects.indexOf(media)
        } else {
            return horizonViewIndex
        }
    }

}
