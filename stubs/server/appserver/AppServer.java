// Stand-in for the app's own server (not served here): an HTTP server on this machine that speaks the app's
// protocol and keeps its state in memory, seeded from stubs/server/seed.json. Each area adds its endpoints in
// its own file (XxxEndpoints) and one line in areas.
// Start: java -cp <app classes and libraries> appserver.AppServer [port] [seed file]
//        (or -Dappserver.port=, -Dappserver.seed=); the app's base URL is then http://<this host>:<port>/.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wk.rtc.comm.ErrorCodes;
import wk.rtc.comm.MessageUtils;

/**
 * Routes each HTTP request by its path, stripped of leading slashes, to the Endpoint an area
 * registered with on. Before that it merges the query, form or multipart fields and the decrypted
 * JSON of field data into one parameter map. Replies are JSON envelopes unless an endpoint returns
 * raw bytes, and an unknown path gets HTTP 404. Areas register in the constructor before the HTTP
 * server starts, so no request can arrive before its endpoint is registered.
 */
public class AppServer {
    /** The areas of this server, each with its own state: a new server starts from the seed alone. */
    final Area[] areas = {new AccountEndpoints(), new SystemEndpoints(), new HomeEndpoints(), new LiveEndpoints(), new BroadcastEndpoints(), new UploadEndpoints(), new SettingsEndpoints(), new ProfileEndpoints(), new TrendEndpoints(), new ChatEndpoints(), new ShopEndpoints(), new OrderEndpoints(), new WalletEndpoints(), new WebPages(), new ImSocket(), new CallEndpoints(), new VoiceEndpoints(), new LinkEndpoints(), new GameEndpoints()};

    public interface Area {
        void register(AppServer server);
    }

    public interface Endpoint {
        Reply handle(Call call);
    }

    static final Gson GSON = new Gson();
    final JsonObject seed;
    /** Users by account id; each area may add its own fields to a user. */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Account id by access token. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final HttpServer http;

    public AppServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        for (AppServer.Area area : areas) {
            area.register(this);
        }
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static AppServer start(int port, String seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(seedFile))) {
            return new AppServer(port, JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("appserver.port", "8080"));
        String seedFile = args.length > 1 ? args[1] : System.getProperty("appserver.seed", "stubs/server/seed.json");
        AppServer server = start(port, seedFile);
        System.out.println("appserver: listening on http://0.0.0.0:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    static void say(String line) {
        System.out.println("appserver: " + line);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Endpoint endpoint = endpoints.get(path);
        Reply reply;
        int status = 200;
        if (endpoint == null) {
            status = 404;
            reply = Reply.fail(404, "no such endpoint: " + path);
        } else {
            Map<String, byte[]> files = new HashMap<>();
            reply = endpoint.handle(new Call(this, ex.getRequestHeaders().getFirst("Host"), params(ex, files), files));
        }
        byte[] out = reply.raw != null ? reply.raw : reply.toJson().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.rawType : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** URL query, form or multipart fields (files apart), and the fields of the encrypted JSON in form field "data". */
    private static Map<String, String> params(HttpExchange ex, Map<String, byte[]> files) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), ex.getRequestBody().readAllBytes(), p, files);
        }
        String data = p.get("data");
        if (data != null) {
            JsonElement json = decrypt(data);
            if (json != null) {
                p.remove("data");
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        p.put(percentDecode(e.getKey()), v.isJsonPrimitive() ? percentDecode(v.getAsString()) : v.toString());
                    }
                }
            }
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String boundary, byte[] body, Map<String, String> p, Map<String, byte[]> files) {
        // ISO-8859-1 maps each byte to one char, so file parts survive the string split unchanged;
        // text fields are then re-read as UTF-8.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            // Drops the CRLF before the next boundary; Math.max gives an empty value rather than a
            // negative range for a part shorter than that.
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (part.substring(0, head).contains("filename=")) {
                files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Form fields reach the JSON still percent-encoded (RequestInterceptor); '+' stays itself. */
    private static String percentDecode(String s) {
        if (s.indexOf('%') < 0) {
            return s;
        }
        try {
            // Turning '+' into %2B first keeps URLDecoder from reading it as a space, e.g. a%2Bb+c
            // gives a+b+c.
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static JsonElement decrypt(String base64) {
        try {
            byte[] plain = MessageUtils.decrypt(Base64.getDecoder().decode(base64), ErrorCodes.ENCRYPT_KEY);
            // An empty plaintext, or anything thrown at runtime by the base64 decoding, the
            // decryption or the JSON parsing, gives null; params then keeps field data as sent.
            return plain.length == 0 ? null : JsonParser.parseString(new String(plain, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String encrypt(JsonElement json) {
        byte[] cipher = MessageUtils.encrypt(ErrorCodes.ENCRYPT_KEY, json.toString().getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(cipher);
    }

    /** One request: its parameters, the address it came to, and the signed-in user if any. */
    public static class Call {
        final AppServer server;
        private final String host;
        private final Map<String, String> params;
        private final Map<String, byte[]> files;

        Call(AppServer server, String host, Map<String, String> params, Map<String, byte[]> files) {
            this.server = server;
            this.host = host;
            this.params = params;
            this.files = files;
        }

        /** The bytes of the (first) uploaded file part, or null. */
        public byte[] file() {
            return files.isEmpty() ? null : files.values().iterator().next();
        }

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public int i(String name, int def) {
            try {
                // Parsed as a double and then cut, so "3.9" gives 3; an empty or non-numeric field
                // gives def.
                return (int) Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean b(String name) {
            return "true".equals(p(name)) || "1".equals(p(name));
        }

        /** This server's own base URL as the client reached it. */
        public String base() {
            return "http://" + host + "/";
        }

        /** The user of access_token, or null: then reply Reply.loggedOut(). */
        public JsonObject user() {
            String account = server.sessions.get(p("access_token"));
            return account == null ? null : server.users.get(account);
        }
    }

    /** The reply envelope of BaseResultEntity: code, msg, flat fields, encrypted resultData. */
    public static class Reply {
        private final JsonObject body = new JsonObject();
        private byte[] raw;
        private String rawType;

        /** A reply of plain bytes (a served file) instead of the JSON envelope. */
        public static Reply bytes(byte[] raw, String type) {
            Reply r = new Reply();
            r.raw = raw;
            r.rawType = type;
            return r;
        }

        public static Reply ok(String msg) {
            return fail(0, msg);
        }

        public static Reply fail(int code, String msg) {
            Reply r = new Reply();
            r.body.addProperty("code", code);
            r.body.addProperty("msg", msg);
            return r;
        }

        public static Reply loggedOut() {
            return fail(1, "Please log in again");
        }

        public Reply put(String name, Object value) {
            body.add(name, GSON.toJsonTree(value));
            return this;
        }

        public Reply data(JsonElement data) {
            body.addProperty("resultData", encrypt(data));
            return this;
        }

        String toJson() {
            return body.toString();
        }
    }
}
