package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.server.Json.data;

/**
 * The game's achievements on the stand-in (see README "Stand-ins"): which achievements the game has
 * (achievements.json at start; a test may change them through {@link #define} and {@link #archive}),
 * and each player's unlocks and read marks, kept by the profile the request comes from (its MSL
 * user). It answers
 * <ul>
 * <li>Achievements: every defined, unarchived achievement with the player's status (unlocked with
 * its time and read time, or locked, hidden when the definition says so);</li>
 * <li>unlockAchievements: each input unlocks its achievement for the player, once: a repeat answers
 * the first unlock time; an unknown or archived achievement gets its error;</li>
 * <li>markAchievementsAsRead: each input marks the player's unlocked achievement as read, once; an
 * unknown one, or one still locked, gets its error.</li>
 * </ul>
 */
public final class AchievementsHandler {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final StandInServer server;
    private final Map<String, JsonObject> definitions = new LinkedHashMap<>();
    /** profile -> achievement name -> {"unlockedAt", "markedReadAt"} */
    private final Map<String, Map<String, JsonObject>> players = new HashMap<>();

    AchievementsHandler(StandInServer server) {
        this.server = server;
        for (JsonElement definition : Json.resource("achievements.json").getAsJsonArray("achievements")) {
            JsonObject d = definition.getAsJsonObject();
            definitions.put(d.get("name").getAsString(), d);
        }
    }

    /** The game's achievements become these names, in this order, each with a plain definition, none unlocked yet. */
    public synchronized void define(String... names) {
        definitions.clear();
        players.clear();
        for (int i = 0; i < names.length; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("name", names[i]);
            d.addProperty("title", names[i]);
            d.addProperty("lockedDescription", "Unlock " + names[i]);
            d.addProperty("unlockedDescription", "You unlocked " + names[i]);
            d.addProperty("lockedSortOrder", i);
            definitions.put(names[i], d);
        }
    }

    /** The achievement is retired: it is no longer listed, and unlocking it fails. */
    public synchronized void archive(String name) {
        definitions.get(name).addProperty("archived", true);
    }

    /** Whether the player has unlocked the achievement on the server. */
    public synchronized boolean isUnlocked(String profileGuid, String name) {
        return player(profileGuid).containsKey(name);
    }

    /** Whether the player's unlocked achievement has been marked as read on the server. */
    public synchronized boolean isRead(String profileGuid, String name) {
        return player(profileGuid).containsKey(name) && player(profileGuid).get(name).has("markedReadAt");
    }

    synchronized JsonElement achievements(JsonObject variables) {
        Map<String, JsonObject> unlocks = player(profile());
        JsonArray list = new JsonArray();
        for (JsonObject d : definitions.values()) {
            if (d.has("archived")) {
                continue;
            }
            String name = d.get("name").getAsString();
            JsonObject definition = new JsonObject();
            definition.addProperty("__typename", "NGPAchievement_Definition");
            for (String field : new String[]{"title", "lockedDescription", "unlockedDescription"}) {
                definition.add(field, d.get(field));
            }
            for (String field : new String[]{"lockedIconUrl", "unlockedIconUrl", "createdAt", "lockedSortOrder"}) {
                definition.add(field, d.has(field) ? d.get(field) : JsonNull.INSTANCE);
            }
            JsonObject status = new JsonObject();
            JsonObject unlock = unlocks.get(name);
            if (unlock != null) {
                status.addProperty("__typename", "NGPAchievement_Unlocked");
                status.add("unlockedAt", unlock.get("unlockedAt"));
                status.add("markedReadAt", unlock.has("markedReadAt") ? unlock.get("markedReadAt") : JsonNull.INSTANCE);
            } else {
                status.addProperty("__typename", "NGPAchievement_Locked");
                status.addProperty("isHidden", d.has("hidden") && d.get("hidden").getAsBoolean());
            }
            JsonObject achievement = new JsonObject();
            achievement.addProperty("__typename", "NGPAchievement");
            achievement.addProperty("name", name);
            achievement.add("definition", definition);
            achievement.add("status", status);
            list.add(achievement);
        }
        return data("ngpAchievements", list);
    }

    synchronized JsonElement unlock(JsonObject variables) {
        Map<String, JsonObject> unlocks = player(profile());
        JsonArray results = new JsonArray();
        for (JsonElement input : variables.getAsJsonArray("input")) {
            String name = input.getAsJsonObject().get("achievementName").getAsString();
            JsonObject d = definitions.get(name);
            JsonObject result;
            if (d == null) {
                result = error("NGPAchievement_UnknownAchievementError", name, "Unknown achievement " + name);
            } else if (d.has("archived")) {
                result = error("NGPAchievement_ArchivedAchievementError", name, "Archived achievement " + name);
            } else {
                JsonObject unlock = unlocks.computeIfAbsent(name, n -> {
                    JsonObject u = new JsonObject();
                    u.addProperty("unlockedAt", now());
                    return u;
                });
                result = success("NGPAchievement_UnlockSuccess", name, input);
                result.add("unlockedAt", unlock.get("unlockedAt"));
            }
            results.add(result);
        }
        return data("ngpAchievement_unlock", results);
    }

    synchronized JsonElement markAsRead(JsonObject variables) {
        Map<String, JsonObject> unlocks = player(profile());
        JsonArray results = new JsonArray();
        for (JsonElement input : variables.getAsJsonArray("input")) {
            String name = input.getAsJsonObject().get("achievementName").getAsString();
            JsonObject unlock = unlocks.get(name);
            JsonObject result;
            if (!definitions.containsKey(name)) {
                result = error("NGPAchievement_UnknownAchievementError", name, "Unknown achievement " + name);
            } else if (unlock == null) {
                result = error("NGPAchievement_AchievementLockedError", name, "Achievement " + name + " is locked");
            } else {
                if (!unlock.has("markedReadAt")) {
                    unlock.addProperty("markedReadAt", now());
                }
                result = success("NGPAchievement_MarkAsReadSuccess", name, input);
                result.add("readAt", unlock.get("markedReadAt"));
            }
            results.add(result);
        }
        return data("ngpAchievement_unlockedMarkAsRead", results);
    }

    private String profile() {
        String profile = server.requestProfile();
        if (profile == null) {
            throw new IllegalArgumentException("no profile selected");
        }
        return profile;
    }

    private Map<String, JsonObject> player(String profileGuid) {
        return players.computeIfAbsent(profileGuid, p -> new HashMap<>());
    }

    private static String now() {
        return TIME.format(Instant.now());
    }

    private static JsonObject success(String type, String name, JsonElement input) {
        JsonObject result = new JsonObject();
        result.addProperty("__typename", type);
        result.addProperty("achievementName", name);
        result.add("idempotentKey", input.getAsJsonObject().get("idempotentKey"));
        return result;
    }

    private static JsonObject error(String type, String name, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("__typename", type);
        result.addProperty("achievementName", name);
        result.addProperty("message", message);
        return result;
    }
}
