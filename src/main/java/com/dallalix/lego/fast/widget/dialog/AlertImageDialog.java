/*
 * Extends the single-button alert with an image taken from one of four sources: a Bitmap, a
 * drawable resource id, a File, or a network address with placeholder and error resources. Each
 * setter stores its source and records it in imageResourceType, so the last setter called decides
 * what initView shows, while the other stored sources are ignored. The image-aware Builder feeds
 * setBuilder, which picks one source in a fixed priority order. On view creation, initView runs
 * the parent's text and button setup first, then sets the image directly or loads it through
 * Glide, and onDestroy drops the held ImageView.
 */
package com.dallalix.lego.fast.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallalix.lego.fast.R;

import java.io.File;

public class AlertImageDialog extends AlertDialog{

    /**
     * Holds the image view only from initView until onDestroy.
     */
    ImageView nImageView;
    ImageHttpConfig nImageHttpConfig;
    Bitmap nBitmap;
    int nResId;
    File nFile;
    /**
     * Stays zero until a setter runs. Zero matches no case in initView, so the layout's own image
     * is left in place.
     */
    int imageResourceType;
    final int TYPE_BITMAP = 1;
    final int TYPE_RESID = 2;
    final int TYPE_HTTP = 3;
    final int TYPE_FILE = 4;

    /**
     * Has the same name as the parent's protected mBuilder but is typed as this class's Builder so
     * the image fields can be read; super.setBuilder sets the parent's field.
     */
    private Builder mBuilder;


    @Deprecated
    public static AlertImageDialog newInstance(String title, CharSequence msg, String okBtnText, Bitmap bitmap) {
        AlertImageDialog dialog = new AlertImageDialog();
        dialog.setConfig(title, msg, okBtnText);
        dialog.setImageBitmap(bitmap);
        return dialog;
    }

    @Deprecated
    public static AlertImageDialog newInstance(String title, CharSequence msg, String okBtnText, int resId) {
        AlertImageDialog dialog = new AlertImageDialog();
        dialog.setConfig(title, msg, okBtnText);
        dialog.setImageResource(resId);
        return dialog;
    }

    @Deprecated
    public static AlertImageDialog newInstance(String title, CharSequence msg, String okBtnText, ImageHttpConfig config) {
        AlertImageDialog dialog = new AlertImageDialog();
        dialog.setConfig(title, msg, okBtnText);
        dialog.setImageHttpConfig(config);
        return dialog;
    }

    @Deprecated
    public static AlertImageDialog newInstance(String title, CharSequence msg, String okBtnText, File file) {
        AlertImageDialog dialog = new AlertImageDialog();
        dialog.setConfig(title, msg, okBtnText);
        dialog.setImageFile(file);
        return dialog;
    }

    public void setImageHttpConfig(ImageHttpConfig config) {
        nImageHttpConfig = config;
        imageResourceType = TYPE_HTTP;
    }

    public void setImageBitmap(Bitmap bitmap) {
        nBitmap = bitmap;
        imageResourceType = TYPE_BITMAP;
    }

    public void setImageResource(int resId) {
        nResId = resId;
        imageResourceType = TYPE_RESID;
    }

    //图片方式切换或设置未重新加载
    public void setImageUrl(String imageUrl) {
        if(nImageHttpConfig == null) {
            nImageHttpConfig = new ImageHttpConfig();
        }
        imageResourceType = TYPE_HTTP;
        nImageHttpConfig.setUri(imageUrl);
    }

    public void setImageFile(File file) {
        nFile = file;
        imageResourceType = TYPE_FILE;
    }

    @Override
    protected void setBuilder(BaseBuilder baseBuilder) {
        // Priority is network config, then bitmap, then file, then resource id, so a builder given
        // both imageFile and imageResourceId shows the file. With none set, the type stays zero
        // and no image is loaded.
        super.setBuilder(baseBuilder);
        mBuilder = (Builder) baseBuilder;
        if(mBuilder.imageHttpConfig != null) {
            setImageHttpConfig(mBuilder.imageHttpConfig);
        } else if(mBuilder.imageBitmap != null) {
            setImageBitmap(mBuilder.imageBitmap);
        } else if(mBuilder.imageFile != null) {
            setImageFile(mBuilder.imageFile);
        } else if(mBuilder.imageResourceId != null) {
            // imageResourceId is an Integer so that null can mean unset; it is unboxed for the
            // call.
            setImageResource(mBuilder.imageResourceId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Follows the same flow as the parent but with the image layout. That layout must also
        // contain the title, message, divider and button ids, because super.initView looks them
        // up.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_lego_dialog_alert_image, container, false);
        initStyle();
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        nImageView = null;
    }

    @Override
    protected void initView(View view) {
        // Parent setup runs first, so the text and button are filled before the image is set.
        super.initView(view);
        nImageView = view.findViewById(R.id.imageView);
        switch (imageResourceType) {
            case TYPE_BITMAP:
                nImageView.setImageBitmap(nBitmap);
                break;
            case TYPE_RESID:
                // Resolves the drawable at once through the view's context, unlike the file and
                // network cases, which go through Glide.
                nImageView.setImageDrawable(nImageView.getContext().getResources().getDrawable(nResId));
                break;
            case TYPE_HTTP:
                // A null config is skipped; it is null here only when setImageHttpConfig was given
                // null.
                if(nImageHttpConfig != null ) {
                    loadImage(nImageView, nImageHttpConfig);
                }
                break;
            case TYPE_FILE:
                Glide.with(nImageView.getContext()).load(nFile).into(nImageView);
                break;
        }
    }

    private void loadImage(ImageView imageView, ImageHttpConfig config) {
        // A null or empty address loads nothing and leaves the layout's image. Placeholder and
        // error are resource ids and are zero when never set.
        if(!TextUtils.isEmpty(config.getUri())) {
            Glide.with(imageView.getContext()).load(config.getUri())
                    .placeholder(config.getPlaceholder()).error(config.getError()).into(imageView);
        }
    }

    /**
     * Holds the network image settings; its setters return this for chaining, as in new
     * ImageHttpConfig(url).setPlaceholder(p).setError(e).
     */
    public static class ImageHttpConfig{
        public String uri;
        public int placeholder;
        public int error;

        public ImageHttpConfig() {
        }

        public ImageHttpConfig(String uri) {
            this.uri = uri;
        }

        public ImageHttpConfig(String uri, int placeholder, int error) {
            this.uri = uri;
            this.placeholder = placeholder;
            this.error = error;
        }


        public String getUri() {
            return uri;
        }

        public ImageHttpConfig setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public int getPlaceholder() {
            return placeholder;
        }

        public ImageHttpConfig setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public int getError() {
            return error;
        }

        public ImageHttpConfig setError(int error) {
            this.error = error;
            return this;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    ///////////////////////////// 构建器 BEGIN //////////////////////////////
    ///////////////////////////////////////////////////////////////////////

    public static class Builder extends AlertDialog.BaseBuilder<Builder>{

        /**
         * Null means unset for each source. setBuilder reads them in its priority order, not in
         * the order the builder methods were called.
         */
        ImageHttpConfig imageHttpConfig;
        Bitmap imageBitmap;
        Integer imageResourceId;
        File imageFile;

        public Builder imageHttpConfig(ImageHttpConfig imageHttpConfig) {
            this.imageHttpConfig = imageHttpConfig;
            return this;
        }

        public Builder imageResourceId(int resId) {
            imageResourceId = resId;
            return this;
        }

        public Builder imageFile(File file) {
            imageFile = file;
            return this;
        }

        public Builder imageBitmap(Bitmap bitmap) {
            imageBitmap = bitmap;
            return this;
        }

        /**
         * Creates the image dialog rather than the parent's, so the overridden setBuilder reads
         * the image source.
         */
        public AlertImageDialog build() {
            AlertImageDialog dialog = new AlertImageDialog();
            dialog.setBuilder(this);
            dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    ///////////////////////////// 构建器 END ////////////////////////////////
    ////////////////////////////////////////////////////////////////////////
}
