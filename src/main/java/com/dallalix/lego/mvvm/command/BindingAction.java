/*
 * A no-argument callback that BindingCommand stores and runs from its execute().
 */
package com.dallalix.lego.mvvm.command;

/**
 * DataBinding action
 */

public interface BindingAction {

    void execute();

}
