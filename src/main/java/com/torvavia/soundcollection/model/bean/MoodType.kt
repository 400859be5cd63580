/*
 * Holds a mood tag's id and text and moves it through an Android Parcel, where MoodIconBean writes
 * it after its own null flag.
 */
package com.torvavia.soundcollection.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 心情标签
 *
 * @property moodType 标签
 * @property id id
 */
data class MoodType(
    val id: String?,
    val moodType: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()

    ) {
    }

    /**
     * Write order must match the private constructor's reads, id then moodType, or the two values
     * swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(moodType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoodType> {
        override fun createFromParcel(parcel: Parcel): MoodType {
            return MoodType(parcel)
        }

        override fun newArray(size: Int): Array<MoodType?> {
            return arrayOfNulls(size)
        }
    }
}
