package com.dallalix.lego.fast.data.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 去重拍平: marks a service method whose request is cancelled while an identical one is running
 * or queued.
 *
 * @see com.dallalix.lego.fast.data.http.CancelDuplicationInterceptor
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CancelDuplication {
}
