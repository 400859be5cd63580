/*
 * Tests HttpUtils against a real HTTP server started on the loopback interface for each test. They
 * cover a listener-based upload, a Retrofit upload and a resumed download. The server's handlers
 * run on the server's own threads and record what they receive. The library reports through
 * callbacks, which may run on other threads or through the main looper, and await polls until the
 * expected event appears. tearDown stops the server, so each test gets a new one on a fresh port.
 */
package com.dallalix.lego.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.dallalix.lego.fast.LegoFastApplication;
import com.dallalix.lego.fast.data.http.HttpResultDataBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * Twenty ASCII bytes served as the download body; the finished file is compared with them byte
     * for byte.
     */
    private static final byte[] APK = "0123456789abcdefghij".getBytes(StandardCharsets.US_ASCII);

    private HttpServer server;
    private String baseUrl;
    /**
     * Copy-on-write lists, because server and callback threads add to them while the test thread
     * reads.
     */
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        LegoFastApplication.onCreate(RuntimeEnvironment.getApplication(), true);
        // Registers StatFs figures for the external storage directory, so space queries there
        // report 100000 free and available blocks.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // Port 0 lets the system pick a free port, which is read back into baseUrl once the server
        // starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", ex -> {
            uploads.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // JSON reply with status 0 and result "a.txt"; the Retrofit test expects that result
            // to reach its callback.
            byte[] body = "{\"status\":0,\"message\":\"stored\",\"result\":\"a.txt\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/file.apk", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            // String.valueOf records a missing header as the text "null", so a request without a
            // range would show up as that word.
            ranges.add(String.valueOf(range));
            // Keeps only the header's digits. "bytes=4-" gives 4, so the reply is 206 with the
            // last 16 of the 20 bytes.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            ex.sendResponseHeaders(range == null ? 200 : 206, APK.length - from);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(APK, from, APK.length - from);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls every 10 ms for up to 5 seconds, idling the main looper each time so callbacks posted
     * there run. On timeout it returns quietly, and the assertions that follow fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private RequestParams params() throws IOException {
        // Writes "hello" into a cache file and sends it with a form field, so the received body
        // can be searched for both.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        RequestParams params = new RequestParams();
        params.put("name", "diary");
        params.put("file", file);
        return params;
    }

    @Test
    public void uploadReportsProgressAndResult() throws Exception {
        HttpUtils.uploadFile(baseUrl + "upload", params(), new UploadFileListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                // Only the final progress callback is recorded, and it must report every byte
                // written.
                if (done) {
                    events.add("progress " + (bytesWritten == contentLength));
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {
                events.add("failure " + errorCode);
            }

            @Override
            public void onSuccess(String data) {
                events.add("success");
            }
        });
        await(() -> events.contains("success"));
        // Exactly one final progress entry, then success, with no failure in between.
        assertEquals(List.of("progress true", "success"), events);
        assertTrue(uploads.get(0).contains("hello"));
        assertTrue(uploads.get(0).contains("diary"));
    }

    @Test
    public void retrofitUploadWithoutHeadersSucceeds() throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        HttpUtils.uploadFile(retrofit, "upload", params(), new UploadFileCallback<HttpResultDataBean<String>>() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, HttpResultDataBean<String> data) {
                events.add(data.getResult());
            }
        });
        await(() -> !events.isEmpty());
        assertEquals(List.of("a.txt"), events);
    }

    @Test
    public void downloadResumesAfterThePartOnDisk() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "update.apk");
        // With four bytes already on disk, the request should ask for "bytes=4-". The 16 returned
        // bytes are appended to reach the full 20.
        Files.write(file.toPath(), new byte[]{APK[0], APK[1], APK[2], APK[3]});
        HttpUtils.downloadFile(baseUrl + "file.apk", null, file, new DownloadListener() {
            @Override
            public void onDownloadFail(int statusCode, Throwable error) {
                events.add("fail " + statusCode);
            }

            @Override
            public void noEnoughMemoryAvailable(long length) {
                events.add("no space");
            }

            @Override
            public void onProgress(long current, long total, float bytesPerSecond, boolean isFinished) {
                if (isFinished) {
                    events.add(current + "/" + total);
                }
            }

            @Override
            public void onFileWriteFail(Throwable e) {
                events.add("write fail");
            }

            @Override
            public void onMakeFileFail(Throwable e) {
                events.add("make fail");
            }

            @Override
            public void onDownloadCancel() {
                events.add("cancel");
            }
        });
        await(() -> !events.isEmpty());
        // The final progress counts the bytes already on disk, giving 20 of 20, and exactly one
        // request was made.
        assertEquals(List.of("20/20"), events);
        assertEquals(List.of("bytes=4-"), ranges);
        assertArrayEquals(APK, Files.readAllBytes(file.toPath()));
    }
}
