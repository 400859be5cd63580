package com.dallalix.widget.mediapicker.data;

import android.graphics.drawable.Drawable;

import com.dallalix.widget.mediapicker.bean.Media;
import com.dallalix.widget.mediapreview.MediaItem;

import java.util.ArrayList;

/**
 * 页面间中转数据: what cannot (a drawable) or should not (long lists) travel in an intent is handed
 * over here. The receiving page reads a value and sets it back to null.
 */
public class DataTransfer {

    private static Drawable sTitleBarBg;
    private static ArrayList<Media> sPhotoMediaData;
    private static ArrayList<MediaItem> sPreviewMediaList;

    public static Drawable getTitleBarBg() {
        return sTitleBarBg;
    }

    public static void setTitleBarBg(Drawable titleBarBg) {
        sTitleBarBg = titleBarBg;
    }

    public static ArrayList<Media> getPhotoMediaData() {
        return sPhotoMediaData;
    }

    public static void setPhotoMediaData(ArrayList<Media> photoMediaData) {
        sPhotoMediaData = photoMediaData;
    }

    public static ArrayList<MediaItem> getPreviewMediaList() {
        return sPreviewMediaList;
    }

    public static void setPreviewMediaList(ArrayList<MediaItem> previewMediaList) {
        sPreviewMediaList = previewMediaList;
    }
}
