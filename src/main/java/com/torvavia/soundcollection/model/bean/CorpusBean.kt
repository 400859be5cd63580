/*
 * Carries four non-null strings and flattens them into an Android Parcel, writing and reading them
 * in one fixed order, and reads its duration string back as a Long through the toTimeMills
 * extension.
 */
package com.torvavia.soundcollection.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.torvavia.soundcollection.ext.toTimeMills

data class CorpusBean(
    val corpusName: String,
    val corpusDuration: String,
    val corpusContent: String,
    val corpusContentTxt: String,
) : Parcelable {

    fun getTimeMills(): Long = corpusDuration.toTimeMills()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corpusName)
        parcel.writeString(corpusDuration)
        parcel.writeString(corpusContent)
        parcel.writeString(corpusContentTxt)
    }

    /**
     * Zero declares that the parceled data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CorpusBean> {
        override fun createFromParcel(parcel: Parcel): CorpusBean {
            // The reads must follow the write order in writeToParcel, and the !! makes a null
            // string in the parcel throw instead of building a bean with null fields.
            return CorpusBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CorpusBean?> {
            return arrayOfNulls(size)
        }
    }
}
