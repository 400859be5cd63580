/*
 * Names cached files by the last path segment of the URL, falling back to the whole URL when the
 * path has no segments.
 */
package com.torvavia.soundcollection.cache;

import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.util.List;

public class CacheFileNameGenerator implements FileNameGenerator {
    private static final String TAG = "CacheFileNameGenerator";

    @Override
    public String generate(String url) {
        Uri uri = Uri.parse(url);
        List<String> list =  uri.getPathSegments();
        String name = url;
        if(list!=null && list.size()>0) {
            // A path of /x/a.mp3 gives segments [x, a.mp3] and the name a.mp3, so URLs ending in
            // the same segment share one name.
            name = list.get(list.size()-1);
        }

        Log.d(TAG, "generate return " + name);
        return name;
    }
}
