// Stands in for androidx.databinding.adapters.Converters of the data-binding adapters
// (androidx.databinding:databinding-adapters), which no registry serves.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    /**
     * A colour int given where a drawable is expected.
     */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
