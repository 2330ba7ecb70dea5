package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static stubs.server.Json.string;

/**
 * The stand-in server's websocket (WebsocketBridgeImpl's peer; see {@link StandInServer}). Text frames:
 * <ul>
 * <li>{@code ping} is answered {@code ECHO ping}.</li>
 * <li>A JSON object with {@code "category": "nrts", "type": "subscribe"} subscribes its payload's topics:
 * the answer is a {@code subscriptionResponse} with the operationId and, per topic, success and a
 * subscriptionId; only an authenticated socket's topics succeed.</li>
 * <li>Any other JSON object is the auth message: it authenticates the socket when its {@code "gwat"} is a
 * token that {@link #grant} registered (the GWAT answer does so), and is answered
 * {@code {"type": "authResponse", "success": ...}}.</li>
 * </ul>
 * {@link #publish} pushes an NRTS {@code data} frame to every subscription of a topic; {@link #requestClose}
 * sends {@code _CLOSE_}, the server's request that the client close.
 */
public final class WebSockets {
    public static final String PING = "ping";
    public static final String PING_ANSWER = "ECHO ping";
    public static final String CLOSE_REQUEST = "_CLOSE_";

    private final Set<String> grantedTokens = ConcurrentHashMap.newKeySet();
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();
    private final AtomicInteger nextSubscription = new AtomicInteger(1);

    private static final class Subscription {
        final Session session;
        final String topic;

        Subscription(Session session, String topic) {
            this.session = session;
            this.topic = topic;
        }
    }

    WebSocketListener newSession() {
        return new Session();
    }

    /** Lets an auth message carrying this token authenticate its socket. */
    public void grant(String token) {
        grantedTokens.add(token);
    }

    /**
     * Answers WebsocketAccessToken (the SDK's GWAT mutation): for the device's master token, a fresh
     * access token that this server grants, with a fresh nonce; without one, the PASSPORT_INVALID failure.
     */
    public JsonElement accessToken(JsonObject variables) {
        JsonElement masterToken = variables.get("mslMasterTokenCbor");
        JsonObject answer = new JsonObject();
        if (masterToken == null || !masterToken.isJsonPrimitive() || masterToken.getAsString().isEmpty()) {
            answer.addProperty("__typename", "NGPCreateGamingWebSocketAccessTokenFailure");
            answer.addProperty("reason", "PASSPORT_INVALID");
        } else {
            String token = UUID.randomUUID().toString();
            byte[] nonce = new byte[16];
            new SecureRandom().nextBytes(nonce);
            grant(token);
            answer.addProperty("__typename", "NGPCreateGamingWebSocketAccessTokenSuccess");
            answer.addProperty("gamingWebSocketAccessToken", token);
            answer.addProperty("nonceB64", Base64.getEncoder().encodeToString(nonce));
        }
        JsonObject data = new JsonObject();
        data.add("ngpCreateGamingWebSocketAccessToken", answer);
        return data;
    }

    /** Whether a socket has authenticated with a granted token. */
    public boolean hasAuthenticatedSocket() {
        return sessions.stream().anyMatch(session -> session.authenticated);
    }

    /** Sends an NRTS data frame with this payload (updatedAt added when missing) to each subscription of the topic. */
    public int publish(String topic, JsonObject payload) {
        int sent = 0;
        for (Map.Entry<String, Subscription> entry : subscriptions.entrySet()) {
            if (!entry.getValue().topic.equals(topic)) {
                continue;
            }
            JsonObject body = payload.deepCopy();
            if (!body.has("updatedAt")) {
                body.addProperty("updatedAt", System.currentTimeMillis());
            }
            JsonObject message = new JsonObject();
            message.addProperty("subscriptionId", entry.getKey());
            message.add("payload", body);
            JsonArray messages = new JsonArray();
            messages.add(message);
            JsonObject frame = nrts("data");
            frame.add("messages", messages);
            if (entry.getValue().session.socket.send(frame.toString())) {
                sent++;
            }
        }
        return sent;
    }

    /** Asks every open socket to close. */
    public void requestClose() {
        for (Session session : sessions) {
            session.socket.send(CLOSE_REQUEST);
        }
    }

    private static JsonObject nrts(String type) {
        JsonObject frame = new JsonObject();
        frame.addProperty("category", "nrts");
        frame.addProperty("type", type);
        return frame;
    }

    private final class Session extends WebSocketListener {
        WebSocket socket;
        volatile boolean authenticated;

        @Override
        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
            socket = webSocket;
            sessions.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (text.trim().equals(PING)) {
                webSocket.send(PING_ANSWER);
                return;
            }
            JsonObject message;
            try {
                message = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            if ("nrts".equals(string(message, "category")) && "subscribe".equals(string(message, "type"))) {
                webSocket.send(subscribe(message).toString());
            } else {
                String token = string(message, "gwat");
                authenticated = token != null && grantedTokens.contains(token);
                JsonObject answer = new JsonObject();
                answer.addProperty("type", "authResponse");
                answer.addProperty("success", authenticated);
                webSocket.send(answer.toString());
            }
        }

        private JsonObject subscribe(JsonObject request) {
            JsonObject payload = request.has("payload") ? request.getAsJsonObject("payload") : new JsonObject();
            JsonArray results = new JsonArray();
            JsonArray topics = payload.has("topics") ? payload.getAsJsonArray("topics") : new JsonArray();
            for (JsonElement topic : topics) {
                JsonObject result = new JsonObject();
                String name = topic.isJsonObject() ? string(topic.getAsJsonObject(), "name") : null;
                result.addProperty("success", authenticated && name != null);
                if (authenticated && name != null) {
                    String id = "sub-" + nextSubscription.getAndIncrement();
                    subscriptions.put(id, new Subscription(this, name));
                    result.addProperty("subscriptionId", id);
                }
                results.add(result);
            }
            JsonObject answer = nrts("subscriptionResponse");
            answer.add("operationId", payload.get("operationId"));
            answer.add("topics", results);
            return answer;
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
            end();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable error, okhttp3.Response response) {
            end();
        }

        private void end() {
            sessions.remove(this);
            subscriptions.values().removeIf(subscription -> subscription.session == this);
        }
    }
}
