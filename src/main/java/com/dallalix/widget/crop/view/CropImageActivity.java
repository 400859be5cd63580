/*
 * Hosts a full-screen crop screen: it reads CropImageOptions from the launching intent, fills in a
 * default output URI and a square output size, hands the options to a CropView and starts loading
 * the source image. The CropView reports back through a listener, which stores the result under
 * the same extra key and finishes. A failed load still returns RESULT_OK with a CropResult built
 * from the URI and exception, so callers must inspect the result, not just the result code.
 */
package com.dallalix.widget.crop.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.dallalix.util.FileUtil;
import com.dallalix.widget.R;
import com.dallalix.widget.common.BaseActivity;
import com.dallalix.widget.common.StatusBarUtil;
import com.dallalix.widget.crop.callback.CropListener;
import com.dallalix.widget.crop.model.CropImageOptions;
import com.dallalix.widget.crop.model.CropResult;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends BaseActivity {
    /**
     * Intent extra key carrying the crop options in and the crop result out.
     */
    public static final String CROP_EXTRA = "KEDA_CROP_EXTRA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        StatusBarUtil.statusBarImmersion(this);
        StatusBarUtil.hideStatusBar(this);
        final CropView cropView = findViewById(R.id.crop_view);
        cropView.setCropListener(mCropListener);
        CropImageOptions options = getIntent().getParcelableExtra(CROP_EXTRA);
        // If the options or the image URI are missing, the activity shows a toast and finishes
        // without setting a result.
        if(options == null || options.imageUri == null || options.imageUri.equals(Uri.EMPTY)){
            Toast.makeText(getApplicationContext(),"参数缺失", 1).show();
            finish();
            return;
        }
        // The output URI is resolved before setCropImageOptions so the view receives the final
        // target.
        options.outputUri = getOutputUri(options);
        // For example, a 1:1 aspect with an 800x600 output gives a width of 600; the height is
        // left as it was.
        if(options.aspectY == options.aspectX && options.aspectX > 0) {
            // 如果输出是正方形，输出宽高取最小一个即可
            options.outputWidth = Math.min(options.outputWidth, options.outputHeight);
        }
        cropView.setCropImageOptions(options);
        cropView.startLoadBitmap(options.imageUri);
    }

    CropListener mCropListener = new CropListener() {
        @Override
        public void onCancle() {
            // Cancelling returns no data intent, unlike both other callbacks.
            setResult(RESULT_CANCELED);
            finish();
        }

        @Override
        public void onLoadImageFail(Uri uri, Exception e) {
            Intent result = new Intent();
            result.putExtra(CROP_EXTRA, new CropResult(uri, e));
            setResult(RESULT_OK, result);
            finish();
        }

        @Override
        public void onFinishCrop(CropResult result){
            Intent data = new Intent();
            data.putExtra(CROP_EXTRA, result);
            setResult(RESULT_OK, data);
            finish();
        }
    };

    /**
     * Returns the configured output URI, or a new temp file in the cache dir
     * whose format follows the source image's suffix when none is set.
     */
    protected Uri getOutputUri(CropImageOptions options) {
        Uri outputUri = options.outputUri;
        // A URI supplied by the caller is returned unchanged, and its compress format is not
        // inferred.
        if (outputUri == null || outputUri.equals(Uri.EMPTY)) {
            try {
                if(options.outputCompressFormat == null) {
                    // Matching is exact and case-sensitive, so suffixes such as "jpeg" or "PNG"
                    // fall through to the JPEG default.
                    switch (FileUtil.getFileSuffix(options.imageUri.getPath())) {
                        case "png":
                            options.outputCompressFormat = Bitmap.CompressFormat.PNG;
                            break;
                        case "jpg":
                            options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                            break;
                        case "webp":
                            options.outputCompressFormat = Bitmap.CompressFormat.WEBP;
                            break;
                        default:
                            options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                            break;
                    }
                }
                // Any format other than JPEG or PNG gets the ".webp" extension.
                String ext = options.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" :
                             (options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" :
                              ".webp");
                // createTempFile adds a unique part between the "cropped" prefix and the
                // extension, so repeated crops don't overwrite earlier files.
                outputUri = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
            } catch (IOException e) {
                // The unchecked rethrow lets the failure escape onCreate.
                throw new RuntimeException("Failed to create temp file for output image", e);
            }
        }
        return outputUri;
    }
}
