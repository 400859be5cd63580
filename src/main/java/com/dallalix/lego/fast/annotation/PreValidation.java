package com.dallalix.lego.fast.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据校验注解
 *
 * 需要在 LegoBaseViewModel 下声明
 *
 * 被标注的字段会执行其 doValidation 方法
 *
 * @see com.dallalix.lego.fast.annotation.handler.AnnotationHandler#dispatchViewModelAnnotations
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PreValidation {
}
