/*
 * Finds a method by name and exact parameter types, walking from the object's class up the
 * superclass chain.
 */
package com.dallalix.util

import java.lang.reflect.Method

/**
 * 描述 ：反射工具
 */
object RefUtil {

    /**
     * 在对象的类及其父类中查找声明的方法(含私有方法), 找不到返回null
     */
    @JvmStatic
    fun getDeclaredMethod(obj: Any, methodName: String, vararg parameterTypes: Class<*>): Method? {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            try {
                return clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                // The nearest class's declaration wins; past Object the loop ends.
                clazz = clazz.superclass
            }
        }
        return null
    }
}
