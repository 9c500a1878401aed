// Stand-in for the app's HTTP server (the vendor's server can't be had here and is not rebuilt): a small
// JDK HTTP server on 127.0.0.1:10087 that answers each path under /sapi/ from the data file
// stubs/server/data/<path>.json (or from a body a test or a try puts), checks the login against
// data/accounts.json (the reply: data/voip/login.json with the account's data), hands out tokens,
// answers state 10000 to an unknown token and records every request. An uploaded image
// (voip/upload/img) is kept in memory and served under the folder the app names (path) with its
// file name last, as the server's storage does; any other image path gets a plain placeholder picture.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {
    public static final int PORT = 10087;
    private static final String PREFIX = "/sapi/";

    /** One request as the app sent it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private static StubServer running;
    /** Where the running server's HttpServer is kept for every Robolectric sandbox of this JVM. */
    private static final String RUNNING = "stubserver.running";
    private static final int PLACEHOLDER_COLOR = 0xFF8FB3D9;

    private final HttpServer http;
    private final File data;
    private final Map<String, String> bodies = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final Map<String, byte[]> uploads = new HashMap<>();
    private byte[] placeholder;

    private StubServer(File data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(System.getProperty("stubserver.host", "127.0.0.1"), PORT), 0);
        http.createContext(PREFIX, this::handle);
        http.createContext("/", this::image);
        http.start();
    }

    /**
     * Starts the server (data from stubs/server/data, or the folder in -Dstubserver.data) and clears its state.
     * Each Robolectric sandbox loads its own copy of this class: a server another sandbox started is stopped first.
     */
    public static StubServer start() throws IOException {
        synchronized (System.getProperties()) {
            Object other = System.getProperties().get(RUNNING);
            if (running == null || other != running.http) {
                if (other instanceof HttpServer) {
                    ((HttpServer) other).stop(0);
                }
                running = new StubServer(new File(System.getProperty("stubserver.data", "stubs/server/data")));
                System.getProperties().put(RUNNING, running.http);
            }
        }
        running.bodies.clear();
        running.tokens.clear();
        running.requests.clear();
        return running;
    }

    /** Answers PATH (e.g. "voip/login") with this JSON body instead of its data file. */
    public void put(String path, String body) {
        bodies.put(path, body);
    }

    /** A token the server knows for the account USERNAME, as if it had logged in. */
    public String tokenFor(String userName) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account(userName));
        return token;
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to PATH, or null. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] file = null;
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            file = multipart(read(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), params);
        }
        requests.add(new Request(exchange.getRequestMethod(), path, params));
        String body;
        try {
            body = file != null && path.equals("voip/upload/img")
                    ? upload(file, params, exchange.getRequestHeaders().getFirst("Host"))
                    : answer(path, params);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps an uploaded image and answers its URL, as the server's upload does. */
    private String upload(byte[] file, Map<String, String> params, String host) {
        String token = params.get("token");
        if (token == null || !tokens.containsKey(token)) {
            return envelope(10000, "登录已失效，请重新登录").toString();
        }
        // The app sorts the answers by the number after the first "img" in them (its file name).
        String folder = params.get("path") == null || params.get("path").isEmpty() ? "upload/" : params.get("path");
        String name = folder + UUID.randomUUID().toString().replace("-", "") + "-" + params.get("name");
        synchronized (uploads) {
            uploads.put(name, file);
        }
        JsonObject response = envelope(1, "上传成功");
        response.addProperty("data", "http://" + host + "/" + name);
        return response.toString();
    }

    /** Serves an uploaded image, or a plain placeholder picture for any other image path. */
    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes;
        synchronized (uploads) {
            bytes = uploads.get(path.substring(1));
        }
        if (bytes == null && path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
            bytes = placeholder();
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The plain placeholder picture, drawn once. */
    private synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            BufferedImage picture = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = picture.createGraphics();
            graphics.setColor(new Color(PLACEHOLDER_COLOR, true));
            graphics.fillRect(0, 0, 200, 200);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    /** The text fields of a multipart body go into PARAMS; the part named "file" is returned. */
    private static byte[] multipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (name.group(1).equals("file")) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private String answer(String path, Map<String, String> params) throws IOException {
        String token = params.get("token");
        if (path.equals("voip/login")) {
            return login(params.get("userName"), params.get("password"), token);
        }
        if (token != null && !token.isEmpty() && !tokens.containsKey(token)) {
            return envelope(10000, "登录已失效，请重新登录").toString();
        }
        String body = body(path);
        if (body != null && path.equals("voip/logout")) {
            tokens.remove(token);
        }
        return body == null ? null : encodeMsg(new JsonParser().parse(body).getAsJsonObject()).toString();
    }

    private String login(String userName, String password, String token) throws IOException {
        JsonObject account;
        if (password != null) {
            account = userName == null ? null : accountOrNull(userName);
            if (account == null || !md5(userName + account.get("password").getAsString()).equals(password)) {
                return envelope(0, "用户名或密码错误").toString();
            }
            token = UUID.randomUUID().toString().replace("-", "");
        } else {
            account = token == null ? null : tokens.get(token);
            if (account == null) {
                return envelope(10000, "登录已失效，请重新登录").toString();
            }
        }
        JsonObject response = new JsonParser().parse(body("voip/login")).getAsJsonObject();
        if (response.get("state").getAsInt() == 1) {
            tokens.put(token, account);
            response.addProperty("token", token);
            response.add("data", account.get("data"));
        }
        return encodeMsg(response).toString();
    }

    private String body(String path) throws IOException {
        if (bodies.containsKey(path)) {
            return bodies.get(path);
        }
        File file = new File(data, path + ".json");
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    private JsonObject account(String userName) throws IOException {
        JsonObject account = accountOrNull(userName);
        if (account == null) {
            throw new IllegalArgumentException("no account " + userName);
        }
        return account;
    }

    private JsonObject accountOrNull(String userName) throws IOException {
        String text = new String(Files.readAllBytes(new File(data, "accounts.json").toPath()), StandardCharsets.UTF_8);
        for (JsonElement element : new JsonParser().parse(text).getAsJsonArray()) {
            if (element.getAsJsonObject().get("userName").getAsString().equals(userName)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject envelope(int state, String msg) {
        JsonObject object = new JsonObject();
        object.addProperty("state", state);
        object.addProperty("msg", msg);
        return encodeMsg(object);
    }

    /** The app URL-decodes msg: the data files hold it plain and the server encodes it. */
    private static JsonObject encodeMsg(JsonObject object) {
        try {
            String msg = object.has("msg") ? object.get("msg").getAsString() : "";
            object.addProperty("msg", URLEncoder.encode(msg, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int at = pair.indexOf('=');
            String key = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
