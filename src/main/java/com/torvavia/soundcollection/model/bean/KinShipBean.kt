/*
 * Holds two nullable strings and flattens them into an Android Parcel, so the value can be passed
 * wherever a Parcelable is accepted.
 */
package com.torvavia.soundcollection.model.bean

import android.os.Parcel
import android.os.Parcelable

data class KinShipBean(
    val relAccount: String?,
    val relId: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(relAccount)
        parcel.writeString(relId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KinShipBean> {
        override fun createFromParcel(parcel: Parcel): KinShipBean {
            // Unlike CorpusBean, there is no !! here, so a null written by writeToParcel reads
            // back as null; the two reads must keep the write order.
            return KinShipBean(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KinShipBean?> {
            return arrayOfNulls(size)
        }
    }
}
