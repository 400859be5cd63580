/*
 * Subclasses a circular image view from another library without adding anything. Each constructor
 * passes its arguments unchanged to the superclass, which reads the border and background
 * attributes.
 */
package com.dallalix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片，属性civ_border_width、civ_border_color、civ_border_overlay、civ_circle_background_color
 * 见{@link de.hdodenhof.circleimageview.CircleImageView}
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
