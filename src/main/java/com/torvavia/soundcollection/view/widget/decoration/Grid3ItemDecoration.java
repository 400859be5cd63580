/*
 * Insets items of a three-column RecyclerView grid by column, taken from the adapter position
 * modulo 3, giving each item two-thirds of horizontalSpace in total so cells keep equal width.
 */
package com.torvavia.soundcollection.view.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Grid3ItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;

    public Grid3ItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // With horizontalSpace 30, column 0 gets right 20, column 1 gets left and right 10, and
        // column 2 gets left 20, so each gap between neighbors adds up to 30.
        if (pos % 3 == 0) {
            outRect.right = (int)(1.0f * horizontalSpace / 3 * 2);
        }
        if (pos % 3 == 1) {
            outRect.left = (int)(1.0f * horizontalSpace / 3);
            outRect.right = (int)(1.0f * horizontalSpace / 3);
        }
        if (pos % 3 == 2) {
            outRect.left = (int)(1.0f * horizontalSpace / 3 * 2);
        }
        outRect.bottom = verticalSpace;
    }

}
