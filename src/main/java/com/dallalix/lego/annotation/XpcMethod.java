/*
 * Kept in class files but not at run time. It is read at build time, for example by an annotation
 * processor, not by reflection; both attributes default to empty.
 */
package com.dallalix.lego.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 登记到XPC路由表的静态方法（至多一个参数），uri为 xs://applicationId/name
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface XpcMethod {
    String applicationId() default "";

    String name() default "";
}
