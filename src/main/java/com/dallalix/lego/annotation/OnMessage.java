/*
 * Method annotation kept at run time. LegoMethodAnnotationHandler subscribes each annotated
 * method; an empty value adds only the class-and-method key.
 */
package com.dallalix.lego.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 消息接收方法，订阅value及"类名&&方法名"两个key；方法可无参数或有一个参数
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OnMessage {
    String value() default "";
}
