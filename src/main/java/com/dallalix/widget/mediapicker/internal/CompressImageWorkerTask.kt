/*
 * Compresses the picked images in the background and records where each compressed copy was
 * written. The activity is held weakly and the output folder is resolved when the task is built.
 * doInBackground queues one stream provider per Media with Luban and runs the compression. Each
 * output file is then matched back to its source path through the name map, and the result is
 * handed to the activity's onCompressImage on the main thread.
 */
package com.dallalix.widget.mediapicker.internal

import android.os.AsyncTask
import com.dallalix.util.LegoLog
import com.dallalix.widget.common.CacheFileManager
import com.dallalix.widget.mediapicker.PhotoVideoPickerActivity
import com.dallalix.widget.mediapicker.bean.Media
import top.zibin.luban.InputStreamProvider
import top.zibin.luban.Luban
import java.io.InputStream
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

class CompressImageWorkerTask(context: PhotoVideoPickerActivity) :AsyncTask<ArrayList<Media>, Unit, ArrayList<Media>>(){

    var params:List<Media> = ArrayList()

    private var mContextReference = WeakReference(context)
    private var targetDir: String = CacheFileManager.getCompressImageFolderPath(context)
    override fun doInBackground(vararg params: ArrayList<Media>): ArrayList<Media>? {

        // compressed file name -> original path
        val ref = ConcurrentHashMap<String, String>()
        val list = ArrayList<String>()
        // list keeps the same order as params[0], so an index found by path in list is also the
        // index of the matching Media.
        params[0].forEach {  list.add(it.path) }
        val loader = Luban.with(mContextReference.get()).setTargetDir(targetDir)
            .putGear(2)
            .ignoreBy(50)
            .setFocusAlpha(false)
            .setRenameListener {path ->
                try {
                    val md = MessageDigest.getInstance("MD5")
                    // The name is the MD5 of the source path written in base 32, so the same path
                    // always gives the same name; ref stores the reverse mapping used after
                    // compression.
                    val newName = BigInteger(1, md.digest(path.toByteArray())).toString(32) + ".png"
                    ref[newName] = path
                    newName
                } catch (e : NoSuchAlgorithmException) {
                    LegoLog.e("Library_Widget", "",e)
                    ""
                }
            }
        params[0].forEach{
            loader.load(object : InputStreamProvider {
                override fun getPath(): String {
                    return it.path
                }
                override fun open(): InputStream? {
                    // The image is read through its content URI, and no stream is opened once the
                    // activity is gone.
                    return mContextReference.get()?.contentResolver?.openInputStream(it.uri)
                }
            })
        }
        try {
            // get() runs the compression on this background thread; each output file's name is
            // looked up in ref and then in list to find the Media whose compressPath is set.
            loader.get().forEach { file ->
                ref[file.name]?.let { name->
                    params[0].get(list.indexOf(name)).compressPath = file.path
                }
            }
        } catch (e: Exception) {
            LegoLog.e("Library_Widget", e)
            // Returning null tells onPostExecute, and so the activity, that compression failed.
            return null
        }
        return params[0]
    }

    override fun onPostExecute(result: ArrayList<Media>?) {
        // Runs on the main thread and is skipped if the activity has already been collected.
        mContextReference.get()?.onCompressImage(result)
    }

}
