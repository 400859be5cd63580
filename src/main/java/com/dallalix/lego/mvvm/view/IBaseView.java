package com.dallalix.lego.mvvm.view;

import androidx.databinding.ViewDataBinding;

import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;
import com.dallalix.lego.permission.RequestPermissionListener;

/**
 * A screen (Activity, Fragment or DialogFragment) with a layout binding and a view model.
 */
public interface IBaseView<V extends ViewDataBinding, VM extends LegoBaseViewModel> {

    /**
     * The layout resource id, 0 when the screen has none.
     */
    int getContentViewId();

    /**
     * @deprecated the view model is set through setViewModel of the binding
     */
    @Deprecated
    int getBindingVariableId();

    V getViewDataBinding();

    VM getViewModel();

    /**
     * Receives the results of the permissions the screen's annotations ask for.
     */
    RequestPermissionListener getPermissionListener();
}
