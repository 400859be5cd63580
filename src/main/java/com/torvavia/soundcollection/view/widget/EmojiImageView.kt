/*
 * Shows either a normal drawable or an emoji string drawn as text on the canvas, and setting one
 * clears the other. onSizeChanged derives the text size and a vertically centred baseline from the
 * view size, and onDraw draws the emoji over whatever super.onDraw painted.
 */
package com.torvavia.soundcollection.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

/**
 * 用于加载emoji表情的ImageView
 */
class EmojiImageView : AppCompatImageView {

    private val mEmojiPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mEmoji: String? = null
    private var mWidth = 0
    private var mHeight = 0
    private var mEmojiSize = 0
    private var mBaseline = 0F


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        // The smaller side bounds the glyph, so 80% of it is used as the text size.
        mEmojiSize = min(mWidth, mHeight)

        // 设置画笔文字大小
        mEmojiPaint.textSize = mEmojiSize * 0.8f
        // fontMetrics must be read after textSize is set because its values scale with the size.
        // With mHeight 100, ascent -74 and descent 20: 50 + 47 - 20 = 77. mHeight / 2 is integer
        // division, so an odd height rounds down.
        mEmojiPaint.fontMetrics.also {
            // it.descent - it.ascent，表示字符的文字高度（还包括一部分上下边距）
            // (mHeight / 2 + (it.descent - it.ascent) / 2)，表示字符的基线在View的垂直方向的居中位置
            // 最后进行修正，因为it.descent是基于基线而言的，自然在绘制的时候，it.descent的属性值要减去
            // 等同于右边的一个公式：((0f - it.ascent) + (it.descent - 0f)) / 2 - it.descent
            mBaseline = (mHeight / 2 + (it.descent - it.ascent) / 2) - it.descent
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Text is drawn only when mEmoji is non-null and not blank.
        if (mEmoji?.isBlank() == false) {
            if (canvas != null) {
                // The x of 0 aligns the emoji to the left edge; only the vertical position is
                // centred.
                canvas.drawText(mEmoji!!, 0f, mBaseline, mEmojiPaint)
            }
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // 设置EmojiImageView显示一个Drawable，而非文字emoji
        // 置空mEmoji，防止界面重绘的时候，依旧绘制emoji文字
        mEmoji = null
        super.setImageDrawable(drawable)
    }

    /**
     * 设置EmojiImageView显示一个emoji文字，而非Drawable
     * @param emoji 文字emoji
     */
    fun setEmoji(emoji: String) {
        // 置空图片，防止界面重绘的时候，依旧绘制Drawable
        setImageBitmap(null)
        mEmoji = emoji
        // 主动触发界面重绘
        invalidate()
    }
}
