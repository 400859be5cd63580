/*
 * Kept at run time so it can be read by reflection on the Application class; the tag is empty
 * unless one is given.
 */
package com.dallalix.lego.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Application上使用：debug构建时开启日志并设置默认tag，否则关闭日志
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface LogAuto {
    String tag() default "";
}
