// Stands in for com.youth.banner 1.x's ImageLoader (banner 1.x is not served by any registry).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner image: the app's subclass loads the path given to Banner.setImages into the
 * page's ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
