/*
 * Carries the user's membership state and remaining quotas, which Gson maps from JSON by the
 * serialized names, and is passed as a Parcelable. All four values are written and read as ints in
 * one fixed order.
 */
package com.torvavia.soundcollection.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipInfoBean(
    @SerializedName("isMember")
    val status: Int,//会员状态 0：未开通，1：开通
    @SerializedName("memberSurplusDay")
    val daysRemaining: Int = 0,//剩余天数
    @SerializedName("signinSurplusNum")
    var moodRecord: Int = 0,//心情记录剩余条数
    @SerializedName("trainSurplusDay")
    var breathTraining: Int = 0//呼吸训练剩余时间
) : Parcelable {
    /**
     * Keep this order in step with createFromParcel: status, daysRemaining, moodRecord,
     * breathTraining.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(daysRemaining)
        parcel.writeInt(moodRecord)
        parcel.writeInt(breathTraining)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipInfoBean> {
        override fun createFromParcel(parcel: Parcel): VipInfoBean {
            return VipInfoBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VipInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
