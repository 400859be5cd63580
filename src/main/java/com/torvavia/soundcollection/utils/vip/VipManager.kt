/*
 * Persists one VipInfoBean as JSON under a single preferences key and answers membership and quota
 * checks by reloading and parsing it on every call, keeping no copy in memory. An active status
 * unlocks both features outright; otherwise each feature needs its own stored counter above zero.
 * reduceMoodRecordRemainingTimes reads, decrements and writes the bean back through saveVipInfo.
 */
package com.torvavia.soundcollection.utils.vip

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.torvavia.soundcollection.model.bean.VipInfoBean
import com.torvavia.soundcollection.model.bean.VipStatus
import com.torvavia.soundcollection.utils.JsonUtil
import com.torvavia.soundcollection.utils.SPUtils

object VipManager {
    private const val KEY_VIP_INFO_BEAN = "key_vip_bean"

    @JvmStatic
    fun saveVipInfo(bean: VipInfoBean) {
        val json = JsonUtil.toJson(bean)
        SPUtils.putAnyCommit(KEY_VIP_INFO_BEAN, json)
        // Re-reads the stored value, so each save also parses back what was just written.
        Log.d("VipManager", "VipInfo:${getVipInfo()}")
    }

    @JvmStatic
    fun getVipInfo(): VipInfoBean? {
        val json = SPUtils.getAnyByKey(KEY_VIP_INFO_BEAN, "")
        return try {
            JsonUtil.fromJson(json, VipInfoBean::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun isVip(): Boolean {
        val vipInfo = getVipInfo()
        return vipInfo?.status == VipStatus.ACTIVE.value
    }

    fun canClockIn(): Boolean {
        val vipInfo = getVipInfo()
        return if (isVip()) {
            true
        } else {
            val moodRecord = vipInfo?.moodRecord
            Log.d("VipManager", "心情日记:${moodRecord}")
            // A null bean or counter counts as no access, e.g. 1 allows use while 0 or null does
            // not.
            moodRecord != null && moodRecord > 0
        }
    }

    @JvmStatic
    fun canBreathTraining(): Boolean {
        val vipInfo = getVipInfo()
        return if (isVip()) {
            true
        } else {
            val breathTraining = vipInfo?.breathTraining
            Log.d("VipManager", "呼吸训练:${breathTraining}")
            breathTraining != null && breathTraining > 0
        }
    }

    fun getVipDaysRemaining(): Int {
        return if (isVip()) {
            // Non-active members get 0 even when a positive daysRemaining is stored.
            getVipInfo()?.daysRemaining ?: 0
        } else {
            0
        }
    }

    fun reduceMoodRecordRemainingTimes() {
        val vipInfo = getVipInfo()
        val moodRecord = vipInfo?.moodRecord
        // Only a positive counter is lowered, e.g. 1 becomes 0 and is saved, while 0 causes no
        // write; membership status is not checked here.
        if (moodRecord != null && moodRecord - 1 >= 0) {
            vipInfo!!.moodRecord = moodRecord - 1
            saveVipInfo(vipInfo)
        }
    }
}
