/*
 * Field annotation kept at run time. The value names the screen method to call and has no default,
 * so every use must give one.
 */
package com.dallalix.lego.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ViewModel中BindingCommand字段执行前，先调用页面中value指定的无参方法，返回false时不执行。
 * value可写为"x&&方法名"
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PreExecute {
    String value();
}
