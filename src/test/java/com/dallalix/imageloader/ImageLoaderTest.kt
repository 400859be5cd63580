/*
 * Runs ImageLoader against a local HttpServer that serves solid-colour PNGs. The loader is tested
 * with file and HTTP sources, POST bodies and headers, a notification target, download-then-cache
 * retrieval, a 404 failure and a source of the wrong type. The server records GET counts, POST
 * bodies and Content-Type headers in thread-safe collections, because its handlers run off the
 * test thread. waitFor drives the main looper until a callback's result appears.
 */
package com.dallalix.imageloader

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import com.dallalix.util.R
import org.robolectric.RuntimeEnvironment
import com.dallalix.imageloader.callback.RequestCallback
import com.dallalix.imageloader.callback.RetrieveCallback
import com.dallalix.imageloader.target.NotificationTarget
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoaderTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private val gets = AtomicInteger()
    private val postBodies = Collections.synchronizedList(ArrayList<String>())
    private val postTypes = Collections.synchronizedList(ArrayList<String?>())

    /**
     * An 8×8 image of one colour, saved as lossless PNG, so any decoded pixel equals the colour
     * exactly.
     */
    private fun png(color: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; url() reads back the port actually bound.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Counts every GET, so a test can prove that a later lookup did not reach the server.
        server.createContext("/get.png") { ex ->
            gets.incrementAndGet()
            val body = png(Color.GREEN)
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // Records each POST body and its Content-Type header before answering with a blue image.
        server.createContext("/post.png") { ex ->
            postBodies.add(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            postTypes.add(ex.requestHeaders.getFirst("Content-Type"))
            val body = png(Color.BLUE)
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // A length of -1 sends the 404 with no body.
        server.createContext("/missing.png") { ex ->
            ex.sendResponseHeaders(404, -1)
            ex.close()
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * Fixed 16×16 layout params give the view a size without a layout pass, so the load has target
     * dimensions to work with.
     */
    private fun newImageView() = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(16, 16) }

    /** Runs the main looper until the condition holds (Glide decodes on its own threads). */
    private fun waitFor(condition: () -> Boolean) {
        // Polls with a 10-second deadline. Idling the main looper runs callbacks posted from
        // background threads, and the 10 ms sleep lets those threads make progress between checks.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The centre pixel avoids any edge effects from scaling the 8×8 source into a 16×16 view.
     */
    private fun centerColor(view: ImageView): Int {
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    @Test
    fun displaysFileAndHttpImages() {
        val file = File(context.cacheDir, "red.png").apply { writeBytes(png(Color.RED)) }
        val fromFile = newImageView()
        ImageLoader.display(context).asDrawable().file(file).into(fromFile)
        waitFor { fromFile.drawable is BitmapDrawable }
        assertEquals(Color.RED, centerColor(fromFile))

        val fromHttp = newImageView()
        ImageLoader.display(context).asDrawable().url(url("/get.png")).into(fromHttp)
        waitFor { fromHttp.drawable is BitmapDrawable }
        assertEquals(Color.GREEN, centerColor(fromHttp))
    }

    @Test
    fun postRequestSendsItsBodyAndHeaders() {
        val view = newImageView()
        ImageLoader.display(context).asDrawable().url(url("/post.png"))
                .headers(mapOf("content-type" to "application/json"))
                .post("{\"id\":7}")
                .into(view)
        waitFor { view.drawable is BitmapDrawable }
        assertEquals(Color.BLUE, centerColor(view))
        // Exactly one body, so the request was sent once and its body arrived unchanged.
        assertEquals(listOf("{\"id\":7}"), postBodies)
        // startsWith allows the client to append a charset parameter after the media type.
        assertTrue(postTypes[0]!!.startsWith("application/json"))

        // the body is part of the cache key: another body goes to the server again
        val other = newImageView()
        ImageLoader.display(context).asDrawable().url(url("/post.png")).post("{\"id\":8}").into(other)
        waitFor { other.drawable is BitmapDrawable }
        // The list grows to two only if the second request, with a different body, was not served
        // from cache.
        assertEquals(listOf("{\"id\":7}", "{\"id\":8}"), postBodies)
    }

    @Test
    fun bitmapGoesToTheNotificationTarget() {
        val file = File(context.cacheDir, "note.png").apply { writeBytes(png(Color.RED)) }
        val views = RemoteViews(context.packageName, R.layout.item_log_watch)
        // The builder is given a channel id and a small icon, the minimum needed to build the
        // Notification.
        val notification = Notification.Builder(context, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build()
        ImageLoader.display(context).asBitmap().file(file)
                .into(NotificationTarget(context, 8, 8, R.id.tv_log, views, notification, 7, "cover"))
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor { manager.getNotification("cover", 7) != null }
    }

    @Test
    fun downloadsThenRetrievesFromCache() {
        val url = url("/get.png")
        val download = ImageLoader.downloadOnly(context).url(url)
        var file: File? = null
        // blocking waits must run off the main thread
        Thread { file = download.approachSync() }.apply { start(); join(10_000) }
        assertTrue(file!!.readBytes().contentEquals(png(Color.GREEN)))

        var cached: File? = null
        ImageLoader.retrieveFromCache(context).url(url).listener(object : RetrieveCallback {
            override fun onSuccess(result: File?) {
                cached = result
            }
            override fun onFail(detailMessage: String) {}
        }).approach()
        waitFor { cached != null }
        assertTrue(cached!!.readBytes().contentEquals(png(Color.GREEN)))
        // One GET in total proves the cached file came from disk rather than a second download.
        assertEquals(1, gets.get())
        // Glide refuses disk clearing on the main thread: the cache manager moves it to a worker
        ImageLoader.clearAll(context)
    }

    @Test
    fun failedHttpLoadReachesTheListener() {
        var failure: String? = null
        ImageLoader.display(context).asDrawable().url(url("/missing.png"))
                .listener(object : RequestCallback<Drawable?> {
                    override fun onSuccess(result: Drawable?) {}
                    override fun onFail(detailMessage: String) {
                        failure = detailMessage
                    }
                })
                .into(newImageView())
        // The test only needs some failure message to reach onFail; its text is not checked.
        waitFor { failure != null }
    }

    /**
     * Passes only if displayImage throws IllegalArgumentException when given a FILE source with a
     * String value.
     */
    @Test(expected = IllegalArgumentException::class)
    fun sourceOfAnotherTypeIsRejected() {
        ImageLoader.displayImage(context, com.dallalix.imageloader.source.DrawableSource.FILE, "not a file",
                0, 0, null, newImageView(), null, null)
    }
}
