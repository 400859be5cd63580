// Stands in for top.zibin.luban.Luban (image compression; no registry serves it). Only the
// members the media picker calls, with compression of its own: each image is turned upright
// (EXIF), scaled down so that its longer side fits the gear's limit and written as JPEG (PNG when
// focusAlpha is set and the image has transparency) into the target folder.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    /**
     * Longest side and JPEG quality per gear: 1 smallest, 2 medium, 3 largest.
     */
    private static final int[] MAX_SIDE = {1280, 1600, 1920};
    private static final int[] QUALITY = {60, 70, 80};

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<InputStreamProvider> mProviders = new ArrayList<>();
        private String mTargetDir;
        private int mGear = 3;
        private int mIgnoreKb = 100;
        private boolean mFocusAlpha;
        private OnRenameListener mRenameListener;

        Builder(Context context) {
            mContext = context;
        }

        /**
         * Folder of the compressed files; by default the context's cache folder.
         */
        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder putGear(int gear) {
            mGear = Math.max(1, Math.min(gear, MAX_SIDE.length));
            return this;
        }

        /**
         * Sources of at most this many KB are not compressed.
         */
        public Builder ignoreBy(int sizeKb) {
            mIgnoreKb = sizeKb;
            return this;
        }

        /**
         * Keeps transparency (PNG output) for images that have it.
         */
        public Builder setFocusAlpha(boolean focusAlpha) {
            mFocusAlpha = focusAlpha;
            return this;
        }

        public Builder setRenameListener(OnRenameListener renameListener) {
            mRenameListener = renameListener;
            return this;
        }

        public Builder load(InputStreamProvider provider) {
            mProviders.add(provider);
            return this;
        }

        /**
         * Compresses every source, in the order loaded.
         *
         * @return one file per source: the compressed file, or the source's own file when it is
         * small enough to be left alone
         */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (InputStreamProvider provider : mProviders) {
                files.add(compress(provider));
            }
            return files;
        }

        private File compress(InputStreamProvider provider) throws IOException {
            byte[] source = read(provider);
            if (source.length <= mIgnoreKb * 1024L) {
                return new File(provider.getPath());
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(source, 0, source.length, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + provider.getPath());
            }
            int maxSide = MAX_SIDE[mGear - 1];
            int longer = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            while (longer / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + provider.getPath());
            }
            Matrix matrix = new Matrix();
            float scale = Math.min(1f, maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            matrix.postScale(scale, scale);
            matrix.postRotate(rotation(source));
            if (!matrix.isIdentity()) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = new File(mTargetDir != null ? mTargetDir : mContext.getCacheDir().getPath());
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            boolean png = mFocusAlpha && bitmap.hasAlpha();
            String name = mRenameListener != null ? mRenameListener.rename(provider.getPath())
                    : System.nanoTime() + (png ? ".png" : ".jpg");
            File target = new File(dir, name);
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                        QUALITY[mGear - 1], out);
            }
            return target;
        }

        private static byte[] read(InputStreamProvider provider) throws IOException {
            try (InputStream in = provider.open()) {
                if (in == null) {
                    throw new IOException("cannot open " + provider.getPath());
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        }

        private static int rotation(byte[] source) {
            try {
                ExifInterface exif = new ExifInterface(new ByteArrayInputStream(source));
                return exif.getRotationDegrees();
            } catch (IOException | RuntimeException e) {
                return 0;
            }
        }
    }
}
