package com.dallalix.lego.mvvm.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

/**
 * Base of every view model. The screen adds it to its lifecycle as an observer, and the layout
 * binding observes it as a whole: notifyChange rebinds every expression that reads it.
 */
public class LegoBaseViewModel extends ViewModel implements LifecycleObserver, Observable {

    private transient PropertyChangeRegistry nCallbacks;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (nCallbacks == null) {
                nCallbacks = new PropertyChangeRegistry();
            }
        }
        nCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (nCallbacks == null) {
                return;
            }
        }
        nCallbacks.remove(callback);
    }

    /**
     * Tells the bindings that every property of this view model changed.
     */
    public void notifyChange() {
        synchronized (this) {
            if (nCallbacks == null) {
                return;
            }
        }
        nCallbacks.notifyCallbacks(this, 0, null);
    }
}
