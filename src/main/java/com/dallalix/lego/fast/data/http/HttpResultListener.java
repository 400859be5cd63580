/*
 * Base callback for one typed result. A subclass fixes T, and getType exposes it as a reflective
 * Type. The final success and failure methods run the matching hook and then onComplete.
 */
package com.dallalix.lego.fast.data.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 公共接口返回监听
 *
 * @param <T>
 */
@Deprecated
public abstract class HttpResultListener<T> {
    /**
     * Read from the subclass's generic superclass, so a raw subclass or a deeper one without type
     * arguments fails the ParameterizedType cast.
     */
    private Type clazz;

    {
        //获取泛型内的根类型
        clazz = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    }

    public Type getType() {
        return clazz;
    }

    public abstract void onSuccess(T result);

    public void onFailure(int emStatus, String message) {
    }

    public void onComplete() {
    }

    /**
     * 失败
     *
     * @param emStatus
     * @param message
     */
    public final void failure(int emStatus, String message) {
        // Listeners are called through these final methods so onComplete runs after every outcome.
        onFailure(emStatus, message);
        onComplete();
    }


    /**
     * 成功
     *
     * @param result
     */
    public final void success(T result) {
        onSuccess(result);
        onComplete();
    }


}
