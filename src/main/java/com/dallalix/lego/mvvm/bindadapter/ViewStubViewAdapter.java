/*
 * Runs a command when a ViewStub held by a data-binding ViewStubProxy is inflated. The command
 * takes no argument, so neither the stub nor the inflated view is passed on, and no enable binding
 * is set up.
 */
package com.dallalix.lego.mvvm.bindadapter;

import androidx.databinding.ViewStubProxy;

import com.dallalix.lego.mvvm.command.BindingCommand;

@SuppressWarnings({"rawtypes", "unused"})
public final class ViewStubViewAdapter {

    @Deprecated
    public static void onInflateCommand(ViewStubProxy viewStubProxy, BindingCommand onViewStubInflatedCommand) {
        onInflate(viewStubProxy, onViewStubInflatedCommand);
    }

    public static void onInflate(ViewStubProxy viewStubProxy, BindingCommand onViewStubInflatedCommand) {
        viewStubProxy.setOnInflateListener((stub, inflated) -> {
            if (onViewStubInflatedCommand != null) {
                onViewStubInflatedCommand.execute();
            }
        });
    }

}
