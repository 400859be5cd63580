package com.dallalix.widget.watermark

/**
 * [WaterMarkHelper.addWaterMark]按属性传入水印设置时的键，值的类型见各项说明
 */
enum class WaterMarkProperty {
    /** String或List<String>，每项一行 */
    MARK_CONTENT,

    /** Int，标题字号(sp) */
    HEADING_SIZE,

    /** Int，标题颜色 */
    HEADING_COLOR,

    /** Int，副标题字号(sp) */
    SUBHEADING_SIZE,

    /** Int，副标题颜色 */
    SUBHEADING_COLOR,

    /** Int，文字旋转角度 */
    MARK_DEGREE,

    /** Boolean，第二行起是否用副标题样式 */
    USE_SUBHEADING
}
