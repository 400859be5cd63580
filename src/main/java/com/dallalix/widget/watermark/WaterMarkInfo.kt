/*
 * Bundles the watermark settings that WaterMarkHelper hands to WaterMarkDrawable. Instances come
 * only from Builder.build, because the constructor is private. The builder starts from
 * WaterMarkDrawable's default constants and its chained setters override single fields. The
 * constructor copies every field once, so later builder changes do not reach an info that was
 * already built.
 */
package com.dallalix.widget.watermark

import com.dallalix.drawable.WaterMarkDrawable

class WaterMarkInfo private constructor(builder: Builder) {
    public val markBackgroundColor: Int //背景色
    public val markHeadingColor: Int //标题颜色
    public val markSubheadingColor: Int //副标题颜色
    public val markHeadingSize: Int //标题大小
    public val markSubheadingSize: Int //副标题大小
    public val markContent: MutableList<String> //水印内容
    public val markDegree: Int //文字旋转角度
    public val useSubheading: Boolean //使用副标题

    init {
        markBackgroundColor = builder.markBackgroundColor
        markHeadingColor = builder.markHeadingColor
        markSubheadingColor = builder.markSubheadingColor
        markHeadingSize = builder.markHeadingSize
        markSubheadingSize = builder.markSubheadingSize
        // A fresh list is filled instead of sharing the builder's, so reusing the builder after
        // build leaves this instance's labels as they were.
        markContent = ArrayList<String>()
        markContent.addAll(builder.markContent)
        markDegree = builder.markDegree
        useSubheading = builder.useSubheading
    }

    /**
     * WaterMarkInfo是非内部类，产生多个Builder时候，也不会多产生WaterMarkInfo类
     */
    class Builder {
        /**
         * Getters stay public so the WaterMarkInfo constructor can read them, while writes go only
         * through the chained setters.
         */
        public var markBackgroundColor = WaterMarkDrawable.MARK_BACKGROUND_COLOR //背景色
            private set
        public var markHeadingColor = WaterMarkDrawable.MARK_DEFAULT_COLOR //标题颜色
            private set
        public var markSubheadingColor = WaterMarkDrawable.MARK_DEFAULT_COLOR //副标题颜色
            private set
        public var markHeadingSize = WaterMarkDrawable.MARK_HEADING_FONT_SIZE //标题大小
            private set
        public var markSubheadingSize = WaterMarkDrawable.MARK_SUBHEADING_FONT_SIZE //副标题大小
            private set
        public var markContent: MutableList<String> = ArrayList<String>() //水印内容
            private set
        public var markDegree = WaterMarkDrawable.MARK_ANGLE_DEGREE //文本旋转角度
            private set
        public var useSubheading = false //启用副标题
            private set

        fun setMarkBackgroundColor(backgroundColor: Int): Builder {
            markBackgroundColor = backgroundColor
            return this
        }

        fun setMarkHeadingColor(headingColor: Int): Builder {
            markHeadingColor = headingColor
            return this
        }

        fun setMarkSubheadingColor(subheadingColor: Int): Builder {
            markSubheadingColor = subheadingColor
            return this
        }

        fun setMarkHeadingSize(headingSize: Int): Builder {
            markHeadingSize = headingSize
            return this
        }

        fun setMarkSubheadingSize(subheadingSize: Int): Builder {
            markSubheadingSize = subheadingSize
            return this
        }

        /**
         * Replaces, not appends: the list is cleared first, and a null argument leaves it empty.
         */
        fun setMarkContent(markContent0: List<String>?): Builder {
            markContent.clear()
            var markContents: List<String> = ArrayList<String>()
            if (markContent0 != null) {
                markContents = markContent0
            }
            markContent.addAll(markContents)
            return this
        }

        /**
         * A null argument becomes a single empty label, so the list always ends with exactly one
         * element.
         */
        fun setMarkContent(content: String?): Builder {
            markContent.clear()
            markContent.addAll(listOf<String>(if (content != null) content else ""))
            return this
        }

        fun setMarkDegree(markDegree: Int): Builder {
            this.markDegree = markDegree
            return this
        }

        fun setUseSubheading(useSubheading: Boolean = false): Builder {
            this.useSubheading = useSubheading
            return this
        }

        /**
         * Each call creates a new instance from the current builder state, so one builder can
         * produce several differing infos.
         */
        fun build(): WaterMarkInfo {
            return WaterMarkInfo(this)
        }
    }

}
