package com.dallalix.lego.interfaces;

import java.util.HashMap;

/**
 * 注解处理器生成的类(如 XpcProcessor)实现此接口,交出处理结果
 */
public interface LegoAnnotationProcessor {

    /**
     * XpcProcessor: XPC uri ("xv://applicationId/name" or "xs://applicationId/name") to the
     * activity's class name or the static method's "class.method".
     */
    HashMap<String, String> processed();
}
