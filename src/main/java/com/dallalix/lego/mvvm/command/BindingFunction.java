/*
 * A supplier whose Boolean form BindingCommand uses as its pre-execute gate.
 */
package com.dallalix.lego.mvvm.command;

/**
 * DataBinding function
 */

public interface BindingFunction<T> {

    T execute();

}
