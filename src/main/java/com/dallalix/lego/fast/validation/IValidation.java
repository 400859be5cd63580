package com.dallalix.lego.fast.validation;

import android.view.View;

/**
 * A screen or dialog whose form is checked by a LegoValidation before it is submitted.
 */
public interface IValidation {

    /**
     * Called before the rules are bound to the views; the place to add them.
     */
    void initValidation(LegoValidation legoValidation);

    LegoValidation getValidation();

    /**
     * @return true when every rule holds
     */
    boolean doValidation();

    void clearValidation();

    class ValidationUtil {
        /**
         * Binds each rule of the validation to the view with its id under rootView.
         */
        public static void initValidation(View rootView, LegoValidation legoValidation) {
            if (rootView != null && legoValidation != null) {
                legoValidation.bindViews(rootView);
            }
        }
    }
}
