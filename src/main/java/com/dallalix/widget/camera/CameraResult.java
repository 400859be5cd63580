/*
 * Describes one captured photo or video: file path, content Uri, name, extension, size, a video
 * flag and video duration. All fields except uri are set through chainable setters. The object is
 * passed between components as a Parcelable, and the Parcel constructor reads the fields back in
 * the order writeToParcel wrote them.
 */
package com.dallalix.widget.camera;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CameraResult implements Parcelable {
    String path;
    Uri uri;
    String name;
    String extension;
    boolean isVideo;
    long size;
    int videoDurationTime;
    public CameraResult() {
    }

    public String getPath() {
        return path;
    }

    public CameraResult path(String path) {
        this.path = path;
        return this;
    }

    public String getName() {
        return name;
    }

    public CameraResult name(String name) {
        this.name = name;
        return this;
    }

    public String getExtension() {
        return extension;
    }

    public CameraResult extension(String extension) {
        this.extension = extension;
        return this;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public CameraResult video(boolean video) {
        isVideo = video;
        return this;
    }

    public long getSize() {
        return size;
    }

    public CameraResult size(long size) {
        this.size = size;
        return this;
    }

    public int getVideoDurationTime() {
        return videoDurationTime;
    }

    public CameraResult videoDurationTime(int videoDurationTime) {
        this.videoDurationTime = videoDurationTime;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Follows writeToParcel's order: string, Uri, two strings, long, int, then a boolean array.
     * Any change has to be made in both methods.
     */
    public CameraResult(Parcel in) {
        path = in.readString();
        // Uri.CREATOR reads the form written by the static Uri.writeToParcel, which also accepts a
        // null uri.
        uri = Uri.CREATOR.createFromParcel(in);
        name = in.readString();
        extension = in.readString();
        size = in.readLong();
        videoDurationTime = in.readInt();
        // The array must have the same length that was written (one element), because
        // readBooleanArray rejects a length mismatch.
        boolean[] out = new boolean[1];
        in.readBooleanArray(out);
        isVideo = out[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        Uri.writeToParcel(dest,uri);
        dest.writeString(name);
        dest.writeString(extension);
        dest.writeLong(size);
        dest.writeInt(videoDurationTime);
        dest.writeBooleanArray(new boolean[]{isVideo});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public CameraResult createFromParcel(Parcel in) {
            return new CameraResult(in);
        }

        @Override
        public CameraResult[] newArray(int size) {
            return new CameraResult[size];
        }
    };
}
