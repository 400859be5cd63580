/*
 * Stores and reads single values in the private "sp_utils" preferences file. The Java type of the
 * value (or of the default, when reading) chooses which typed SharedPreferences method runs. Each
 * write is committed synchronously.
 */
package com.torvavia.soundcollection.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvavia.soundcollection.MainApplication;

/**
 * 按值的类型（String、Boolean、Integer、Long、Float）读写 SharedPreferences，写入同步提交
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_utils";

    private static SharedPreferences getSp() {
        // The file is opened through the application context each time, so these calls need
        // MainApplication to be initialized first.
        return MainApplication.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存并立即写入磁盘；null 删除该键
     */
    public static boolean putAnyCommit(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is saved as its toString text; for example, the Double 1.5 is stored
            // as the string "1.5".
            editor.putString(key, value.toString());
        }
        // commit blocks the calling thread until the write finishes, and returns false if it
        // failed.
        return editor.commit();
    }

    /**
     * 按默认值的类型读取，键不存在时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T getAnyByKey(String key, T defaultValue) {
        SharedPreferences sp = getSp();
        // A missing key returns the default as it is, including a null default, without any typed
        // read.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        Object value;
        // The default's type must match the stored type; for example, reading a key saved as
        // Integer with a Long default makes getLong throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = sp.getString(key, defaultValue == null ? null : defaultValue.toString());
        }
        return (T) value;
    }
}
