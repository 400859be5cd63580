/*
 * Extends the base field annotation handler so every collected field and annotation is also
 * offered to a LifeCycleAnnotationHandler. Its observers are registered only when
 * handleFieldAnnotationAtCustomTime runs.
 */
package com.dallalix.lego.fast.annotation.handler;

import androidx.lifecycle.LifecycleOwner;

import com.dallalix.lego.annotation.handler.LegoFieldAnnotationHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * Lego字段注解处理器
 */
public class LegoFastFieldAnnotationHandler extends LegoFieldAnnotationHandler {
    
    LifeCycleAnnotationHandler lifeCycleAnnotationHandler = new LifeCycleAnnotationHandler();
    
    @Override
    public void collectHandleFieldAnnotation(Field field, Annotation annotation) {
        super.collectHandleFieldAnnotation(field, annotation);
        lifeCycleAnnotationHandler.collectHandleFieldAnnotation(field, annotation);
    }
    
    @Override
    public void handleFieldAnnotationAtFirstOfCreate(Object annotationTarget) {
        super.handleFieldAnnotationAtFirstOfCreate(annotationTarget);
    }
    
    public void handleFieldAnnotationAtCustomTime(Object annotationTarget) {
        // The target must be a LifecycleOwner or the cast throws; collection must happen first,
        // because the handler drops its list after one run.
        lifeCycleAnnotationHandler.handleLifeCycleAnnotations(((LifecycleOwner)annotationTarget));
    }
}
