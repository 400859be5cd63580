package com.dallalix.lego.apt.util;

import javax.annotation.processing.Messager;
import javax.tools.Diagnostic;

/**
 *
 * description  注解处理器日志,经 Messager 报给编译器
 */
public class LogUtil {

    private final Messager nMessager;

    public LogUtil(Messager messager) {
        this.nMessager = messager;
    }

    /**
     * A note in the compiler's output.
     */
    public void d(String msg) {
        nMessager.printMessage(Diagnostic.Kind.NOTE, msg);
    }

    /**
     * An error: the compilation fails.
     */
    public void e(String msg) {
        nMessager.printMessage(Diagnostic.Kind.ERROR, msg);
    }
}
