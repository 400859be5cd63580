/*
 * Builds content URIs through FileProvider with an authority made from the calling app's package
 * name. A provider with exactly that authority must be declared, or FileProvider rejects the call.
 */
package com.dallalix.widget;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 组件库共享文件（拍照、裁剪、压缩的图片等）的FileProvider，
 * authority为"应用包名.widget.provider"，可共享的目录见res/xml/lib_widget_provider_paths.xml
 */
public class WidgetProvider extends FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".widget.provider", file);
    }
}
