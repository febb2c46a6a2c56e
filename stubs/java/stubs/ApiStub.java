/*
 * ApiStub: a stand-in for the app's server, run on 127.0.0.1 for the start program and the tests.
 * It answers the routes of the app's api/JaldeliaApi (under the "/20" version prefix) and
 * api/CrashApi, in the JSON keys of the app's Gson models, and does the work from what it is sent:
 * users kept in memory with random tokens, events read from a JSON file (an array of events in the
 * Event keys; its path is settable), registrations, chat, feedback, game scores ranked into the
 * college scoreboard, and crash reports. Chat history goes out newest first, as the app's reversed
 * chat list expects it. Logical failures are HTTP 200 with the status code and message in the
 * body; where the model's "message" is not text, it keeps the model's shape (an empty list or
 * object, or for chat an "admin" message that carries the refusal).
 * Start: ApiStub.start(port, eventsFile) (port 0 picks a free one), baseUrl(), stop();
 * alone: java stubs.ApiStub [port] [events file], by default 8080 and stubs/events.json.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Every request goes through one synchronized handler, so the in-memory users, tokens and lists
 * change one request at a time: it merges the query string with a form-encoded body (body values
 * win on a clashing key), picks a reply by method and path, and writes it as JSON with HTTP 200,
 * or as plain-text "Not found" with 404 when no route matches. A RuntimeException thrown while
 * parsing or routing, such as a missing event_id or malformed JSON, becomes a 400 status_code
 * inside a 200 reply. Only the feedback route reads a JSON body instead of form fields. Events are
 * read again from the file on each request that needs them, so edits to that file show up without
 * a restart.
 */
public class ApiStub {

    private static final Gson GSON = new Gson();
    private static final String DENIED = "Invalid user or token";

    public final HttpServer server;
    public volatile Path eventsFile;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<String> crashReports = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** A registered user: the register form's fields (user_email, user_password, user_college ...). */
    public static class User {
        public final int id;
        public final Map<String, String> details = new LinkedHashMap<>();
        public final Set<String> tokens = new HashSet<>();
        public final Set<Integer> events = new LinkedHashSet<>();
        public final List<Map<String, String>> chat = new ArrayList<>();
        public final Map<String, Integer> scores = new HashMap<>();
        public String fcmId;
        public int read;

        User(int id) {
            this.id = id;
        }

        /** The best score of each game, added up. */
        public int points() {
            return scores.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    private ApiStub(HttpServer server, Path eventsFile) {
        this.server = server;
        this.eventsFile = eventsFile;
    }

    public static ApiStub start(int port, Path eventsFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiStub stub = new ApiStub(server, eventsFile);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        Path events = Paths.get(args.length > 1 ? args[1] : "stubs/events.json");
        ApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, events);
        System.out.println("API stand-in at " + stub.baseUrl() + " with events from " + events);
    }

    /** With the trailing slash, as Retrofit wants a base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> f = parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                f.putAll(parseForm(body));
            }
            reply = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), f, body);
        } catch (RuntimeException e) {
            reply = status(400, "Bad request: " + e);
        }
        byte[] out = reply == null ? "Not found".getBytes(UTF_8) : GSON.toJson(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String route, Map<String, String> f, String body) throws IOException {
        if (route.equals("POST /crashy")) {
            crashReports.add(f.get("crash"));
            return obj("status", 200);
        }
        if (route.equals("POST /20/user/register")) return register(f);
        if (route.equals("POST /20/auth/app")) return login(f);
        if (route.equals("GET /20/events/details")) return obj("status_code", 200, "message", readEvents());
        if (route.equals("GET /20/scoreboard")) return scoreboard();
        if (route.equals("POST /20/QA/user/response")) {
            JsonObject sent = JsonParser.parseString(body).getAsJsonObject();
            User u = user(sent.get("user_id").getAsString(), sent.get("user_token").getAsString());
            if (u == null) return status(401, DENIED);
            if (!sent.has("data") || sent.getAsJsonArray("data").size() == 0) return status(400, "No responses");
            feedback.add(sent);
            return status(200, "Feedback recorded");
        }
        User u = user(f.get("user_id"), f.get("user_token"));
        switch (route) {
            case "GET /20/user/details":
                if (u == null) return obj("status_code", 401, "message", new JsonObject());
                Map<String, String> details = new LinkedHashMap<>(u.details);
                details.remove("user_password");
                return obj("status_code", 200, "message", details);
            case "POST /20/user/app/update":
                if (u == null) return status(401, DENIED);
                for (Map.Entry<String, String> e : f.entrySet()) {
                    if (e.getKey().startsWith("user_") && !e.getKey().matches("user_(id|token|email|password)")) {
                        u.details.put(e.getKey(), e.getValue());
                    }
                }
                return status(200, "Details updated");
            case "POST /20/events/register":
            case "POST /20/events/unregister":
                if (u == null) return status(401, DENIED);
                return registration(u, Integer.parseInt(f.get("event_id")), route.endsWith("/register"));
            case "POST /20/user/events/details":
                if (u == null) return obj("status_code", 401, "message", new ArrayList<>());
                List<String> ids = new ArrayList<>();
                u.events.forEach(id -> ids.add(String.valueOf(id)));
                return obj("status_code", 200, "message", ids);
            case "POST /20/user/fcm/add":
                if (u == null) return status(401, DENIED);
                if (f.get("fcm_id") == null) return status(400, "No device id");
                u.fcmId = f.get("fcm_id");
                return status(200, "Device id saved");
            case "POST /20/pr/qr":
            case "POST /20/tshirt/qr":
                if (u == null) return status(401, DENIED);
                return status(200, qrPng((route.contains("tshirt") ? "tshirt" : "pr") + ":" + u.id + ":" + u.details.get("user_email")));
            case "POST /20/getmessage":
            case "POST /20/chat/getmessage":
                if (u == null) return obj("status_code", 401, "message", List.of(chat(DENIED, "admin")));
                List<Map<String, String>> list = new ArrayList<>(u.chat.subList(route.contains("chat") ? 0 : u.read, u.chat.size()));
                u.read = u.chat.size();
                Collections.reverse(list);
                return obj("status_code", 200, "message", list);
            case "POST /20/chat/newmessage":
                String text = f.get("message");
                if (u == null || text == null || text.isEmpty()) {
                    return obj("status_code", u == null ? 401 : 400, "message", obj("message", u == null ? DENIED : "Empty message", "sender", "admin"));
                }
                u.chat.add(chat(text, "user"));
                return obj("status_code", 200, "message", obj("message", text, "sender", "user"));
            case "POST /20/user/updategamescore":
                if (u == null) return status(401, DENIED);
                u.scores.merge(f.get("game_name"), Integer.parseInt(f.get("user_score")), Math::max);
                return status(200, "Score updated");
            default:
                return null;
        }
    }

    private Object register(Map<String, String> f) {
        String email = f.getOrDefault("user_email", "").trim();
        if (email.isEmpty() || f.getOrDefault("user_password", "").isEmpty()) {
            return status(400, "Email and password are required");
        }
        for (User u : users.values()) {
            if (u.details.get("user_email").equalsIgnoreCase(email)) return status(409, "Email already registered");
        }
        User u = new User(users.size() + 1);
        u.details.putAll(f);
        u.details.put("user_email", email);
        users.put(u.id, u);
        return status(200, "Registered");
    }

    private Object login(Map<String, String> f) {
        for (User u : users.values()) {
            if (u.details.get("user_email").equalsIgnoreCase(f.getOrDefault("user_email", "").trim())) {
                if (!u.details.get("user_password").equals(f.get("user_pass"))) return status(401, "Wrong password");
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) token.append(String.format("%02x", b));
                u.tokens.add(token.toString());
                return obj("status_code", 200, "message", token.toString(), "user_id", u.id);
            }
        }
        return status(404, "User not registered");
    }

    private Object registration(User u, int eventId, boolean register) throws IOException {
        JsonObject event = null;
        for (JsonElement e : readEvents()) {
            if (e.getAsJsonObject().get("id").getAsInt() == eventId) event = e.getAsJsonObject();
        }
        if (event == null) return status(404, "No such event");
        if (!register) return u.events.remove(eventId) ? status(200, "Unregistered") : status(409, "Not registered for this event");
        if (u.events.contains(eventId)) return status(409, "Already registered for this event");
        long taken = users.values().stream().filter(other -> other.events.contains(eventId)).count();
        if (event.has("max_limit") && taken >= Long.parseLong(event.get("max_limit").getAsString())) {
            return status(409, "Event is full");
        }
        u.events.add(eventId);
        return status(200, "Registered for the event");
    }

    /** Colleges ranked by their users' points; equal points share a rank. */
    private Object scoreboard() {
        Map<String, Integer> points = new LinkedHashMap<>();
        for (User u : users.values()) points.merge(u.details.getOrDefault("user_college", ""), u.points(), Integer::sum);
        List<String> firstSeen = new ArrayList<>(points.keySet());
        List<String> ranked = new ArrayList<>(firstSeen);
        ranked.sort((a, b) -> points.get(b) - points.get(a));
        List<Object> rows = new ArrayList<>();
        int rank = 0;
        for (int i = 0; i < ranked.size(); i++) {
            String college = ranked.get(i);
            if (i == 0 || !points.get(college).equals(points.get(ranked.get(i - 1)))) rank = i + 1;
            rows.add(obj("id", firstSeen.indexOf(college) + 1, "college_name", college, "points", points.get(college), "rank", rank));
        }
        return obj("status", 200, "message", rows);
    }

    private JsonArray readEvents() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(eventsFile), UTF_8)).getAsJsonArray();
    }

    private User user(String id, String token) {
        User u = id == null || !id.matches("\\d+") ? null : users.get(Integer.parseInt(id));
        return u != null && u.tokens.contains(token) ? u : null;
    }

    private static Map<String, String> chat(String message, String sender) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("message", message);
        m.put("sender", sender);
        m.put("timestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        return m;
    }

    /** The text as a QR code, as a Base64 PNG. */
    private static String qrPng(String text) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static Map<String, Object> status(int code, String message) {
        return obj("status_code", code, "message", message);
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
