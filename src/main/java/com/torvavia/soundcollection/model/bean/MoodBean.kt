/*
 * A mood sign-in record that Android components can pass as a Parcel and that sorts by its
 * creation time. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. Each nullable non-string field is preceded by a 0/1 presence flag, and each list is also
 * preceded by its size. compareTo orders records by the value dateToTimeMills gives for
 * createTime. getAllIcons merges the two icon lists into one.
 */
package com.torvavia.soundcollection.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.torvavia.soundcollection.ext.dateToTimeMills
import com.torvavia.soundcollection.model.entity.mood.IconBean

data class MoodBean(
    val activityIcon: List<IconBean>?,// 活动icon
    val captureUrl: String?,
    val createTime: String,// 创建时间
    val createUser: String?,// 创建者
    val id: Long,// id
    val isvoice: Int?,// 是否是语音文件;1为语音文件
    val majorMood: String?,// 主要心情
    val moodColor: String?,// 心情颜色
    val moodType: MoodType?,// 心情分类
    val signinDate: String?,// 签到日期
    val signinForTime: String?,
    val signinMoodContent: String?,// 签到心情备注的内容
    val signinMoodIcon: List<IconBean>?,// 签到心情的icon
    val signinMoodType: String?,// 心情分类ID
    val signinNick: String?,// 心情昵称
    val signinTitle: String?,// 标题
    val signinUser: String?,
    val signinWeek: String?,// 当日星期
    val status: Int?,// 状态
    val updateTime: String?,// 修改时间
    val updateUser: String?,// 修改人
    val voiceDuration: String?// 时长
) : Comparable<MoodBean>, Parcelable {
    // 可空字段前先读一个标志位，0 表示 null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { IconBean.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MoodType.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { IconBean.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * 判断是否是语音文件
     */
    fun isVoiceFile(): Boolean {
        // Only the value 1 marks a voice file, so null or any other number gives false.
        return isvoice != null && isvoice == 1
    }

    /**
     * Records are compared by the time value of createTime, so sorting puts earlier records first.
     */
    override fun compareTo(other: MoodBean): Int {
        val thisTime = this.createTime.dateToTimeMills()
        val otherTime = other.createTime.dateToTimeMills()
        // For example, if this time is 1000 and the other is 2000, the difference is -1000, so the
        // result is -1. Equal times give 0.
        return if (thisTime - otherTime < 0) {
            -1
        } else if (thisTime - otherTime == 0L) {
            0
        } else {
            1
        }
    }

    /**
     * 获取所有的icon图标
     */
    fun getAllIcons(): List<IconBean> {
        // A new list is built on each call, so changes to it do not affect this record's lists.
        val iconList = ArrayList<IconBean>()

        val iconBeans = this.signinMoodIcon
        val icon2Beans = this.activityIcon

        // Signin mood icons are added first and activity icons after them. A null or empty list is
        // skipped, so the result is empty when both are absent.
        if (iconBeans != null && iconBeans.isNotEmpty()) {
            for (iconBean in iconBeans) {
                iconList.add(iconBean)
            }
        }
        if (icon2Beans != null && icon2Beans.isNotEmpty()) {
            for (iconBean in icon2Beans) {
                iconList.add(iconBean)
            }
        }

        return iconList
    }

    /**
     * The write order must match the Parcel constructor field for field, so any change here must
     * be made there too. For example, a null activityIcon writes a single 0. Two icons write 1,
     * then 2, then each icon's own data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activityIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activityIcon.size)
            for (bean in activityIcon) {
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(captureUrl)
        // createTime is always written because its type is non-null. The constructor reads it with
        // !!, so a null string at this position would throw.
        parcel.writeString(createTime)
        parcel.writeString(createUser)
        parcel.writeLong(id)
        if (isvoice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isvoice)
        }
        parcel.writeString(majorMood)
        parcel.writeString(moodColor)
        // moodType is written by its own writeToParcel. The constructor reads it back with
        // MoodType.createFromParcel after the flag.
        if (moodType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            moodType.writeToParcel(parcel, flags)
        }
        parcel.writeString(signinDate)
        parcel.writeString(signinForTime)
        parcel.writeString(signinMoodContent)
        if (signinMoodIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(signinMoodIcon.size)
            for (bean in signinMoodIcon) {
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(signinMoodType)
        parcel.writeString(signinNick)
        parcel.writeString(signinTitle)
        parcel.writeString(signinUser)
        parcel.writeString(signinWeek)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(updateTime)
        parcel.writeString(updateUser)
        parcel.writeString(voiceDuration)
    }

    /**
     * Returning 0 reports that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild MoodBean objects, one by one or
     * as arrays, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MoodBean> {
        override fun createFromParcel(parcel: Parcel): MoodBean {
            return MoodBean(parcel)
        }

        /**
         * The array starts with every slot null, and the caller fills the slots.
         */
        override fun newArray(size: Int): Array<MoodBean?> {
            return arrayOfNulls(size)
        }
    }

}
