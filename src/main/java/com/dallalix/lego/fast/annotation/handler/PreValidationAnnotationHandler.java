/*
 * Scans the given view model fields and, for each one marked @PreValidation, asks
 * LegoAnnotationHandler to run its doValidation step with the view and view model.
 */
package com.dallalix.lego.fast.annotation.handler;

import com.dallalix.lego.annotation.handler.LegoAnnotationHandler;
import com.dallalix.lego.fast.annotation.PreValidation;
import com.dallalix.lego.mvvm.view.IBaseView;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;

import java.lang.reflect.Field;

public class PreValidationAnnotationHandler {
    static void handlePreValidation(IBaseView viewModelView,
                                    LegoBaseViewModel viewModel,
                                    Field[] viewModelFields) {
        for (Field field : viewModelFields) {
            PreValidation preValidation = field.getAnnotation(PreValidation.class);
            // Fields without the annotation are skipped, and an empty array does nothing.
            if (preValidation != null) {
                LegoAnnotationHandler.handlePreExecute(viewModelView, viewModel, field, "doValidation");
            }
        }
    }
}
