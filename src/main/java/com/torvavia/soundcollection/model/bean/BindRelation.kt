/*
 * Parcelable pair of nullable strings: writeToParcel writes relAccount then relId, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.torvavia.soundcollection.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BindRelation(
    val relAccount: String?,
    val relId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order must match the Parcel constructor, which reads relAccount first; swapping the two
     * lines would exchange the fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(relAccount)
        parcel.writeString(relId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindRelation> {
        override fun createFromParcel(parcel: Parcel): BindRelation {
            return BindRelation(parcel)
        }

        override fun newArray(size: Int): Array<BindRelation?> {
            return arrayOfNulls(size)
        }
    }
}
