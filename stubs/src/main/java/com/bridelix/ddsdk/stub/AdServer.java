/*
 * Stand-in for the ad server behind NetRequest (http://ads.example/android/4.1/*.php), which can't be had here.
 * A JDK HttpServer on 127.0.0.1; start() points the SDK at it through the system property ddsdk.host (set it before
 * NetRequest is loaded). Each of the seven endpoints answers Status 2001 with an ad of its kind, whose URLs all lie
 * on this server: its image (/img/*.png) and icon, its video (/video/*.mp4, an MP4 header whose length is ?ms=,
 * 10 s by default), the statistics (/stat/*), quality (/iso/*) and feedback (/feedback/*) reports, and the landing
 * URL (/landing/*), which answers with the real target (a page, /page/*.html; an APK is served at /app/*.apk).
 * Every request is recorded, its params decoded and a DES-encrypted "p" decrypted. A test may give any path
 * another answer (answer), change the ads an endpoint gives (ad), and look at what arrived (requests, last).
 */
package com.bridelix.ddsdk.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;

public final class AdServer {
    public static final String PROPERTY = "ddsdk.host";
    public static final String BASE = "/android/4.1/";
    /* The endpoints, as NetRequest names them */
    public static final String SPLASH = "OpenScreenImg.php";
    public static final String SPLASH_VIDEO = "OpenScreenVideo.php";
    public static final String INTER_VIDEO = "InsertionScreenVideo.php";
    public static final String INTER = "InsertionScreenImg.php";
    public static final String REWARD = "IncentiveVideo.php";
    public static final String FLOW = "InformationStreamImg.php";
    public static final String FLOW_VIDEO = "InformationStreamVideo.php";

    private static final Map<String, String> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put(SPLASH, "splash");
        KINDS.put(SPLASH_VIDEO, "splash-video");
        KINDS.put(INTER_VIDEO, "inter-video");
        KINDS.put(INTER, "inter");
        KINDS.put(REWARD, "reward");
        KINDS.put(FLOW, "flow");
        KINDS.put(FLOW_VIDEO, "flow-video");
    }

    private static AdServer instance;

    private final HttpServer server;
    private final List<Hit> hits = new ArrayList<>();
    private final Map<String, Answer> answers = new HashMap<>();
    private final Map<String, Consumer<JsonObject>> changes = new HashMap<>();

    /** One request that reached the server. */
    public static final class Hit {
        public final String method;
        public final String path;
        /** The query and form params, decoded. */
        public final Map<String, String> params;
        /** The fields of the DES-encrypted param "p" (empty when there is none). */
        public final Map<String, String> p;

        Hit(String method, String path, Map<String, String> params, Map<String, String> p) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.p = p;
        }

        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (p.isEmpty() ? "" : " p=" + p);
        }
    }

    private static final class Answer {
        final int code;
        final String body;

        Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ad-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the server once (later calls give the same one) and sets ddsdk.host to it. */
    public static synchronized AdServer start() {
        if (instance == null) {
            try {
                instance = new AdServer();
            } catch (IOException e) {
                throw new IllegalStateException("ad server stand-in: " + e, e);
            }
        }
        System.setProperty(PROPERTY, instance.url() + BASE.substring(0, BASE.length() - 1));
        return instance;
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers requests whose path ends with pathEnd (an endpoint such as SPLASH, or e.g. "/iso/splash"). */
    public synchronized void answer(String pathEnd, String body) {
        answer(pathEnd, 200, body);
    }

    public synchronized void answer(String pathEnd, int httpCode, String body) {
        answers.put(pathEnd, new Answer(httpCode, body));
    }

    /** Changes the ad (each ad, for a feed) the endpoint gives, e.g. ad(SPLASH, a -> a.addProperty("IsMTG", 1)). */
    public synchronized void ad(String endpoint, Consumer<JsonObject> change) {
        Consumer<JsonObject> before = changes.get(endpoint);
        changes.put(endpoint, before == null ? change : before.andThen(change));
    }

    /** The requests whose path contains pathPart, oldest first. */
    public synchronized List<Hit> requests(String pathPart) {
        List<Hit> found = new ArrayList<>();
        for (Hit hit : hits) {
            if (hit.path.contains(pathPart)) {
                found.add(hit);
            }
        }
        return found;
    }

    /** The latest request whose path contains pathPart, or null. */
    public synchronized Hit last(String pathPart) {
        List<Hit> found = requests(pathPart);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Forgets the requests, the answers and the changes. */
    public synchronized void reset() {
        hits.clear();
        answers.clear();
        changes.clear();
    }

    /** The ad of an endpoint's kind as the server gives it, before any change. */
    public JsonObject defaultAd(String endpoint, int index) {
        String kind = KINDS.get(endpoint) + (index == 0 ? "" : "-" + index);
        boolean video = endpoint.equals(SPLASH_VIDEO) || endpoint.equals(INTER_VIDEO) || endpoint.equals(REWARD)
                || endpoint.equals(FLOW_VIDEO);
        JsonObject ad = new JsonObject();
        ad.addProperty("AdsId", "ad-" + kind);
        ad.addProperty("Parameter", "param-" + kind);
        ad.addProperty("Title", "Title of " + kind);
        if (!endpoint.equals(SPLASH)) { // SplashBean reads AdsName as a boolean
            ad.addProperty("AdsName", "Ads " + kind);
        }
        ad.addProperty("ImgUrl", url() + "/img/" + kind + ".png");
        ad.addProperty("IconImg", url() + "/img/" + kind + "-icon.png");
        ad.addProperty("AdsVideoUrl", video ? url() + "/video/" + kind + ".mp4" : "");
        ad.addProperty("AdsUrl", url() + "/landing/" + kind);
        ad.addProperty("StatisticsUrl", url() + "/stat/" + kind);
        ad.addProperty("IsoUrl", url() + "/iso/" + kind);
        ad.addProperty("IsoPercent", "100");
        ad.addProperty("FeedbackUrl", url() + "/feedback/" + kind);
        ad.addProperty("FeedbackBut", 0);
        ad.addProperty("JumpType", 1);
        ad.addProperty("IsopenWeb", "1");
        ad.addProperty("IsadShow", "1");
        ad.addProperty("DeepURL", "");
        ad.addProperty("IsKouLing", 0);
        ad.addProperty("KouLingType", 0);
        ad.addProperty("CloseType", "2");
        ad.addProperty("CountDown", "5");
        ad.addProperty("TimeInterval", "1");
        ad.addProperty("VideoClickDesc", "了解详情");
        ad.addProperty("IsMTG", 0);
        ad.addProperty("MTGAdsTypeID", "mtg-place-" + kind);
        ad.addProperty("MTGUnitID", "mtg-unit-" + kind);
        ad.addProperty("IsSMB", 0);
        ad.addProperty("SMBAdsTypeID", "smb-place-" + kind);
        return ad;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            decodeForm(exchange.getRequestURI().getRawQuery(), params);
            decodeForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            Map<String, String> p = new LinkedHashMap<>();
            if (params.containsKey("p")) {
                decodeForm(decrypt(params.get("p")), p);
            }
            Answer answer;
            synchronized (this) {
                hits.add(new Hit(exchange.getRequestMethod(), path, Collections.unmodifiableMap(params),
                        Collections.unmodifiableMap(p)));
                answer = null;
                for (Map.Entry<String, Answer> a : answers.entrySet()) {
                    if (path.endsWith(a.getKey())) {
                        answer = a.getValue();
                    }
                }
            }
            if (answer != null) {
                send(exchange, answer.code, "text/plain; charset=utf-8", answer.body.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(BASE) && KINDS.containsKey(path.substring(BASE.length()))) {
                String count = params.get("AdsNumber");
                String json = adAnswer(path.substring(BASE.length()), count == null ? 1 : Integer.parseInt(count));
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", png(path));
            } else if (path.startsWith("/video/")) {
                String ms = params.get("ms");
                send(exchange, 200, "video/mp4", mp4(ms == null ? 10_000 : Integer.parseInt(ms)));
            } else if (path.startsWith("/app/")) {
                send(exchange, 200, "application/vnd.android.package-archive",
                        ("stand-in APK " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/landing/")) {
                String target = url() + "/page/" + path.substring("/landing/".length()) + ".html";
                send(exchange, 200, "text/plain; charset=utf-8", target.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                String html = "<html><body><h1>Landing page " + path + "</h1></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/stat/") || path.startsWith("/iso/") || path.startsWith("/feedback/")) {
                send(exchange, 200, "application/json; charset=utf-8",
                        "{\"Status\":2001,\"Info\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private String adAnswer(String endpoint, int count) {
        Consumer<JsonObject> change;
        synchronized (this) {
            change = changes.get(endpoint);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", 2001);
        answer.addProperty("Info", "ok");
        if (endpoint.equals(FLOW)) {
            JsonArray ads = new JsonArray();
            for (int i = 0; i < count; i++) {
                JsonObject ad = defaultAd(endpoint, i);
                if (change != null) {
                    change.accept(ad);
                }
                ads.add(ad);
            }
            answer.add("Data", ads);
        } else {
            JsonObject ad = defaultAd(endpoint, 0);
            if (change != null) {
                change.accept(ad);
            }
            answer.add("Data", ad);
        }
        return new Gson().toJson(answer);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The reports' DES: key = today's MMdd + "apkM", also the IV; CBC, PKCS5 padding, Base64. */
    private static String decrypt(String base64) {
        try {
            byte[] key = (new SimpleDateFormat("MMdd").format(new Date()) + "apkM").getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "undecryptable=" + e;
        }
    }

    /** A 64 x 96 placeholder in a colour of its own for each name. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 96, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An MP4 with just ftyp and a moov holding the movie header: enough to tell the length, no frames. */
    private static byte[] mp4(int lengthMs) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(20);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        out.writeBytes("isom");
        out.writeInt(8 + 108);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.writeInt(0);          // version 0, flags
        out.writeInt(0);          // created
        out.writeInt(0);          // modified
        out.writeInt(1000);       // timescale: ms
        out.writeInt(lengthMs);   // duration
        out.writeInt(0x00010000); // rate 1.0
        out.writeShort(0x0100);   // volume 1.0
        out.write(new byte[10]);  // reserved
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) {
            out.writeInt(m);
        }
        out.write(new byte[24]);  // pre-defined
        out.writeInt(2);          // next track id
        return bytes.toByteArray();
    }
}
