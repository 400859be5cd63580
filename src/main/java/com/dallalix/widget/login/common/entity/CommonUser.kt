/*
 * Holds a flattened user profile together with session tokens and passes it between Android
 * components as a Parcelable. A caller fills it from a User through fromUser, which copies profile
 * fields and role ids but leaves the three token fields untouched, so those are set separately.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order, because the
 * parcel holds only raw values with no names. Every field is non-null with an empty or default
 * value, which keeps the non-null reads on the way back valid.
 */
package com.dallalix.widget.login.common.entity

import android.os.Parcel
import android.os.Parcelable

class CommonUser(

    var code: String = "",
    var deptCode: String = "",
    var deptId: String = "",
    var deptName: String = "",
    var deptPath: String = "",
    var mail: String = "",
    var id: String = "",
    var loginPolicy: String = "",
    var name: String = "",
    var nickName: String = "",
    var phone: String = "",
    var photo: String = "",
    var identity: String = "",
    var position: String = "",
    var remark: String = "",
    var sex: Int = 0,
    var status: Int = -1,
    var username: String = "",
    var accessToken: String = "",
    var jwtToken: String = "",
    var refreshToken: String = "",
    var roles: List<String> = listOf()
) : Parcelable {
    /**
     * Mutates and returns this same instance, and nullable profile values on the user fall back to
     * an empty string, so no String field becomes null.
     */
    fun fromUser(user: User) = apply {
        this.code = user.code
        this.deptCode = user.deptCode
        this.deptId = user.deptId
        this.deptName = user.deptName
        this.deptPath = user.deptPath ?: ""
        this.mail = user.email?.toString() ?: ""
        this.id = user.id
        this.loginPolicy = user.loginPolicy ?: ""
        this.name = user.name
        this.nickName = user.nickName?.toString() ?: ""
        this.identity = user.identity?.toString() ?: ""
        this.phone = user.phone?.toString() ?: ""
        this.photo = user.photo?.toString() ?: ""
        this.position = user.position?.toString() ?: ""
        this.remark = user.remark?.toString() ?: ""
        // Roles are only replaced when the user carries a role list
        user.roles?.let { users ->
            this.roles = users.map { item ->
                item.id
            }
        }
        this.sex = user.sex
        this.status = user.status
        this.username = user.username
    }

    /**
     * Prints only the username and the three token strings, leaving out every other field.
     */
    override fun toString(): String {
        return "CommonUser(username='$username', accessToken='$accessToken', jwtToken='$jwtToken', refreshToken='$refreshToken')"
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes twenty-two values in constructor order, so adding a field means adding it here and in
     * createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(deptCode)
        parcel.writeString(deptId)
        parcel.writeString(deptName)
        parcel.writeString(deptPath)
        parcel.writeString(mail)
        parcel.writeString(id)
        parcel.writeString(loginPolicy)
        parcel.writeString(name)
        parcel.writeString(nickName)
        parcel.writeString(phone)
        parcel.writeString(photo)
        parcel.writeString(identity)
        parcel.writeString(position)
        parcel.writeString(remark)
        parcel.writeInt(sex)
        parcel.writeInt(status)
        parcel.writeString(username)
        parcel.writeString(accessToken)
        parcel.writeString(jwtToken)
        parcel.writeString(refreshToken)
        parcel.writeStringList(roles)
    }

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Android's parcel
     * reading looks up.
     */
    companion object CREATOR : Parcelable.Creator<CommonUser> {
        /**
         * Reads values by position straight into the constructor, so one value read out of step,
         * such as an int where a string was written, shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): CommonUser {
            return CommonUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<CommonUser?> {
            return arrayOfNulls(size)
        }


    }
}
