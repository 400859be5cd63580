/*
 * Image binding helpers: one loads a URL with Glide, using a placeholder and an error image, and
 * the others set a Bitmap or a drawable resource directly.
 */
package com.dallalix.lego.mvvm.bindadapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageViewAdapter {

    /**
     * 网络加载
     *
     * @param imageView   ImageView
     * @param url         图片url
     * @param placeholder 占位图
     * @param error       错误图
     */
    public static void loadImage(ImageView imageView, String url, int placeholder, int error) {
        // A null or empty URL skips Glide entirely and shows the placeholder resource.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholder);
        }
    }

    public static void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public static void setImageResource(ImageView imageView, int imageResource) {
        // The drawable is looked up by resource id, so an id that does not exist throws
        // Resources.NotFoundException.
        imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(imageResource));
    }
}
