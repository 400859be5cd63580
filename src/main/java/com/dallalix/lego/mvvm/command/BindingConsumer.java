package com.dallalix.lego.mvvm.command;

/**
 * DataBinding consumer,and similar to function call, it is convenient to transfer values
 */

public interface BindingConsumer<T> {

    /**
     * Receives the value passed to BindingCommand.execute(T) when execution is allowed.
     */
    void execute(T data);

}
