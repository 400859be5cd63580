package com.dallalix.lego.message.event;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event stream in the manner of LiveData, for messages. Unlike LiveData, a new observer does
 * not get the value sent before it subscribed unless it observes sticky, and every posted value is
 * delivered (postValue does not merge values posted in a row).
 * <p>
 * An observer bound to a LifecycleOwner hears events while the owner is at least STARTED and is
 * removed when it is destroyed. With allowLast, the last event sent while the owner was not
 * started is delivered when it starts; without, such events are dropped for it. Forever observers
 * hear every event until removed.
 */
public class LiveEvent<T> {

    private static final int START_VERSION = -1;

    private final Map<Observer<T>, ObserverWrapper> nObservers = new LinkedHashMap<>();
    private final Handler nMainHandler = new Handler(Looper.getMainLooper());
    private T nData;
    private int nVersion = START_VERSION;

    public void observe(LifecycleOwner owner, Observer<T> observer) {
        observe(owner, observer, false, true);
    }

    public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
        observe(owner, observer, true, true);
    }

    public void observe(LifecycleOwner owner, Observer<T> observer, boolean sticky) {
        observe(owner, observer, sticky, true);
    }

    public void observeSticky(LifecycleOwner owner, Observer<T> observer, boolean sticky, boolean allowLast) {
        observe(owner, observer, sticky, allowLast);
    }

    /**
     * @param sticky    also deliver the event sent before subscribing, if any
     * @param allowLast deliver, when the owner starts, the last event sent while it was stopped
     */
    public void observe(LifecycleOwner owner, Observer<T> observer, boolean sticky, boolean allowLast) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer, sticky, allowLast);
        if (!add(observer, wrapper)) {
            return;
        }
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<T> observer) {
        add(observer, new ObserverWrapper(observer, false));
    }

    public void observeStickyForever(Observer<T> observer) {
        add(observer, new ObserverWrapper(observer, true));
    }

    public void removeObserver(Observer<T> observer) {
        ObserverWrapper removed;
        synchronized (nObservers) {
            removed = nObservers.remove(observer);
        }
        if (removed != null) {
            removed.detach();
        }
    }

    public boolean hasObservers() {
        synchronized (nObservers) {
            return !nObservers.isEmpty();
        }
    }

    public T getValue() {
        return nData;
    }

    /**
     * Sends value to the observers now; call it on the main thread.
     */
    public void setValue(T value) {
        nVersion++;
        nData = value;
        for (ObserverWrapper wrapper : snapshot()) {
            wrapper.onNewEvent();
        }
    }

    /**
     * Sends value from any thread; it is delivered on the main thread.
     */
    public void postValue(final T value) {
        nMainHandler.post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    private boolean add(Observer<T> observer, ObserverWrapper wrapper) {
        synchronized (nObservers) {
            if (nObservers.containsKey(observer)) {
                return false;
            }
            nObservers.put(observer, wrapper);
        }
        if (wrapper.isActive()) {
            wrapper.considerNotify();
        }
        return true;
    }

    private ArrayList<ObserverWrapper> snapshot() {
        synchronized (nObservers) {
            return new ArrayList<>(nObservers.values());
        }
    }

    private class ObserverWrapper {
        final Observer<T> nObserver;
        int nLastVersion;

        ObserverWrapper(Observer<T> observer, boolean sticky) {
            nObserver = observer;
            nLastVersion = sticky ? START_VERSION : nVersion;
        }

        boolean isActive() {
            return true;
        }

        void onNewEvent() {
            considerNotify();
        }

        void considerNotify() {
            if (nLastVersion >= nVersion || !isActive()) {
                return;
            }
            nLastVersion = nVersion;
            nObserver.onChanged(nData);
        }

        void detach() {
        }
    }

    private class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner nOwner;
        final boolean nAllowLast;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<T> observer, boolean sticky, boolean allowLast) {
            super(observer, sticky);
            nOwner = owner;
            nAllowLast = allowLast;
        }

        @Override
        boolean isActive() {
            return nOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        void onNewEvent() {
            if (isActive()) {
                considerNotify();
            } else if (!nAllowLast) {
                nLastVersion = nVersion;
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(nObserver);
            } else if (isActive()) {
                considerNotify();
            }
        }

        @Override
        void detach() {
            nOwner.getLifecycle().removeObserver(this);
        }
    }
}
