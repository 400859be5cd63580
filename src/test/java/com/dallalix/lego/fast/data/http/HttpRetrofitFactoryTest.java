/*
 * Runs a local HttpServer and builds the API through HttpRetrofitFactory with hooks that add an
 * X-Hook header, an RxJava2 call adapter and the base URL. The first test holds one
 * @CancelDuplication call open on the server with latches. It expects an identical second call to
 * be canceled, the first to complete, and the hook header to reach the server. The second test
 * expects the Lego-Domain header to redirect a request to another host and to be stripped before
 * sending.
 */
package com.dallalix.lego.fast.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallalix.lego.fast.data.http.annotation.CancelDuplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

@RunWith(RobolectricTestRunner.class)
public class HttpRetrofitFactoryTest {

    public interface Api {
        @CancelDuplication
        @GET("api/slow")
        Call<HttpResultDataBean<String>> slow(@Query("q") String q);

        @GET("api/echo")
        Observable<HttpResultDataBean<String>> echo(@Header("Lego-Domain") String domain);
    }

    private HttpServer server;
    /**
     * Header values seen by the server, from its worker threads. Hence the thread-safe lists.
     */
    private final List<String> hookHeaders = new CopyOnWriteArrayList<>();
    private final List<String> domainHeaders = new CopyOnWriteArrayList<>();
    /**
     * slowEntered opens once the server holds a slow request. slowRelease lets that request
     * finish.
     */
    private final CountDownLatch slowEntered = new CountDownLatch(1);
    private final CountDownLatch slowRelease = new CountDownLatch(1);

    @Before
    public void startServer() throws IOException {
        // Port 0 makes the system pick a free port, which the tests read back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/slow", ex -> {
            // Only one entry is expected, which proves the canceled duplicate never reached the
            // server.
            hookHeaders.add(ex.getRequestHeaders().getFirst("X-Hook"));
            slowEntered.countDown();
            try {
                // Waits up to 10 seconds. On timeout or interrupt it replies anyway.
                slowRelease.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            reply(ex, "slow");
        });
        server.createContext("/api/echo", ex -> {
            // String.valueOf records a missing header as the text "null".
            domainHeaders.add(String.valueOf(ex.getRequestHeaders().getFirst("Lego-Domain")));
            reply(ex, ex.getRequestHeaders().getFirst("X-Hook"));
        });
        // A pool lets echo be served while a slow request is blocked. The default executor handles
        // exchanges on a single thread.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void stopServer() {
        // Releases any blocked handler before stopping, so server threads are not left waiting.
        slowRelease.countDown();
        server.stop(0);
    }

    private static void reply(HttpExchange ex, String result) throws IOException {
        // The body has the shape {"status":0,"message":"ok","result":"slow"}. The second test
        // expects status 0 to equal STATUS_OK.
        byte[] body = ("{\"status\":0,\"message\":\"ok\",\"result\":\"" + result + "\"}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Api service(String baseUrl) {
        return HttpRetrofitFactory.instance(new HttpRetrofitFactory.Interceptor() {
            @Override
            public void okHttpClient(OkHttpClient.Builder builder) {
                // Adds X-Hook: client to every request the client sends.
                builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("X-Hook", "client").build()));
            }

            @Override
            public void retrofit(Retrofit.Builder builder) {
                // Needed for echo, which returns an Observable rather than a Call.
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            }

            @Override
            public String baseUrl() {
                return baseUrl;
            }
        }).createHttpService(Api.class);
    }

    @Test
    public void serviceUsesHooksAndCancelsTheDuplicate() throws Exception {
        Api api = service("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AtomicReference<String> first = new AtomicReference<>();
        // The first call runs asynchronously. Its callback stores either the result or the failure
        // text.
        api.slow("a").enqueue(new Callback<HttpResultDataBean<String>>() {
            @Override
            public void onResponse(Call<HttpResultDataBean<String>> call, Response<HttpResultDataBean<String>> response) {
                first.set(response.body().getResult());
            }

            @Override
            public void onFailure(Call<HttpResultDataBean<String>> call, Throwable t) {
                first.set(t.toString());
            }
        });
        // Ensures the first request is in flight before the duplicate is issued.
        slowEntered.await(10, TimeUnit.SECONDS);

        try {
            // Same method and same query "a": the new call is expected to fail with an IOException
            // whose message is "Canceled".
            api.slow("a").execute();
            fail("the duplicate request ran");
        } catch (IOException e) {
            assertEquals("Canceled", e.getMessage());
        }
        slowRelease.countDown();
        long end = System.currentTimeMillis() + 10000;
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the looper is
        // idled while waiting up to 10 seconds.
        while (first.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("slow", first.get());
        assertEquals(List.of("client"), hookHeaders);
        // Retrofit skips a null @Header, so echo goes to the base URL and returns the X-Hook value
        // it received.
        assertEquals("client", api.echo(null).blockingFirst().getResult());
    }

    @Test
    public void domainHeaderRedirectsTheRequestAndIsNotSent() {
        // The base URL points at port 1, where this test starts no server. The call succeeds only
        // if the header redirects it.
        Api api = service("http://127.0.0.1:1/");
        HttpResultDataBean<String> result = api.echo("http://127.0.0.1:" + server.getAddress().getPort()).blockingFirst();
        assertEquals(HttpResultDataBean.STATUS_OK, result.getStatus());
        // "null" shows Lego-Domain was removed before the request was sent.
        assertEquals(List.of("null"), domainHeaders);
    }
}
