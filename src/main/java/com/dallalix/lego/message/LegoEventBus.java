/*
 * Keeps a process-wide map from string keys to LiveEvent-based channels, creates each channel on
 * its first request and returns it typed as Observable<T>. Class keys use the class's canonical
 * name. Delayed posts run setValue on the main looper. A channel drops itself from the map once
 * its last observer is removed, so the next lookup of that key builds a fresh channel.
 */
package com.dallalix.lego.message;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dallalix.lego.message.event.LiveEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LegoEventBus {
    /**
     * Keyed by channel name and guarded by the bus monitor in with() and in removeObserver().
     */
    private final Map<String, BusLiveEvent<Object>> bus;

    public interface Observable<T> {

        void postValue(T value);

        void setValue(T value);

        void postValueDelay(T value, long delayMillis);

        void postValueDelay(T value, long delay, TimeUnit unit);

        void removeObserver(Observer<T> observer);

        void observe(LifecycleOwner owner, Observer<T> observer);

        void observeSticky(LifecycleOwner owner, Observer<T> observer);


        void observe(LifecycleOwner owner, Observer<T> observer, boolean sticky);

        void observeSticky(LifecycleOwner owner, Observer<T> observer, boolean sticky, boolean allowLast);


        void observe(LifecycleOwner owner, Observer<T> observer, boolean sticky, boolean allowLast);

        void observeForever(Observer<T> observer);

        void observeStickyForever(Observer<T> observer);

    }

    private LegoEventBus() {
        bus = new HashMap<>();
    }

    public static <T> Observable<T> use(String key, Class<T> type) {
        return get().with(key, type);
    }

    public static Observable<Object> use(String key) {
        return use(key, Object.class);
    }

    public static <T> Observable<T> use(Class<T> clz) {
        // getCanonicalName returns null for anonymous and local classes, and HashMap accepts a
        // null key, so all such classes share one channel.
        return use(clz.getCanonicalName(), clz);
    }

    public static LegoEventBus get() {
        return SingletonHolder.DEFAULT_BUS;
    }

    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusLiveEvent<>(key));
        }
        // The cast is unchecked and type is never used: asking for the same key with different
        // classes returns the same channel, so callers must agree on one value type per key.
        return (Observable<T>) bus.get(key);
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    public <T> Observable<T> with(Class<T> clz) {
        return with(clz.getCanonicalName(), clz);
    }

    private static class SingletonHolder {
        private static final LegoEventBus DEFAULT_BUS = new LegoEventBus();
    }

    private class BusLiveEvent<T> extends LiveEvent<T> implements Observable<T> {
        private final String key;
        /**
         * Bound to the main looper, so delayed values are delivered on the main thread whatever
         * thread posted them.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        private BusLiveEvent(String key) {
            this.key = key;
        }

        @Override
        public void postValueDelay(final T value, long delayMillis) {
            mainHandler.postDelayed(new PostValueTask(value), delayMillis);
        }

        @Override
        public void postValueDelay(T value, long delay, TimeUnit unit) {
            // Converts to milliseconds, e.g. 2 SECONDS becomes 2000; parts of a millisecond
            // truncate toward zero.
            postValueDelay(value, TimeUnit.MILLISECONDS.convert(delay, unit));
        }

        @Override
        public void removeObserver(Observer<T> observer) {
            super.removeObserver(observer);
            // After removal, a later with() for this key returns a new channel, and anyone still
            // holding this instance is detached from the bus.
            if (!hasObservers()) {
                synchronized (LegoEventBus.this) {
                    LegoEventBus.get().bus.remove(key);
                }
            }
        }

        private class PostValueTask implements Runnable {
            private T newValue;

            public PostValueTask(T newValue) {
                this.newValue = newValue;
            }

            @Override
            public void run() {
                // Executed by mainHandler, so this setValue always runs on the main thread.
                setValue(newValue);
            }
        }
    }
}
