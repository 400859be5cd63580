// Stands in for the app's backend (HttpServiceApi, https://v3.api.soundservice.example/), which is not to be had.
package com.torvavia.soundcollection.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend (HttpServiceApi, whose real base https://v3.api.soundservice.example/
 * is not to be had): a small HTTP server of the project's own on 127.0.0.1 that keeps its state in
 * memory and answers in the envelope the app's HttpBaseResult reads, {code, message, data}, with
 * code 200 for success. The catalogue it serves is the JSON under stubs/server/data; the images and
 * audio it names are made here, and uploaded files are served back from here.
 *
 * <p>Start: {@code SoundServer.start(0)} in a test, or main with a port (0 = any free one); point the
 * app at {@link #baseUrl()} through the system property soundcollection.baseUrl.
 */
public class SoundServer {

    /**
     * The success code; the app's HttpBaseResult.STATUS_OK has the same value.
     */
    public static final int OK = 200;

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Bytes answered as they are, outside the envelope (images, audio, pages).
     */
    public static class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this(200, contentType, bytes);
        }

        private Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Raw notFound() {
            return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final WeixinApi weixin = new WeixinApi();
    private final List<Route> routes = new ArrayList<>();

    private SoundServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl, new Catalogue(baseUrl, GSON));
        AccountApi.register(this, store);
        MusicApi.register(this, store);
        ContentApi.register(this, store);
        MoodApi.register(this, store);
        ServiceApi.register(this, store);
        weixin.register(this);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "sound-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /**
     * Binds 127.0.0.1 on the port (0 = any free one) and starts answering.
     */
    public static SoundServer start(int port) throws IOException {
        SoundServer server = new SoundServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The address the app's base URL setting takes, ending with a slash.
     */
    public String baseUrl() {
        return store.baseUrl;
    }

    public Store store() {
        return store;
    }

    /**
     * The latest SMS code sent to the phone, as logged.
     */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /**
     * A one-time WeChat sign-in code for the WeChat identity, as the WeChat app hands it to the
     * app after the user agrees; WXEntryActivity exchanges it here for the openid.
     */
    public String weixinCode(String openId) {
        synchronized (store) {
            return weixin.issueCode(openId);
        }
    }

    void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = exchange.getRequestMethod().toUpperCase();
            if (method.equals("HEAD")) {
                method = "GET";
            }
            String[] segments = path.split("/");
            for (Route route : routes) {
                Map<String, String> params = route.match(method, segments);
                if (params != null) {
                    Object result;
                    try {
                        synchronized (store) {
                            result = route.handler.handle(new Call(exchange, store, params));
                        }
                    } catch (ApiError e) {
                        send(exchange, 200, envelope(e.code, e.getMessage(), null));
                        return;
                    }
                    if (result instanceof Raw) {
                        Raw raw = (Raw) result;
                        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                        writeBody(exchange, raw.status, raw.bytes);
                    } else {
                        send(exchange, 200, envelope(OK, "success", result));
                    }
                    return;
                }
            }
            send(exchange, 404, envelope(404, "接口不存在: " + method + " /" + path, null));
        } catch (Exception e) {
            System.out.println("[sound-server] error on " + exchange.getRequestURI() + ": " + e);
            e.printStackTrace(System.out);
            send(exchange, 500, envelope(500, "服务器内部错误: " + e.getMessage(), null));
        } finally {
            exchange.close();
        }
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", GSON.toJsonTree(data));
        return envelope;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        writeBody(exchange, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void writeBody(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /**
     * Starts the server on the port given as the first argument (default 0, any free port) and
     * prints its URL; it runs until the process ends.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        SoundServer server = start(port);
        System.out.println("[sound-server] listening on " + server.baseUrl());
        System.out.println("[sound-server] run the app with -Dsoundcollection.baseUrl=" + server.baseUrl());
        // The HTTP threads are daemons; keep the process alive until it is stopped.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }
}
