/*
 * Callback for a wheel group: which wheel, and which option it selected.
 */
package com.dallalix.widget.picker.listener;

/**
 * 一组滚轮中第optionsViewIndex个滚轮选中了第optionsSelectedIndex个选项
 */
public interface OnOptionsViewSelectListener {
    void onOptionSelect(int optionsViewIndex, int optionsSelectedIndex);
}
