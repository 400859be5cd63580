/*
 * Converts between objects and JSON with one shared Gson instance; null input gives null without
 * calling Gson.
 */
package com.torvavia.soundcollection.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * JSON 转换；null 或空串解析为 null，格式错误抛出 JsonSyntaxException
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    /**
     * 解析泛型类型，如 List&lt;Dict&gt;
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the full generic type, so for example a List of Dict comes back with
        // typed elements instead of Gson's default maps.
        return gson.fromJson(json, typeToken.getType());
    }
}
