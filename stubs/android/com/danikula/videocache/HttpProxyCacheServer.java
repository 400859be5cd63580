// Stands in for com.danikula.videocache's HttpProxyCacheServer (com.danikula:videocache is not
// served by any registry): a small caching HTTP proxy on 127.0.0.1.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays media through a local cache. {@link #getProxyUrl} gives the cached file's URI once a
 * source has been fetched whole, else a URL of this proxy: the proxy streams the source to the
 * player (ranges passed on) and, for a request from the start, keeps a copy that becomes the
 * cache file when complete. The oldest files go once the cache outgrows its size limit.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";
    private static final String PARTIAL = ".download";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    /** Bytes the cache files may take together. */
    private static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;

    private final File mCacheRoot;
    private final FileNameGenerator mFileNameGenerator;
    private final ServerSocket mServerSocket;
    private final ExecutorService mClients = Executors.newCachedThreadPool();

    private HttpProxyCacheServer(Builder builder) {
        mCacheRoot = builder.cacheRoot;
        mFileNameGenerator = builder.fileNameGenerator;
        mCacheRoot.mkdirs();
        try {
            mServerSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("The proxy cache server can't start", e);
        }
        Thread accept = new Thread(this::acceptClients, TAG);
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * @return the URL to play the source from: its cache file, this proxy, or the source itself
     * once the proxy is shut down
     */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        // Only a closed socket sends the source URL back here; the library instead pings its own
        // proxy before answering and falls back to the source URL whenever that ping fails.
        if (mServerSocket.isClosed()) {
            return url;
        }
        try {
            return "http://127.0.0.1:" + mServerSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return whether the source has been fetched whole into the cache
     */
    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public void shutdown() {
        try {
            mServerSocket.close();
        } catch (IOException e) {
            Log.w(TAG, "closing the proxy", e);
        }
        mClients.shutdownNow();
    }

    private File cacheFile(String url) {
        return new File(mCacheRoot, mFileNameGenerator.generate(url));
    }

    private void acceptClients() {
        while (!mServerSocket.isClosed()) {
            try {
                Socket socket = mServerSocket.accept();
                mClients.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!mServerSocket.isClosed()) {
                    Log.w(TAG, "accepting a client", e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            List<String> request = readHead(client.getInputStream());
            String[] line = request.isEmpty() ? new String[0] : request.get(0).split(" ");
            OutputStream out = new BufferedOutputStream(client.getOutputStream());
            if (line.length < 2 || line[1].length() < 2) {
                writeHead(out, "400 Bad Request", 0, null, null);
                out.flush();
                return;
            }
            String url = URLDecoder.decode(line[1].substring(1), "UTF-8");
            long offset = 0;
            for (String header : request) {
                if (header.toLowerCase().startsWith("range:")) {
                    Matcher matcher = RANGE.matcher(header.substring(6).trim());
                    if (matcher.matches()) {
                        offset = Long.parseLong(matcher.group(1));
                    }
                }
            }
            File file = cacheFile(url);
            if (file.exists()) {
                serveFile(file, offset, out);
            } else {
                serveSource(url, offset, file, out);
            }
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "serving a client", e);
        }
    }

    private void serveFile(File file, long offset, OutputStream out) throws IOException {
        long length = file.length();
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (offset > 0) {
            writeHead(out, "206 Partial Content", length - offset, type,
                    "bytes " + offset + "-" + (length - 1) + "/" + length);
        } else {
            writeHead(out, "200 OK", length, type, null);
        }
        try (InputStream in = new FileInputStream(file)) {
            long skipped = 0;
            while (skipped < offset) {
                long n = in.skip(offset - skipped);
                if (n <= 0) {
                    return;
                }
                skipped += n;
            }
            copy(in, out, null);
        }
    }

    private void serveSource(String url, long offset, File file, OutputStream out) throws IOException {
        HttpURLConnection source = (HttpURLConnection) new URL(url).openConnection();
        // A request from a later offset is streamed from the source and nothing of it is kept. The
        // library also caches such requests, unless the offset lies far beyond what its cache file
        // already holds.
        if (offset > 0) {
            source.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        try {
            int code = source.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                writeHead(out, code + " " + source.getResponseMessage(), 0, null, null);
                return;
            }
            long length = source.getContentLengthLong();
            writeHead(out, code == HttpURLConnection.HTTP_PARTIAL ? "206 Partial Content" : "200 OK", length,
                    source.getContentType(), source.getHeaderField("Content-Range"));
            // Only a whole response becomes a cache file; it is written beside it first.
            File partial = code == HttpURLConnection.HTTP_OK
                    ? File.createTempFile("part-" + file.getName(), PARTIAL, mCacheRoot) : null;
            try (InputStream in = source.getInputStream();
                 OutputStream keep = partial == null ? null : new FileOutputStream(partial)) {
                long copied = copy(in, out, keep);
                if (partial != null && (length < 0 || copied == length)) {
                    keep.close();
                    if (partial.renameTo(file)) {
                        trim();
                    }
                }
            } finally {
                // A copy that stops short is deleted here, so the next play fetches the source
                // again from its start. The library keeps its partial .download file and goes on
                // filling it from where it stopped.
                if (partial != null) {
                    partial.delete();
                }
            }
        } finally {
            source.disconnect();
        }
    }

    /**
     * Deletes the least recently used cache files beyond the size limit.
     */
    private synchronized void trim() {
        File[] files = mCacheRoot.listFiles(f -> f.isFile() && !f.getName().endsWith(PARTIAL));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
            if (total > MAX_CACHE_SIZE && !f.delete()) {
                Log.w(TAG, "can't delete " + f);
            }
        }
    }

    private static List<String> readHead(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                String text = line.toString().trim();
                if (text.isEmpty()) {
                    break;
                }
                lines.add(text);
                line.setLength(0);
            } else {
                line.append((char) c);
            }
        }
        return lines;
    }

    private static void writeHead(OutputStream out, String status, long length, String type, String range)
            throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        head.append("Accept-Ranges: bytes\r\n");
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        if (type != null) {
            head.append("Content-Type: ").append(type).append("\r\n");
        }
        if (range != null) {
            head.append("Content-Range: ").append(range).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static long copy(InputStream in, OutputStream out, OutputStream keep) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            if (keep != null) {
                keep.write(buffer, 0, n);
            }
            total += n;
        }
        return total;
    }

    public static final class Builder {

        private final File cacheRoot;
        private FileNameGenerator fileNameGenerator;

        /**
         * fileNameGenerator starts as null here and stays null until fileNameGenerator() is
         * called, and cacheFile needs it for every lookup. The library's Builder starts out with
         * MD5-based names.
         */
        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
