/*
 * Stand-in for the ad-mediation server behind SdkApi (it can't be had here): POST /ad/sdkreport on 127.0.0.1.
 * It checks apiToken against md5(appId + appKey + timestamp) in lower-case hex for the one app it is given and
 * answers ResponseBean JSON: {"code":200,"msg":"ok","data":<what it recorded>} or {"code":<n>,"msg":<why>}.
 * A client without its session cookie gets one by Set-Cookie; every request is recorded with its headers.
 */
package com.lemon.mediation.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MediationServer {
    public static final String SESSION_COOKIE = "mediation_session";

    /** One request as it reached the server. */
    public static final class Report {
        public final Map<String, String> query;
        public final JsonObject body;
        public final Headers headers;

        Report(Map<String, String> query, JsonObject body, Headers headers) {
            this.query = query;
            this.body = body;
            this.headers = headers;
        }
    }

    private final String appId;
    private final String appKey;
    private final List<Report> reports = new ArrayList<>();
    private HttpServer server;

    public MediationServer(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /** Binds a free port of 127.0.0.1 and starts answering. */
    public MediationServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad/sdkreport", this::handle);
        server.start();
        return this;
    }

    /** What MangoUtils.getBaseUrl() should give to reach this server (the "mediation.baseUrl" property). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Report> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject body = parseBody(exchange.getRequestBody());
        synchronized (reports) {
            reports.add(new Report(query, body, exchange.getRequestHeaders()));
        }
        JsonObject answer = new JsonObject();
        String type = query.get("t");
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer.addProperty("code", 405);
            answer.addProperty("msg", "只接受 POST");
        } else if (!appId.equals(query.get("appId"))) {
            answer.addProperty("code", 401);
            answer.addProperty("msg", "appId 不存在");
        } else if (query.get("timestamp") == null
                || !md5(appId + appKey + query.get("timestamp")).equals(query.get("apiToken"))) {
            answer.addProperty("code", 401);
            answer.addProperty("msg", "apiToken 校验失败");
        } else if (body == null || !body.has("sdkId")) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "上报内容不是带 sdkId 的 json");
        } else if (type == null || !type.matches("[1-9]|1[0-5]")) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "未知的上报类型 t=" + type);
        } else {
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.addProperty("data", "sdkId=" + body.get("sdkId").getAsString() + ",t=" + type
                    + ",model=" + (body.has("model") ? body.get("model").getAsString() : ""));
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie == null || !cookie.contains(SESSION_COOKIE + "=")) {
                exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + UUID.randomUUID() + "; Path=/");
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        try {
            JsonElement json = JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
