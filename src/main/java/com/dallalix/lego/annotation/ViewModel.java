/*
 * Type annotation kept at run time. The value is a raw Class, so the compiler accepts any class
 * here.
 */
package com.dallalix.lego.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面的ViewModel类，未设置时取页面泛型的第二个参数
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ViewModel {
    Class value();
}
