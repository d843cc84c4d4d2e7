/*
 * A small working replacement of the app's own backend (accounts, VIP flag, pay config, orders)
 * and of Baidu's AI API (access token and the image-process endpoints, see BaiduImages), served
 * by the JDK's HttpServer on 127.0.0.1 at a free port. State is kept in memory.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {
    /** The app's one address setting; RequestInterceptor sends every request there. */
    public static final String ADDRESS_PROPERTY = "tiaoseyxq.server";

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Map<String, String> passwords = new ConcurrentHashMap<>(); // phone -> password
    private final Map<String, String> tokens = new ConcurrentHashMap<>(); // login token -> phone
    private final Map<String, Integer> vipFlags = new ConcurrentHashMap<>(); // phone -> 0/1
    private final Set<String> baiduTokens = ConcurrentHashMap.newKeySet();
    private volatile JsonObject lastOrder;

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server and points the app's address setting at it. */
    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            s.server.start();
            System.setProperty(ADDRESS_PROPERTY, s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(ADDRESS_PROPERTY);
    }

    /** http://127.0.0.1:port */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Test control: sets the VIP flag (0/1) that getVipFlag answers for this phone. */
    public void setVip(String phone, int flag) {
        vipFlags.put(phone, flag);
    }

    /** The body of the last unifiedOrder request (productTimeType, phone, total...), or null. */
    public JsonObject lastOrder() {
        return lastOrder;
    }

    /** How many Baidu access tokens were issued. */
    public int tokensIssued() {
        return baiduTokens.size();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object reply;
        if (path.equals("/oauth/2.0/token")) {
            // Any request to this path gets a fresh token, whatever its grant_type, client_id or
            // client_secret. Baidu's OAuth endpoint differs here: it rejects missing or wrong
            // credentials with an error instead of a token.
            String token = UUID.randomUUID().toString();
            baiduTokens.add(token);
            // The reply says the token expires after 2592000 seconds (30 days), but nothing here
            // ever expires a token. Nothing is ever removed from baiduTokens either, so every
            // issued token passes the check in baidu() until the server stops.
            reply = Map.of("access_token", token, "expires_in", 2592000);
        } else if (path.startsWith("/rest/2.0/image-process/v1/")) {
            reply = baidu(path.substring(path.lastIndexOf('/') + 1), form(ex.getRequestURI().getRawQuery()), form(body));
        } else {
            JsonElement json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
            reply = backend(path, json.getAsJsonObject(), ex.getRequestHeaders().getFirst("token"));
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The backend: every reply is the ApiResponse envelope {code, msg, data}, 200 on success. */
    private Map<String, Object> backend(String path, JsonObject req, String token) {
        String phone = text(req, "phone");
        switch (path) {
            case "/app/apiSys/appApi/payConfig":
                return envelope(200, "success", 1); // pay gate on
            case "/app/member/registerMember":
                if (passwords.putIfAbsent(phone, text(req, "password")) != null) {
                    return envelope(400, "该手机号已注册", null);
                }
                return envelope(200, "注册成功", null);
            case "/app/member/login":
                if (!text(req, "password").equals(passwords.get(phone))) {
                    return envelope(400, "手机号或密码错误", null);
                }
                String issued = UUID.randomUUID().toString();
                tokens.put(issued, phone);
                return envelope(200, "登录成功", Map.of("token", issued));
            case "/app/member/getVipFlag":
                return envelope(200, "success", vipFlags.getOrDefault(phone, 0));
            case "/app/pay/unifiedOrder":
                lastOrder = req; // recorded, never paid
                return envelope(200, "success", Map.of("prepayId", UUID.randomUUID().toString()));
            case "/app/member/delete":
                String owner = token == null ? null : tokens.get(token);
                if (owner == null) {
                    return envelope(401, "请先登录", null);
                }
                passwords.remove(owner);
                vipFlags.remove(owner);
                tokens.values().removeIf(owner::equals);
                return envelope(200, "注销成功", null);
            default:
                return envelope(404, "no such api: " + path, null);
        }
    }

    private Map<String, Object> baidu(String op, Map<String, String> query, Map<String, String> form) {
        if (!baiduTokens.contains(query.getOrDefault("access_token", ""))) {
            return Map.of("error_code", 110, "error_msg", "Access token invalid or no longer valid");
        }
        String image = form.get("image");
        if (image == null || image.isEmpty()) {
            return Map.of("error_code", 216101, "error_msg", "param image not exist");
        }
        String result = BaiduImages.process(op, image);
        if (result == null) {
            return Map.of("error_code", 216201, "error_msg", "image format error");
        }
        return Map.of("log_id", System.nanoTime(), "image", result);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Decodes a=b&c=d (query or form body). */
    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }
}
