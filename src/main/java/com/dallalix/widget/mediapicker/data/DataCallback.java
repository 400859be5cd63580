package com.dallalix.widget.mediapicker.data;

import com.dallalix.widget.mediapicker.bean.Folder;

import java.util.ArrayList;

/**
 * 媒体数据加载完毕回调
 */
public interface DataCallback {

    /**
     * @param list     the folders, the first one holding every medium found
     * @param hasVideo whether any video is among them
     */
    void onData(ArrayList<Folder> list, boolean hasVideo);
}
