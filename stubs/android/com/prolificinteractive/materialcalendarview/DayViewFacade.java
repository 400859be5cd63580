// Stands in for MaterialCalendarView 2.x's DayViewFacade (material-calendarview 2.x is not served
// by any registry).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What decorators set on a day: spans over its day number and the drawable behind it while
 * selected. Later decorators add spans after earlier ones and replace their selection drawable.
 */
public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();
    Drawable selectionDrawable;

    DayViewFacade() {
    }

    /**
     * @param span a span from android.text.style, applied to the whole day number
     */
    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }
}
