/*
 * Callback that receives the picked items once picking finishes.
 */
package com.dallalix.widget.levelpicker

interface OnLevelPickedListener {

    fun onLevelPicked(pickedDataList: List<PickedData>)

}
