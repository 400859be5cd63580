/*
 * Type annotation kept at run time for reflection; its value is the BR id of a layout's binding
 * variable.
 */
package com.dallalix.lego.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 布局中绑定变量的BR id（已不推荐使用）
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface BindingVariable {
    int value();
}
