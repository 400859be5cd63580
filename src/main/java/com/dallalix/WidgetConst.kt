package com.dallalix

object WidgetConst {
    /**
     * LIBRARY_TAG: 调试用tag
     * TAG_WIDGET: widget模块tag
     */
    private const val LIBRARY_TAG = "Library"
    /**
     * Resolves to "Library_Widget", the log tag for this module.
     */
    const val TAG_WIDGET = "${LIBRARY_TAG}_Widget"
}
