/*
 * Wraps either a no-argument action or a one-argument consumer, chosen by constructor, and runs it
 * only when a gate allows. The gate checks the public isViewEnable flag first and then an optional
 * supplier from setPreExecute, which is asked again on every call. execute() does nothing on a
 * consumer-built command, and execute(T) does nothing on an action-built one.
 */
package com.dallalix.lego.mvvm.command;

import androidx.databinding.ObservableBoolean;

/**
 * 同时实现BindingAction和BindingConsumer
 * 用于xml中的View绑定相应的事件
 */
@SuppressWarnings({"unused", "rawtypes"})
public class BindingCommand<T> implements BindingAction, BindingConsumer<T> {

    private BindingAction execute;

    private BindingConsumer<T> consumer;

    private BindingFunction<Boolean> canExecute;

    // Starts true. ViewAdapter.bindViewEnable mirrors later changes onto a view's enabled state,
    // and the command refuses to run while the flag is false.
    public final ObservableBoolean isViewEnable = new ObservableBoolean(true);

    public static BindingCommand build(BindingAction execute) {
        return new BindingCommand(execute);
    }

    public static <T> BindingCommand<T> build(BindingConsumer<T> execute) {
        return new BindingCommand<>(execute);
    }

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void setPreExecute(BindingFunction<Boolean> canExecute) {
        this.canExecute = canExecute;
    }

    @Override
    public void execute() {
        if (execute != null && canExecute()) {
            execute.execute();
        }
    }

    @Override
    public void execute(T o) {
        if (consumer != null && canExecute()) {
            consumer.execute(o);
        }
    }

    /**
     * 根据isViewEnable和BindingFunction的返回值判断是否可以执行
     */
    private boolean canExecute() {
        if (isViewEnable == null && canExecute == null) {
            return true;
        } else if (isViewEnable != null && !isViewEnable.get()) {
            return false;
        } else if (canExecute == null) {
            return true;
        } else {
            // A null answer from the supplier counts as true; only an explicit false blocks the
            // call.
            Boolean executable = canExecute.execute();
            return executable == null || executable;
        }
    }

}
