package com.dallalix.lego.mvvm;

import android.os.Looper;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData that is also a data-binding Observable: a layout binds to it like an ObservableField
 * (get/set, two-way too), and code observes it like any LiveData. Every new value, through set,
 * setValue or postValue, reaches both the LiveData observers and the bound views, even when it is
 * the same object as before (a list that was filled in place).
 */
public class ObservableLiveDataField<T> extends MutableLiveData<T> implements Observable {

    private transient PropertyChangeRegistry nCallbacks;

    public ObservableLiveDataField() {
        super();
    }

    public ObservableLiveDataField(T value) {
        super(value);
    }

    public T get() {
        return getValue();
    }

    /**
     * Sets the value at once on the main thread; from any other thread it is posted to it.
     */
    public void set(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
        notifyChange();
    }

    /**
     * Tells the bound views that the value changed, e.g. after a field of the held object was set.
     */
    public void notifyChange() {
        synchronized (this) {
            if (nCallbacks == null) {
                return;
            }
        }
        nCallbacks.notifyCallbacks(this, 0, null);
    }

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
}
