/*
 * Kept at run time so it can be read by reflection on the Application class; the tag defaults to
 * empty.
 */
package com.dallalix.lego.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Application上使用：开启日志，tag不为空时设为默认tag
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface LogOn {
    String tag() default "";
}
