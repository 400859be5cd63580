package com.dallalix.lego.http;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Text and file parameters are kept in separate maps, and a file entry decides the body type.
 * ConcurrentHashMap rejects null keys and values.
 */
public class RequestParams {

    protected final ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<String, String>();
    //支持一个文件 or 多个文件（相同key）
    protected final ConcurrentHashMap<String, List> fileParams = new ConcurrentHashMap<String, List>();

    /**
     * Adds a key/value string pair to the request.
     *
     * @param key	the key name for the new param.
     * @param value	the value string for the new param.
     */
    public void put(String key, String value){
        // Null is stored as an empty string because the map cannot hold null values.
        if (null == value) {
            value = "";
        }
        urlParams.put(key, value);
    }
    
    public void put(String key, Uri uri){
        if (uri == null) {
            return;
        }
        
        // A repeated key empties the existing list in place. If that list came from put(key,
        // List), the caller's own list is cleared too.
        List list = fileParams.get(key);
        //加入key重复的话会覆盖
        if(list != null) {
            list.clear();
            list.add(uri);
        }else {
            list = new ArrayList<Uri>();
            list.add(uri);
            fileParams.put(key, list);
        }
    }
    
    

    /**
     * Adds a file to the request.
     *
     * @param key	the key name for the new param.
     * @param file	the file to add.
     */
    public void put(String key, File file) {
        if(file == null) {
            return;
        }

        List list = fileParams.get(key);
        //加入key重复的话会覆盖
        if(list != null) {
            list.clear();
            list.add(file);
        }else {
            list = new ArrayList<File>();
            list.add(file);
            fileParams.put(key, list);
        }
    }

    /**
     * add a file to the request
     * 加入key重复的话不会覆盖
     * @param key
     * @param file
     */
    public void add(String key, File file){
        // Appends to the key's list without a null check. A null entry is skipped when the body is
        // built.
        List list = fileParams.get(key);
        if(list != null) {
            list.add(file);
        }else {
            list = new ArrayList<File>();
            list.add(file);
            fileParams.put(key, list);
        }
    }
    
    public void add(String key, Uri uri){

        List list = fileParams.get(key);
        if (list != null) {
            list.add(uri);
        } else {
            list = new ArrayList<Uri>();
            list.add(uri);
            fileParams.put(key, list);
        }
    }

    /**
     * Adds a list of files to the request.
     * @param key	the key name for the new param.
     * @param files	the files to add.
     */
    public void put(String key, List<File> files) {
        if (null == files || files.size() == 0) {
            return;
        }
        // The caller's list is stored as is, not copied. Later add calls on this key change it.
        fileParams.put(key, files);
    }

    /**
     * Adds an object value to the request, stored as its string form.
     *
     * @param key	the key name for the new param.
     * @param value	the value for the new param.
     */
    public void putObject(String key, Object value) {
        if (null == value) {
            return;
        }
        urlParams.put(key, String.valueOf(value));
    }

    /**
     * Adds an object value to the request, stored as its string form.
     *
     * @param key	the key name for the new param.
     * @param value	the value for the new param.
     */
    public void put(String key, Object value) {
        // File, Uri, List and String arguments bind to their own overloads. Anything else is
        // stored as String.valueOf(value), and null is dropped.
        if (null == value) {
            return;
        }
        urlParams.put(key, String.valueOf(value));
    }

}
