package com.dallalix.lego.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.dallalix.lego.annotation.handler.LegoAnnotationHandler;
import com.dallalix.lego.annotation.handler.LegoFieldAnnotationHandler;
import com.dallalix.lego.annotation.handler.LegoMethodAnnotationHandler;
import com.dallalix.lego.mvvm.view.IBaseView;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;
import com.dallalix.lego.permission.LegoPermissions;
import com.dallalix.lego.permission.RequestPermissionListener;
import com.dallalix.util.LegoLog;

/**
 * DialogFragment counterpart of LegoBaseActivity, with the same flow as LegoBaseFragment: onCreate
 * handles the annotations (@Extra from the arguments), creates the view model and asks for the
 * annotated permissions; onCreateView inflates the layout binding and links it to the view model
 * and this dialog.
 */
public abstract class LegoBaseDialogFragment<V extends ViewDataBinding, VM extends LegoBaseViewModel> extends DialogFragment implements IBaseView<V, VM>, RequestPermissionListener {
    /**
     * Layout binding, created in onCreateView. It stays null when no content view id is found.
     */
    protected V nViewDataBinding;
    protected VM nViewModel;
    protected LegoPermissions nLegoPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field annotations are dispatched before method annotations, and both before the view
        // model is created.
        getLegoFieldAnnotationHandler().dispatch(this);
        getLegoMethodAnnotationHandler().dispatch(this);
        if (getViewModel() != null) {
            getLifecycle().addObserver(nViewModel);
            LegoAnnotationHandler.handlePreExecute(this);
        }
        nLegoPermissions = LegoAnnotationHandler.handlePermission(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated again each time the fragment's view is created.
        int contentViewId = getContentViewId();
        if (contentViewId > 0) {
            nViewDataBinding = DataBindingUtil.inflate(inflater, contentViewId, container, false);
        } else {
            nViewDataBinding = null;
            LegoLog.w("ViewDataBinding", "can't find ContentViewId,please use the annotation of @ContentView ,or override method of getContentViewId() ");
        }
        if (nViewDataBinding == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        initViewDataBinding();
        nViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        return nViewDataBinding.getRoot();
    }

    @Override
    public int getContentViewId() {
        return LegoAnnotationHandler.getContentViewId(this);
    }

    @Deprecated
    @Override
    public int getBindingVariableId() {
        return LegoAnnotationHandler.getBindingVariableId(this);
    }

    @Override
    public V getViewDataBinding() {
        return nViewDataBinding;
    }

    @Override
    public VM getViewModel() {
        // Created once and cached; it stays null when no view model class can be resolved.
        if (nViewModel == null) {
            Class viewModelClass = LegoAnnotationHandler.getViewModelClass(this);
            if (viewModelClass != null) {
                nViewModel = (VM) ViewModelProviders.of(this).get(viewModelClass);
            }
        }
        return nViewModel;
    }

    /**
     * set ViewModel & View Reference to ViewDataBinding!
     */
    private void initViewDataBinding() {
        if (!LegoAnnotationHandler.setViewModelFieldValueOfViewDataBinding(nViewDataBinding, nViewModel)) {
            LegoLog.w("ViewDataBinding", "can't invoke the method of " + nViewDataBinding.getClass().getName() + "#setViewModel," +
                    "please add the variable of 'viewModel' to " + getResources().getResourceName(getContentViewId()) + ".xml");
        }
        if (!LegoAnnotationHandler.setViewFieldValueOfViewDataBinding(nViewDataBinding, this)) {
            LegoLog.w("ViewDataBinding", "can't invoke the method of " + nViewDataBinding.getClass().getName() + "#setViewRef," +
                    "please add the variable of 'viewRef' to " + getResources().getResourceName(getContentViewId()) + ".xml");
        }
    }

    public LegoFieldAnnotationHandler getLegoFieldAnnotationHandler() {
        return new LegoFieldAnnotationHandler();
    }

    public LegoMethodAnnotationHandler getLegoMethodAnnotationHandler() {
        return new LegoMethodAnnotationHandler();
    }

    @Override
    public void onShowRationale(String[] permissions) {

    }

    @Override
    public void onPermissionDenied(String[] permissions) {

    }

    @Override
    public void onPermissionAllowed(String[] permissions) {

    }

    @Override
    public RequestPermissionListener getPermissionListener() {
        return this;
    }
}
