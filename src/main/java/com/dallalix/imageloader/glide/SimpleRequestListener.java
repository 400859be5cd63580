/*
 * Glide request listener whose callbacks do nothing, so subclasses override only the ones they
 * care about.
 */
package com.dallalix.imageloader.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 只需覆写关心的回调; 默认都返回false, 交给Glide照常处理目标。
 * Java写成: Kotlin子类各按需要声明参数的可空性
 */
public class SimpleRequestListener<T> implements RequestListener<T> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        // Returning true would mean the listener handled the failure, and Glide would not pass it
        // on to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
