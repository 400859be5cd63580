/*
 * Immutable Parcelable outcome of a crop, carrying the source uri, the output uri and an error.
 * The two-argument constructors pick success or failure by the type of the second argument and
 * leave the other field null.
 */
package com.dallalix.widget.crop.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 裁剪结果：源图、裁剪后的文件，失败时带上异常
 */
public class CropResult implements Parcelable {
    /**
     * 源图
     */
    public final Uri originalUri;
    /**
     * 裁剪后的图片，失败时可能为空
     */
    public final Uri uri;
    /**
     * 失败原因，成功时为空
     */
    public final Exception error;

    /**
     * Calling with a bare null second argument does not compile, since it matches both this and
     * the Uri overload; cast it to pick one.
     */
    public CropResult(Uri originalUri, Exception error) {
        this(originalUri, null, error);
    }

    public CropResult(Uri originalUri, Uri uri) {
        this(originalUri, uri, null);
    }

    public CropResult(Uri originalUri, Uri uri, Exception error) {
        this.originalUri = originalUri;
        this.uri = uri;
        this.error = error;
    }

    protected CropResult(Parcel in) {
        originalUri = in.readParcelable(Uri.class.getClassLoader());
        uri = in.readParcelable(Uri.class.getClassLoader());
        // The error goes through Java serialization, and a null error comes back as null. The read
        // order must match writeToParcel: original, output, error.
        error = (Exception) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(originalUri, flags);
        dest.writeParcelable(uri, flags);
        dest.writeSerializable(error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
        @Override
        public CropResult createFromParcel(Parcel in) {
            return new CropResult(in);
        }

        @Override
        public CropResult[] newArray(int size) {
            return new CropResult[size];
        }
    };
}
