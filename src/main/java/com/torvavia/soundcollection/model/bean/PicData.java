/*
 * Describes one picture entry by local file path and source Uri. The boolean constructor marks a
 * placeholder entry through the public isEmptyState flag and leaves both path and Uri null.
 */
package com.torvavia.soundcollection.model.bean;

import android.net.Uri;

public class PicData {

    private String localPath;
    private Uri originUri;
    public boolean isEmptyState;

    /**
     * Leaves isEmptyState false, so the entry counts as a real picture.
     */
    public PicData(){}

    public PicData(boolean isEmptyState) {
        this.isEmptyState = isEmptyState;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Uri getOriginUri() {
        return originUri;
    }

    public void setOriginUri(Uri originUri) {
        this.originUri = originUri;
    }
}
