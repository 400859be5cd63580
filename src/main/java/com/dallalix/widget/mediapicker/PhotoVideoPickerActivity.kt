/*
 * Shows a grid picker for images and/or videos, loads them through a LoaderManager loader chosen
 * by pick mode, and returns the chosen items as MediaPickerResult entries to the caller. Loaded
 * folders come in through onData and go to MyHandler on the main thread, which fills both the grid
 * adapter and the folder list adapter. Video durations are read lazily on a separate looper thread
 * that posts back to the main handler so grid rows can refresh. On completion, originals are
 * returned directly; otherwise images without a known compressed copy go through
 * CompressImageWorkerTask, whose result is merged with videos and already compressed images.
 */
package com.dallalix.widget.mediapicker

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dallalix.util.LegoLog
import com.dallalix.util.SystemUtil
import com.dallalix.util.ThreadPool
import com.dallalix.widget.R
import com.dallalix.widget.WidgetLibSetting
import com.dallalix.widget.camera.CameraActivity
import com.dallalix.widget.camera.CameraOptions
import com.dallalix.widget.camera.CameraResult
import com.dallalix.widget.common.BaseActivity
import com.dallalix.widget.common.CacheFileManager
import com.dallalix.widget.common.StatusBarUtil
import com.dallalix.widget.mediapicker.adapter.EndAnimationAdapter
import com.dallalix.widget.mediapicker.adapter.MediaFolderAdapter
import com.dallalix.widget.mediapicker.adapter.MediaGridAdapter
import com.dallalix.widget.mediapicker.bean.Folder
import com.dallalix.widget.mediapicker.bean.Media
import com.dallalix.widget.mediapicker.bean.MediaPickerOptions
import com.dallalix.widget.mediapicker.bean.MediaPickerResult
import com.dallalix.widget.mediapicker.data.DataCallback
import com.dallalix.widget.mediapicker.data.DataTransfer
import com.dallalix.widget.mediapicker.data.ImageDataLoader
import com.dallalix.widget.mediapicker.data.MediaDataLoader
import com.dallalix.widget.mediapicker.data.VideoDataLoader
import com.dallalix.widget.mediapicker.internal.CompressImageWorkerTask
import com.dallalix.widget.mediapicker.internal.SpacingDecoration
import java.lang.ref.WeakReference

/**
 * 图片选择页面
 */
class PhotoVideoPickerActivity : BaseActivity(), DataCallback {
    /**
     * Column count of the media grid; used both for the layout manager and for the item size
     * calculation in createAdapter.
     */
    val GRID_SPAN_COUNT = 4
    /**
     * Gap between grid cells in pixels, converted once from 2dp when the activity is constructed.
     */
    val GRID_SPACE = SystemUtil.dp2px(2f)
    private lateinit var mPicRecyclerView: RecyclerView
    private lateinit var mPreviewView: TextView
    private lateinit var mSendBtn: TextView
    private lateinit var mGridAdapter: MediaGridAdapter
    private lateinit var mCategoryBtn: TextView
    private lateinit var mCategoryIndicatorImage: ImageView
    private lateinit var mFolderRecyclerView: RecyclerView
    private lateinit var mFolderAdapter: MediaFolderAdapter
    private var isSelectViewShow = false
    private lateinit var mMaskView: View
    private lateinit var mOriginalImageView: ImageView
    /**
     * Default only; onCreate overwrites it with maxPickCount from the merged options before any
     * adapter is built.
     */
    var mMaxSelect = 10
    private lateinit var mMediaPickerOptions: MediaPickerOptions
    /**
     * Pick mode from the options; getMediaData and the camera capture type both branch on the
     * values 100, 101 and 102.
     */
    private var mSelectMode = 0
    /**
     * Title bar background handed over through DataTransfer; kept so it can be forwarded again to
     * the preview screen.
     */
    private var mTitleBarBg: Drawable? = null
    private lateinit var mFinishBtnText: String
    private var mColorAccent = 0
    /**
     * Filled by getWillCompressList with selected items of media type 3, which skip compression
     * and are appended to the result in onCompressImage.
     */
    private val mVideoMedia = ArrayList<Media>()
    private val mLoadingDialog: DialogFragment = WidgetLibSetting.widgetLibUiUnified.getLoadingDialog(this)
    /**
     * Caller-supplied map whose keys are preselected media uris and whose values are their
     * compressed uris; read both to preselect items and to skip recompression.
     */
    private var mSelectedMediaPathMap: Map<Uri, Uri>? = null
    private var mMainThreadHandler: Handler = MyHandler(this)
    /**
     * Created only on the video duration thread after its looper is prepared, so it stays null
     * until that thread has started running.
     */
    private var mChildThreadHandler: Handler? = null
    private var inAnim: TranslateAnimation? = null
    private var outAnim: TranslateAnimation? = null
    private var rotateAnim: RotateAnimation? = null
    /**
     * Selected images whose compressed uri was already known from mSelectedMediaPathMap; rebuilt
     * on every call to getWillCompressList.
     */
    private val mHasCompressedImages = ArrayList<Media>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_photo_video_picker)
        StatusBarUtil.statusBarImmersion(this)
        val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(this)
        findViewById<View>(R.id.fake_status_bar).layoutParams.height = statusBarHeight
        // Options may be absent; in that case only the merge in Util.getMergeMediaPickerOptions
        // below supplies defaults.
        val options: MediaPickerOptions? =
            intent.getParcelableExtra<MediaPickerOptions>(EXTRA_NAME_MEDIA_PICKER)
        var uiOptions: MediaPickerOptions.UIOptions? = null
        if (options != null) {
            uiOptions = options.uiOptions
            val style: Int = options.style
            // A positive style replaces the caller's UI options with ones merged from that style;
            // zero or negative keeps them as passed.
            options.setUIOptions(
                if (style > 0) Util.mergeStyleUiOptions(
                    this,
                    uiOptions,
                    style
                ) else uiOptions
            )
            // Read from the raw options before merging so the preselection map is exactly what the
            // caller sent.
            mSelectedMediaPathMap = options.selectedMediaMap
        }
        mMediaPickerOptions = Util.getMergeMediaPickerOptions(this, options)
        mSelectMode = mMediaPickerOptions.pickMode
        mPicRecyclerView = findViewById(R.id.rv_photo)
        mPreviewView = findViewById(R.id.tv_prview)
        mSendBtn = findViewById(R.id.tv_send)
        mOriginalImageView = findViewById(R.id.iv_original)
        mCategoryBtn = findViewById(R.id.tv_category)
        mCategoryIndicatorImage = findViewById(R.id.iv_category_indicator)
        mMaskView = findViewById(R.id.mask_view)
        mFolderRecyclerView = findViewById(R.id.rv_folder_list)
        val topBar: LinearLayout = findViewById(R.id.ll_immerse_title_bar)
        val lp: ViewGroup.LayoutParams = topBar.getLayoutParams()
        // The title bar sits under the immersive status bar, so its height is status bar height
        // plus the normal title bar height.
        lp.height =
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.lib_media_picker_titlebar_height)
        mMaxSelect = mMediaPickerOptions.maxPickCount
        // Falls back to the library's send string when no UI options or no custom finish text are
        // given.
        mFinishBtnText = mMediaPickerOptions.uiOptions?.finishPickButtonText
            ?: getString(R.string.lib_mediapicker_send_message).toString()
        mColorAccent = if (mMediaPickerOptions.uiOptions == null) ContextCompat.getColor(
            this,
            R.color.lib_media_picker_accent
        ) else mMediaPickerOptions.uiOptions!!.colorAccent
        // The drawable is consumed once and then cleared in DataTransfer so a later picker does
        // not reuse a stale background.
        mTitleBarBg = DataTransfer.getTitleBarBg()
        DataTransfer.setTitleBarBg(null)
        if (mTitleBarBg != null) {
            topBar.background = mTitleBarBg
        } else {
            if (mMediaPickerOptions.uiOptions != null) {
                topBar.background = ContextCompat.getDrawable(
                    this,
                    mMediaPickerOptions.uiOptions!!.titleBarBgResId
                )
            }
        }
        // Views and both adapters are set up before getMediaData because the loader result is
        // applied to mGridAdapter and mFolderAdapter through the handler.
        initSelectView()
        createAdapter()
        createFolderAdapter()
        getMediaData()
        setUiOptions()
        // The flag lives in the companion object, so the compress cache is cleared at most once
        // per process rather than once per picker.
        if (!HAS_CLEAR_CACHE) {
            clearCompressCache()
            HAS_CLEAR_CACHE = true
        }
    }

    private fun setUiOptions() {
        (mSendBtn.background as GradientDrawable).setColor(mColorAccent)
        val uiOptions: MediaPickerOptions.UIOptions? = mMediaPickerOptions.uiOptions
        mOriginalImageView.setImageResource(if (uiOptions == null) 0 else uiOptions.notOriginIconResId)
        mSendBtn.setText(mFinishBtnText)
    }

    private fun initSelectView() {
        // Tapping the dimmed mask hides it and slides the folder list back up, the same as picking
        // a folder.
        mMaskView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mMaskView.setVisibility(View.GONE)
                inAnimation()
            }
        })
        val folderLayoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mFolderRecyclerView.setLayoutManager(folderLayoutManager)
    }

    /**
     * 创建图片列表Adapter
     */
    fun createAdapter() {
        val gridLayoutManager =
            GridLayoutManager(this, GRID_SPAN_COUNT)
        val screenW: Int = Resources.getSystem().getDisplayMetrics().widthPixels
        // Example: a 1080 px wide screen with a 6 px gap gives (1080 - 3 * 6) / 4 = 265 px per
        // cell, and integer division drops the remainder.
        val itemWidth: Int = (screenW - (GRID_SPAN_COUNT - 1) * GRID_SPACE) / GRID_SPAN_COUNT
        val itemAnimator: RecyclerView.ItemAnimator? =
            mPicRecyclerView.getItemAnimator()
        // Change animations are turned off so toggling selection or updating a video duration
        // redraws the cell in place without a crossfade.
        if (itemAnimator is SimpleItemAnimator) {
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
        mPicRecyclerView.setLayoutManager(gridLayoutManager)
        mPicRecyclerView.addItemDecoration(SpacingDecoration(GRID_SPAN_COUNT, GRID_SPACE))
        mPicRecyclerView.setHasFixedSize(true)
        // Items the caller marked as already selected; the adapter starts with an empty data list
        // and receives media later in setView.
        val selectedList: ArrayList<Media>? =
            intent.getParcelableArrayListExtra("default_list")
        // The adapter enforces both the selection count limit and the maximum file size from the
        // options.
        mGridAdapter = MediaGridAdapter(
            this, ArrayList(10),
            selectedList,
            mMaxSelect, mMediaPickerOptions.maxFileSize
        )
        mGridAdapter.setImageResId(
            if (mMediaPickerOptions.uiOptions == null) 0 else mMediaPickerOptions.uiOptions!!.pickedIconResId,
            if (mMediaPickerOptions.uiOptions == null) 0 else mMediaPickerOptions.uiOptions!!.unPickedIconResId
        )
        // Cells are square: the computed width is used as the height.
        mGridAdapter.setItemHeight(itemWidth)
        mGridAdapter.setShowCamera(mMediaPickerOptions.showCamera)
        mPicRecyclerView.setAdapter(mGridAdapter)
    }

    /**
     * 创建文件夹Adapter
     */
    fun createFolderAdapter() {
        mFolderAdapter = MediaFolderAdapter(
            this, null, 0,
            if (mMediaPickerOptions.uiOptions == null) 0 else mMediaPickerOptions.uiOptions!!.folderSelectedIconResId
        )
        // Selecting a folder highlights it, shows its name on the category button, swaps the grid
        // to that folder's media and closes the folder panel.
        mFolderAdapter.setOnItemClickListener(object : MediaFolderAdapter.OnItemClickListener {
            override fun onClick(model: Folder, position: Int) {
                mFolderAdapter.setSelectIndex(position)
                mCategoryBtn.setText(mFolderAdapter.getItem(position).name)
                val list = mFolderAdapter.getSelectMedias()
                mGridAdapter.setData(list)
                mMaskView.visibility = View.GONE
                inAnimation()
            }
        })
        mFolderRecyclerView.setAdapter(mFolderAdapter)
    }

    /**
     * 获取数据源
     */
    fun getMediaData() {
        // Mode 101 loads mixed media, 100 only images and 102 only videos; any other mode starts
        // no loader, so nothing is ever shown.
        if (mSelectMode == 101) {
            LoaderManager.getInstance(this)
                .initLoader(mSelectMode, null, MediaDataLoader(this, this))
        } else if (mSelectMode == 100) {
            LoaderManager.getInstance(this)
                .initLoader(mSelectMode, null, ImageDataLoader(this, this))
        } else if (mSelectMode == 102) {
            LoaderManager.getInstance(this)
                .initLoader(mSelectMode, null, VideoDataLoader(this, this))
        }
    }

    /**
     * 数据加载完毕回调
     *
     * @param list
     */
    override fun onData(list: ArrayList<Folder>, hasVideo: Boolean) {
        // The duration thread is started only when the loaded data contains videos, so image-only
        // pickers never create it.
        if (hasVideo) {
            startGetVideoTimeThread()
        }
        // The result is handed to the main handler so setView and adapter updates run on the UI
        // thread whatever thread the loader calls back on.
        val msg: Message = mMainThreadHandler.obtainMessage()
        msg.what = MSG_WHAT_REFRESH_LIST
        msg.obj = list
        msg.sendToTarget()
    }

    /**
     * 清理图片压缩缓存
     */
    fun clearCompressCache() {
        // Cache deletion runs on the shared thread pool to keep file I/O off the main thread.
        ThreadPool.execute(object : Runnable {
            override fun run() {
                CacheFileManager.clearCache(getApplicationContext())
            }
        })
    }

    /**
     * 从文件夹中找出调用方传入的已选媒体
     */
    fun getSelectedMediaListFromIntent(list: ArrayList<Folder>): ArrayList<Media> {
        val mMediaList = ArrayList<Media>()
        // With a null or empty map the result is an empty list and no folder is scanned.
        if (mSelectedMediaPathMap != null) {
            val mSelectPicUriList: MutableList<Uri> = mSelectedMediaPathMap!!.keys.toMutableList()
            val mediaSize: Int = mSelectPicUriList.size
            if (mediaSize > 0) {
                for (folder: Folder in list) {
                    for (media: Media in folder.getMedias()!!) {
                        // Every wanted uri has been matched, so the remaining folders are not
                        // scanned.
                        if (mSelectPicUriList.size == 0) {
                            return mMediaList
                        }
                        // A media item matches either by its content uri or, failing that, by its
                        // path parsed as a uri, since callers may key the map either way.
                        var index: Int = mSelectPicUriList.indexOf(media.uri)
                        if (index == -1) {
                            index = mSelectPicUriList.indexOf(Uri.parse(media.path))
                        }
                        if (index > -1) {
                            mMediaList.add(media)
                            // Removing the matched key means the same uri found again in another
                            // folder is not added a second time.
                            mSelectPicUriList.removeAt(index)
                        }
                    }
                }
            }
        }
        return mMediaList
    }

    /**
     * Starts a thread that prepares a looper and builds a MyHandler on it; Looper.loop blocks
     * until onDestroy posts a quit, after which the end is logged.
     */
    fun startGetVideoTimeThread() {
        val videoTimeth = Thread(object : Runnable {
            public override fun run() {
                Looper.prepare()
                // Handler() with no looper binds to the current thread's looper, so this handler
                // processes its messages on the new thread.
                mChildThreadHandler = MyHandler(this@PhotoVideoPickerActivity)
                Looper.loop()
                LegoLog.d("Library_Widget", "GetVideoTimeThread end")
            }
        })
        videoTimeth.setName("Widget-GetVideoTimeThread")
        videoTimeth.start()
    }

    /**
     * Called from the grid adapter for a video row; requests made before the child handler exists
     * are dropped rather than queued.
     */
    fun getVideoTime(position: Int, media: Media) {
        if (mChildThreadHandler != null) {
            val msg: Message = mChildThreadHandler!!.obtainMessage()
            // A duration of -1 marks an unread value; items that already have a duration send no
            // request.
            if (media.getVideoDurationTime() == -1) {
                msg.what = MSG_WHAT_GET_VIDEO_TIME
                msg.arg1 = position
                msg.obj = media
                msg.sendToTarget()
            }
        }
    }

    /**
     * 显示图像列表
     *
     * @param list
     */
    fun setView(list: ArrayList<Folder>) {
        // Preselected items must be matched before the grid is filled so their selected state is
        // visible on first draw.
        val selectedMediaList: ArrayList<Media> = getSelectedMediaListFromIntent(list)
        if (selectedMediaList.size > 0) {
            mGridAdapter.getSelectMedias().addAll(selectedMediaList)
        }
        // Shows the first folder's media; the list must contain at least one folder, since index 0
        // is read unconditionally.
        mGridAdapter.setData(list[0].medias)

        setButtonText()
        mGridAdapter.setOnItemClickListener(object : MediaGridAdapter.OnRecyclerViewItemClickListener {
            override fun onItemSelected(data: Media, selectMedias: ArrayList<Media>) {
                setButtonText()
            }

            override fun onSelectItemClick(data: Media, position: Int) {
                val intent = Intent(
                    this@PhotoVideoPickerActivity,
                    PhotoVideoPickerPreviewActivity::class.java
                )
                // The folder's full media list goes through DataTransfer rather than the intent,
                // while the current selection travels as an extra.
                DataTransfer.setPhotoMediaData(mFolderAdapter.getSelectMedias())
                DataTransfer.setTitleBarBg(mTitleBarBg)
                intent.putExtra(
                    PhotoVideoPickerActivity.EXTRA_NAME_MEDIA_PICKER,
                    mMediaPickerOptions
                )
                intent.putExtra(
                    "pre_raw_List",
                    mGridAdapter.getSelectMedias()
                )
                // Preview mode 1 starts from the tapped position inside the folder; previewClick
                // uses mode 2 with only the selected items.
                intent.putExtra(
                    "PREVIEW_MODE",
                    1
                )
                intent.putExtra(
                    "selectPosition",
                    position
                )
                startActivityForResult(intent, INTENT_REQ_CODE)
            }

            override fun onTakePhoto() {
                val intent = Intent(this@PhotoVideoPickerActivity, CameraActivity::class.java)
                // The CameraOptions object is put under this key; capture type 257 is used for
                // mode 100, 258 for mode 102 and 259 for everything else.
                intent.putExtra(
                    "VIDEO_SAVE_PATH",
                    CameraOptions().colorAccent(mColorAccent).videoMaxDuration(20000)
                        .captureType(if (mSelectMode == 100) 257 else if (mSelectMode == 102) 258 else 259)
                )
                startActivityForResult(intent, REQUEST_CODE_CAMERA)
            }

            override fun onGetVideoDurationTime(position: Int, media: Media) {
                getVideoTime(position, media)
            }
        })
    }

    fun setButtonText() {
        // Example: finish text "Send" with 3 of 10 picked shows "Send(3/10)" at full opacity and a
        // preview label with "(3)"; with none picked the button is at half opacity and preview is
        // disabled.
        if (mGridAdapter.getSelectMedias().isEmpty()) {
            mSendBtn.alpha = 0.5f
        } else {
            mSendBtn.alpha = 1f
        }
        // The count is rebuilt from the adapter's selection each time, so it stays in step after
        // preview results or camera additions.
        mSendBtn.text = (mFinishBtnText + "(" + mGridAdapter.getSelectMedias().size + "/"
                + mMaxSelect + ")")
        if (mGridAdapter.getSelectMedias().size > 0) {
            mPreviewView.text = (getString(R.string.lib_mediapicker_preview).toString()
                    + "(" + mGridAdapter.getSelectMedias().size + ")")
            mPreviewView.isEnabled = true
        } else {
            mPreviewView.text = getString(R.string.lib_mediapicker_preview).toString()
            mPreviewView.isEnabled = false
        }
    }

    /**
     * 是否原图点击回调
     *
     * @param view View
     */
    fun orginalClick(view: View) {
        // Toggles the original-image flag, which is held in the view's tag as "1" or "0", and
        // swaps the icon to match.
        if (isOrigin) {
            mOriginalImageView.setImageResource(if (mMediaPickerOptions.uiOptions == null) 0 else mMediaPickerOptions.uiOptions!!.notOriginIconResId)
            mOriginalImageView.setTag("0")
        } else {
            mOriginalImageView.setImageResource(if (mMediaPickerOptions.uiOptions == null) 0 else mMediaPickerOptions.uiOptions!!.originIconResId)
            mOriginalImageView.setTag("1")
        }
    }

    /**
     * 点击预览按钮回调
     *
     * @param view View
     */
    fun previewClick(view: View) {
        val intent = Intent(this@PhotoVideoPickerActivity, PhotoVideoPickerPreviewActivity::class.java)
        intent.putExtra(
            "pre_raw_List",
            mGridAdapter.getSelectMedias()
        )
        intent.putExtra(
            "PREVIEW_MODE",
            2
        )
        DataTransfer.setTitleBarBg(mTitleBarBg)
        intent.putExtra(
            PhotoVideoPickerActivity.EXTRA_NAME_MEDIA_PICKER,
            mMediaPickerOptions
        )
        startActivityForResult(intent, INTENT_REQ_CODE)
    }

    /**
     * 是否原图
     *
     * @return Boolean
     */
    private val isOrigin: Boolean
        /**
         * An untagged view counts as not original, so the default is to compress before returning.
         */
        private get() = "1" == mOriginalImageView.tag

    /**
     * 点击类别按钮回调
     */
    fun categoryClick(view: View) {
        rotateIndicator()
        // isSelectViewShow changes only when a slide animation ends, so it reflects the last
        // finished animation.
        if (isSelectViewShow) {
            mMaskView.visibility = View.GONE
            inAnimation()
        } else {
            mMaskView.visibility = View.VISIBLE
            outAnimation()
        }
    }

    fun onCompleteClick(view: View) {
        onCompletePick(isOrigin, mGridAdapter.getSelectMedias())
    }

    private fun inAnimation() {
        if (inAnim == null) {
            // Slides the folder list from its place up by its own height, then marks it hidden and
            // invisible when the slide ends.
            inAnim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                -1F
            )
            // The slide's end state is not kept; visibility set in the listener is what hides the
            // list afterwards.
            inAnim!!.fillAfter = false
            inAnim!!.duration = 300
            inAnim!!.setAnimationListener(object : EndAnimationAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    isSelectViewShow = false
                    mFolderRecyclerView.visibility = View.INVISIBLE
                }
            })
        }
        mFolderRecyclerView.startAnimation(inAnim)
    }

    private fun outAnimation() {
        if (outAnim == null) {
            // Slides the folder list down from one height above into place, then marks it shown
            // and visible when the slide ends.
            outAnim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                0F,
                Animation.RELATIVE_TO_SELF,
                -1F,
                Animation.RELATIVE_TO_SELF,
                0F
            )
            outAnim!!.duration = 300
            outAnim!!.fillAfter = false
            outAnim!!.setAnimationListener(object : EndAnimationAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    isSelectViewShow = true
                    mFolderRecyclerView.clearAnimation()
                    mFolderRecyclerView.visibility = View.VISIBLE
                }
            })
        }
        mFolderRecyclerView.startAnimation(outAnim)
    }

    /**
     * 箭头旋转动画
     */
    private fun rotateIndicator() {
        if (rotateAnim == null) {
            rotateAnim = RotateAnimation(
                0F,
                180F,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            rotateAnim!!.duration = 300
            // The end pose is held until the listener moves it into the view's rotation property,
            // so the arrow keeps its direction between taps.
            rotateAnim!!.fillAfter = true
            rotateAnim!!.setAnimationListener(object : EndAnimationAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    mCategoryIndicatorImage.clearAnimation()
                    // Example: rotation 0 becomes 180 after the first tap and (180 + 180) % 360 =
                    // 0 after the second, so the arrow flips each time.
                    mCategoryIndicatorImage.setRotation(
                        (mCategoryIndicatorImage.getRotation() + 180F) % 360
                    )
                }
            })
        }
        mCategoryIndicatorImage.startAnimation(rotateAnim)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INTENT_REQ_CODE) {
            // Result code 1990 returns an updated selection from preview; the grid selection and
            // button text are refreshed and the picker stays open.
            if (resultCode == 1990) {
                val selectResult: ArrayList<Media>? =
                    if (data == null) null else data.getParcelableArrayListExtra(
                        "select_result"
                    )
                mGridAdapter.updateSelectList(selectResult)
                setButtonText()
            } else if (resultCode == 122) {
                val isOrigin: Boolean = data!!.getBooleanExtra(
                    "isOrigin",
                    false
                )
                val selectResult: ArrayList<Media> =
                    data.getParcelableArrayListExtra<Media>("select_result")!!
                onCompletePick(isOrigin, selectResult)
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // A cancelled or failed capture, or one without a camera_result extra, adds nothing.
            if (resultCode == RESULT_OK) {
                val result: CameraResult? = data?.getParcelableExtra("camera_result")
                if (result != null) {
                    val media = Media()
                    media.setName(result.getName())
                    media.setPath(result.getPath())
                    media.extension = result.getExtension()
                    media.setSize(result.getSize())
                    media.setVideoDurationTime(result.getVideoDurationTime())
                    // Camera videos get media type 3 and photos type 1, which is what
                    // getWillCompressList uses to keep videos out of compression.
                    media.setMediaType(if (result.isVideo) 3 else 1)
                    media.setUri(result.getUri())
                    // The new item is inserted at the top of the grid and then into the folder
                    // data so both views show it.
                    mGridAdapter.addCameraItem(media, 0)
                    refreshFolder(result.getPath(), media)
                }
            }
        }
    }

    fun refreshFolder(path: String, media: Media) {
        val data: ArrayList<Folder> = mFolderAdapter.getData() as ArrayList<Folder>
        val parent: String = Util.getParent(path)
        val index: Int = Util.hasDir(data, parent)
        // Folder 0 always receives the new item at its head and a higher count; the folder whose
        // directory matches the parent path also does when Util.hasDir finds it.
        data[0].medias.add(0, media)
        data[0].count++
        if (index != -1) {
            data[index].medias.add(0, media)
            data[index].count++
        }
        mFolderAdapter.notifyDataSetChanged()
    }

    fun onCompletePick(isOrigin: Boolean, selectedList: ArrayList<Media>) {
        // Originals are converted with the origin flag set and returned at once without
        // compression.
        if (isOrigin) {
            val result: ArrayList<MediaPickerResult?> = ArrayList()
            for (media: Media in selectedList) {
                result.add(Util.converMedia2MediaPickerResult(media, true))
            }
            sendPickerResult(result)
        } else {
            // getWillCompressList also refills mVideoMedia and mHasCompressedImages, which
            // onCompressImage appends later, so it must run before compressImage.
            val willCompressList: MutableList<Media> = getWillCompressList(selectedList)
            compressImage(willCompressList)
        }
    }

    /**
     * Returns the result list under EXTRA_NAME_MEDIA_PICKER_RESULT with RESULT_OK and closes the
     * picker.
     */
    fun sendPickerResult(result: ArrayList<MediaPickerResult?>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra(EXTRA_NAME_MEDIA_PICKER_RESULT, result)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 压缩图像
     *
     * @param list
     */
    fun compressImage(list: List<Media>) {
        // Compression runs on the AsyncTask thread pool while the loading dialog is shown;
        // CompressImageWorkerTask reports back through onCompressImage.
        if (list.size > 0) {
            CompressImageWorkerTask(this).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                list as ArrayList<Media>
            )
            WidgetLibSetting.widgetLibUiUnified.showLoadingDialog(
                this, mLoadingDialog,
                "压缩中..."
            )
        } else {
            // With nothing to compress the completion path runs at once with an empty list, so
            // videos and already compressed images are still returned.
            onCompressImage(ArrayList<Media>())
        }
    }

    /**
     * 图像压缩完成回调
     *
     * @param compressMedia
     */
    fun onCompressImage(compressMedia: ArrayList<Media>?) {
        // A null list signals failed compression; the dialog is closed, a toast is shown and the
        // picker stays open.
        if (compressMedia == null) {
            mLoadingDialog.dismiss()
            WidgetLibSetting.widgetLibUiUnified
                .showToast(getApplicationContext(), getString(R.string.lib_mediapicker_compress_error))
        } else {
            // Final order is newly compressed images, then videos, then images that were already
            // compressed.
            compressMedia.addAll(mVideoMedia)
            compressMedia.addAll(mHasCompressedImages)
            val result: ArrayList<MediaPickerResult?> = ArrayList()
            for (media: Media in compressMedia) {
                result.add(Util.converMedia2MediaPickerResult(media, false))
            }
            sendPickerResult(result)
            // The dialog is shown only when something was compressed, so it is dismissed only when
            // it was actually added.
            if (mLoadingDialog.isAdded) {
                mLoadingDialog.dismiss()
            }
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    fun onCloseClick(view: View) {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * 获取需要压缩的Media
     *
     * @param selectMedias List<Media>
     * @return 需要压缩的Media列表
     */
    private fun getWillCompressList(selectMedias: ArrayList<Media>): MutableList<Media> {
        // Both shared lists are cleared first so items from an earlier completion attempt are not
        // returned twice.
        val willCompressList = ArrayList<Media>()
        mVideoMedia.clear()
        mHasCompressedImages.clear()
        for (media: Media in selectMedias) {
            // Media type 3 items bypass compression entirely.
            if (media.mediaType == 3) {
                mVideoMedia.add(media)
                continue
            }
            var hasComressed = false
            val originUri: Uri = media.uri
            // The compressed uri is looked up by content uri first and then by the path parsed as
            // a uri, matching how getSelectedMediaListFromIntent finds preselected items.
            var compressUri: Uri? =
                if (mSelectedMediaPathMap == null) null else mSelectedMediaPathMap!!.get(
                    originUri
                )
            if (compressUri == null) {
                compressUri =
                    if (mSelectedMediaPathMap == null) null else mSelectedMediaPathMap!!.get(
                        Uri.parse(media.path)
                    )
            }
            // A map value equal to its key means no separate compressed file exists, so the item
            // is still compressed; a different value supplies the compressPath directly.
            if (compressUri != null && originUri.toString() != compressUri.toString()) {
                media.compressPath = compressUri.path
                mHasCompressedImages.add(media)
                hasComressed = true
            }
            if (!hasComressed) {
                willCompressList.add(media)
            }
        }
        return willCompressList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending duration requests are dropped and a quit is posted to the child looper so the
        // thread leaves Looper.loop and ends.
        if (mChildThreadHandler != null) {
            mChildThreadHandler!!.removeMessages(MSG_WHAT_GET_VIDEO_TIME)
            // The quit runs on the child thread, where Looper.myLooper returns that thread's
            // looper.
            mChildThreadHandler!!.post(object : Runnable {
                public override fun run() {
                    val looper: Looper? = Looper.myLooper()
                    if (looper != null) {
                        looper.quit()
                    }
                }
            })
        }
        // Removing queued main-thread messages stops setView or row refreshes from running after
        // the activity is destroyed.
        mMainThreadHandler.removeMessages(MSG_WHAT_UPDATE_VIDEO_TIME)
        mMainThreadHandler.removeMessages(MSG_WHAT_REFRESH_LIST)
    }

    /**
     * One handler class serves both threads: the main-thread instance handles list refresh and row
     * updates, and the child-thread instance reads video durations.
     */
    class MyHandler(activity: PhotoVideoPickerActivity) :
        Handler() {
        /**
         * Held weakly so queued messages do not keep a destroyed activity alive; each branch
         * checks for a cleared reference.
         */
        private val mActivity: WeakReference<PhotoVideoPickerActivity>
        public override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what: Int = msg.what
            if (what == MSG_WHAT_REFRESH_LIST) {
                val result: ArrayList<Folder> = msg.obj as ArrayList<Folder>
                val activity: PhotoVideoPickerActivity? = mActivity.get()
                if (activity != null) {
                    activity.setView(result)
                    activity.mCategoryBtn.text = result[0].name
                    activity.mFolderAdapter.setData(result)
                }
            } else if (what == MSG_WHAT_UPDATE_VIDEO_TIME) {
                val index: Int = msg.arg1
                val activity: PhotoVideoPickerActivity? = mActivity.get()
                if (activity != null) {
                    activity.mGridAdapter.notifyItemChanged(index)
                }
            } else if (what == MSG_WHAT_GET_VIDEO_TIME) {
                val media: Media = msg.obj as Media
                val index: Int = msg.arg1
                val activity: PhotoVideoPickerActivity? = mActivity.get()
                // The duration is checked again because the same item may have been queued more
                // than once before its first read completed.
                if (activity != null && media.videoDurationTime == -1) {
                    media.videoDurationTime = Util.getMediaTime(activity, media.uri)
                    // The read happens off the main thread, and the row refresh is sent to the
                    // main handler because adapter notifications must run on the UI thread.
                    val msg1: Message = activity.mMainThreadHandler.obtainMessage()
                    msg1.what = MSG_WHAT_UPDATE_VIDEO_TIME
                    msg1.arg1 = index
                    msg1.sendToTarget()
                }
            }
        }

        init {
            mActivity = WeakReference(activity)
        }
    }

    companion object {
        /**
         * Process-wide flag set after the first cache clear; see onCreate.
         */
        var HAS_CLEAR_CACHE: Boolean = false
        const val EXTRA_NAME_MEDIA_PICKER_RESULT: String = "selectMedia"
        const val EXTRA_NAME_MEDIA_PICKER: String = "mediaPickOptions"
        /**
         * Both preview launches use INTENT_REQ_CODE, and onActivityResult tells their outcomes
         * apart by result code.
         */
        const val INTENT_REQ_CODE = 200
        const val REQUEST_CODE_CAMERA = 201

        // 主线程刷新列表、主线程刷新视频时长、子线程读取视频时长
        const val MSG_WHAT_REFRESH_LIST: Int = 1
        const val MSG_WHAT_UPDATE_VIDEO_TIME: Int = 2
        const val MSG_WHAT_GET_VIDEO_TIME: Int = 3
    }
}
