/*
 * Declares login settings placed on a class: client credentials, a URL, the response-handling
 * class, whether to finish after success, and icon resources that default to -1. Runtime retention
 * lets reflection read them.
 */
package com.dallalix.widget.login.common.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * desc: 登录的一些标识配置信息
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface CommonLogin {

    String clientId();

    String clientSecret();

    String url();

    /**
     * 指示处理登录响应的View的的类名
     * */
    Class<?> target();

    /**
     * 登录成功后是否finish
     * */
    boolean autoFinish() default true;

    int titleLogo() default -1;
    int iconInput1() default -1;
    int iconInput2() default -1;
    int iconClear() default -1;

}
