/*
 * Intent subclass whose constructors pass straight to Intent and which adds a way to store any
 * object as a JSON string extra.
 */
package com.dallalix.lego.fast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

public class LegoIntent extends Intent {
    public LegoIntent() {
        super();
    }
    
    public LegoIntent(Intent o) {
        super(o);
    }
    
    public LegoIntent(String action) {
        super(action);
    }
    
    public LegoIntent(String action, Uri uri) {
        super(action, uri);
    }
    
    public LegoIntent(Context packageContext, Class<?> cls) {
        super(packageContext, cls);
    }
    
    public LegoIntent(String action,
                      Uri uri,
                      Context packageContext,
                      Class<?> cls) {
        super(action, uri, packageContext, cls);
    }
    
    public void putObjectExtra(String key, Object value) {
        // The extra is a String, so the reader must fetch it with getStringExtra and parse it with
        // Gson into the matching type.
        String json = new Gson().toJson(value);
        putExtra(key, json);
    }
}
