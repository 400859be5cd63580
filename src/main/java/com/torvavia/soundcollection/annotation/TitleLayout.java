/*
 * Declares a type-level annotation, kept at runtime so it can be read by reflection, that
 * describes a screen's title bar: background and text colours, title text and size, whether the
 * back image is hidden, whether a fragment adds a status-bar top margin, and a right button shown
 * as text or as a drawable.
 */
package com.torvavia.soundcollection.annotation;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.torvavia.soundcollection.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The -1 default for rightButtonRes is not above zero, so the text button applies until a drawable
 * resource is set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TitleLayout {
    /**
     * 标题栏背景色
     */
    @ColorRes
    int titleLayoutBgColor() default R.color.colorTitleLayoutBg;

    /**
     * 标题
     */
    String title() default "未设置标题";

    /**
     * 标题文字颜色
     */
    @ColorRes
    int titleColor() default R.color.colorTitleText;

    /**
     * 标题文字字号大小
     */
    int titleSize() default 18;

    /**
     * 是否隐藏返回按钮图片
     */
    boolean isHideBackImage() default false;

    /**
     * 若为fragment是否需要设置statusBar高度的marginTop（标题栏为Activity或者DrawerLayout侧滑菜单请false）
     */
    boolean marginTopInFragment() default true;

    /**
     * 右侧按钮的显示字符串
     */
    String rightButton() default "未知";

    /**
     * 右侧按钮的显示图片的资源文件
     * 若rightButtonRes>0, 则优先显示图片
     */
    @DrawableRes int rightButtonRes() default -1;
}
