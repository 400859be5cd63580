package com.dallalix.widget.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dallalix.widget.R;
import com.dallalix.widget.crop.callback.CropOperationStartListener;
import com.dallalix.widget.crop.callback.CropWindowChangeListener;
import com.dallalix.widget.crop.callback.OverlayViewChangeListener;
import com.dallalix.widget.crop.model.OverlaySettingOptions;
import com.dallalix.widget.crop.util.CropWindowHandler;
import com.dallalix.widget.crop.util.CropWindowMoveHandler;

/**
 * 说明：裁剪图片蒙层界面
 */
public class OverlayView extends View {

    /**
     * Image snap radius
     */
    private float mSnapRadius;


    /**
     * The radius from the touch point to the center of the crop window
     * in which to accept a crop window touch as a resize request
     * (resize radius + crop window border stroke width (both sides)).
     */
    private float mTouchRadius;


    private final RectF mGetEdges = new RectF();

    /*获取到bitmap自身的宽高,如果是固定比例则根据比例自动适配一个*/
    RectF mOriginRect = new RectF();

    /*图片长宽比*/
    float mTargetAspectRatio = 1.0f;
    /*是否固定长宽比*/
    boolean mFixedAspectRatio = true;

    /**
     * Width and height of the view's content area (inside the padding).
     */
    protected int mThisWidth, mThisHeight;

    /**
     * Is this the first layout of the view. If so we need to set the crop window to initial rect
     */
    private boolean mShouldSetupCropBounds = true;

    private Paint mGuidelinePaint;
    private Paint mBorderPaint;
    private Paint mBorderCornerPaint;

    /**
     * The length of the corners of the border rectangle.
     */
    private float mBorderCornerLength;

    /**
     * The color of the background dimmed area around the cropping rect.
     */
    int mDimmedColor;
    private final CropWindowHandler mCropWindowHandler = new CropWindowHandler();
    Context mContext;
    OverlayViewChangeListener mOverlayViewChangeListener;
    CropWindowChangeListener mCropWindowChangeListener;
    CropOperationStartListener mCropOperationStartListener;
    CropWindowMoveHandler mMoveHandler;
    /**
     * Created with the constructing thread's looper, so the delayed reset runs on that thread.
     */
    Handler mHandler = new Handler();

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OverlayView(Context context) {
        this(context, null);
        init(context);
    }

    /**
     * Takes effect only at the next changed layout, and only when the ratio is fixed.
     */
    public void setTargetAspectRatio(float aspectRatio) {
        mTargetAspectRatio = aspectRatio;
    }


    public void setFixedAspectRatio(boolean fixAspectRatio) {
        mFixedAspectRatio = fixAspectRatio;
    }

    private void init(Context context) {
        this.mContext = context;
        mDimmedColor = context.getResources().getColor(R.color.crop_color_default_dimmed);
        mGuidelinePaint = getNewPaintOrNull(
                getResources().getDimensionPixelSize(R.dimen.crop_default_crop_grid_stoke_width),
                context.getResources().getColor(R.color.crop_color_default_crop_grid));

        mBorderPaint = getNewPaintOrNull(
                getResources().getDimensionPixelSize(R.dimen.crop_default_crop_frame_stoke_width),
                context.getResources().getColor(R.color.crop_color_default_crop_frame));

        mBorderCornerPaint = getNewPaintOrNull(getResources().getDimensionPixelSize(
                R.dimen.crop_default_crop_corner_stoke_width),
                context.getResources().getColor(R.color.crop_color_default_crop_corner));

        mBorderCornerLength = getResources().getDimensionPixelSize(R.dimen.crop_default_crop_rect_corner_touch_area_line_length);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters here: the dim layer goes first so the guidelines, border and corners are
        // drawn on top of it.
        drawDimmedLayer(canvas);
        drawGuidelines(canvas);
        drawBorders(canvas);
        drawCorners(canvas);
    }

    /**
     * On layout strict cropping window setup it requested.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are rebuilt only when size or position changed, so an unchanged relayout keeps
        // the user's crop window.
        if (changed) {
            int l = getPaddingLeft();
            int t = getPaddingTop();
            int r = getWidth() - getPaddingRight();
            int b = getHeight() - getPaddingBottom();

            mThisWidth = r - l;
            mThisHeight = b - t;

            setupOriginCropBounds();
        }
    }


    public OverlayView setOverlayViewChangeListener(OverlayViewChangeListener listener) {
        this.mOverlayViewChangeListener = listener;
        return this;
    }

    public OverlayView setCropWindowChangeListener(CropWindowChangeListener listener) {
        this.mCropWindowChangeListener = listener;
        return this;
    }

    public OverlayView setCropOperationStartListener(CropOperationStartListener listener) {
        this.mCropOperationStartListener = listener;
        return this;
    }


    /**
     * Recomputes the origin rect on every layout change, but the crop window, its limits and the
     * listener are set up only on the first call. When the ratio is not fixed, any value from
     * setTargetAspectRatio is overwritten with 1, so the free mode always starts from a centred
     * square.
     */
    private void setupOriginCropBounds() {

        if (!mFixedAspectRatio) {
            mTargetAspectRatio = 1;
        }

        mOriginRect.set(computeRectFromRatio(mTargetAspectRatio));

        // Tells the attached ImageView to show the crop window
        if (mShouldSetupCropBounds) {
            mCropWindowHandler.setRect(mOriginRect);
            mShouldSetupCropBounds = false;
            if (!mFixedAspectRatio) {

                /* Only initialize the crop window after measure() to have width and height defined. */
                setCropWindowLimits(mThisWidth, mThisHeight);
            } else {
                /* Only initialize the crop window after measure() to have width and height defined. */
                setCropWindowLimits(mOriginRect.width(), mOriginRect.height());
            }

            if (mOverlayViewChangeListener != null) {
                mOverlayViewChangeListener.onCropRectUpdated(new RectF(mOriginRect));
            }
        }
    }


    /**
     * Fits the largest rect of the given width/height ratio into the content area and centres it
     * on the short axis, with padding added back. For a 1000x800 content area and ratio 1, the
     * height of 1000 exceeds 800, so the rect is 800x800 with left 100. With ratio 2 it is
     * 1000x500 with top 150. The ratio must be above zero.
     */
    private RectF computeRectFromRatio(float aspectRatio) {
        RectF cropRect = new RectF();
        int imageSpecW = mThisWidth;
        int imageSpecH = (int) (imageSpecW / aspectRatio);
        if (imageSpecH > mThisHeight) {
            imageSpecH = mThisHeight;
            imageSpecW = (int) (imageSpecH * aspectRatio);

            int l = (mThisWidth - imageSpecW) / 2;
            cropRect.set(l + getPaddingLeft(), getPaddingTop(),
                    l + imageSpecW + getPaddingLeft(), imageSpecH + getPaddingTop());
        } else {
            int t = (mThisHeight - imageSpecH) / 2;
            cropRect.set(getPaddingLeft(), t + getPaddingTop(),
                    mThisWidth + getPaddingLeft(), t + imageSpecH + getPaddingTop());
        }
        return cropRect;
    }

    public void updateBounds(RectF bounds) {
        mCropWindowHandler.setRect(bounds);
    }

    public RectF getBounds() {
        return mCropWindowHandler.getRect();
    }

    /**
     * Returns the field itself, so changes made by a caller also move the target of the delayed
     * reset.
     */
    public RectF getOriginRect() {
        return mOriginRect;
    }

    /**
     * Draw dimmed layer around the crop area.
     */
    protected void drawDimmedLayer(Canvas canvas) {
        // The DIFFERENCE clip paints only outside the crop rect. Save and restore keep that clip
        // from hiding the lines drawn after it.
        canvas.save();
        canvas.clipRect(mCropWindowHandler.getRect(), Region.Op.DIFFERENCE);
        canvas.drawColor(mDimmedColor);
        canvas.restore();
    }

    /**
     * Draw 2 vertical and 2 horizontal guidelines inside the cropping area to split it into thirds.
     */
    protected void drawGuidelines(Canvas canvas) {
        final float sw = (mBorderPaint != null) ? mBorderPaint.getStrokeWidth() : 0;
        final RectF bounds = mCropWindowHandler.getRect();
        // Insets by the full border stroke so the thirds split the area inside the border. For a
        // width of 300 after the inset, the vertical lines sit at left + 100 and right - 100.
        bounds.inset(sw, sw);

        final float oneThirdCropWidth = bounds.width() / 3;
        final float oneThirdCropHeight = bounds.height() / 3;

        // Draw vertical guidelines.
        final float x1 = bounds.left + oneThirdCropWidth;
        final float x2 = bounds.right - oneThirdCropWidth;

        canvas.drawLine(x1, bounds.top, x1, bounds.bottom, mGuidelinePaint);
        canvas.drawLine(x2, bounds.top, x2, bounds.bottom, mGuidelinePaint);

        // Draw horizontal guidelines.
        final float y1 = bounds.top + oneThirdCropHeight;
        final float y2 = bounds.bottom - oneThirdCropHeight;

        canvas.drawLine(bounds.left, y1, bounds.right, y1, mGuidelinePaint);
        canvas.drawLine(bounds.left, y2, bounds.right, y2, mGuidelinePaint);
    }

    /**
     * Draw borders of the crop area.
     */
    private void drawBorders(Canvas canvas) {
        if (mBorderPaint != null) {
            final float w = mBorderPaint.getStrokeWidth();
            RectF bounds = mCropWindowHandler.getRect();
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the crop rect.
            bounds.inset(w / 2, w / 2);
            canvas.drawRect(bounds, mBorderPaint);
        }
    }

    private void drawCorners(Canvas canvas) {
        if (mBorderCornerPaint != null) {

            // Get the border stroke width to know the crop rect size (rect is inside the border).
            final float w = mBorderPaint != null ? mBorderPaint.getStrokeWidth() : 0;

            // Get the corner stroke width to draw in the correct rect (Rect is in middle of the
            // corner).
            final float cw = mBorderCornerPaint.getStrokeWidth();

            // The radius is correct only for corners inside the crop area.
            final RectF bounds = mCropWindowHandler.getRect();
            // After this inset, each corner line is offset outward by half the corner stroke. Its
            // stroke then spans from bounds - cw to bounds, and it starts at bounds - cw so the
            // two arms meet flush.
            bounds.inset(w, w);

            // Half of the corner stroke width
            final float circleRadius = (cw / 2);

            // Top-left
            // |‾
            // ‾
            canvas.drawLine(bounds.left - circleRadius, bounds.top - cw, bounds.left - circleRadius, bounds.top - cw + mBorderCornerLength, mBorderCornerPaint);
            canvas.drawLine(bounds.left - cw, bounds.top - circleRadius, bounds.left - cw + mBorderCornerLength, bounds.top - circleRadius, mBorderCornerPaint);

            // Top-right
            //   ‾|
            // ‾
            canvas.drawLine(bounds.right + circleRadius, bounds.top - cw, bounds.right + circleRadius, bounds.top + -cw + mBorderCornerLength, mBorderCornerPaint);
            canvas.drawLine(bounds.right + cw, bounds.top - circleRadius, bounds.right + cw - mBorderCornerLength, bounds.top - circleRadius, mBorderCornerPaint);

            // Bottom-left
            // |
            // _
            canvas.drawLine(bounds.left - circleRadius, bounds.bottom + cw, bounds.left - circleRadius, bounds.bottom + cw - mBorderCornerLength, mBorderCornerPaint);
            canvas.drawLine(bounds.left - cw, bounds.bottom + circleRadius, bounds.left - cw + mBorderCornerLength, bounds.bottom + circleRadius, mBorderCornerPaint);

            // Bottom-right
            //  |
            //_
            canvas.drawLine(bounds.right + circleRadius, bounds.bottom + cw, bounds.right + circleRadius, bounds.bottom + cw - mBorderCornerLength, mBorderCornerPaint);
            canvas.drawLine(bounds.right + cw, bounds.bottom + circleRadius, bounds.right + cw - mBorderCornerLength, bounds.bottom + circleRadius, mBorderCornerPaint);

        }
    }

    /**
     * A thickness of zero or less yields null, and the border and corner drawing skip a null
     * paint.
     */
    private static Paint getNewPaintOrNull(float thickness, int color) {
        if (thickness > 0) {
            Paint widgetPaint = new Paint();
            widgetPaint.setColor(color);
            widgetPaint.setStrokeWidth(thickness);
            widgetPaint.setStyle(Paint.Style.STROKE);
            widgetPaint.setAntiAlias(true);
            return widgetPaint;
        } else {
            return null;
        }
    }


    /**
     * Set the initial attributes of the crop window.
     */
    public void setInitialAttributeValues(OverlaySettingOptions settingOptions) {

        mCropWindowHandler.setInitialAttributeValues(settingOptions);

        // Must be called before touch handling. Otherwise both radii stay 0, and the handle hit
        // test and snapping run with no tolerance.
        this.mTouchRadius = settingOptions.touchRadius;
        this.mSnapRadius = settingOptions.snapRadius;

    }

    private void setCropWindowLimits(float maxWidth, float maxHeight) {
        mCropWindowHandler.setCropWindowLimits(maxWidth, maxHeight);

    }

    ////////// Touch Events ////////////

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning false when no handle is hit means the view gets no further events
                    // of this gesture.
                    return onActionDown(event.getX(), event.getY());
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    onActionUp();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    onActionMove(event.getX(), event.getY());
                    // Stops a scrolling parent from taking over the drag. UP and CANCEL hand
                    // interception back.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;

                default:
                    return false;
            }
        } else {
            return false;
        }
    }


    /**
     * On press started, determine the move type to perform and start listen to moves.
     */
    boolean onActionDown(float x, float y) {
        mMoveHandler = mCropWindowHandler.getMoveHandler(x, y, mTouchRadius);

        if (mMoveHandler != null) {
            // A drag that starts before the delayed reset runs must not be snapped back when that
            // reset fires.
            mHandler.removeCallbacks(mResetOriginBounds);
            return true;
        }

        return false;
    }

    /**
     * Handle move using the move type determine on start of the move.
     */
    void onActionMove(float x, float y) {
        if (mMoveHandler != null) {
            // Called on every move event, not once per drag.
            if (mCropOperationStartListener != null) {
                mCropOperationStartListener.onStartCropOperation(); // 通知要开始裁剪操作延迟执行恢复动画操作
            }

            float snapRadius = mSnapRadius;
            // The move handler gets a copy, so it can clamp against the origin bounds without
            // changing mOriginRect.
            final RectF originRect = new RectF(mOriginRect);

            RectF rect = mCropWindowHandler.getRect();
            mMoveHandler.move(rect, x, y, originRect,
                    originRect.right,
                    originRect.bottom,
                    snapRadius, mFixedAspectRatio, mTargetAspectRatio);
            mCropWindowHandler.setRect(rect);

            invalidate();

        }
    }

    /**
     * Mark the crop window move that got handles as released.
     */
    void onActionUp() {
        if (mMoveHandler != null) {
            mMoveHandler = null;
            invalidate();
            // Schedules the reset to the origin rect 800 ms after release. A new press that hits a
            // handle cancels it in onActionDown.
            mHandler.postDelayed(mResetOriginBounds, 800L);

        }
    }

    /**
     * Fires only in fixed-ratio mode, and hands the listener the live mOriginRect field rather
     * than a copy.
     */
    Runnable mResetOriginBounds = new Runnable() {
        @Override
        public void run() {
            if (mCropWindowChangeListener != null && mFixedAspectRatio) {
                mCropWindowChangeListener.onCropWindowChanged(mOriginRect);
            }
        }
    };

}
