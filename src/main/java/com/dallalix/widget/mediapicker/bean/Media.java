/*
 * Holds one image or video row from the media store and carries it between pages as a Parcelable.
 * The constructor taking a Parcel reads the fields in the same order writeToParcel writes them,
 * and CREATOR exposes that pair to Android. equals and hashCode rely only on uri, or on path when
 * there is no uri, so list lookups match copies rebuilt from a Parcel and ignore state such as
 * focused, removed or compressPath.
 */
package com.dallalix.widget.mediapicker.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dallalix.widget.mediapicker.commonpreview.IMedia;

/**
 * One image or video found by the picker. mediaType 1 is an image and 3 a video (MediaStore's
 * values). Two Media are equal when they stand for the same uri (or, without one, the same path),
 * so copies that went through a Parcel still match the picked ones.
 */
public class Media implements Parcelable, IMedia {

    String name;
    String path;
    String extension;
    /**
     * Bytes, as read from the media store's size column.
     */
    long size;
    /**
     * 视频时长(ms); -1 while a video's duration is not read yet
     */
    int videoDurationTime;
    int mediaType;
    Uri uri;
    /**
     * 压缩后的路径, null until the image is compressed
     */
    String compressPath;
    /**
     * 预览时是否定位到该项
     */
    boolean focused;
    /**
     * 预览已选时被取消选择
     */
    boolean removed;

    public Media() {
    }

    /**
     * The read order must match writeToParcel exactly; adding a field means adding it to both at
     * the same position.
     */
    public Media(Parcel in) {
        name = in.readString();
        path = in.readString();
        extension = in.readString();
        size = in.readLong();
        videoDurationTime = in.readInt();
        mediaType = in.readInt();
        // Uri.CREATOR reads back what Uri.writeToParcel wrote, a null uri included.
        uri = Uri.CREATOR.createFromParcel(in);
        compressPath = in.readString();
        // readBooleanArray throws when the given array's length differs from the written one, so
        // this must stay at 2 to match the array written in writeToParcel.
        boolean[] flags = new boolean[2];
        in.readBooleanArray(flags);
        focused = flags[0];
        removed = flags[1];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(extension);
        dest.writeLong(size);
        dest.writeInt(videoDurationTime);
        dest.writeInt(mediaType);
        // The static Uri.writeToParcel also accepts a null uri, unlike calling writeToParcel on
        // the uri itself.
        Uri.writeToParcel(dest, uri);
        dest.writeString(compressPath);
        dest.writeBooleanArray(new boolean[]{focused, removed});
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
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

    @Override
    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

    public boolean getFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean getRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Media)) {
            return false;
        }
        Media other = (Media) o;
        // Once either side has a uri, only the uris count: a Media with a uri never equals one
        // without, even for the same path.
        if (uri != null || other.uri != null) {
            return uri != null && uri.equals(other.uri);
        }
        // With both uris and both paths null, two different objects are never equal.
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: equal objects share a uri, or both lack one and share a path, so their
        // hashes agree.
        return uri != null ? uri.hashCode() : path != null ? path.hashCode() : 0;
    }
}
