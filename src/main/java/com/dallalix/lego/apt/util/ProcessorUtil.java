package com.dallalix.lego.apt.util;

import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;

/**
 *
 * description  注解处理器的元素工具
 */
public class ProcessorUtil {

    /**
     * The name Class.forName takes (nested classes joined with "$") of a class, or of the class
     * that declares a method or field.
     */
    public static String getClassName(Element element) {
        while (!(element instanceof TypeElement)) {
            element = element.getEnclosingElement();
        }
        Element enclosing = element.getEnclosingElement();
        if (enclosing instanceof TypeElement) {
            return getClassName(enclosing) + "$" + element.getSimpleName();
        }
        return ((TypeElement) element).getQualifiedName().toString();
    }

    public static boolean isStaticModifier(Element element) {
        return element.getModifiers().contains(Modifier.STATIC);
    }
}
