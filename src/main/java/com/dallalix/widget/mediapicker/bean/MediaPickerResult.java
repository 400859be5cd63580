/*
 * Holds one picked media item and carries it across a Parcel. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order: two Uris, four strings,
 * size, duration, then a two-element boolean array. Changing a field means changing both methods
 * together, or values shift into the wrong fields on reading.
 */
package com.dallalix.widget.mediapicker.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaPickerResult implements Parcelable{

    @Deprecated
    String path;//已废弃
    @Deprecated
    String originPath;//已废弃, 为原始文件，非原始的话为压缩文件
    String name;
    String extension;
    boolean isVideo;
    long size;
    int videoDurationTime;

    Uri uri;

    /**
     * New instances count as original until setOrigin(false); the Parcel constructor overwrites
     * this with the written value.
     */
    boolean isOrigin = true;
    Uri originUri;

    public MediaPickerResult() {
    }

    public MediaPickerResult(Parcel in) {
        // Uri.CREATOR pairs with the static Uri.writeToParcel, which also handles a null Uri, so
        // null values come back as null.
        uri = Uri.CREATOR.createFromParcel(in);
        originUri = Uri.CREATOR.createFromParcel(in);

        originPath = in.readString();
        path = in.readString();
        name = in.readString();
        extension = in.readString();
        size = in.readLong();
        videoDurationTime = in.readInt();

        // The length must match the written array; Parcel.readBooleanArray throws when the stored
        // length differs from this array's length.
        boolean[] booleans = new boolean[2];
        in.readBooleanArray(booleans);
        isVideo = booleans[0];
        isOrigin = booleans[1];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The static form is used because it accepts a null Uri, which the instance method could
        // not be called on.
        Uri.writeToParcel(dest, uri);
        Uri.writeToParcel(dest, originUri);

        dest.writeString(originPath);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(extension);
        dest.writeLong(size);
        dest.writeInt(videoDurationTime);

        // The flags are packed in the order isVideo, isOrigin, matching the indices read back in
        // the constructor.
        dest.writeBooleanArray(new boolean[]{isVideo, isOrigin});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public MediaPickerResult createFromParcel(Parcel in) {
            return new MediaPickerResult(in);
        }

        @Override
        public MediaPickerResult[] newArray(int size) {
            return new MediaPickerResult[size];
        }
    };

    @Deprecated
    public String getOriginPath() {
        return originPath;
    }

    @Deprecated
    public MediaPickerResult setOriginPath(String originPath) {
        this.originPath = originPath;
        return this;
    }

    @Deprecated
    public String getPath() {
        return path;
    }

    @Deprecated
    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getVideoDurationTime() {
        return videoDurationTime;
    }

    public void setVideoDurationTime(int videoDurationTime) {
        this.videoDurationTime = videoDurationTime;
    }

    public boolean isOrigin() {
        return isOrigin;
    }

    public void setOrigin(boolean origin) {
        isOrigin = origin;
    }

    public Uri getOriginUri() {
        return originUri;
    }

    public void setOriginUri(Uri originUri) {
        this.originUri = originUri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
