/*
 * Field annotation kept at run time, so LegoFieldAnnotationHandler can find it by reflection and
 * fill the field when the screen is created.
 */
package com.dallalix.lego.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 从Intent的extras（Fragment为arguments）注入字段，key为value，未设置时为字段名。
 * 非字符串字段遇到字符串值时按JSON解析（LegoIntent#putObjectExtra）
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Extra {
    String value() default "";
}
