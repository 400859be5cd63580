/*
 * Collects fields marked @LifeCycle and later registers each field's value as an observer on the
 * owner's Lifecycle, once per collected batch.
 */
package com.dallalix.lego.fast.annotation.handler;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dallalix.lego.fast.annotation.LifeCycle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 生命周期注解处理器
 */
public class LifeCycleAnnotationHandler {
    
    List<Field> lifecycleFields;
    
    public void collectHandleFieldAnnotation(Field field, Annotation annotation) {
        if (annotation instanceof LifeCycle) {
            if (lifecycleFields == null) {
                lifecycleFields = new ArrayList<>();
            }
            lifecycleFields.add(field);
        }
    }
    
    public void handleLifeCycleAnnotations(LifecycleOwner viewModelView) {
        if (lifecycleFields == null || lifecycleFields.size() == 0) {
            return;
        }
        
        for (Field field : lifecycleFields) {
            boolean canAccess = field.isAccessible();
            
            if (!canAccess) {
                field.setAccessible(true);
            }
    
            try {
                // The field is read from the owner itself, so it must be declared on the owner's
                // class and already hold a value.
                Object value = field.get(viewModelView);
                if (value == null) {
                    throw new RuntimeException(viewModelView.getClass().getName() + "中的" + field.getName() + "需要直接初始化才能使用@LifeCycle注解");
                } else if (!(value instanceof LifecycleObserver)) {
                    throw new RuntimeException(viewModelView.getClass().getName() + "中的" + field.getName() + "需要实现LifecycleObserver接口才能使用@LifeCycle注解");
                } else {
                    viewModelView.getLifecycle().addObserver(((LifecycleObserver)value));
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(viewModelView.getClass().getName() + "中的" + field.getName() + "字段在赋值的时候出现异常", e);
            }
            
            // Restores the accessibility flag the field had before it was read.
            field.setAccessible(canAccess);
        }
        
        // Dropping the list means a second call does nothing until new fields are collected, so
        // observers are not added twice.
        lifecycleFields.clear();
        lifecycleFields = null;
    }
}
