/*
 * Parcelable set of crop settings sent by Intent: source and output uris, output format, optional
 * fixed aspect ratio and output size. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so a field added or moved in one must be matched in the other. The
 * format travels as its enum name, and a null format stays null.
 */
package com.dallalix.widget.crop.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 裁剪参数，经 Intent 传给 CropImageActivity
 */
public class CropImageOptions implements Parcelable {
    /**
     * 待裁剪的图片
     */
    public Uri imageUri;
    /**
     * 裁剪结果保存位置，为空时存到缓存目录
     */
    public Uri outputUri;
    /**
     * 输出格式，为空时按源图后缀决定
     */
    public Bitmap.CompressFormat outputCompressFormat;
    /**
     * 是否固定宽高比
     */
    public boolean fixedAspectRatio;
    /**
     * 宽高比 aspectX:aspectY
     */
    public int aspectX;
    /**
     * Second term of the ratio, e.g. 16:9 gives aspectX 16 and aspectY 9.
     */
    public int aspectY;
    /**
     * 输出宽高，不大于 0 时用裁剪框宽度
     */
    public int outputWidth;
    public int outputHeight;

    public CropImageOptions() {
    }

    /**
     * Reads in the same order writeToParcel writes; any mismatch shifts every later field.
     */
    protected CropImageOptions(Parcel in) {
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        String format = in.readString();
        // valueOf throws IllegalArgumentException for a name with no matching constant, e.g.
        // "JPEG" maps back to JPEG.
        outputCompressFormat = format == null ? null : Bitmap.CompressFormat.valueOf(format);
        // Parcel here carries the boolean as byte 1 or 0, so any non-zero byte reads as true.
        fixedAspectRatio = in.readByte() != 0;
        aspectX = in.readInt();
        aspectY = in.readInt();
        outputWidth = in.readInt();
        outputHeight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(imageUri, flags);
        dest.writeParcelable(outputUri, flags);
        dest.writeString(outputCompressFormat == null ? null : outputCompressFormat.name());
        dest.writeByte((byte) (fixedAspectRatio ? 1 : 0));
        dest.writeInt(aspectX);
        dest.writeInt(aspectY);
        dest.writeInt(outputWidth);
        dest.writeInt(outputHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable classes need this static CREATOR to be rebuilt from a Parcel or to allocate typed
     * arrays.
     */
    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
