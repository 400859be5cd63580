/*
 * Shows HTML in a TextView with clickable links and network images. loadHtml remembers the view
 * and parses the HTML with getDrawable as the image getter, so every img tag gets an empty
 * placeholder right away. Glide fills each placeholder later on the main thread, scales the image
 * to the view's inner width, and makes the view lay out its text again.
 */
package com.torvavia.soundcollection.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 在 TextView 中显示 HTML 文本：链接可点击，图片由 Glide 异步加载后按控件宽度缩放显示
 */
public class HtmlUtil {

    /**
     * Holds the view from the latest loadHtml call; pending Glide callbacks size their images
     * against it and refresh it.
     */
    private TextView textView;

    public void loadHtml(TextView textView, String html) {
        this.textView = textView;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Null HTML shows as empty text.
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY, this::getDrawable, null));
    }

    /**
     * Called during parsing once per image source, before any image has loaded.
     */
    private Drawable getDrawable(String source) {
        LevelListDrawable placeholder = new LevelListDrawable();
        // Zero bounds keep the image from taking space until it loads.
        placeholder.setBounds(0, 0, 0, 0);
        Glide.with(textView).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // The view's width is 0 before layout, so images then keep their native size;
                // otherwise a wider image is scaled down, for example 1200×800 into 600 pixels
                // becomes 600×400.
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                // Level 1 is mapped to the loaded image, and setLevel switches the placeholder to
                // draw it.
                placeholder.addLevel(1, 1, resource);
                placeholder.setBounds(0, 0, width, height);
                placeholder.setLevel(1);
                // the text is laid out again so the line takes the picture's height
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholderDrawable) {
            }
        });
        return placeholder;
    }
}
