// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: path parameters, query, JSON or multipart body and the
 * signed-in user.
 */
public class Call {

    /**
     * One file of a multipart/form-data body.
     */
    public static class Part {
        public String name, fileName, contentType;
        public byte[] bytes;
    }

    private final HttpExchange exchange;
    private final Store store;
    private final Map<String, String> pathParams;
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private byte[] body;

    Call(HttpExchange exchange, Store store, Map<String, String> pathParams) {
        this.exchange = exchange;
        this.store = store;
        this.pathParams = pathParams;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /**
     * The first value of a query parameter, or null when it is absent.
     */
    public String param(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> params(String name) {
        return query.getOrDefault(name, Collections.emptyList());
    }

    public int intParam(String name, int defaultValue) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数 " + name + " 不是数字");
        }
    }

    /**
     * One page of the list, as the query parameters pageNo (from 1) and pageSize (10 by default) ask.
     */
    public Map<String, Object> page(List<?> all) {
        int no = Math.max(1, intParam("pageNo", 1));
        int pageSize = intParam("pageSize", 10);
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.min(all.size(), (no - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNo", no);
        page.put("pageSize", size);
        page.put("total", all.size());
        page.put("totalPage", (all.size() + size - 1) / size);
        page.put("rows", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return page;
    }

    public byte[] body() throws IOException {
        if (body == null) {
            body = exchange.getRequestBody().readAllBytes();
        }
        return body;
    }

    public String bodyText() throws IOException {
        return new String(body(), StandardCharsets.UTF_8);
    }

    public JsonElement json() throws IOException {
        String text = bodyText().trim();
        if (text.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw new ApiError(ApiError.BAD_PARAM, "请求体不是 JSON");
        }
    }

    /**
     * The body as a JSON object; anything else is refused.
     */
    public JsonObject object() throws IOException {
        JsonElement json = json();
        if (!json.isJsonObject()) {
            throw new ApiError(ApiError.BAD_PARAM, "请求体应为 JSON 对象");
        }
        return json.getAsJsonObject();
    }

    /**
     * The body as one bare value: a JSON string or number, or plain text.
     */
    public String scalar() throws IOException {
        String text = bodyText().trim();
        if (text.startsWith("\"")) {
            try {
                return JsonParser.parseString(text).getAsString();
            } catch (JsonParseException | IllegalStateException e) {
                throw new ApiError(ApiError.BAD_PARAM, "请求体格式错误");
            }
        }
        return text;
    }

    /**
     * The named file part of a multipart/form-data body.
     */
    public Part part(String name) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(ApiError.BAD_PARAM, "请以 multipart/form-data 上传文件");
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] data = body();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(data, delimiter, headerStart);
            if (next < 0 || headerStart >= data.length) break;
            int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(data, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name.equals(part.name)) {
                int contentStart = headerEnd + 4;
                int contentEnd = next - 2;
                part.bytes = java.util.Arrays.copyOfRange(data, contentStart, Math.max(contentStart, contentEnd));
                return part;
            }
            start = next;
        }
        throw new ApiError(ApiError.BAD_PARAM, "缺少上传文件 " + name);
    }

    /**
     * The signed-in user named by the Authorization header; refused with a session code otherwise.
     */
    public Model.User user() {
        return store.authenticate(token());
    }

    public String token() {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header == null ? null : header.replaceFirst("^Bearer\\s*", "").trim();
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
