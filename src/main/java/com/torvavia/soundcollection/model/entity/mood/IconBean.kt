package com.torvavia.soundcollection.model.entity.mood

import android.os.Parcel
import android.os.Parcelable

/**
 * 情绪或活动图标
 *
 * @property id id
 * @property icon 图标地址；自定义的 emoji 情绪没有图标
 * @property emoji 经 encodeEmoji 编码的 emoji，显示前用 decodeEmoji 还原
 * @property tag 名称
 */
data class IconBean(
    val id: Long,
    val icon: String?,
    val emoji: String?,
    val tag: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Same order as the private constructor reads. MoodBean writes these inline in its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(icon)
        parcel.writeString(emoji)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IconBean> {
        override fun createFromParcel(parcel: Parcel): IconBean {
            return IconBean(parcel)
        }

        override fun newArray(size: Int): Array<IconBean?> {
            return arrayOfNulls(size)
        }
    }
}
