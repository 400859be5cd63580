/*
 * Adds an isBold attribute that swaps a TextView's typeface for the default family in bold or
 * normal style, which drops any custom font set earlier.
 */
package com.torvavia.soundcollection.binding;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public final class CustomBinding {
    @BindingAdapter("isBold")
    public static void isBold(TextView tv, boolean isBold) {
        Typeface tf = Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL);
        tv.setTypeface(tf);
    }
}
