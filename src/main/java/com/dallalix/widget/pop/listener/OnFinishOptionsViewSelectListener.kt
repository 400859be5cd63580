/*
 * Callback receiving the selected index array, which may be null.
 */
package com.dallalix.widget.pop.listener

interface OnFinishOptionsViewSelectListener {
    fun onOptionsViewSelect(optionsSelectedIndices: IntArray?)
}
