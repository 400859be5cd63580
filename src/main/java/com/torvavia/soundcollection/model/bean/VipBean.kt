/*
 * Describes a membership plan that Gson maps from JSON by the serialized names and that is passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.torvavia.soundcollection.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipBean(
    @SerializedName("dicId")
    val id: String,//编号
    @SerializedName("isEnable")
    val recommended: Int = 0,//是否推荐(0:不推荐,1:推荐)
    @SerializedName("dicName")
    val name: String,//名称
    @SerializedName("dicPrice")
    val price: Double,//当前价格
    @SerializedName("dicOprice")
    val originPrice: Double,//原价格
) : Parcelable {
    /**
     * True only when recommended is exactly 1. Any other value, including the default 0, means not
     * recommended.
     */
    val isRecommend get() = recommended == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(recommended)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeDouble(originPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipBean> {
        override fun createFromParcel(parcel: Parcel): VipBean {
            // Reads the fields in the order writeToParcel wrote them. The readString results are
            // asserted non-null to fit the non-null id and name.
            return VipBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<VipBean?> {
            return arrayOfNulls(size)
        }
    }
}
