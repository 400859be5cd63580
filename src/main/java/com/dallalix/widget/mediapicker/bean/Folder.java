package com.dallalix.widget.mediapicker.bean;

import java.util.ArrayList;

/**
 * 媒体文件夹: the media of one directory, or of all directories for the first folder. count is
 * kept in step with medias by whoever adds to it.
 */
public class Folder {

    String name;
    int count;
    ArrayList<Media> medias = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<Media> getMedias() {
        return medias;
    }

    /**
     * Adds at the end and counts it.
     */
    public void addMedia(Media media) {
        medias.add(media);
        count++;
    }
}
