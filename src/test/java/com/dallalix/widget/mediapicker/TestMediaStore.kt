/*
 * Serves MediaStore queries, inserts, updates, deletes and file opens from an in-memory database.
 * Each request URI is reduced by type() and where() to a media_type filter and an optional row id,
 * joined with AND to the caller's own selection. Rows come from add() or insert(), and update()
 * keeps _size in step with the file on disk. install() registers the provider and sets root, which
 * insert() needs for rows that arrive without a path.
 */
package com.dallalix.widget.mediapicker

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media store for the tests: files, images and videos in one SQLite table, the
 * files themselves under [root]. Rows inserted without a path (MediaStore's RELATIVE_PATH way) get
 * a file under root.
 */
class TestMediaStore : ContentProvider() {
    /**
     * Set by install() just after creation; insert() for a row without _data throws while it is
     * unset.
     */
    lateinit var root: File
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database that lives as long as the provider.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT," +
                " _size INTEGER, media_type INTEGER, duration INTEGER, date_added INTEGER, mime_type TEXT," +
                " relative_path TEXT, is_pending INTEGER DEFAULT 0)")
        return true
    }

    private fun type(uri: Uri) = when (uri.pathSegments[1]) {
        "images" -> 1
        "video" -> 3
        else -> 0
    }

    /**
     * The caller's selection is wrapped in parentheses so its ORs stay inside the AND; arguments
     * follow the order of the ? marks. Example: .../images/media/7 with selection _size>? gives
     * (_size>?) AND media_type=1 AND _id=?, with the caller's argument then 7; the array is empty
     * rather than null when there are none.
     */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val parts = ArrayList<String>()
        val all = ArrayList<String>()
        selection?.let { parts.add("($it)"); args?.let { a -> all.addAll(a) } }
        if (type(uri) != 0) parts.add("media_type=${type(uri)}")
        // Only a numeric last segment is a row id; a URI ending in media adds nothing.
        uri.lastPathSegment?.toLongOrNull()?.let { parts.add("_id=?"); all.add(it.toString()) }
        return Pair(if (parts.isEmpty()) null else parts.joinToString(" AND "), all.toTypedArray())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Thumbnail URIs get an empty cursor with the requested columns and never touch the table.
        if ("thumbnails" in uri.pathSegments) return MatrixCursor(projection ?: arrayOf("_data")) // none made yet
        val (w, a) = where(uri, selection, selectionArgs)
        return db.query("files", projection, w, a, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Works on a copy, leaving the caller's ContentValues unchanged.
        val v = ContentValues(values)
        // media_type always follows the URI, overriding any value passed in.
        v.put("media_type", type(uri))
        if (!v.containsKey("_data")) {
            // Example: relative_path Pictures/ and name a.jpg give root/Pictures/a.jpg.
            v.put("_data", File(File(root, v.getAsString("relative_path")), v.getAsString("_display_name")).path)
        }
        // Parent directories are created so a later openFile can write; _size is set only if the
        // file already exists, so a row for a file not yet written has none.
        File(v.getAsString("_data")).let { it.parentFile!!.mkdirs(); if (it.exists()) v.put("_size", it.length()) }
        // Seconds, as MediaStore stores date_added.
        if (!v.containsKey("date_added")) v.put("date_added", System.currentTimeMillis() / 1000)
        // The new row id is appended to the URI passed in.
        return ContentUris.withAppendedId(uri, db.insert("files", null, v))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (w, a) = where(uri, selection, selectionArgs)
        // The returned count comes from this update, not from the size refresh that follows.
        val count = db.update("files", values, w, a)
        // A writer is done once it publishes its row (IS_PENDING 0): the file's size is known.
        db.query("files", arrayOf("_id", "_data"), w, a, null, null, null).use {
            while (it.moveToNext()) {
                // Each matched row gets its _size from the file; a missing file gives 0.
                db.execSQL("UPDATE files SET _size=? WHERE _id=?", arrayOf<Any>(File(it.getString(1)).length(), it.getLong(0)))
            }
        }
        return count
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (w, a) = where(uri, selection, selectionArgs)
        return db.delete("files", w, a)
    }

    override fun getType(uri: Uri): String? = null

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The path is looked up through query(), so the URI's id selects the row, and the cursor
        // is closed after reading.
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        val file = File(path)
        // The parent is created so write modes can create the file.
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * Adds a file the device already holds, as a media scanner would.
     */
    fun add(file: File, mediaType: Int, dateAdded: Long, duration: Int = 0): Uri {
        // mediaType 3 uses the video URI and anything else the images URI; both land in the same
        // table, with media_type set by insert().
        val table = if (mediaType == 3) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues()
        values.put("_data", file.path)
        values.put("_display_name", file.name)
        values.put("duration", duration)
        values.put("date_added", dateAdded)
        return insert(table, values)
    }

    companion object {
        fun install(root: File): TestMediaStore =
                Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY).also { it.root = root }
    }
}
