/*
 * Parcelable record of nullable strings, an optional nested BindRelation and an optional Int
 * status. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in exactly that order, so both sides
 * must change together. Each of the two non-string fields is preceded by an int flag: 0 for null,
 * 1 for present.
 */
package com.torvavia.soundcollection.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BindRelativePhoneBean(
    val bindPhone: String?,
    val bindTime: String?,
    val bindUser: String?,
    val bindUserNick: String?,
    val bindUserRel: String?,
    val createTime: String?,
    val createUser: String?,
    val faBindRel: BindRelation?,
    val id: String?,
    val status: Int?,
    val updateTime: String?,
    val updateUser: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt().equals(0)) null else {
            // The flag was 1, so the nested object's two strings follow at this position and are
            // consumed before id is read.
            BindRelation.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        if (parcel.readInt().equals(0)) null else {
            // Reads the value written after flag 1; for example, status 3 is stored as the ints 1
            // then 3.
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bindPhone)
        parcel.writeString(bindTime)
        parcel.writeString(bindUser)
        parcel.writeString(bindUserNick)
        parcel.writeString(bindUserRel)
        parcel.writeString(createTime)
        parcel.writeString(createUser)
        // A lone 0 flag marks null, so the reader skips the nested object and goes straight to id.
        if (faBindRel == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            faBindRel.writeToParcel(parcel, flags)
        }

        parcel.writeString(id)
        // A null status is written as flag 0 alone, so no status value follows it.
        if (status == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(status)
        }

        parcel.writeString(updateTime)
        parcel.writeString(updateUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindRelativePhoneBean> {
        override fun createFromParcel(parcel: Parcel): BindRelativePhoneBean {
            return BindRelativePhoneBean(parcel)
        }

        override fun newArray(size: Int): Array<BindRelativePhoneBean?> {
            return arrayOfNulls(size)
        }
    }
}
