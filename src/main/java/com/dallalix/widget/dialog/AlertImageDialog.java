/*
 * Adds an image to the one-button alert, taken from a bitmap, a drawable resource id, a file or a
 * URI string. Each source setter stores its value together with a type code, so the last setter
 * called decides the source. The builder picks one source in a fixed priority inside setBuilder.
 * initView first lets AlertDialog fill in the texts and button. It then switches on the type code
 * to set the image directly or to load it through ImageLoader with optional placeholder and error
 * values.
 */
package com.dallalix.widget.dialog;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallalix.imageloader.ImageLoader;
import com.dallalix.widget.R;

import java.io.File;

public class AlertImageDialog extends AlertDialog {

    /**
     * Codes for nImageResourceType. The field's default of 0 matches none of them, so with no
     * source set initView leaves the image view as inflated.
     */
    final int TYPE_BITMAP = 0x1;
    final int TYPE_RESID = 0x2;
    final int TYPE_URI = 0x3;
    final int TYPE_FILE = 0x4;

    ImageView nImageView;
    Bitmap nBitmap;
    int nResId;
    String nUri;
    File nFile;
    int nImageResourceType;
    /**
     * Null unless set. ImageHttpConfig holds primitive ints, so values copied from it are never
     * null and default to 0.
     */
    Integer nPlaceholder;
    Integer nError;

    /**
     * Shadows AlertDialog's mBuilder and holds the same builder object under its concrete type.
     */
    private AlertImageDialog.Builder mBuilder;

    /**
     * @deprecated use {@link AlertImageDialog.Builder#imageUri(String)} instead
     *
     * @param config
     */
    @Deprecated
    public void setImageHttpConfig(ImageHttpConfig config) {
        nUri = config.uri;
        nPlaceholder = config.placeholder;
        nError = config.error;

        nImageResourceType = TYPE_URI;
    }

    public void setImageBitmap(Bitmap bitmap) {
        nBitmap = bitmap;
        nImageResourceType = TYPE_BITMAP;
    }

    public void setImageResource(int resId) {
        nResId = resId;
        nImageResourceType = TYPE_RESID;
    }

    /**
     * @deprecated use {@link #setImageUri(String)} instead
     * @param url
     */
    @Deprecated
    public void setImageUrl(String url) {
        nImageResourceType = TYPE_URI;
        nUri = url;
    }

    public void setImageUri(String uri) {
        nImageResourceType = TYPE_URI;
        nUri = uri;
    }

    public void setImageFile(File file) {
        nFile = file;
        nImageResourceType = TYPE_FILE;
    }

    @Override
    protected void setBuilder(BaseBuilder builder) {
        super.setBuilder(builder);

        // The builder must be an AlertImageDialog.Builder, or this cast throws ClassCastException.
        mBuilder = (AlertImageDialog.Builder) builder;
        // A non-null imageHttpConfig takes priority over every other source set on the builder.
        if (mBuilder.imageHttpConfig != null) {
            nUri = mBuilder.imageHttpConfig.uri;
            nPlaceholder = mBuilder.imageHttpConfig.placeholder;
            nError = mBuilder.imageHttpConfig.error;

            nImageResourceType = TYPE_URI;
        } else {
            // Uses the first non-null of bitmap, file, resource id and URI. For example, a builder
            // given both a file and a URI shows the file.
            if (mBuilder.imageBitmap != null) {
                setImageBitmap(mBuilder.imageBitmap);
            } else if (mBuilder.imageFile != null) {
                setImageFile(mBuilder.imageFile);
            } else if (mBuilder.imageResourceId != null) {
                setImageResource(mBuilder.imageResourceId);
            } else if (mBuilder.uri != null) {
                setImageUri(mBuilder.uri);
            }

            // With no source set on the builder, the type code keeps its previous value, 0 for a
            // fresh dialog, and only placeholder and error change.
            nPlaceholder = mBuilder.placeholder;
            nError = mBuilder.error;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same steps as AlertDialog.onCreateView but with the image layout, which must also
        // contain the views AlertDialog.initView looks up.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lib_dialog_alert_image, container, false);
        initStyle();
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the image view reference so the dialog no longer holds the destroyed view;
        // initView assigns it again if the view is recreated.
        nImageView = null;
    }

    @Override
    protected void initView(View view) {
        // Runs AlertDialog's setup first, so title, message and button are filled and wired before
        // the image is set.
        super.initView(view);

        nImageView = (ImageView) view.findViewById(R.id.imageView);

        switch (nImageResourceType) {
            case TYPE_BITMAP:
                nImageView.setImageBitmap(nBitmap);
                break;
            case TYPE_RESID:
                // Resources.getDrawable throws Resources.NotFoundException if nResId does not name
                // a resource, including the default 0.
                nImageView.setImageDrawable(nImageView.getContext().getResources().getDrawable(nResId));
                break;
            case TYPE_FILE:
                ImageLoader.display(nImageView.getContext()).asDrawable().file(nFile).into(nImageView);
                break;
            case TYPE_URI:
                // A null URI leaves the image view unchanged, and loadImage also skips an empty
                // one.
                if (nUri != null) {
                    loadImage(nImageView, nUri);
                }
                break;
        }
    }

    /**
     * Parses the string with Uri.parse and passes the current placeholder and error values to
     * ImageLoader; either value may be null when none was set.
     */
    private void loadImage(ImageView into, String uri) {
        if (!TextUtils.isEmpty(uri)) {
            ImageLoader.display(nImageView.getContext())
                    .asDrawable()
                    .uri(Uri.parse(uri))
                    .placeholder(nPlaceholder)
                    .error(nError)
                    .into(nImageView);
        }
    }

    public static class Builder extends BaseBuilder<Builder> {

        String uri;
        File imageFile;
        Bitmap imageBitmap;
        /**
         * Boxed so that an unset resource id stays null and does not win the priority check in
         * setBuilder.
         */
        Integer imageResourceId;
        ImageHttpConfig imageHttpConfig;
        Integer placeholder;
        Integer error;

        /**
         * @deprecated use {@link AlertImageDialog.Builder#imageUri(String)} instead
         *
         * @param config
         * @return
         */
        @Deprecated
        public Builder imageHttpConfig(ImageHttpConfig config) {
            this.imageHttpConfig = config;
            return this;
        }

        public Builder imageResourceId(int resourceId) {
            this.imageResourceId = resourceId;
            return this;
        }

        public Builder imageFile(File file) {
            this.imageFile = file;
            return this;
        }

        public Builder imageBitmap(Bitmap bitmap) {
            this.imageBitmap = bitmap;
            return this;
        }

        public Builder imageUri(String uri) {
            this.uri = uri;
            return this;
        }

        /**
         * Stored as Integer, so an unset placeholder reaches the loader as null rather than 0.
         */
        public Builder imagePlaceholder(int imagePlaceholder) {
            this.placeholder = imagePlaceholder;
            return this;
        }

        public Builder imageError(int imageError) {
            this.error = imageError;
            return this;
        }

        /**
         * When imageHttpConfig is set, its values overwrite this builder's own uri, placeholder
         * and error before setBuilder runs, so they stay in place if the builder is built again.
         */
        public AlertImageDialog build() {
            AlertImageDialog dialog = new AlertImageDialog();
            if (imageHttpConfig != null) {
                uri = imageHttpConfig.uri;
                placeholder = imageHttpConfig.placeholder;
                error = imageHttpConfig.error;
            }
            dialog.setBuilder(this);
            dialog.setOnDismissListener(onDismissListener);
            return dialog;
        }
    }

    /**
     * Holds a URI string with placeholder and error ints; the setters return this for chaining,
     * and the first two constructors leave placeholder and error at 0.
     */
    public static class ImageHttpConfig {

        public String uri;
        public int placeholder;
        public int error;

        public ImageHttpConfig() {

        }

        public ImageHttpConfig(String uri) {
            this.uri = uri;
        }

        public ImageHttpConfig(String url, int placeholder, int error) {
            this.uri = url;
            this.placeholder = placeholder;
            this.error = error;
        }

        public String getUri() {
            return uri;
        }

        public ImageHttpConfig setUri(String url) {
            this.uri = url;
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
}
