// Stand-in for the app's own server (not part of this project): plain JDK HTTP server, data in memory,
// seeded from stubs/server/data.json. Every endpoint is `POST /api/<repository method>` with form or
// multipart fields named like the Java parameters, and answers {"code","msg","data"}.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public static final int OK = 1;
    public static final int COMPLETE_PROFILE = 2;
    public static final int NOT_BOUND = -999;
    public static final int FAIL = 0;

    /** An answer other than success: its code and message go into the envelope. */
    public static class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(String msg) {
            this(FAIL, msg, null);
        }

        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    public interface Endpoint {
        Object handle(Request r);
    }

    /** One request: its form fields, uploaded files and the user behind its token. */
    public class Request {
        final Map<String, String> fields = new HashMap<>();
        public final List<byte[]> files = new ArrayList<>();
        String token;

        public String str(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        public int num(String name) {
            String v = str(name);
            return v.isEmpty() ? 0 : Integer.parseInt(v);
        }

        /** The logged-in user, or a failure when the token is unknown. */
        public JsonObject user() {
            Integer id = tokens.get(token);
            if (id == null) {
                throw new Fail("请先登录");
            }
            return find("users", "userId", id);
        }
    }

    public final JsonObject data;
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private int nextId = 10000;

    public StubServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        LoginEndpoints.register(this);
        StartEndpoints.register(this);
        CircleEndpoints.register(this);
        HomeEndpoints.register(this);
        StudyEndpoints.register(this);
        ExerciseEndpoints.register(this);
        UserCentreEndpoints.register(this);
    }

    public void on(String method, Endpoint endpoint) {
        endpoints.put(method, endpoint);
    }

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of a table whose field equals the value. */
    public JsonArray filter(String table, String field, Object value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Page `page` (from 1) of `size` rows. */
    public static JsonArray page(JsonArray rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public synchronized int newId() {
        return nextId++;
    }

    public String issueToken(int userId) {
        String token = "t" + newId();
        tokens.put(token, userId);
        return token;
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::serve);
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            Request r = parse(exchange);
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath().substring("/api/".length()));
            if (endpoint == null) {
                throw new Fail("未知接口");
            }
            Object result;
            synchronized (this) {
                result = endpoint.handle(r);
            }
            answer.addProperty("code", OK);
            answer.addProperty("msg", "成功");
            answer.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
            answer.add("data", gson.toJsonTree(f.data));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.token = exchange.getRequestHeaders().getFirst("token");
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return r;
    }

    /** Splits a multipart body: parts with a filename are files, the others fields. */
    private static void parseMultipart(Request r, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                r.files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                r.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.baseUrl());
    }
}
