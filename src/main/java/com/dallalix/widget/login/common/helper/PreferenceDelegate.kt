/*
 * Stores one SharedPreferences value per delegated property under the given key, in the file
 * shared by all these delegates. getValue picks the getter from the runtime type of the default,
 * and setValue picks the putter from the runtime type of the value being written. Any other type,
 * a null default included, throws IllegalArgumentException.
 */
package com.dallalix.widget.login.common.helper

import android.content.Context
import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 把属性存到SharedPreferences的委托，支持String、Boolean、Int、Long、Float。
 * 可在页面构造时创建：首次读写属性时才取SharedPreferences。
 */
class PreferenceDelegate<T>(
    private val key: String,
    private val default: T,
    private val context: Context
) : ReadWriteProperty<Any?, T> {

    /**
     * lazy defers the file lookup to the first read or write, so a delegate can be built before
     * the Context is ready for use.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // A key stored earlier with a different type makes the typed getter throw
        // ClassCastException; the default is returned only when the key is absent.
        when (default) {
            is String -> getString(key, default)
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("Unsupported preference type of $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type of $key")
            }
            // apply updates memory now and writes to disk in the background, so a read right after
            // the set already sees the new value.
            apply()
        }
    }

    companion object {
        private const val PREFERENCE_NAME = "lib_widget_login"
    }
}
