// Stand-in for the app's backend (not the real service): a small HTTP server on 127.0.0.1 that
// answers the app's APIs, computing each answer from the request and the data in stubs/server/data.
package stubserver;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.zip.GZIPOutputStream;

public final class StubServer {
    /** The server's "now" (Japan time); tests may set a fixed clock. */
    public static Clock clock = Clock.system(ZoneId.of("Asia/Tokyo"));
    static final Map<String, Function<Req, Object>> ROUTES = new HashMap<>();
    static Data data;
    private static HttpServer server;
    private static ExecutorService pool;

    /** Starts on 127.0.0.1 (port 0: any free one), sets the property stubserver.port and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            data = Data.load(dataDir());
            TrafficMapHandler.register();
            DeformedMapHandler.register();
            TextHandler.register();
            SpotHandler.register();
            FareHandler.register();
            CameraHandler.register();
            WeatherEventHandler.register();
            MapLayerHandler.register();
            RainfallHandler.register();
            HolidayHandler.register();
            HeatMapHandler.register();
            InfoHandler.register();
            AccountHandler.register();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StubServer::serve);
            server.setExecutor(pool = Executors.newFixedThreadPool(4));
            server.start();
        }
        int bound = server.getAddress().getPort();
        System.setProperty("stubserver.port", String.valueOf(bound));
        return bound;
    }

    /** Stops serving; a clock that a test fixed ends with it, so that the next start runs on the real clock. */
    public static synchronized void stop() {
        clock = Clock.system(ZoneId.of("Asia/Tokyo"));
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stub server on http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 0) + "/");
    }

    static LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    private static File dataDir() {
        String given = System.getProperty("stubserver.data");
        if (given != null) return new File(given);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            if (new File(dir, "stubs/server/data").isDirectory()) return new File(dir, "stubs/server/data");
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dstubserver.data");
    }

    /** A handler for a path (its first segment names the base URL); a trailing '*' matches a prefix. */
    static void route(String path, Function<Req, Object> handler) {
        ROUTES.put(path, handler);
    }

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            Function<Req, Object> h = ROUTES.get(req.path);
            for (String key : ROUTES.keySet()) {
                if (h == null && key.endsWith("*") && req.path.startsWith(key.substring(0, key.length() - 1))) h = ROUTES.get(key);
            }
            Object result = h == null ? null : h.apply(req);
            reply = result == null ? Reply.text(404, "not found: " + req.path) : result instanceof Reply ? (Reply) result
                    : new Reply(200, "application/json; charset=utf-8", Json.write(result).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            reply = Reply.text(400, "bad request: " + e);
        }
        String accept = ex.getRequestHeaders().getFirst("Accept");
        byte[] body = reply.body;
        // The app's API client gunzips each typed body unless it asked for a zip or octet stream.
        if (body.length > 0 && reply.type != null && !reply.plain && !"application/zip".equals(accept) && !"binary/octet-stream".equals(accept)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
                gz.write(body);
            }
            body = out.toByteArray();
        }
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A request: path without the leading '/', query and form fields, headers, and its base URL. */
    static final class Req {
        final String path, method, base;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Headers headers;

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            parse(ex.getRequestURI().getRawQuery(), query);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (String.valueOf(headers.getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) parse(body, form);
            String host = headers.getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/" + path.substring(0, path.indexOf('/') + 1);
        }

        private static void parse(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                into.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }

        String q(String name, String fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int qi(String name, int fallback) {
            String v = q(name, null);
            return v == null ? fallback : (int) Double.parseDouble(v);
        }

        /** A required parameter; without it the request is bad. */
        String need(String name) {
            return Objects.requireNonNull(q(name, null), "missing " + name);
        }
    }

    /** A non-JSON answer; "plain" ones (pictures for the image loader) are never gzipped. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        boolean plain;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        Reply plain() {
            plain = true;
            return this;
        }
    }
}
