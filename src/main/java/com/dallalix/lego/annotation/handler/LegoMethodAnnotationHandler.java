package com.dallalix.lego.annotation.handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dallalix.lego.annotation.OnMessage;
import com.dallalix.lego.message.LegoEventBus;
import com.dallalix.util.LegoLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lego方法注解处理器
 * <p>
 * Subscribes the @OnMessage methods of a screen, private ones and those of its superclasses too,
 * to the messages of LegoMessageManager: each under its annotation value (if any) and under
 * "DeclaringClass&&method" (the key MR names). Messages sent after subscribing reach the method,
 * whatever the owner's state, until the owner is destroyed; then every subscription is removed.
 */
public class LegoMethodAnnotationHandler {

    /**
     * For a screen, which is its own LifecycleOwner.
     */
    public void dispatch(Object annotationTarget) {
        if (annotationTarget instanceof LifecycleOwner) {
            dispatch(annotationTarget, (LifecycleOwner) annotationTarget);
        }
    }

    /**
     * For any object with @OnMessage methods (e.g. a helper of a screen), subscribed while owner
     * lives.
     */
    public void dispatch(final Object annotationTarget, LifecycleOwner owner) {
        final List<Subscription> subscriptions = new ArrayList<>();
        Set<String> subscribed = new HashSet<>();
        Class<?> clazz = annotationTarget.getClass();
        while (clazz != null && !LegoFieldAnnotationHandler.isFrameworkClass(clazz.getName())) {
            for (Method method : clazz.getDeclaredMethods()) {
                OnMessage onMessage = method.getAnnotation(OnMessage.class);
                if (onMessage == null) {
                    continue;
                }
                method.setAccessible(true);
                List<String> keys = new ArrayList<>(2);
                if (onMessage.value().length() > 0) {
                    keys.add(onMessage.value());
                }
                keys.add(clazz.getSimpleName() + "&&" + method.getName());
                for (String key : keys) {
                    // an overriding method annotated again is subscribed once under a shared key
                    if (subscribed.add(key + "#" + method.getName() + Arrays.toString(method.getParameterTypes()))) {
                        subscriptions.add(new Subscription(key, new MessageObserver(annotationTarget, method)));
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        if (subscriptions.isEmpty()) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            subscription.event.observeForever(subscription.observer);
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    for (Subscription subscription : subscriptions) {
                        subscription.event.removeObserver(subscription.observer);
                    }
                }
            }
        });
    }

    private static class Subscription {
        final LegoEventBus.Observable<Object> event;
        final Observer<Object> observer;

        Subscription(String key, Observer<Object> observer) {
            this.event = LegoEventBus.use(key);
            this.observer = observer;
        }
    }

    /**
     * Calls the method with the message, or without arguments when it takes none.
     */
    private static class MessageObserver implements Observer<Object> {
        private final Object nTarget;
        private final Method nMethod;

        MessageObserver(Object target, Method method) {
            nTarget = target;
            nMethod = method;
        }

        @Override
        public void onChanged(Object message) {
            try {
                if (nMethod.getParameterTypes().length == 0) {
                    nMethod.invoke(nTarget);
                } else {
                    nMethod.invoke(nTarget, message);
                }
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException | IllegalArgumentException e) {
                LegoLog.e("can't deliver message to " + nMethod, e);
            }
        }
    }
}
