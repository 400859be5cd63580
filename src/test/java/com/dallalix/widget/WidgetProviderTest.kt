/*
 * Checks the library's file provider and its cache folder under Robolectric. A file written into
 * the compressed image folder is turned into a content uri, which is then queried back for its
 * name and size. Clearing the cache must empty that folder while leaving other cache files in
 * place.
 */
package com.dallalix.widget

import android.provider.OpenableColumns
import com.dallalix.widget.common.CacheFileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sharesACachedFileThroughAContentUri() {
        val file = File(CacheFileManager.getCompressImageFolderPath(context), "photo.jpg")
        file.writeText("jpeg bytes")
        val uri = WidgetProvider.getUriForFile(context, file)
        assertEquals("content", uri.scheme)
        // The uri carries the provider's fixed authority, compared here as a literal.
        assertEquals("com.torvavia.soundcollection.widget.provider", uri.authority)
        // the provider resolves the uri back to the file
        context.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("photo.jpg", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            // SIZE is the byte length of the text written, which is ten for "jpeg bytes".
            assertEquals(10L, it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun clearingTheCacheRemovesOnlyTheLibraryFolderContents() {
        val compressed = File(CacheFileManager.getCompressImageFolderPath(context), "a.jpg").apply { writeText("a") }
        // Placed in the external cache, or in the internal one when there is no external cache,
        // outside the library's folder.
        val other = File(context.externalCacheDir ?: context.cacheDir, "app.txt").apply { writeText("b") }
        CacheFileManager.clearCache(context)
        assertFalse(compressed.exists())
        assertTrue(other.exists())
        // After clearing, the folder path still resolves to a directory.
        assertTrue(File(CacheFileManager.getCompressImageFolderPath(context)).isDirectory)
    }
}
