/*
 * Callback receiving the index of the option one wheel stopped on.
 */
package com.dallalix.widget.picker.listener;

/**
 * 单个滚轮停止滚动后选中的选项
 */
public interface OnOptionSelectListener {
    void onOptionSelect(int optionIndex);
}
