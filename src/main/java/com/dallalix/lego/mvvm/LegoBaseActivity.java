/*
 * Base activity for the MVVM layer that builds each screen's data binding and ViewModel and wires
 * them to the activity's lifecycle. onCreate runs the field and method annotation handlers, then
 * performDataBinding, which inflates the layout, obtains the ViewModel, and injects both the
 * ViewModel and this activity into the binding. After that it sets up permissions. Lifecycle
 * states are pushed into a LifecycleRegistry as the activity moves through onCreate, onStart,
 * onResume and onDestroy. The binding and ViewModel getters fill the protected fields lazily, so
 * those fields stay null until onCreate has reached performDataBinding.
 */
package com.dallalix.lego.mvvm;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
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
 * any one Activity should extends LegoBaseActivity.
 * M = Model , V = View ,VM = ViewModel
 * annotation is encourage : {@link ContentView} ,{@link ViewModelClass}
 */
public abstract class LegoBaseActivity<V extends ViewDataBinding, VM extends LegoBaseViewModel> extends AppCompatActivity implements LifecycleOwner, IBaseView<V, VM>, RequestPermissionListener {
    /**
     * Set by getViewDataBinding and null when no content view id was found, so subclasses must
     * null-check it.
     */
    protected V nViewDataBinding;
    /**
     * Set by getViewModel and null when no ViewModel class is declared for this activity.
     */
    protected VM nViewModel;
    protected LegoPermissions nLegoPermissions;
    /**
     * Receives every state mark made by this class and is cleared in onDestroy.
     */
    private LifecycleRegistry nLifecycleRegistry;

    /**
     * The order matters here: INITIALIZED is marked before super.onCreate, the annotation handlers
     * run before the binding is built, and CREATED is marked only after the binding, ViewModel and
     * permissions are all set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Lifecycle lifecycle = getLifecycle();
        if(lifecycle instanceof LifecycleRegistry){
            nLifecycleRegistry = (LifecycleRegistry) lifecycle;
        }else {
            nLifecycleRegistry = new LifecycleRegistry(this);
        }
        nLifecycleRegistry.markState(Lifecycle.State.INITIALIZED);
        super.onCreate(savedInstanceState);
        getLegoFieldAnnotationHandler().dispatch(this);
        getLegoMethodAnnotationHandler().dispatch(this);
        performDataBinding();
        // The binding is null when no layout id was found; when it exists, setting the lifecycle
        // owner lets LiveData bound in the layout follow this activity's lifecycle.
        if (nViewDataBinding != null) {
            nViewDataBinding.setLifecycleOwner(this);
        }
        nLegoPermissions = LegoAnnotationHandler.handlePermission(this);
        nLifecycleRegistry.markState(Lifecycle.State.CREATED);
    }


    /**
     * onCreate adopts this object as the registry when it is a LifecycleRegistry, so the states
     * marked here reach the observers registered on it.
     */
    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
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

    /**
     * Inflates and sets the layout only on the first successful call. An id of zero or less counts
     * as missing: it logs a warning, returns null, and the next call tries again.
     */
    @Override
    public V getViewDataBinding() {
        if (nViewDataBinding == null) {
            int contentViewId = getContentViewId();
            if (contentViewId > 0) {
                nViewDataBinding = DataBindingUtil.setContentView(this, contentViewId);
            } else {
                LegoLog.w("ViewDataBinding", "can't find ContentViewId,please use the annotation of @ContentView ,or override method of getContentViewId() ");
            }
        }
        return nViewDataBinding;
    }

    /**
     * The ViewModel comes from ViewModelProviders scoped to this activity, so it survives
     * configuration changes. It is cast to VM unchecked, so the declared class must match the
     * generic type.
     */
    @Override
    public VM getViewModel() {
        if (nViewModel == null) {
            Class viewModelClass = LegoAnnotationHandler.getViewModelClass(this);
            if (viewModelClass != null) {
                nViewModel = (VM) ViewModelProviders.of(this).get(viewModelClass);
            }
        }
        return nViewModel;
    }


    /**
     * The binding and ViewModel are built before they are injected into each other. The ViewModel
     * is registered as an observer, and the pre-execute handling runs, only when a ViewModel
     * exists.
     */
    private void performDataBinding() {
        getViewDataBinding();
        getViewModel();
        initViewDataBinding();
        if (nViewModel != null) {
            nLifecycleRegistry.addObserver(nViewModel);
            LegoAnnotationHandler.handlePreExecute(this);
        }
    }

    /**
     * set ViewModel & View Reference to ViewDataBinding!
     */
    private void initViewDataBinding() {
        if (nViewDataBinding != null) {
            // A false result means the binding class has no matching setter. This is logged but
            // not fatal; the warning reads the layout resource name, which exists because the
            // binding was built from that id.
            if (!LegoAnnotationHandler.setViewModelFieldValueOfViewDataBinding(nViewDataBinding, nViewModel)) {
                LegoLog.w("ViewDataBinding", "can't invoke the method of " + nViewDataBinding.getClass().getName() + "#setViewModel," +
                        "please add the variable of 'viewModel' to " + getResources().getResourceName(getContentViewId()) + ".xml");
            }
            if (!LegoAnnotationHandler.setViewFieldValueOfViewDataBinding(nViewDataBinding, this)) {
                LegoLog.w("ViewDataBinding", "can't invoke the method of " + nViewDataBinding.getClass().getName() + "#setViewRef," +
                        "please add the variable of 'viewRef' to " + getResources().getResourceName(getContentViewId()) + ".xml");
            }
        }
    }

    /**
     * A new handler is created on every call; subclasses can override this to supply their own
     * handler.
     */
    public LegoFieldAnnotationHandler getLegoFieldAnnotationHandler() {
        return new LegoFieldAnnotationHandler();
    }

    public LegoMethodAnnotationHandler getLegoMethodAnnotationHandler() {
        return new LegoMethodAnnotationHandler();
    }

    @Override
    protected void onStart() {
        super.onStart();
        nLifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        nLifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    /**
     * Unlike onStart and onResume, no state is marked here, and none in onStop either.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        nLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        // The registry is dropped after DESTROYED, so none of the state-marking methods above may
        // run after this point.
        nLifecycleRegistry = null;
    }

    public Context getContext() {
        return this;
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

    /**
     * Returns this activity, so permission results arrive at the three empty hooks above, which
     * subclasses override.
     */
    @Override
    public RequestPermissionListener getPermissionListener() {
        return this;
    }
}
