package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.server.Json.data;
import static stubs.server.Json.string;

/**
 * The stand-in's social graph (see README "Stand-ins"): players and their handles (social.json, the
 * accounts' profiles as "ucid-" + profile guid, and those a test adds), friendships, friend requests,
 * blocks, privacy settings (a player's GAME_PRESENCE is FRIENDS until changed) and reports, held in
 * memory. The current player is the profile the request comes from (its MSL user). It answers the
 * social operations from them: the lists (friends, requests received and sent,
 * blocks, recommendations: the current account's other profiles), players by id or handle and their
 * presence, and the mutations (send, accept, reject, withdraw a request, remove a friend, block,
 * unblock, report, acknowledge, privacy setting) that change them, each refused as the server would
 * (no such request, already friends, blocked, ...). Each change is pushed over NRTS to the players it
 * concerns, on the topic the SDK subscribes for it. The social web app's page (social-webview.html, served
 * under {@link #WEB_APP_PATH}) and the auto-login token the SDK's WebView opens it with are here too.
 */
public final class SocialHandler {
    /** Where the SDK's social WebView finds the social web app (the path of its placeholder address). */
    static final String WEB_APP_PATH = "/games/webview/";

    private final StandInServer server;
    private final Map<String, String> handles = new LinkedHashMap<>();
    private final Set<String> online = new HashSet<>();
    /** "a|b" (a < b) -> createdAt */
    private final Map<String, String> friendships = new LinkedHashMap<>();
    /** "sender>receiver" -> {"createdAt", "readAt"} */
    private final Map<String, JsonObject> invitations = new LinkedHashMap<>();
    /** "blocker>blocked" -> createdAt */
    private final Map<String, String> blocks = new LinkedHashMap<>();
    /** player -> setting id -> scope */
    private final Map<String, Map<String, String>> settings = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final AtomicInteger sequence = new AtomicInteger();

    SocialHandler(StandInServer server) {
        this.server = server;
        JsonObject data = Json.resource("social.json");
        for (JsonElement p : data.getAsJsonArray("players")) {
            JsonObject player = p.getAsJsonObject();
            handles.put(player.get("id").getAsString(), player.get("handle").getAsString());
            if (player.has("online") && player.get("online").getAsBoolean()) {
                online.add(player.get("id").getAsString());
            }
        }
    }

    /** A new player with this handle (made unique), who has no relationship yet; returns its id. */
    public synchronized String addPlayer(String handle) {
        String id = "gamer-" + handle + "-" + sequence.incrementAndGet();
        handles.put(id, handle + "#" + sequence.get());
        return id;
    }

    /** The player sends the receiver a friend request, as from another device. */
    public synchronized void sendRequest(String sender, String receiver) {
        invitations.put(sender + ">" + receiver, timestamps());
        push("ngp-player-friendship-invite-received", receiver, sender);
    }

    /** The two players become friends, as from another device. */
    public synchronized void befriend(String a, String b) {
        friendships.put(pair(a, b), now());
    }

    /** The blocker blocks the player, as from another device. */
    public synchronized void block(String blocker, String blocked) {
        blocked(blocker, blocked);
    }

    /** The blocker unblocks the player, as from another device. */
    public synchronized void unblock(String blocker, String blocked) {
        if (blocks.remove(blocker + ">" + blocked) != null) {
            push("ngp-player-unblocked", blocker, blocked);
        }
    }

    /** The receiver accepts the sender's friend request, as from another device. */
    public synchronized void accept(String receiver, String sender) {
        if (invitations.remove(sender + ">" + receiver) != null) {
            friendships.put(pair(receiver, sender), now());
            push("ngp-player-friendship-invite-accepted", sender, receiver);
        }
    }

    /** The player ends the friendship, as from another device. */
    public synchronized void unfriend(String player, String friend) {
        if (friendships.remove(pair(player, friend)) != null) {
            push("ngp-player-friendship-removed", friend, player);
        }
    }

    /** The player's handle, or null for no such player. */
    public synchronized String handleOf(String player) {
        return allHandles().get(player);
    }

    /** The player is seen online (or not) by the presence operations. */
    public synchronized void setOnline(String player, boolean isOnline) {
        if (isOnline) {
            online.add(player);
        } else {
            online.remove(player);
        }
        for (String pair : friendships.keySet()) {
            String friend = other(pair, player);
            if (friend != null) {
                JsonObject payload = event(friend, player);
                payload.addProperty("presenceState", isOnline ? "ONLINE" : "OFFLINE");
                server.webSockets().publish("ngp-player-presence", payload);
            }
        }
    }

    public synchronized boolean areFriends(String a, String b) {
        return friendships.containsKey(pair(a, b));
    }

    public synchronized boolean hasRequest(String sender, String receiver) {
        return invitations.containsKey(sender + ">" + receiver);
    }

    /** Whether the receiver has acknowledged (read) the sender's friend request. */
    public synchronized boolean isRead(String sender, String receiver) {
        JsonObject invitation = invitations.get(sender + ">" + receiver);
        return invitation != null && !invitation.get("readAt").isJsonNull();
    }

    public synchronized boolean isBlocked(String blocker, String blocked) {
        return blocks.containsKey(blocker + ">" + blocked);
    }

    /** The reports received, each the report's input. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** The player's privacy setting of this id (e.g. GAME_PRESENCE), or null. */
    public synchronized String setting(String player, String id) {
        return settingsOf(player).get(id);
    }

    // lists of the current player

    synchronized JsonElement friends(JsonObject variables) {
        String me = me();
        JsonArray list = new JsonArray();
        friendships.forEach((pair, createdAt) -> {
            String other = other(pair, me);
            if (other != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("createdAt", createdAt);
                entry.add("readAt", JsonNull.INSTANCE);
                entry.add("player", player(other, me));
                list.add(entry);
            }
        });
        return currentPlayer(me, "friendships", list);
    }

    synchronized JsonElement receivedInvitations(JsonObject variables) {
        String me = me();
        JsonArray list = new JsonArray();
        invitations.forEach((key, times) -> {
            String[] ends = key.split(">");
            if (ends[1].equals(me)) {
                JsonObject entry = times.deepCopy();
                entry.add("sender", player(ends[0], me));
                list.add(entry);
            }
        });
        return currentPlayer(me, "friendshipReceivedInvitations", list);
    }

    synchronized JsonElement sentInvitations(JsonObject variables) {
        String me = me();
        JsonArray list = new JsonArray();
        invitations.forEach((key, times) -> {
            String[] ends = key.split(">");
            if (ends[0].equals(me)) {
                JsonObject entry = new JsonObject();
                entry.add("createdAt", times.get("createdAt"));
                entry.add("receiver", player(ends[1], me));
                list.add(entry);
            }
        });
        return currentPlayer(me, "friendshipSentInvitations", list);
    }

    synchronized JsonElement blocks(JsonObject variables) {
        String me = me();
        JsonArray list = new JsonArray();
        blocks.forEach((key, createdAt) -> {
            String[] ends = key.split(">");
            if (ends[0].equals(me)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("createdAt", createdAt);
                entry.add("player", player(ends[1], me));
                list.add(entry);
            }
        });
        return currentPlayer(me, "blocks", list);
    }

    /** The current account's other profiles that are not friends, requested or blocked. */
    synchronized JsonElement recommendations(JsonObject variables) {
        String me = me();
        JsonArray list = new JsonArray();
        for (String other : sameAccount(me)) {
            if (!other.equals(me) && "NONE".equals(friendshipStatus(me, other)) && !isBlocked(me, other)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("recommendationReason", "SAME_ACCOUNT");
                entry.add("player", player(other, me));
                list.add(entry);
            }
        }
        return currentPlayer(me, "friendshipRecommendations", list);
    }

    synchronized JsonElement privacySettings(JsonObject variables) {
        JsonArray list = new JsonArray();
        settingsOf(me()).forEach((id, scope) -> {
            JsonObject setting = new JsonObject();
            setting.addProperty("id", id);
            setting.addProperty("scope", scope);
            list.add(setting);
        });
        JsonObject privacy = new JsonObject();
        privacy.add("settings", list);
        JsonObject player = new JsonObject();
        player.add("privacySettings", privacy);
        return data("ngpCurrentPlayer", player);
    }

    // players

    synchronized JsonElement playersById(JsonObject variables) {
        String me = me();
        JsonArray list = new JsonArray();
        for (JsonElement id : variables.getAsJsonArray("userIds")) {
            list.add(found(id.getAsString(), me));
        }
        return data("ngpPlayers", list);
    }

    synchronized JsonElement presence(JsonObject variables) {
        String me = me();
        JsonArray list = new JsonArray();
        for (JsonElement id : variables.getAsJsonArray("userIds")) {
            JsonObject player = found(id.getAsString(), me);
            if (player.has("presence")) {
                JsonObject shown = new JsonObject();
                shown.addProperty("__typename", "NGPPlayer");
                shown.add("id", player.get("id"));
                JsonObject presence = player.getAsJsonObject("presence").deepCopy();
                presence.remove("app");
                presence.add("app", JsonNull.INSTANCE);
                presence.addProperty("isPlayingSameGame", online.contains(id.getAsString()));
                shown.add("presence", presence);
                player = shown;
            }
            list.add(player);
        }
        return data("ngpPlayers", list);
    }

    synchronized JsonElement playerByHandle(JsonObject variables) {
        String me = me();
        JsonObject input = variables.getAsJsonObject("handle");
        String id = string(input, "id");
        String handle = string(input, "handle");
        if (id == null) {
            for (Map.Entry<String, String> entry : allHandles().entrySet()) {
                if (entry.getValue().equalsIgnoreCase(handle)) {
                    id = entry.getKey();
                }
            }
        }
        return data("ngpPlayer", found(id == null ? handle : id, me));
    }

    // mutations

    synchronized JsonElement sendInvitation(JsonObject variables) {
        String me = me();
        String receiver = input(variables, "receiverId");
        String refusal = !allHandles().containsKey(receiver) || receiver.equals(me) ? "NGPFriendship_SendInvitationError"
                : areFriends(me, receiver) ? "NGPFriendship_FriendshipAlreadyExistsError"
                : hasRequest(me, receiver) || hasRequest(receiver, me) ? "NGPFriendship_DuplicateInvitationError"
                : isBlocked(me, receiver) || isBlocked(receiver, me) ? "NGPFriendship_SendInvitationError" : null;
        if (refusal != null) {
            return data("ngpFriendship_sendInvitation", refusal(refusal));
        }
        invitations.put(me + ">" + receiver, timestamps());
        push("ngp-player-friendship-invite-received", receiver, me);
        return data("ngpFriendship_sendInvitation", success("NGPFriendship_SendInvitationSuccess", "receiverId", receiver));
    }

    synchronized JsonElement acceptInvitation(JsonObject variables) {
        String me = me();
        String sender = input(variables, "senderId");
        if (invitations.remove(sender + ">" + me) == null) {
            return data("ngpFriendship_acceptInvitation", refusal("NGPFriendship_InvitationNotFoundError"));
        }
        friendships.put(pair(me, sender), now());
        push("ngp-player-friendship-invite-accepted", sender, me);
        return data("ngpFriendship_acceptInvitation", success("NGPFriendship_AcceptInvitationSuccess", "senderId", sender));
    }

    synchronized JsonElement rejectInvitation(JsonObject variables) {
        String me = me();
        String sender = input(variables, "senderId");
        if (invitations.remove(sender + ">" + me) == null) {
            return data("ngpFriendship_rejectInvitation", refusal("NGPFriendship_InvitationNotFoundError"));
        }
        return data("ngpFriendship_rejectInvitation", success("NGPFriendship_RejectInvitationSuccess", "senderId", sender));
    }

    synchronized JsonElement withdrawInvitation(JsonObject variables) {
        String me = me();
        String receiver = input(variables, "receiverId");
        if (invitations.remove(me + ">" + receiver) == null) {
            return data("ngpFriendship_withdrawInvitation", refusal("NGPFriendship_InvitationNotFoundError"));
        }
        push("ngp-player-friendship-invite-withdrawn", receiver, me);
        return data("ngpFriendship_withdrawInvitation", success("NGPFriendship_WithdrawInvitationSuccess", "receiverId", receiver));
    }

    synchronized JsonElement removeFriend(JsonObject variables) {
        String me = me();
        String friend = input(variables, "playerId");
        if (friendships.remove(pair(me, friend)) == null) {
            return data("ngpFriendship_removeFriend", refusal("NGPFriendship_FriendshipNotFoundError"));
        }
        push("ngp-player-friendship-removed", friend, me);
        return data("ngpFriendship_removeFriend", success("NGPFriendship_RemoveFriendSuccess", "playerId", friend));
    }

    /** A block ends the two players' friendship and requests. */
    synchronized JsonElement addBlock(JsonObject variables) {
        String me = me();
        String blocked = input(variables, "playerId");
        String refusal = blocked.equals(me) ? "NGPPlayerPrivacy_SelfPlayerBlockError"
                : !allHandles().containsKey(blocked) ? "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError"
                : isBlocked(me, blocked) ? "NGPPlayerPrivacy_DuplicatePlayerBlockError" : null;
        if (refusal != null) {
            return data("ngpPlayerPrivacy_addPlayerBlock", refusal(refusal));
        }
        blocked(me, blocked);
        return data("ngpPlayerPrivacy_addPlayerBlock", success("NGPPlayerPrivacy_AddPlayerBlockSuccess", "blockedId", blocked));
    }

    synchronized JsonElement removeBlock(JsonObject variables) {
        String me = me();
        String blocked = input(variables, "playerId");
        if (blocks.remove(me + ">" + blocked) == null) {
            return data("ngpPlayerPrivacy_removePlayerBlock", refusal("NGPPlayerPrivacy_PlayerBlockNotFoundError"));
        }
        push("ngp-player-unblocked", me, blocked);
        return data("ngpPlayerPrivacy_removePlayerBlock", success("NGPPlayerPrivacy_RemovePlayerBlockSuccess", "unblockedId", blocked));
    }

    synchronized JsonElement report(JsonObject variables) {
        JsonObject input = variables.getAsJsonObject("input");
        String reported = string(input, "playerUCID");
        boolean known = reported != null && allHandles().containsKey(reported);
        if (known) {
            reports.add(input.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("__typename", "GameModerationResponse");
        answer.addProperty("isSuccess", known);
        return data("reportPlayer", answer);
    }

    /**
     * The block, pushed to the blocker's devices; it ends the two players' friendship and requests,
     * which the blocked player hears of.
     */
    private void blocked(String blocker, String blocked) {
        blocks.put(blocker + ">" + blocked, now());
        if (friendships.remove(pair(blocker, blocked)) != null) {
            push("ngp-player-friendship-removed", blocked, blocker);
        }
        if (invitations.remove(blocker + ">" + blocked) != null) {
            push("ngp-player-friendship-invite-withdrawn", blocked, blocker);
        }
        invitations.remove(blocked + ">" + blocker);
        push("ngp-player-blocked", blocker, blocked);
    }

    /** Marks the current player's received requests (or accepted ones) from these players as read. */
    GraphQlHandler acknowledge(String field, boolean received) {
        return variables -> {
            synchronized (this) {
                String me = me();
                JsonArray notifications = new JsonArray();
                for (JsonElement e : variables.getAsJsonArray("input")) {
                    String other = string(e.getAsJsonObject(), "playerId");
                    String readAt = string(e.getAsJsonObject(), "readAt");
                    JsonObject invitation = received ? invitations.get(other + ">" + me) : null;
                    if (invitation != null) {
                        invitation.addProperty("readAt", readAt == null ? now() : readAt);
                    }
                    JsonObject notification = new JsonObject();
                    notification.addProperty("readAt", readAt == null ? now() : readAt);
                    notifications.add(notification);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("__typename", "NGPSocial_AcknowledgeNotificationSuccess");
                answer.add("notifications", notifications);
                JsonObject player = new JsonObject();
                player.addProperty("id", me);
                answer.add("ngpCurrentPlayer", player);
                return data(field, answer);
            }
        };
    }

    synchronized JsonElement updatePrivacySetting(JsonObject variables) {
        JsonObject input = variables.getAsJsonObject("input");
        String id = string(input, "setting");
        settingsOf(me()).put(id, string(input, "scope"));
        return data("ngpPlayerPrivacy_updatePrivacySetting", success("NGPPlayerPrivacy_UpdatePrivacySettingSuccess", "setting", id));
    }

    /** The social web app's page (social-webview.html). */
    okhttp3.mockwebserver.MockResponse webApp() {
        try (java.io.InputStream page = SocialHandler.class.getResourceAsStream("social-webview.html")) {
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(new String(page.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The player's privacy settings, held for each player from the start: game presence shown to friends until changed. */
    private Map<String, String> settingsOf(String player) {
        return settings.computeIfAbsent(player, p -> new LinkedHashMap<>(Map.of("GAME_PRESENCE", "FRIENDS")));
    }

    // the player as the current player sees it

    private JsonObject found(String id, String me) {
        if (id != null && allHandles().containsKey(id)) {
            return player(id, me);
        }
        JsonObject missing = new JsonObject();
        missing.addProperty("__typename", "NGPPlayerNotFoundError");
        missing.addProperty("playerId", id);
        JsonObject description = new JsonObject();
        description.addProperty("value", "No player " + id);
        missing.add("localizedDescription", description);
        return missing;
    }

    private JsonObject player(String id, String me) {
        JsonObject player = new JsonObject();
        player.addProperty("__typename", "NGPPlayer");
        player.addProperty("id", id);
        JsonObject handle = new JsonObject();
        handle.addProperty("fullHandle", allHandles().get(id));
        JsonObject identity = new JsonObject();
        identity.add("handle", handle);
        player.add("publicIdentity", identity);
        JsonObject icon = new JsonObject();
        icon.addProperty("__typename", "NGPPlayer_ProfileIcon");
        icon.addProperty("url", server.url("/art/social/icons/" + id + ".png"));
        player.add("profileIcon", icon);
        boolean seen = online.contains(id) && !isBlocked(id, me);
        JsonObject presence = new JsonObject();
        presence.addProperty("status", seen ? "ONLINE" : "OFFLINE");
        presence.add("app", JsonNull.INSTANCE);
        presence.addProperty("activeAt", now());
        player.add("presence", presence);
        JsonObject friendship = new JsonObject();
        friendship.addProperty("status", friendshipStatus(me, id));
        player.add("friendship", friendship);
        JsonArray evidence = new JsonArray();
        if (sameAccount(me).contains(id)) {
            JsonObject sameAccount = new JsonObject();
            sameAccount.addProperty("type", "SAME_ACCOUNT");
            evidence.add(sameAccount);
        }
        player.add("socialEvidence", evidence);
        JsonObject block = new JsonObject();
        block.addProperty("status", isBlocked(me, id) ? "BLOCKED" : "NONE");
        block.addProperty("createdAt", blocks.get(me + ">" + id));
        player.add("block", block);
        return player;
    }

    private String friendshipStatus(String me, String other) {
        return areFriends(me, other) ? "FRIENDS"
                : hasRequest(me, other) ? "SENT_FRIEND_INVITE"
                : hasRequest(other, me) ? "RECEIVED_FRIEND_INVITE" : "NONE";
    }

    /** The players of the current player's account, as "ucid-" + profile guid. */
    private Set<String> sameAccount(String me) {
        Set<String> players = new HashSet<>();
        for (JsonObject account : server.accounts().accounts()) {
            Set<String> ids = new HashSet<>();
            account.getAsJsonArray("profiles").forEach(p -> ids.add("ucid-" + p.getAsJsonObject().get("guid").getAsString()));
            if (ids.contains(me)) {
                players.addAll(ids);
            }
        }
        return players;
    }

    /** Every player's handle: the held ones and the accounts' profiles (the handle set, else their names). */
    private Map<String, String> allHandles() {
        Map<String, String> all = new LinkedHashMap<>();
        for (JsonObject account : server.accounts().accounts()) {
            account.getAsJsonArray("profiles").forEach(p -> all.put("ucid-" + p.getAsJsonObject().get("guid").getAsString(),
                    p.getAsJsonObject().get(p.getAsJsonObject().has("handle") ? "handle" : "name").getAsString()));
        }
        all.putAll(handles);
        return all;
    }

    /** Pushes an NRTS event on the topic: the player it is for (targetPlayerId) and the one it is about (playerId). */
    private void push(String topic, String player, String subject) {
        server.webSockets().publish(topic, event(player, subject));
    }

    private static JsonObject event(String player, String subject) {
        JsonObject payload = new JsonObject();
        payload.addProperty("targetPlayerId", player);
        payload.addProperty("playerId", subject);
        return payload;
    }

    private String me() {
        String profile = server.requestProfile();
        if (profile == null) {
            throw new IllegalArgumentException("no profile selected");
        }
        return "ucid-" + profile;
    }

    private static String other(String pair, String me) {
        String[] ends = pair.split("\\|");
        return ends[0].equals(me) ? ends[1] : ends[1].equals(me) ? ends[0] : null;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private static JsonObject timestamps() {
        JsonObject times = new JsonObject();
        times.addProperty("createdAt", now());
        times.add("readAt", JsonNull.INSTANCE);
        return times;
    }

    /** RFC 3339 in milliseconds, as the SDK's social converters read it. */
    private static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    private static JsonObject currentPlayer(String me, String field, JsonArray list) {
        JsonObject player = new JsonObject();
        player.addProperty("__typename", "NGPCurrentPlayer");
        player.addProperty("id", me);
        player.add(field, list);
        return data("ngpCurrentPlayer", player);
    }

    private static JsonObject success(String typename, String field, String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("__typename", typename);
        answer.addProperty(field, value);
        return answer;
    }

    private static JsonObject refusal(String typename) {
        JsonObject answer = new JsonObject();
        answer.addProperty("__typename", typename);
        answer.addProperty("description", typename.substring(typename.indexOf('_') + 1));
        return answer;
    }

    private static String input(JsonObject variables, String name) {
        return variables.getAsJsonObject("input").get(name).getAsString();
    }
}
