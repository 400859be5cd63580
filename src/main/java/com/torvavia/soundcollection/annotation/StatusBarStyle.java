package com.torvavia.soundcollection.annotation;

import androidx.annotation.ColorRes;

import com.torvavia.soundcollection.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 状态栏样式配置
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StatusBarStyle {
    /**
     * 状态栏颜色
     */
    @ColorRes
    int statusBarColor() default R.color.white;

    /**
     * statusBar与正文的关系，为true时，statusBar为正文的一部分
     */
    boolean isImmersed() default true;

    /**
     * 状态栏文字与图标的颜色，为true时，图标与文字为深色
     */
    boolean isTextAndIconDark() default false;
}
