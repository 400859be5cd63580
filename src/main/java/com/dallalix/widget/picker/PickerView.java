/*
 * A vertical wheel picker that draws a list of options, highlights whichever option crosses a
 * fixed selection band, and reports the index that settles there. The constructors load style
 * attributes into an attribute bean, configure the paints, then create a Scroller and a
 * GestureDetector. setOptionData resets the pixel offset totalScrollY, onMeasure fixes the height
 * and the band rectangle, and onDraw turns totalScrollY into the indices to paint, while drawItem
 * records the index inside the band as mSelectedItem. Finger moves change totalScrollY directly;
 * release or fling starts a Scroller run that snaps to a whole item, and computeScroll notifies
 * the listener once that run ends.
 */
package com.dallalix.widget.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.dallalix.widget.R;
import com.dallalix.widget.picker.bean.OptionsPickerAttrBean;
import com.dallalix.widget.picker.interfaces.IPickerViewData;
import com.dallalix.widget.picker.listener.OnOptionSelectListener;
import com.dallalix.widget.picker.util.AttrUtil;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {

    /**
     * Entries are either IPickerViewData (text plus optional mark) or any object shown through
     * toString; null entries draw as empty text.
     */
    private List mItemList = new ArrayList<>(0);
    /**
     * Replaced in initViewStyle by the height from the attribute bean; every row and scroll step
     * uses this value.
     */
    private float itemHeight = 120f;
    /**
     * The selection band in view coordinates, one row tall at row mSelectedPosition, set in
     * onMeasure.
     */
    private RectF mSelectedRect = new RectF();
    private Paint mPaintUnSelectedText = new Paint();
    private Paint mPaintSelectedText = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
    private Paint mPaintMarkText = new Paint();
    private Drawable mSelectedBg;

    private Typeface typeface = Typeface.MONOSPACE;
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Scroll bounds used when not looping: 0 puts item 0 in the band and mMintop puts the last
     * item there.
     */
    private float maxBottom;
    private float mMintop;
    /**
     * Height of a fixed two-character sample plus 2, used to place a text box of this height
     * centered in each row when deciding which paint applies.
     */
    private int maxTextHeight;
    /**
     * Widest option (text, plus mark and a 33 px gap), used to give all options one shared left
     * edge under LEFT text and CENTER layout gravity.
     */
    private int mMaxTextWith;

    /**
     * Zero-based row of the band from the top: 2 when more than four rows are shown, otherwise 1.
     */
    private int mSelectedPosition = 1;

    private float previousY;
    private long startTime;
    /**
     * Scroll offset in pixels; item i sits exactly in the band when totalScrollY equals -i *
     * itemHeight, so negative values bring later items up.
     */
    private float totalScrollY;
    private GestureDetector mGestureDetector = null;
    private Scroller mScroller;
    /**
     * Set while the Scroller is running so computeScroll notifies the listener exactly once after
     * the run ends.
     */
    private boolean mScrollFlag = false;
    /**
     * Written only by drawItem, so it reflects what was last drawn inside the band, not just what
     * was requested.
     */
    private int mSelectedItem = 0;
    /**
     * Top of the band; at offset 0, item 0 is drawn at this y.
     */
    private int mBaseY = 0;
    private boolean mIsLoop = false;
    /**
     * Width minus horizontal padding; option text is shrunk until it fits this width.
     */
    private int mRealWidth;
    /**
     * 固定的宽度的标准数据，设置后 onMeasure 中用它代替 measureMaxTextWidth()
     */
    private IPickerViewData mFixedStandardDataForWidth;
    /**
     * 用户设置的可见的总行数
     */
    private Integer mVisibleItemCout = null;
    /**
     * 可见行数的最大值
     */
    private int mMaxVisibleItemCount = 5;
    private OptionTextGravity mOptionTextGravity = OptionTextGravity.CENTER;
    private OptionTextGravity mOptionLayoutGravity = OptionTextGravity.CENTER;
    //attr
    private OptionsPickerAttrBean mCustomUiBean;
    private OptionsPickerAttrBean mDefaultUiBean = new OptionsPickerAttrBean();

    private OnOptionSelectListener mOnOptionSelectListener;
    private OnSelectedItemRectChangeListener mOnSelectedItemRectChangeListener;

    /*当前绘制的 item 的矩形*/
    private RectF mItemRect = new RectF();

    /**
     * Only FLING and DAGGLE trigger snapping in smoothScroll; CLICK starts no animation.
     */
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Order matters: handleStyle must fill mCustomUiBean before initViewStyle reads colors, sizes
     * and gravities from it.
     */
    private void init(AttributeSet attrs) {
        handleStyle(attrs);
        initViewStyle();
        mScroller = new Scroller(getContext());
        mGestureDetector = new GestureDetector(getContext(), new WheelViewGestureListener());
    }

    /**
     * Without XML attributes the custom bean is the same object as the default bean, so later
     * style changes go through that one object.
     */
    private void handleStyle(AttributeSet attrs) {
        AttrUtil.makeDefaultOptionsPickerAttrBean(mDefaultUiBean, getResources());

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OptionsPicker);
            mCustomUiBean = new OptionsPickerAttrBean();
            AttrUtil.obtainAttrsForOptionsPicker(typedArray, mCustomUiBean, mDefaultUiBean);
            typedArray.recycle();
        } else {
            mCustomUiBean = mDefaultUiBean;
        }

    }

    private void initViewStyle() {
        mSelectedBg = mCustomUiBean.getOptionSelectedBg();
        itemHeight = mCustomUiBean.getOptionHeight();
        // The int-taking valueOf below maps stored ordinals to gravities and throws for values
        // outside the enum.
        mOptionTextGravity = OptionTextGravity.valueOf(mCustomUiBean.getOptionTextGravity());
        mOptionLayoutGravity = OptionTextGravity.valueOf(mCustomUiBean.getOptionLayoutGravity());

        initPaints();

    }

    /**
     * All three paints align left because x positions are computed in getTextAndMarkBaseX; the
     * text height is remeasured last since it depends on the selected paint's new size.
     */
    private void initPaints() {
        mPaintUnSelectedText.setColor(mCustomUiBean.getUnSelectedTextColor());
        mPaintUnSelectedText.setTextSize(mCustomUiBean.getUnSelectedTextSize());
        mPaintUnSelectedText.setAntiAlias(true);
        mPaintUnSelectedText.setTypeface(typeface);
        mPaintUnSelectedText.setTextAlign(Paint.Align.LEFT);


        mPaintSelectedText.setColor(mCustomUiBean.getSelectedTextColor());
        mPaintSelectedText.setTextSize(mCustomUiBean.getSelectedTextSize());
        mPaintSelectedText.setAntiAlias(true);
        mPaintSelectedText.setTypeface(typeface);
        mPaintSelectedText.setTextAlign(Paint.Align.LEFT);


        mPaintMarkText.setColor(getResources().getColor(R.color.lib_wheelview_textcolor_mark));
        mPaintMarkText.setTextSize(getResources().getDimension(R.dimen.lib_wheelview_text_mark));
        mPaintMarkText.setAntiAlias(true);
        mPaintMarkText.setTypeface(typeface);
        mPaintMarkText.setTextAlign(Paint.Align.LEFT);

        measureTextWidthHeight();
    }

    /**
     * 通过style 的形式对 UI 进行全面的设置
     *
     * @param resId
     */
    public PickerView setStyle(int resId) {
        // Applies the style resource over the current bean, then reloads the item height,
        // gravities and paints.
        mCustomUiBean = AttrUtil.obtainStyleForOptionsPicker(getContext(), resId, mCustomUiBean);
        initViewStyle();
        return this;
    }


    /**
     * 设置用于测量宽度的标准数据，设置后 measure 时不再遍历所有选项来求最大宽度
     */
    public void setFixedWidthStandardData(IPickerViewData standardData) {
        mFixedStandardDataForWidth = standardData;
    }

    /**
     * Copies the given items into the view's own list, resets the offset so item 0 is in the band,
     * and recomputes the bounds with the current itemHeight.
     */
    public void setOptionData(List newList) {
        if (newList == null) {
            mItemList.clear();
        } else {
            mItemList.clear();
            mItemList.addAll(newList);
        }

        // Example: 6 items at itemHeight 120 give mMintop -600; an empty list gives +120.
        mMintop = -(mItemList.size() - 1) * itemHeight;
        maxBottom = 0;
        mSelectedItem = 0;
        totalScrollY = 0;
        makeSelectedItemPositon();
        requestLayout();
        invalidate();
    }

    /**
     * 根据 item 的数量来决定在哪个索引位置
     */
    private void makeSelectedItemPositon() {
        // Uses the visible count if one was set, else the list size; both it and the maximum must
        // exceed 4 for the band to sit on row 2, the middle of five rows.
        int itemCount = mVisibleItemCout == null ? mItemList.size() : mVisibleItemCout;
        if (itemCount > 4 && mMaxVisibleItemCount > 4) {
            mSelectedPosition = 2;
        } else {
            mSelectedPosition = 1;
        }
    }

    public void setVisibleItemCount(int cout) {
        this.mVisibleItemCout = cout;
        makeSelectedItemPositon();
        requestLayout();
        invalidate();
    }

    public void setMaxVisibleItemCount(int cout) {
        this.mMaxVisibleItemCount = cout;
        makeSelectedItemPositon();
        requestLayout();
        invalidate();
    }

    public PickerView setOptionTextGravity(OptionTextGravity gravity) {
        mOptionTextGravity = gravity;
        return this;
    }


    public PickerView setIsLoop(boolean isLoop) {
        this.mIsLoop = isLoop;
        return this;
    }

    // 选项size 0 ~ size-1
    public void setSelectedOptionIndex(int index) {

        // Indices outside the list are ignored; valid ones jump without animation, so no listener
        // call follows.
        if (index < 0 || index > mItemList.size() - 1) {
            return;
        }
        mSelectedItem = index;
        totalScrollY = -index * itemHeight;
        invalidate();
    }

    public void setSelectedOptionBg(Drawable bg) {
        mSelectedBg = bg;
    }

    public PickerView setOnOptionSelectListener(OnOptionSelectListener listener) {
        mOnOptionSelectListener = listener;
        return this;
    }

    public PickerView setOnSelectedItemRectChangeListener(OnSelectedItemRectChangeListener listener) {
        mOnSelectedItemRectChangeListener = listener;
        return this;
    }

    public int getSelectedOptionIndex() {
        return mSelectedItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width is taken from the spec size whatever its mode, and the text area is that width
        // minus padding.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mRealWidth = mWidth - getPaddingLeft() - getPaddingRight();
        float desireHeight = 0;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an exact height the band keeps its row unless fewer than five rows fit, which moves
        // it to row 1.
        if (heightMode == MeasureSpec.EXACTLY) {
            desireHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (desireHeight < itemHeight * 5) {
                mSelectedPosition = 1;
            }
        } else {
            // Otherwise the row count decides: with a maximum of 5, seven items give 5 rows, 3 or
            // 4 items give 4 rows, and 0 to 2 give 3; vertical padding is not added.
            int realItemCount = 0;
            if (mVisibleItemCout == null) {
                realItemCount = mItemList.size();
            } else {
                realItemCount = mVisibleItemCout;
            }
            if (realItemCount >= mMaxVisibleItemCount) {
                desireHeight = itemHeight * mMaxVisibleItemCount;
            } else if (realItemCount >= 3) {
                desireHeight = itemHeight * 4;
            } else {
                desireHeight = itemHeight * 3;
            }
        }

        setMeasuredDimension(mWidth, (int) desireHeight);
        mHeight = (int) desireHeight;

        // Example: band row 2 with itemHeight 120 spans y 240 to 360; the listener receives this
        // same RectF object on every measure pass.
        mSelectedRect.set(0, mSelectedPosition * itemHeight, mWidth, (mSelectedPosition + 1) * itemHeight);
        if (mOnSelectedItemRectChangeListener != null) {
            mOnSelectedItemRectChangeListener.onSelectedItemRectChange(mSelectedRect);
        }


        mBaseY = (int) mSelectedRect.top;

        // A fixed standard item avoids scanning every option each time the view is measured.
        if (mFixedStandardDataForWidth != null) {
            this.mMaxTextWith = measureFixedTextWidth(mFixedStandardDataForWidth);
        } else {
            this.mMaxTextWith = measureMaxTextWidth();
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //当item 为 1 时，关闭 loop
        boolean loop = mIsLoop;
        // A single item never loops, so it is not repeated above and below itself.
        if (mItemList.size() == 1) {
            loop = false;
        }

        // The band background is drawn before the empty check, so it shows even with no options.
        if (mSelectedBg != null) {
            mSelectedBg.setBounds((int) mSelectedRect.left, (int) mSelectedRect.top, (int) mSelectedRect.right, (int) mSelectedRect.bottom);
            mSelectedBg.draw(canvas);
        }

        if (mItemList.size() == 0) return;


        float itemTop = mBaseY;
        int selectedPostion = mSelectedPosition;

        // Java's remainder keeps the sign, so the offset is wrapped into one cycle in the same
        // direction: 5 items at 120 make a 600 px cycle, and -650 becomes -50.
        totalScrollY = totalScrollY % (itemHeight * mItemList.size());
        // An offset of exactly one pixel either way is treated as zero.
        if (Math.abs(totalScrollY) == 1) totalScrollY = 0;

        // 向下绘制时的起始索引
        int preOffset = 0;
        // 循环模式下，向上补画时跳过的 item 数
        int backOffset = 0;
        // For a negative offset, preOffset is the first index worth drawing, skipping items
        // scrolled fully above the view. Example: offset -600, itemHeight 120, band row 2 give
        // preOffset 3 and itemTop 0, which puts item 5 at y 240 in the band.
        if (totalScrollY < 0) {
            preOffset = (int) (-totalScrollY / itemHeight) - selectedPostion;
            if (preOffset < 0) {
                preOffset = 0;
            }
            itemTop = totalScrollY + mBaseY + preOffset * itemHeight;
        } else if (totalScrollY > 0) {
            if (itemTop + totalScrollY > mHeight) {
                backOffset = (int) ((itemTop + totalScrollY - mHeight) / itemHeight);
            }
            itemTop = totalScrollY + mBaseY;
        }

        // In loop mode the space above the first drawn item is filled upward with items from the
        // list end. Example: mBaseY 240, mHeight 600, itemHeight 120, offset 480 give itemTop 720,
        // backOffset 1, and the fill starts at y 480 with index size-2.
        if (loop && itemTop > 0) {
            float loopTop = itemTop - backOffset * itemHeight - itemHeight;
            int offItem = mItemList.size() - 1 - backOffset % mItemList.size();

            do {
                mItemRect.top = loopTop;
                mItemRect.left = 0;
                mItemRect.right = mWidth;
                mItemRect.bottom = mItemRect.top + itemHeight;

                drawItem(canvas, mItemRect, offItem);
                offItem--;
                if (offItem < 0) offItem = mItemList.size() - 1;
                loopTop -= itemHeight;
            } while (loopTop > -itemHeight);
        }


        // Fills downward row by row from preOffset until the view bottom, wrapping indices in loop
        // mode.
        if (itemTop <= mHeight) {
            mItemRect.top = itemTop;
            int drawOffset = 0;
            while (mItemRect.top < mHeight) {
                int realIndex = preOffset + drawOffset;
                // Returning here also ends onDraw, which is safe because the upward fill has
                // already run.
                if (realIndex > mItemList.size() - 1) {
                    if (loop) {
                        realIndex = realIndex % mItemList.size();
                    } else {
                        //超出范围跳过，不然会出现重复绘制
                        return;
                    }
                }
                mItemRect.top = itemTop + drawOffset * itemHeight;
                mItemRect.left = 0;
                mItemRect.right = mWidth;
                mItemRect.bottom = mItemRect.top + itemHeight;

                drawItem(canvas, mItemRect, realIndex);
                // 准备绘制下一个item
                drawOffset++;
            }
        }
    }

    /**
     * Chooses the paint by where a text box maxTextHeight tall, centered in the row, lies relative
     * to the band: wholly inside uses the selected paint and records the index, straddling the
     * band's bottom or top splits the row with two clips, and anything else uses the unselected
     * paint. Position is read from mItemRect, the object both callers pass.
     */
    private void drawItem(Canvas canvas, RectF rectF, int realIndex) {
        int maxWidth = mRealWidth;
        // Example: itemHeight 120 and maxTextHeight 42 give a 39 px inset above and below the text
        // box.
        float offset = (itemHeight - maxTextHeight) / 2.0f;
        float itemTop = mItemRect.top + offset;
        float itemBottom = itemTop + maxTextHeight;

        if (itemTop >= mSelectedRect.top && itemBottom <= mSelectedRect.bottom) {//在中间范围

            float[] mBaseXs = getTextAndMarkBaseX(mPaintSelectedText, getItemStr(realIndex));

            // The shrunken size is applied only for this draw and the original restored, because
            // the paint is shared by every row.
            float textSize = getSmallerTextSizeForShowAll(mPaintSelectedText, getItemStr(realIndex), maxWidth);
            float oldTSize = mPaintSelectedText.getTextSize();
            mPaintSelectedText.setTextSize(textSize);
            canvas.drawText(getItemStr(realIndex), mBaseXs[0], getTextBaseY(mItemRect.centerY()), mPaintSelectedText);
            mPaintSelectedText.setTextSize(oldTSize);
            // Only this branch writes the selection, so the index reported after scrolling is the
            // last item drawn wholly within the band.
            mSelectedItem = realIndex;

            if (!TextUtils.isEmpty(getItemMark(realIndex))) {
                canvas.drawText(getItemMark(realIndex), mBaseXs[1], getMarkTextBaseY(mItemRect.centerY()), mPaintMarkText);
            }

        } else if (itemTop >= mSelectedRect.top && itemTop < mSelectedRect.bottom) {//这个item的上下一半


            // Upper part, inside the band, drawn selected; the lower part below the band bottom is
            // drawn next with the unselected paint.
            canvas.save();
            canvas.clipRect(0, mItemRect.top, mItemRect.right, mSelectedRect.bottom);
            float[] mBaseXs = getTextAndMarkBaseX(mPaintSelectedText, getItemStr(realIndex));
            float textSize = getSmallerTextSizeForShowAll(mPaintSelectedText, getItemStr(realIndex), maxWidth);
            float oldTSize = mPaintSelectedText.getTextSize();
            mPaintSelectedText.setTextSize(textSize);
            canvas.drawText(getItemStr(realIndex), mBaseXs[0], getTextBaseY(mItemRect.centerY()), mPaintSelectedText);
            mPaintSelectedText.setTextSize(oldTSize);
            if (!TextUtils.isEmpty(getItemMark(realIndex))) {
                canvas.drawText(getItemMark(realIndex), mBaseXs[1], getMarkTextBaseY(mItemRect.centerY()), mPaintMarkText);
            }
            canvas.restore();

            canvas.save();
            canvas.clipRect(0, mSelectedRect.bottom, mItemRect.right, mItemRect.bottom);
            textSize = getSmallerTextSizeForShowAll(mPaintUnSelectedText, getItemStr(realIndex), maxWidth);
            oldTSize = mPaintUnSelectedText.getTextSize();
            mPaintUnSelectedText.setTextSize(textSize);
            mBaseXs = getTextAndMarkBaseX(mPaintUnSelectedText, getItemStr(realIndex));
            canvas.drawText(getItemStr(realIndex), mBaseXs[0], getTextBaseY(mItemRect.centerY()), mPaintUnSelectedText);
            mPaintUnSelectedText.setTextSize(oldTSize);
            if (!TextUtils.isEmpty(getItemMark(realIndex))) {
                canvas.drawText(getItemMark(realIndex), mBaseXs[1], getMarkTextBaseY(mItemRect.centerY()), mPaintMarkText);
            }
            canvas.restore();
        } else if (itemTop < mSelectedRect.top && itemBottom > mSelectedRect.top) {//这个item的上下一半


            // Mirror case: the part above the band top is drawn unselected and the part inside the
            // band is drawn selected.
            canvas.save();
            canvas.clipRect(0, mItemRect.top, mItemRect.right, mSelectedRect.top);
            float[] mBaseXs = getTextAndMarkBaseX(mPaintUnSelectedText, getItemStr(realIndex));
            float textSize = getSmallerTextSizeForShowAll(mPaintUnSelectedText, getItemStr(realIndex), maxWidth);
            float oldTSize = mPaintUnSelectedText.getTextSize();
            mPaintUnSelectedText.setTextSize(textSize);
            canvas.drawText(getItemStr(realIndex), mBaseXs[0], getTextBaseY(mItemRect.centerY()), mPaintUnSelectedText);
            mPaintUnSelectedText.setTextSize(oldTSize);
            if (!TextUtils.isEmpty(getItemMark(realIndex))) {
                canvas.drawText(getItemMark(realIndex), mBaseXs[1], getMarkTextBaseY(mItemRect.centerY()), mPaintMarkText);
            }

            canvas.restore();

            canvas.save();
            canvas.clipRect(0, mSelectedRect.top, mItemRect.right, mItemRect.bottom);
            mBaseXs = getTextAndMarkBaseX(mPaintSelectedText, getItemStr(realIndex));
            textSize = getSmallerTextSizeForShowAll(mPaintSelectedText, getItemStr(realIndex), maxWidth);
            oldTSize = mPaintSelectedText.getTextSize();
            mPaintSelectedText.setTextSize(textSize);
            canvas.drawText(getItemStr(realIndex), mBaseXs[0], getTextBaseY(mItemRect.centerY()), mPaintSelectedText);
            mPaintSelectedText.setTextSize(oldTSize);
            if (!TextUtils.isEmpty(getItemMark(realIndex))) {
                canvas.drawText(getItemMark(realIndex), mBaseXs[1], getMarkTextBaseY(mItemRect.centerY()), mPaintMarkText);
            }
            canvas.restore();
        } else {
            float[] mBaseXs = getTextAndMarkBaseX(mPaintUnSelectedText, getItemStr(realIndex));
            float textSize = getSmallerTextSizeForShowAll(mPaintUnSelectedText, getItemStr(realIndex), maxWidth);
            float oldTSize = mPaintUnSelectedText.getTextSize();
            mPaintUnSelectedText.setTextSize(textSize);
            canvas.drawText(getItemStr(realIndex), mBaseXs[0], getTextBaseY(mItemRect.centerY()), mPaintUnSelectedText);
            mPaintUnSelectedText.setTextSize(oldTSize);
            if (!TextUtils.isEmpty(getItemMark(realIndex))) {
                canvas.drawText(getItemMark(realIndex), mBaseXs[1], getMarkTextBaseY(mItemRect.centerY()), mPaintMarkText);
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean loop = mIsLoop;
        int size = mItemList.size();
        if (size == 1) {
            loop = false;
        }

        // The detector sees every event first; it returns true after a handled fling, which
        // suppresses the snap in the default branch so the fling's scroll is not replaced.
        boolean ret = mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start time separates taps from drags, and aborting stops any running
                // animation so the finger takes over; mScrollFlag stays set, so the next
                // computeScroll reports the current mSelectedItem.
                startTime = System.currentTimeMillis();
                previousY = event.getRawY();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y keeps the deltas consistent even though the view itself redraws
                // while the finger moves.
                float dy = event.getRawY() - previousY;
                previousY = event.getRawY();
                float nextY = totalScrollY + dy;
                boolean mCanScroll = true;
                // Outside loop mode a move that would cross a bound in its own direction is
                // dropped whole rather than clamped, so the offset can stop short of the bound by
                // less than one move.
                if (!loop && (nextY < mMintop && dy < 0 || nextY > maxBottom && dy > 0)) {
                    mCanScroll = false;
                }

                if (mCanScroll) {
                    totalScrollY = nextY;
                }

                if (mCanScroll) {
                    invalidate();
                }
                break;
            default:
                if (!ret) {// 手势事件
                    // Covers up, cancel and any other action: contacts longer than 120 ms snap to
                    // the nearest item, and shorter ones snap only if the offset is between items,
                    // since CLICK does nothing.
                    if (System.currentTimeMillis() - startTime > 120) {//拖动事件
                        smoothScroll(ACTION.DAGGLE);
                    } else {
                        smoothScroll(totalScrollY % itemHeight != 0 ? ACTION.DAGGLE : ACTION.CLICK);// 点击事件
                        float y = event.getY();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Snaps to the nearest whole item. Example with itemHeight 120: offset -190 gives -70, then
     * 50, which is not more than 60, so the Scroller moves -50 to -240 (item 2).
     */
    private void smoothScroll(ACTION action) {//处理滚动
        int lineItem;

        if (action == ACTION.FLING || action == ACTION.DAGGLE) {
            // Adding itemHeight before the second remainder turns a negative remainder into 0 up
            // to itemHeight, so one rule covers both scroll directions.
            lineItem = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);//0<= lineItem < item height
            if (lineItem > itemHeight / 2.0f) {
                lineItem = (int) (itemHeight - lineItem);
            } else {
                lineItem = -lineItem;
            }
            mScroller.startScroll(0, (int) totalScrollY, 0, lineItem);
            invalidate();
        }

    }

    /**
     * Scrolls the options by the given distance
     *
     * @param dy scroll distance
     */
    public void smoothScrollFling(int dy) {
        // Animates from the current offset by dy pixels with no bounds or snapping of its own;
        // callers must adjust dy first.
        mScroller.startScroll(0, (int) totalScrollY, 0, dy);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame copies the Scroller position into totalScrollY and redraws; the first frame
        // after it finishes fires the selection callback.
        if (mScroller.computeScrollOffset()) {//滚动未结束
            mScrollFlag = true;
            totalScrollY = mScroller.getCurrY();
            invalidate();
        } else if (mScrollFlag) {
            mScrollFlag = false;
            callOnItemSelectedListener();
        }
    }

    /**
     * Returns the baseline that centers the font's top-to-bottom box on centerY, always using the
     * selected paint's metrics. Example: top -40 and bottom 10 give 50/2 - 10 = 15, so the
     * baseline is centerY + 15.
     */
    protected float getTextBaseY(float centerY) {
        Paint.FontMetrics fm = mPaintSelectedText.getFontMetrics();
        float distance = (fm.bottom - fm.top) / 2 - fm.bottom;
        return centerY + distance;
    }

    protected float getMarkTextBaseY(float centerY) {
        Paint.FontMetrics fm = mPaintMarkText.getFontMetrics();
        float distance = (fm.bottom - fm.top) / 2 - fm.bottom;
        return centerY + distance;
    }

    /**
     * Returns the text x in slot 0 and the mark x in slot 1, 33 px past the text bounds measured
     * with the paint's current size. CENTER centers each string on its own, with integer halving,
     * falling back to the left padding when it is too wide; LEFT uses the shared edge from
     * mMaxTextWith or the padding.
     */
    protected float[] getTextAndMarkBaseX(Paint paint, String str) {
        float[] loc = new float[2];
        Rect tempRect = new Rect();
        paint.getTextBounds(str, 0, str.length(), tempRect);

        if (mOptionTextGravity == OptionTextGravity.CENTER) {
            if (tempRect.width() > mRealWidth) {
                loc[0] = getPaddingLeft();
            } else {
                loc[0] = getPaddingLeft() + (mRealWidth - tempRect.width()) / 2;
            }

        } else if (mOptionTextGravity == OptionTextGravity.LEFT) {
            if (mOptionLayoutGravity == OptionTextGravity.CENTER) {
                loc[0] = getPaddingLeft() + (mRealWidth - mMaxTextWith) / 2;
            } else if (mOptionLayoutGravity == OptionTextGravity.LEFT) {
                loc[0] = getPaddingLeft();
            }
        }
        loc[1] = loc[0] + tempRect.width() + 33;

        return loc;
    }

    /**
     * Uses the selected paint, so it must run after that paint's size is set.
     */
    private void measureTextWidthHeight() {
        Rect rect = new Rect();
        mPaintSelectedText.getTextBounds("星期", 0, 2, rect);
        maxTextHeight = rect.height() + 2;
    }

    /**
     * 固定的宽度：使用标准数据来测量宽度，用于 wrap_content 中
     */
    private int measureFixedTextWidth(IPickerViewData standardData) {
        // Same width rule as measureMaxTextWidth, applied to one standard item: the text with the
        // selected paint plus, when a mark exists, the mark with the mark paint and a 33 px gap.
        int realWidth = 0;
        Rect rect = new Rect();
        String str = standardData.getPickerViewText();
        mPaintSelectedText.getTextBounds(str, 0, str.length(), rect);
        realWidth = rect.width();
        String pickerViewMark = standardData.getPickerViewMark();
        if (!TextUtils.isEmpty(pickerViewMark)) {
            mPaintMarkText.getTextBounds(pickerViewMark, 0, pickerViewMark.length(), rect);
            realWidth += (rect.width() + 33);
        }

        return realWidth;

    }

    /**
     * Scans every option on each measure; null items are skipped, and items that are not
     * IPickerViewData contribute text width only.
     */
    private int measureMaxTextWidth() {

        int maxWidth = 0;
        Rect rect = new Rect();
        for (int i = 0; i < mItemList.size(); i++) {
            Object item = mItemList.get(i);
            if (item == null) continue;

            String str = "";
            if (item instanceof IPickerViewData) {
                IPickerViewData outerObj = (IPickerViewData) item;
                str = outerObj.getPickerViewText();
                mPaintSelectedText.getTextBounds(str, 0, str.length(), rect);
                int width = rect.width();
                String pickerViewMark = outerObj.getPickerViewMark();
                if (!TextUtils.isEmpty(pickerViewMark)) {
                    mPaintMarkText.getTextBounds(pickerViewMark, 0, pickerViewMark.length(), rect);
                    width += rect.width() + 33;
                }
                if (width > maxWidth) {
                    maxWidth = width;
                }
            } else {
                str = item.toString();
                mPaintSelectedText.getTextBounds(str, 0, str.length(), rect);
                int width = rect.width();
                if (width > maxWidth) {
                    maxWidth = width;
                }
            }


        }

        return maxWidth;
    }

    /**
     * Null items read as empty text so drawing and measuring never dereference them.
     */
    private String getItemStr(int realIndex) {
        Object item = mItemList.get(realIndex);

        if (item == null) {
            return "";
        }

        if (item instanceof IPickerViewData) {
            IPickerViewData outerObj = (IPickerViewData) item;
            return outerObj.getPickerViewText();
        } else {
            return item.toString();
        }
    }

    /**
     * Only IPickerViewData items can carry a mark; all others read as an empty mark, which
     * drawItem skips.
     */
    private String getItemMark(int realIndex) {
        Object item = mItemList.get(realIndex);

        if (item == null) {
            return "";
        }

        if (item instanceof IPickerViewData) {
            IPickerViewData outerObj = (IPickerViewData) item;
            return outerObj.getPickerViewMark();
        } else {
            return "";
        }
    }

    /**
     * 回调滑动后选中的位置
     */
    private void callOnItemSelectedListener() {
        if (mOnOptionSelectListener != null) {
            mOnOptionSelectListener.onOptionSelect(mSelectedItem);
        }
    }

    /**
     * @return SmallerTextSize
     * <p>
     * 得到逐步缩小的字体，如果文字长度大于最大显示长度
     * 如果文字不超过最大长度，返回原来的值，控制精度为1
     */
    private float getSmallerTextSizeForShowAll(Paint paint, String str, int maxWidth) {
        // Steps the size down by 1 until the text fits maxWidth, then restores the paint's size
        // and returns the found size. Example: 330 px at size 40 with a 300 px limit keeps
        // lowering the size until the text measures at most 300.
        float oldTSize = paint.getTextSize();
        float availableMaxLength = maxWidth;

        float measureLength = paint.measureText(str);
        float newSize = oldTSize;
        while (measureLength > availableMaxLength) {
            newSize -= 1;
            paint.setTextSize(newSize);
            measureLength = paint.measureText(str);
        }
        paint.setTextSize(oldTSize);
        return newSize;
    }

    /********************************************Class*******************************************************/

    public enum OptionTextGravity {
        LEFT,//靠左
        CENTER;//居中

        /**
         * Maps a stored ordinal to a gravity, 0 to LEFT and 1 to CENTER, and throws for any other
         * value; it sits beside the enum's built-in valueOf(String).
         */
        public static OptionTextGravity valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new IndexOutOfBoundsException("Invalid ordinal");
            }
            return values()[ordinal];
        }
    }


    final class WheelViewGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Caps velocity at ±2000 and divides magnitudes above 20 by 5, so one fling moves at most
         * 400 px. Outside loop mode the target is clamped to the bounds, then shifted to the
         * nearest item boundary. Example: velocity -1500, offset -100, itemHeight 120 give -300,
         * target -400, snap +40, ending at -360 (item 3).
         */
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,//快速滚动
                                     float velocityY) {
            if (Math.abs(velocityY) > 2000) {
                velocityY = velocityY > 0 ? 2000 : -2000;
            }

            if (Math.abs(velocityY) < 0 || Math.abs(velocityY) > 20) {
                velocityY = velocityY / 5;
            }

            int shift = (int) velocityY;

            boolean loop = mIsLoop;
            int size = mItemList.size();
            if (size == 1) {
                loop = false;
            }

            if (!loop && (totalScrollY + velocityY < mMintop && velocityY < 0)) {
                shift = (int) (mMintop - totalScrollY);
            } else if (!loop && (totalScrollY + velocityY > maxBottom && velocityY > 0)) {
                shift = (int) (maxBottom - totalScrollY);
            }

            int lineItem = (int) (((totalScrollY + shift) % itemHeight + itemHeight) % itemHeight);
            if (lineItem > itemHeight / 2.0f) {
                lineItem = (int) (itemHeight - lineItem);
            } else {
                lineItem = -lineItem;
            }

            shift += lineItem;
            smoothScrollFling(shift);

            // Returning true marks the fling as handled, so onTouchEvent skips its own snap on the
            // same release.
            return true;
        }
    }

    /**
     * Receives the band rectangle on every measure pass, so views outside the picker can follow
     * the band's position.
     */
    interface OnSelectedItemRectChangeListener {

        public void onSelectedItemRectChange(RectF rectF);
    }

}
