/*
 * A view model for a course details screen that adds nothing to BaseViewModel.
 */
package com.torvavia.soundcollection.viewmodel;

public class CourseDetailsViewModel extends BaseViewModel {

    public CourseDetailsViewModel() {
        super();

    }
}
