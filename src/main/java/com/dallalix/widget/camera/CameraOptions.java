/*
 * Chainable settings for a camera screen: save directories, relative paths, capture type, maximum
 * video duration and accent colour. Each setter stores one value and returns the same instance, so
 * a whole configuration can be built in one expression. Parcelable support lets the configuration
 * be passed between Android components.
 */
package com.dallalix.widget.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;

public class CameraOptions implements Parcelable {

    /**
     * No defaults, so both directory paths stay null until set; null strings still round-trip
     * through the parcel.
     */
    String videoSaveDirectoryPath;
    String photoSaveDirectoryPath;

    /**
     * Stored apart from the directory paths above; this class neither checks nor combines the two
     * kinds of path.
     */
    String videoSavePublicRelativePath;
    String photoSavePublicRelativePath;

    /**
     * Starts at 259 unless overridden, while the other int fields start at 0.
     */
    int captureType = 259;
    int videoMaxDuration;
    int colorAccent;

    public CameraOptions() {
    }

    public String getVideoSaveDirectoryPath() {
        return videoSaveDirectoryPath;
    }

    public CameraOptions videoSaveDirectoryPath(String videoSaveDirectoryPath) {
        this.videoSaveDirectoryPath = videoSaveDirectoryPath;
        return this;
    }

    public String getPhotoSaveDirectoryPath() {
        return photoSaveDirectoryPath;
    }

    public CameraOptions photoSaveDirectoryPath(String photoSaveDirectoryPath) {
        this.photoSaveDirectoryPath = photoSaveDirectoryPath;
        return this;
    }

    public int getCaptureType() {
        return captureType;
    }

    public CameraOptions captureType(int captureType) {
        this.captureType = captureType;
        return this;
    }

    public int getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public CameraOptions videoMaxDuration(int videoMaxDuration) {
        this.videoMaxDuration = videoMaxDuration;
        return this;
    }

    public int getColorAccent() {
        return colorAccent;
    }

    public CameraOptions colorAccent(@ColorInt int colorAccent) {
        this.colorAccent = colorAccent;
        return this;
    }


    public String getVideoSavePublicRelativePath() {
        return videoSavePublicRelativePath;
    }

    public CameraOptions videoSavePublicRelativePath(String videoSavePublicRelativePath) {
        this.videoSavePublicRelativePath = videoSavePublicRelativePath;
        return this;
    }

    public String getPhotoSavePublicRelativePath() {
        return photoSavePublicRelativePath;
    }

    public CameraOptions photoSavePublicRelativePath(String photoSavePublicRelativePath) {
        this.photoSavePublicRelativePath = photoSavePublicRelativePath;
        return this;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: four strings, then three ints.
     * Reordering or adding a field means changing both methods together, or values land in the
     * wrong fields.
     */
    public CameraOptions(Parcel in) {
        videoSaveDirectoryPath = in.readString();
        photoSaveDirectoryPath = in.readString();
        videoSavePublicRelativePath = in.readString();
        photoSavePublicRelativePath = in.readString();
        captureType = in.readInt();
        videoMaxDuration = in.readInt();
        colorAccent = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoSaveDirectoryPath);
        dest.writeString(photoSaveDirectoryPath);
        dest.writeString(videoSavePublicRelativePath);
        dest.writeString(photoSavePublicRelativePath);
        dest.writeInt(captureType);
        dest.writeInt(videoMaxDuration);
        dest.writeInt(colorAccent);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the requested length.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public CameraOptions createFromParcel(Parcel in) {
            return new CameraOptions(in);
        }

        @Override
        public CameraOptions[] newArray(int size) {
            return new CameraOptions[size];
        }
    };
}
