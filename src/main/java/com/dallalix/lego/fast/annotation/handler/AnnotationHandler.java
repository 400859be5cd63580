/*
 * Reads the view model of a view and runs @PreValidation handling over the fields declared on that
 * view model's class. The dispatch target must be an IBaseView, or the cast throws.
 */
package com.dallalix.lego.fast.annotation.handler;

import com.dallalix.lego.mvvm.view.IBaseView;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;

import java.lang.reflect.Field;

public class AnnotationHandler {
    /**
     * 注解处理器分发
     *
     * @param annotationTarget 需要处理注解的对象
     */
    public static void dispatch(Object annotationTarget) {
        // 验证注解处理
        dispatchViewModelAnnotations((IBaseView) annotationTarget);
    }
    
    public static void dispatchViewModelAnnotations(IBaseView viewModelView) {
        LegoBaseViewModel viewModel = viewModelView.getViewModel();
        if (viewModel == null) {
            return;
        }
        
        // getDeclaredFields covers only the concrete class, so annotated fields inherited from a
        // superclass are not seen.
        Field[] viewModelFields = viewModel.getClass().getDeclaredFields();
        if (viewModelFields == null || viewModelFields.length <= 0) {
            return;
        }
    
        PreValidationAnnotationHandler.handlePreValidation(viewModelView, viewModel, viewModelFields);
    }
}
