/*
 * Pairs a picked IData with its position; the chainable setters return the same instance.
 */
package com.dallalix.widget.levelpicker;

/**
 * desc: 选中的数据
 */

public class PickedData {

    IData data;//选中的数据
    int position;//选中数据对应的位置

    /**
     * Leaves data null and position 0 until set.
     */
    public PickedData() {
    }

    public PickedData(IData data, int position) {
        this.data = data;
        this.position = position;
    }

    public IData getData() {
        return data;
    }

    public PickedData data(IData data) {
        this.data = data;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public PickedData position(int position) {
        this.position = position;
        return this;
    }
}
