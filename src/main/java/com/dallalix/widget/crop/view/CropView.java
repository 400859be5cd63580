/*
 * Builds a crop screen from the crop_view layout: a gesture image view, an overlay crop frame, a
 * rotate button and a reset, cancel and finish row. Callers set options with setCropImageOptions,
 * then call startLoadBitmap. The loading task reports back through doneLoadBitmap. The finish
 * button starts a cropping task, which reports through onImageCroppingAsyncComplete, and both
 * outcomes reach the CropListener. Overlay edits feed the crop rect to the image view, and window
 * changes and rotations share one animation listener that gates rotation and re-shows the rotate
 * button. setCropImageOptions must run before any crop gesture or finish click, since both read
 * mCropImageOptions without a null check.
 */
package com.dallalix.widget.crop.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.widget.R;
import com.dallalix.widget.crop.callback.CropImageCanResetListener;
import com.dallalix.widget.crop.callback.CropListener;
import com.dallalix.widget.crop.callback.CropOperationStartListener;
import com.dallalix.widget.crop.callback.CropWindowChangeListener;
import com.dallalix.widget.crop.callback.OverlayViewChangeListener;
import com.dallalix.widget.crop.model.CropImageOptions;
import com.dallalix.widget.crop.model.CropResult;
import com.dallalix.widget.crop.model.LoadImageResult;
import com.dallalix.widget.crop.model.OverlaySettingOptions;
import com.dallalix.widget.crop.util.BitmapCroppingWorkerTask;
import com.dallalix.widget.crop.util.BitmapLoadingWorkerTask;
import com.dallalix.widget.crop.util.CropImageAnimation;
import com.dallalix.widget.crop.util.CropImageRotateAnimation;
import com.dallalix.widget.dialog.WaitingCircleDialog;

import java.lang.ref.WeakReference;

/**
 * @description: 组合控件
 */
public class CropView extends FrameLayout implements View.OnClickListener{

    static String LOGTAG = CropView.class.getSimpleName();
    /**
     * Holds the image and its gestures; startCropWorkerTask reads the crop points and the current
     * angle from it.
     */
    private final GestureCropImageView mGestureCropImageView;
    /**
     * Draws the crop frame; its bounds give the crop region and the default output size.
     */
    private final OverlayView mViewOverlay;
    ImageView mRotateImageView;
    TextView mRestTextView;
    CropImageOptions mCropImageOptions;
    LinearLayout mContrlLine;
    //旋转但前是否执行完了动画
    boolean mIsAnimationEnd = true;
    //加载bitmap工具
    BitmapLoadingWorkerTask mLoadBitmapTask;
    //裁剪bitmap工具
    private WeakReference<BitmapCroppingWorkerTask> mBitmapCroppingWorkerTask;
    //加载完成的bitmap信息
    LoadImageResult mLoadImageResult = new LoadImageResult();
    /**
     * Stays null until setCropListener is called; every callback site checks it, so results are
     * dropped when no listener is set.
     */
    CropListener mCropListener;
    Context mContext;
    WaitingCircleDialog mWaitingCircleDialog;
    //裁剪框的动画
    CropImageAnimation mCropImageAnimation;
    //旋转Bitmap
    CropImageRotateAnimation mCropImageRotateAnimation;

    //监听是否can reset
    CropImageCanResetListener mCropImageCanResetListener = new CropImageCanResetListener() {
        @Override
        public void onCropImageCanReset(boolean canReset) {
            // Reset is enabled only while the image view reports a state that can be reset.
            if(canReset){
                mRestTextView.setEnabled(true);
            }else{
                mRestTextView.setEnabled(false);
            }
        }
    };


    /**
     * Posted with a delay by showRotateView, so the rotate button reappears only once the view has
     * settled.
     */
    Runnable mShowRotateViewRunnable = new Runnable() {
        @Override
        public void run() {
            mRotateImageView.setVisibility(VISIBLE);
        }
    };

    //动画监听
    Animation.AnimationListener mCropImageAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Used both for the crop-window animation and for the rotation animation.
            mViewOverlay.clearAnimation();
            showRotateView();
            // Re-arms the rotate button, which ignores clicks while this flag is false.
            mIsAnimationEnd = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    //是否隐藏旋转按钮
    CropOperationStartListener mCropOperationStartListener =  new CropOperationStartListener() {
        @Override
        public void onStartCropOperation() {
            //固定比例的时候才隐藏旋转按钮
            if(mCropImageOptions.fixedAspectRatio
                    && mRotateImageView.getVisibility() == VISIBLE){
                // With a free aspect ratio the button stays visible during the gesture.
                mRotateImageView.setVisibility(INVISIBLE);
            }
        }

        @Override
        public void onFinishCropOperation() {
            // Only a button hidden by onStartCropOperation is brought back, and that happens after
            // the delay in showRotateView.
            if(mRotateImageView.getVisibility() == INVISIBLE){
                showRotateView();
            }
        }
    };


    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        // Inflates into this FrameLayout, so the findViewById calls below resolve the layout's own
        // children.
        LayoutInflater.from(context).inflate(R.layout.crop_view,this);

        mGestureCropImageView = findViewById(R.id.image_view_crop);
        mViewOverlay = findViewById(R.id.view_overlay);
        mRotateImageView = findViewById(R.id.iv_rotate);
        mRestTextView = findViewById(R.id.tv_reset);
        mContrlLine = findViewById(R.id.ll_contrl);
        // The dialog can be cancelled. Dismissing it does not cancel a running load or crop task.
        mWaitingCircleDialog = new WaitingCircleDialog
                .Builder()
                .setCancelable(true)
                .setContext(context)
                .build();

        initListener();

        //截图方框的初始配置；
        OverlaySettingOptions tempOptions = new OverlaySettingOptions();

        // Uses system display metrics rather than the context's, so a density override on the
        // context does not apply here.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // At density 2.0, 42dp gives 84 px for the smallest crop window side.
        tempOptions.minCropWindowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, metrics);
        tempOptions.minCropWindowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, metrics);
        // At density 2.0, 24dp gives 48 px for the touch radius and 3dp gives 6 px for the snap
        // radius.
        tempOptions.touchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, metrics);
        tempOptions.snapRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);

        mViewOverlay.setInitialAttributeValues(tempOptions);

    }

    private void initListener(){

        mRestTextView.setOnClickListener(this);//重置按钮的监听
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);

        mViewOverlay.setCropOperationStartListener(mCropOperationStartListener);
        mGestureCropImageView.setCropOperationStartListener(mCropOperationStartListener);
        //裁剪之后是否能够重置的监听
        mGestureCropImageView.setCropImageCanResetListener(mCropImageCanResetListener);

        mViewOverlay.setOverlayViewChangeListener(new OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                // Keeps the image view's crop rect in step with every overlay update.
                mGestureCropImageView.setCropRect(cropRect);

            }
        });

        //设置裁剪之后自动放大后的监听
        mViewOverlay.setCropWindowChangeListener(new CropWindowChangeListener() {
            @Override
            public void onCropWindowChanged(RectF cropRect) {

                // Builds a new animation on every window change, taking the overlay and the image
                // view as its targets.
                mCropImageAnimation = new CropImageAnimation(cropRect, mViewOverlay, mGestureCropImageView);
                mCropImageAnimation.setDuration(500);
                mCropImageAnimation.setAnimationListener(mCropImageAnimationListener);
                mViewOverlay.startAnimation(mCropImageAnimation);

            }
        });

        mRotateImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second rotation until the listener's onAnimationEnd resets the flag, so
                // quick taps cannot stack rotations.
                if(mIsAnimationEnd){
                    mCropImageRotateAnimation = new CropImageRotateAnimation(mGestureCropImageView);
                    // Each tap rotates by -90 degrees.
                    mCropImageRotateAnimation.setAngle(-90);
                    mCropImageRotateAnimation.setAnimationListener(mCropImageAnimationListener);
                    mIsAnimationEnd = false;
                    mGestureCropImageView.startAnimation(mCropImageRotateAnimation);
                }
            }
        });
    }

    /**
     * 设置裁剪框的属性
     */
    public void setCropImageOptions(CropImageOptions options){
        // These options are kept and later changed in place, including the aspect fallback.
        this.mCropImageOptions = options;

        //如果设置了固定长宽比，而长宽比不存在，则重置初始长宽比为 1,1
        if(options.fixedAspectRatio && (options.aspectX == 0 || options.aspectY == 0)){
            // For example, aspectX 4 with aspectY 0 becomes 1:1, so the overlay's target ratio is
            // 1.0.
            options.aspectX = options.aspectY = 1;
        }

        //设置部分属性
        if(options.fixedAspectRatio) mViewOverlay.setTargetAspectRatio(options.aspectX/(float) options.aspectY);

        //选择图片的同时初始化宽高比例
        mViewOverlay.setFixedAspectRatio(options.fixedAspectRatio);

    }

    /**
     * 子线程加载bitmap显示到裁剪imageview中
     */
    public void startLoadBitmap(Uri imageUri){
        // Shows the dialog and hides the control row until doneLoadBitmap runs.
        showLoading();
        // Passes this view to the task so it can call doneLoadBitmap when loading ends.
        mLoadBitmapTask = new BitmapLoadingWorkerTask(this);
        mLoadBitmapTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageUri);
    }

    /**
     * 加载bitmap完毕，设置到裁剪框中
     */
    public void  doneLoadBitmap(LoadImageResult loadResult){

        hideLoading();
        // Stored even when loading fails, so a null bitmap later keeps startCropWorkerTask from
        // doing anything.
        this.mLoadImageResult = loadResult;
        if(loadResult.bitmap != null){
            mGestureCropImageView.setImageBitmap(loadResult.bitmap);
            // The overlay is made visible only after a bitmap loads.
            mViewOverlay.setVisibility(VISIBLE);
        }else{
            if(mCropListener != null){
                mCropListener.onLoadImageFail(loadResult.uri, loadResult.exception);
            }
        }


    }


    @Override
    public void onClick(View v) {

        // Views are told apart by id, because one listener serves cancel, reset and finish.
        if(v.getId() == R.id.tv_cancle){
            if(mCropListener != null){
                mCropListener.onCancle();
            }

        }else if(v.getId() == R.id.tv_reset){
            mGestureCropImageView.reset();
        }
        else if(v.getId() == R.id.tv_finish){
            startCropWorkerTask();
        }

    }

    private void showRotateView(){
        // Removing first keeps only one pending show, so repeated calls restart the 500 ms delay
        // and do not stack it.
        removeCallbacks(mShowRotateViewRunnable);
        postDelayed(mShowRotateViewRunnable,500);
    }

    private void startCropWorkerTask(){
        //如果是有效的bitmap才执行裁剪
        if (mLoadImageResult.bitmap != null) {

            // Stops running crop-window or rotation animations before the crop points are read.
            mViewOverlay.clearAnimation();
            mGestureCropImageView.clearAnimation();

            // Cancels any unfinished crop, so the newest request is the one that reports back.
            BitmapCroppingWorkerTask currentTask =  mBitmapCroppingWorkerTask != null ? mBitmapCroppingWorkerTask.get() : null;
            if (currentTask != null) {
                currentTask.cancel(true);
            }

            // 获取裁剪点的数据  裁剪点数据是图片裁剪框在父框的位置get之后进行的映射
            GestureCropImageView gestureCropImageView = mGestureCropImageView;

            // Maps the overlay bounds through the image rect and the sample size the bitmap was
            // loaded at into crop points.
            float[] cropPoints = gestureCropImageView.getCropPoints(gestureCropImageView.getImageRectF(mViewOverlay.getBounds()),
                    mLoadImageResult.loadSampleSize);

            // 如果没有设置输出尺寸，则用裁剪框尺寸
            int outputWidth = mCropImageOptions.outputWidth;
            int outputHeight = mCropImageOptions.outputHeight;
            // Example: with outputWidth 0 and a frame of 600.4 by 400.9, the int casts give an
            // output of 600 by 400. When outputWidth is positive, both configured values are used
            // as they are.
            if (outputWidth <= 0) {
                outputWidth = (int) mViewOverlay.getBounds().width();
                // Each side takes the matching frame side. This stays local, so later crops use
                // the frame they have then.
                outputHeight = (int) mViewOverlay.getBounds().height();
            }

            // 执行裁剪Bitmap工具
            mBitmapCroppingWorkerTask = new WeakReference(new BitmapCroppingWorkerTask(this,
                    mCropImageOptions.imageUri,
                    cropPoints,
                    (int) gestureCropImageView.getCurrentAngle(),
                    mCropImageOptions.fixedAspectRatio,
                    mCropImageOptions.aspectX,
                    mCropImageOptions.aspectY,
                    outputWidth,
                    outputHeight,
                    mLoadImageResult.orgWidth,
                    mLoadImageResult.orgHeight,
                    mCropImageOptions.outputUri,
                    mCropImageOptions.outputCompressFormat,
                    100));

            // The new task is kept only through a weak reference. The cast on getCurrentAngle
            // truncates, so 45.7 degrees is sent as 45. Quality is fixed at 100.
            mBitmapCroppingWorkerTask.get().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            showLoading();
        }

    }

    /**
     * Called with the cropping task's result. Only the result's uri is reported, never its bitmap.
     */
    public void onImageCroppingAsyncComplete(BitmapCroppingWorkerTask.Result result) {

        // Clearing the reference means a later detach or finish click has no finished task to
        // cancel.
        mBitmapCroppingWorkerTask = null;
        hideLoading();

        if(mCropListener != null){
            if (result == null){
                // A null result is still reported as a failure, paired with the source uri.
                Exception exception = new Exception("未知错误");
                mCropListener.onFinishCrop(new CropResult(mLoadImageResult.uri,null,exception));
                return;
            }

            if(result.bitmap != null){
                mCropListener.onFinishCrop(new CropResult(mLoadImageResult.uri,result.uri));
                // The bitmap is recycled once the listener returns, because only its saved uri is
                // passed on.
                result.bitmap.recycle();
                result.bitmap = null;
            }else{
                mCropListener.onFinishCrop(new CropResult(mLoadImageResult.uri,result.uri,result.error));
            }
        }
    }

    public void setCropListener(CropListener cropListener){
        this.mCropListener = cropListener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancels both background tasks, so neither calls back into a detached view.
        if(mLoadBitmapTask != null){
            mLoadBitmapTask.cancel(true);
        }

        BitmapCroppingWorkerTask currentTask =  mBitmapCroppingWorkerTask != null ? mBitmapCroppingWorkerTask.get() : null;
        if (currentTask != null) {
            currentTask.cancel(true);
        }

        // Frees the loaded bitmap. The field then becomes null, so finish does nothing until a new
        // image loads.
        if(mLoadImageResult != null && mLoadImageResult.bitmap != null){
            mLoadImageResult.bitmap.recycle();
            mLoadImageResult.bitmap = null;
        }
    }

    private void showControlLine(){
        mContrlLine.setVisibility(VISIBLE);
    }

    private void hideControlLine(){
        mContrlLine.setVisibility(GONE);
    }

    private void showLoading(){
        // Guarded so repeated calls do not show the dialog twice. The control row is hidden while
        // the dialog shows, so cancel, reset and finish cannot be pressed during work.
        if(!mWaitingCircleDialog.isShowing()){
            mWaitingCircleDialog.show();
        }
        hideControlLine();
    }

    private void hideLoading(){
        // Mirrors showLoading: the dialog is dismissed only if it is showing, and the control row
        // comes back.
        if(mWaitingCircleDialog.isShowing()){
            mWaitingCircleDialog.dismiss();
        }
        showControlLine();
    }

}
