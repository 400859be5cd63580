package com.torvavia.soundcollection.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 心情记录Icon bean
 *
 * @property id id
 * @property majorType 1：积极样本
 * @property majorContent 内容
 * @property majorIcon 图标
 * @property majorSelected icon选中背景
 * @property moodType 心情标签
 * @property createTime 创建时间
 * @property createUser 创建人
 * @property updateTime 更新时间
 * @property updateUser 更新人
 * @property backgroundColor bgColor 背景颜色
 * @property color iconColor 图标颜色
 * @property status 状态
 * @property tabColor menuColor 导航栏颜色
 */
data class MoodIconBean(
    @SerializedName("bgColor")
    val backgroundColor: String?,
    @SerializedName("iconColor")
    val color: String?,
    val createTime: String?,
    val createUser: String?,
    val id: String?,
    val majorContent: String?,
    val majorIcon: String?,
    val majorSelected: String?,
    val majorType: String?,
    @SerializedName("menuColor")
    val tabColor: String?,
    val moodType: MoodType?,
    val status: Int?,
    val updateTime: String?,
    val updateUser: String?
) : Parcelable {

    // Nullable values are preceded by an int flag: 0 = null, otherwise present
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MoodType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * True only when majorType is exactly "1"; null or any other string, such as "0" or " 1",
     * gives false.
     */
    fun isPositive(): Boolean {
        return majorType == "1"
    }

    /**
     * Writes must stay in the same order as the private constructor's reads. Swapping two writes
     * silently shifts every later value when unparcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(color)
        parcel.writeString(createTime)
        parcel.writeString(createUser)
        parcel.writeString(id)
        parcel.writeString(majorContent)
        parcel.writeString(majorIcon)
        parcel.writeString(majorSelected)
        parcel.writeString(majorType)
        parcel.writeString(tabColor)
        // moodType is written inline, without a class name, so the reader must call
        // MoodType.CREATOR right after the flag.
        if (moodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            moodType.writeToParcel(parcel, flags)
        }
        // A status of 0 and a null status stay distinct: null writes only flag 0, while 0 writes 1
        // and then 0.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(updateTime)
        parcel.writeString(updateUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoodIconBean> {
        override fun createFromParcel(parcel: Parcel): MoodIconBean {
            return MoodIconBean(parcel)
        }

        override fun newArray(size: Int): Array<MoodIconBean?> {
            return arrayOfNulls(size)
        }
    }
}
