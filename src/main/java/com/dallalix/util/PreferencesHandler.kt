/*
 * Wraps one private SharedPreferences file named after the package, reading synchronously and
 * saving each write with apply, which returns before the data reaches disk.
 */
package com.dallalix.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 描述 ：SharedPreferences读写, 写入异步提交
 */
class PreferencesHandler(context: Context) {

    /**
     * Every instance opens the same named file, so handlers built from different contexts of one
     * app share values.
     */
    private val preferences: SharedPreferences =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * 不存在时返回null
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
