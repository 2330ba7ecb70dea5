package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static stubs.server.Json.string;

/**
 * Stand-in for the SDK's backend, a game's server (see README "Stand-ins"): a local server on
 * 127.0.0.1 that answers what the SDK sends, from what it keeps in memory.
 * <ul>
 * <li>Each POST body is an edge JSON array, as the MSL pass-through carries it:
 * {@code [ {"userId"}, {"path", "method", "query", "headers", "payload": {"data": ...}} ]}, the userId
 * being the MSL user, the profile in use, that the handlers answer for. A GraphQL body in
 * payload.data (JSON text, or Base64 of it) is dispatched by its operation name to the handler that
 * {@link #handle} registered (all of them are listed in {@link Handlers}); a GET whose query names
 * ping is the handshake ping; the client-log path keeps the batch.</li>
 * <li>The reply is the array MslRequester.parseResponse reads:
 * {@code [ {"edgemsl-version": "1"}, {"status", "headers", "payload": {"json": ...}} ]}, with the
 * GraphQL answer {@code {"data": ...}} or {@code {"errors": [...]}} as the json.</li>
 * <li>A request that asks for a websocket upgrade gets {@link WebSockets}.</li>
 * <li>Client-log batches, sent to {@value #CLIENT_LOG_PATH} directly or inside the edge array, are
 * kept in order; {@link #clientLogs()} reads them, and so does a GET of that path (a JSON array).</li>
 * </ul>
 * Tests start it in-process ({@link #start()}, {@link #url}, {@link #shutdown()}); the README's start
 * runs {@link #main} as its own process.
 */
public final class StandInServer {
    public static final String CLIENT_LOG_PATH = "/log/androidgame/cl/2";
    public static final String EDGE_VERSION = "1";

    private final MockWebServer web = new MockWebServer();
    private final Map<String, GraphQlHandler> handlers = new ConcurrentHashMap<>();
    private final List<JsonElement> clientLogs = new CopyOnWriteArrayList<>();
    private final Queue<MockResponse> failures = new ConcurrentLinkedQueue<>();
    private final WebSockets webSockets = new WebSockets();
    private final SdkConfigHandler sdkConfig = new SdkConfigHandler();
    private final ThreadLocal<String> requestProfiles = new ThreadLocal<>();
    private final AchievementsHandler achievements = new AchievementsHandler(this);
    private final AccountsHandler accounts = new AccountsHandler(this);
    private final StatsHandler stats = new StatsHandler(this);
    private final ExperimentsHandler experiments = new ExperimentsHandler();
    private final CloudSaveHandler cloudSave = new CloudSaveHandler(this);
    private final MessagingHandler messaging = new MessagingHandler(this);
    private final SocialHandler social = new SocialHandler(this);
    private final OAuth2Handler oAuth2 = new OAuth2Handler(this);

    public StandInServer() {
        Handlers.install(this);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Registers the handler of one GraphQL operation; a later registration replaces an earlier one. */
    public void handle(String operationName, GraphQlHandler handler) {
        handlers.put(operationName, handler);
    }

    /** Starts listening on 127.0.0.1 at a free port. */
    public StandInServer start() throws IOException {
        return start(0);
    }

    public StandInServer start(int port) throws IOException {
        web.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    public int port() {
        return web.getPort();
    }

    /** http://127.0.0.1:PORT followed by the path. */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    /** The websocket address; any path of this server upgrades. */
    public String webSocketUrl() {
        return "ws://127.0.0.1:" + port() + "/ws";
    }

    /** The client-log batches received so far, oldest first. */
    public List<JsonElement> clientLogs() {
        return new ArrayList<>(clientLogs);
    }

    /** The next HTTP request gets this response instead of an answer (a 5xx, or a dropped connection). */
    public void failNext(MockResponse response) {
        failures.add(response);
    }

    public WebSockets webSockets() {
        return webSockets;
    }

    /** The game's achievements and each player's unlocks. */
    public AchievementsHandler achievements() {
        return achievements;
    }

    /** The profile whose request a handler is answering (read on the handler's thread): the MSL user, or null. */
    String requestProfile() {
        return requestProfiles.get();
    }

    /** The accounts the sign-in operations answer from. */
    public AccountsHandler accounts() {
        return accounts;
    }

    /** The in-game config and synthetic tests the experiment operations answer from. */
    public ExperimentsHandler experiments() {
        return experiments;
    }

    /** The stats and leaderboards the stats operations answer from. */
    public StatsHandler stats() {
        return stats;
    }

    /** Each player's save slots, that the cloud-save operations answer from. */
    public CloudSaveHandler cloudSave() {
        return cloudSave;
    }

    /** The Firebase project, push devices and shared links the messaging operations answer from. */
    public MessagingHandler messaging() {
        return messaging;
    }

    /** The players, friendships, requests and blocks the social operations answer from. */
    public SocialHandler social() {
        return social;
    }

    /** The OAuth2 sign-in: its authorization pages' states and the codes they issued. */
    public OAuth2Handler oAuth2() {
        return oAuth2;
    }

    /** The config that NgpSdkConfig answers from; changes apply to the next query. */
    public SdkConfigHandler sdkConfig() {
        return sdkConfig;
    }

    private MockResponse answer(RecordedRequest request) {
        MockResponse failure = failures.poll();
        if (failure != null) {
            return failure;
        }
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(webSockets.newSession());
        }
        String body = request.getBody().readUtf8();
        String path = request.getPath() == null ? "" : request.getPath();
        if (path.startsWith(CLIENT_LOG_PATH)) {
            if ("GET".equals(request.getMethod())) {
                JsonArray kept = new JsonArray();
                clientLogs.forEach(kept::add);
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(kept.toString());
            }
            clientLogs.add(parseOrText(body));
            return new MockResponse().setResponseCode(204);
        }
        if ("GET".equals(request.getMethod()) && path.startsWith("/art/")) {
            // the catalogue's art: one plain placeholder image for every path, a GIF as the screens load it
            try (java.io.InputStream art = StandInServer.class.getResourceAsStream("art.gif")) {
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/gif").setBody(new okio.Buffer().write(art.readAllBytes()));
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        if ("GET".equals(request.getMethod()) && path.startsWith(SocialHandler.WEB_APP_PATH)) {
            return social.webApp();
        }
        JsonArray edge;
        try {
            edge = JsonParser.parseString(body).getAsJsonArray();
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody("expected an edge JSON array");
        }
        if (edge.size() < 2 || !edge.get(1).isJsonObject()) {
            return new MockResponse().setResponseCode(400).setBody("expected an edge JSON array of two elements");
        }
        JsonArray reply = new JsonArray();
        JsonObject version = new JsonObject();
        version.addProperty("edgemsl-version", EDGE_VERSION);
        reply.add(version);
        requestProfiles.set(edge.get(0).isJsonObject() ? string(edge.get(0).getAsJsonObject(), "userId") : null);
        try {
            reply.add(answerEdge(edge.get(1).getAsJsonObject()));
        } finally {
            requestProfiles.remove();
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(reply.toString());
    }

    private JsonObject answerEdge(JsonObject request) {
        String path = string(request, "path");
        String method = string(request, "method");
        JsonElement query = request.get("query");
        JsonElement data = request.has("payload") && request.get("payload").isJsonObject()
                ? request.getAsJsonObject("payload").get("data") : null;
        if (path != null && path.startsWith(CLIENT_LOG_PATH)) {
            clientLogs.add(data == null ? new JsonObject() : parseOrText(decodeData(data)));
            return edgeReply(200, new JsonObject());
        }
        if ("GET".equalsIgnoreCase(method) && query != null && query.isJsonPrimitive()
                && URLDecoder.decode(query.getAsString(), StandardCharsets.UTF_8).contains("'ping'")) {
            JsonObject pong = new JsonObject();
            pong.addProperty("serverTime", System.currentTimeMillis());
            return edgeReply(200, pong);
        }
        JsonElement graphQl = data == null ? null : parseOrText(decodeData(data));
        if (graphQl == null || !graphQl.isJsonObject()) {
            return edgeReply(404, error("no GraphQL request in payload.data"));
        }
        return edgeReply(200, graphQl(graphQl.getAsJsonObject()));
    }

    private JsonObject graphQl(JsonObject request) {
        String operationName = string(request, "operationName");
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        GraphQlHandler handler = operationName == null ? null : handlers.get(operationName);
        if (handler == null) {
            return error("no handler for operation " + operationName);
        }
        try {
            JsonObject answer = new JsonObject();
            answer.add("data", handler.handle(variables));
            return answer;
        } catch (RuntimeException e) {
            return error(e.getMessage());
        }
    }

    private static JsonObject edgeReply(int status, JsonObject json) {
        JsonObject payload = new JsonObject();
        payload.add("json", json);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", String.valueOf(status));
        reply.add("headers", new JsonObject());
        reply.add("payload", payload);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return answer;
    }

    /** payload.data is JSON text, an already parsed JSON value, or Base64 of JSON text. */
    private static String decodeData(JsonElement data) {
        if (!data.isJsonPrimitive()) {
            return data.toString();
        }
        String text = data.getAsString().trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return text;
        }
        try {
            return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private static JsonElement parseOrText(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            return new com.google.gson.JsonPrimitive(text);
        }
    }

    /** Runs as its own process on 127.0.0.1 until killed: {@code StandInServer [PORT]} (a free port by default). */
    public static void main(String[] args) throws IOException, InterruptedException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server on " + server.url("") + " (websocket " + server.webSocketUrl() + ")");
        Thread.currentThread().join();
    }
}
