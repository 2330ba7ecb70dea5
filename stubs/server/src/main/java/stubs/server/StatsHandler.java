package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.Json.data;

/**
 * The stand-in's stats and leaderboards (see README "Stand-ins"): the stat definitions and
 * leaderboards of stats.json, and the aggregated value of each stat per profile, computed from what
 * SubmitStatsBatch sends (a stat's aggregation is SUM or MAX; a repeated idempotentKey counts once),
 * kept by the profile the request comes from (its MSL user, as for the achievements).
 * GetAggregatedStatValue reads that profile's value. A leaderboard ranks the profiles by its stat, highest first
 * (equal values share a rank); an entry's cursor is its position. A recurring leaderboard's previous
 * occurrence is the one a test ended ({@link #newOccurrence}); until then its queries answer
 * "version not found", and those of a non-recurring one "non recurring".
 */
public final class StatsHandler {
    private final StandInServer server;
    private final Map<String, JsonObject> definitions = new HashMap<>();
    private final Map<String, JsonObject> leaderboards = new HashMap<>();
    /** stat name to profile guid to aggregated value */
    private final Map<String, Map<String, Long>> values = new HashMap<>();
    private final Map<String, String> profileNames = new HashMap<>();
    private final Set<String> appliedKeys = new HashSet<>();
    /** recurring leaderboard name to the ended occurrence's values (profile guid to value) */
    private final Map<String, Map<String, Long>> previousOccurrences = new HashMap<>();
    /** the number of stats each SubmitStatsBatch carried, in order */
    private final List<Integer> batchSizes = new ArrayList<>();

    StatsHandler(StandInServer server) {
        this.server = server;
        JsonObject config = Json.resource("stats.json");
        config.getAsJsonArray("stats").forEach(s -> definitions.put(s.getAsJsonObject().get("name").getAsString(), s.getAsJsonObject()));
        config.getAsJsonArray("leaderboards").forEach(l -> leaderboards.put(l.getAsJsonObject().get("name").getAsString(), l.getAsJsonObject()));
    }

    /** Forgets every submitted value: each stat starts again with no players. */
    public synchronized void reset() {
        values.clear();
        appliedKeys.clear();
        previousOccurrences.clear();
        batchSizes.clear();
    }

    /** The recurring leaderboard's occurrence ends: its values become the previous occurrence, and its stat starts again. */
    public synchronized void newOccurrence(String leaderboard) {
        String stat = leaderboards.get(leaderboard).get("stat").getAsString();
        previousOccurrences.put(leaderboard, values.getOrDefault(stat, new HashMap<>()));
        values.remove(stat);
    }

    /** Another player of the game (no player of the accounts) submits a value of a stat. */
    public synchronized void record(String profileGuid, String name, long value) {
        boolean max = "MAX".equals(definitions.get(name).get("aggregation").getAsString());
        values.computeIfAbsent(name, k -> new HashMap<>()).merge(profileGuid, value, max ? Math::max : Long::sum);
    }

    /** How many stats each batch submitted so far carried, oldest first. */
    public synchronized List<Integer> batchSizes() {
        return new ArrayList<>(batchSizes);
    }

    synchronized JsonElement submitStats(JsonObject variables) {
        String guid = profile();
        batchSizes.add(variables.getAsJsonArray("statsArray").size());
        profileNames.put(guid, profileName(guid));
        JsonArray results = new JsonArray();
        for (JsonElement element : variables.getAsJsonArray("statsArray")) {
            JsonObject stat = element.getAsJsonObject();
            String name = stat.get("statDefinitionName").getAsString();
            long value = stat.get("statValue").getAsLong();
            JsonObject definition = definitions.get(name);
            JsonObject result = new JsonObject();
            if (definition == null) {
                result.addProperty("__typename", "NGPStat_UnknownStatDefinitionError");
            } else if (definition.has("archived") && definition.get("archived").getAsBoolean()) {
                result.addProperty("__typename", "NGPStat_ArchivedStatDefinitionError");
            } else {
                Map<String, Long> byProfile = values.computeIfAbsent(name, k -> new HashMap<>());
                JsonElement key = stat.get("idempotentKey");
                if (key == null || key.isJsonNull() || appliedKeys.add(guid + "/" + key.getAsString())) {
                    Long old = byProfile.get(guid);
                    boolean max = "MAX".equals(definition.get("aggregation").getAsString());
                    byProfile.put(guid, old == null ? value : max ? Math.max(old, value) : old + value);
                }
                result.addProperty("__typename", "NGPStat_SubmitStatValueAsIntSuccess");
                result.addProperty("statDefinitionName", name);
                result.addProperty("statValue", value);
                result.addProperty("aggregatedStatValue", byProfile.get(guid));
            }
            results.add(result);
        }
        return data("ngpStat_submitStatValuesAsInts", results);
    }

    synchronized JsonElement aggregatedStat(JsonObject variables) {
        String guid = profile();
        String name = variables.get("aggregatedStatName").getAsString();
        JsonObject result = new JsonObject();
        Long value = values.getOrDefault(name, Map.of()).get(guid);
        if (!definitions.containsKey(name)) {
            result.addProperty("__typename", "NGPStat_UnknownStatDefinitionError");
        } else if (value == null) {
            result.addProperty("__typename", "NGPStat_StatValueNotFoundError");
        } else {
            result.addProperty("__typename", "NGPStat_StatValueSuccess");
            result.addProperty("statDefinitionName", name);
            result.addProperty("aggregatedStatValueAsInt", value);
        }
        return data("ngpStat_aggregatedStatValue", result);
    }

    /** One handler per leaderboard operation: which entries it selects, and whether it reads the previous occurrence. */
    GraphQlHandler leaderboard(String selection, boolean previous) {
        return variables -> answerLeaderboard(variables, selection, previous);
    }

    private synchronized JsonElement answerLeaderboard(JsonObject variables, String selection, boolean previous) {
        String field = previous ? "ngpLeaderboard_previousOccurrence" : "ngpLeaderboard";
        JsonObject definition = leaderboards.get(variables.get("leaderboardName").getAsString());
        JsonObject result = new JsonObject();
        if (definition == null) {
            result.addProperty("__typename", "NGPLeaderboard_NotFoundError");
            return data(field, result);
        }
        Map<String, Long> scores = previous ? previousOccurrences.get(definition.get("name").getAsString())
                : values.getOrDefault(definition.get("stat").getAsString(), Map.of());
        if (scores == null) {
            boolean recurring = definition.has("recurring") && definition.get("recurring").getAsBoolean();
            result.addProperty("__typename", recurring ? "NGPLeaderboard_VersionNotFoundError" : "NGPLeaderboard_NonRecurringError");
            return data(field, result);
        }
        List<JsonObject> ranked = ranking(scores);
        result.addProperty("__typename", "NGPLeaderboard");
        result.addProperty("name", definition.get("name").getAsString());
        switch (selection) {
            case "info":
                result.addProperty("totalPlayerEntries", ranked.size());
                result.add("recurringState", JsonNull.INSTANCE);
                break;
            case "top":
                result.add("topEntries", page(ranked, 0, integer(variables, "maxEntries")));
                break;
            case "forward": {
                int from = position(variables, "after", ranked, 0);
                result.add("moreEntries", page(ranked, from, integer(variables, "first")));
                break;
            }
            case "backward": {
                int before = position(variables, "before", ranked, ranked.size() + 1) - 1;
                int count = integer(variables, "last");
                result.add("moreEntries", page(ranked, Math.max(0, before - count), Math.min(count, before)));
                break;
            }
            case "centric": {
                int index = playerIndex(ranked);
                int count = integer(variables, "maxEntries");
                result.add("playerCentricEntries", index < 0 ? typed("NGPLeaderboard_EntryNotFoundError")
                        : page(ranked, Math.max(0, Math.min(index - count / 2, ranked.size() - count)), count));
                break;
            }
            default: {
                int index = playerIndex(ranked);
                result.add("currentPlayerEntry", index < 0 ? typed("NGPLeaderboard_EntryNotFoundError") : ranked.get(index));
            }
        }
        return data(field, result);
    }

    /** The leaderboard's entries, highest value first; position counts from 1, rank skips past ties. */
    private List<JsonObject> ranking(Map<String, Long> scores) {
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : Long.compare(b.getValue(), a.getValue()));
        List<JsonObject> entries = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            Map.Entry<String, Long> e = sorted.get(i);
            int rank = i == 0 || !e.getValue().equals(sorted.get(i - 1).getValue()) ? i + 1 : entries.get(i - 1).get("rank").getAsInt();
            JsonObject node = typed("NGPLeaderboard_Entry");
            node.addProperty("position", i + 1);
            node.addProperty("rank", rank);
            node.addProperty("statValueAsInt", e.getValue());
            JsonObject player = typed("NGPPlayer");
            player.addProperty("id", "gamer-" + e.getKey());
            JsonObject identity = typed("PublicIdentity");
            JsonObject handle = new JsonObject();
            handle.addProperty("fullHandle", profileNames.get(e.getKey()));
            identity.add("handle", handle);
            player.add("publicIdentity", identity);
            node.add("player", player);
            entries.add(node);
        }
        return entries;
    }

    /** count entries from index from on, as an entries connection with its page info. */
    private static JsonObject page(List<JsonObject> ranked, int from, int count) {
        List<JsonObject> slice = ranked.subList(Math.min(from, ranked.size()), Math.min(from + Math.max(count, 0), ranked.size()));
        JsonObject connection = typed("NGPLeaderboard_EntriesConnection");
        JsonObject pageInfo = typed("PageInfo");
        pageInfo.addProperty("hasPreviousPage", !slice.isEmpty() && slice.get(0).get("position").getAsInt() > 1);
        pageInfo.addProperty("hasNextPage", !slice.isEmpty() && slice.get(slice.size() - 1).get("position").getAsInt() < ranked.size());
        pageInfo.addProperty("startCursor", slice.isEmpty() ? null : slice.get(0).get("position").getAsString());
        pageInfo.addProperty("endCursor", slice.isEmpty() ? null : slice.get(slice.size() - 1).get("position").getAsString());
        connection.add("pageInfo", pageInfo);
        JsonArray edges = new JsonArray();
        for (JsonObject node : slice) {
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            edges.add(edge);
        }
        connection.add("edges", edges);
        return connection;
    }

    private int playerIndex(List<JsonObject> ranked) {
        String id = "gamer-" + profile();
        for (int i = 0; i < ranked.size(); i++) {
            if (id.equals(ranked.get(i).getAsJsonObject("player").get("id").getAsString())) {
                return i;
            }
        }
        return -1;
    }

    private String profile() {
        String profile = server.requestProfile();
        if (profile == null) {
            throw new IllegalArgumentException("no profile selected");
        }
        return profile;
    }

    /** The profile's handle in the accounts (else its name), which the leaderboards show as the player's handle. */
    private String profileName(String guid) {
        for (JsonObject account : server.accounts().accounts()) {
            for (JsonElement p : account.getAsJsonArray("profiles")) {
                if (guid.equals(p.getAsJsonObject().get("guid").getAsString())) {
                    return p.getAsJsonObject().get(p.getAsJsonObject().has("handle") ? "handle" : "name").getAsString();
                }
            }
        }
        return guid;
    }

    /** The position a cursor names; a cursor that names no entry is refused. */
    private static int position(JsonObject variables, String name, List<JsonObject> ranked, int absent) {
        JsonElement cursor = variables.get(name);
        if (cursor == null || cursor.isJsonNull()) {
            return absent;
        }
        int position = Integer.parseInt(cursor.getAsString());
        if (position < 1 || position > ranked.size()) {
            throw new IllegalArgumentException("unknown cursor " + cursor.getAsString());
        }
        return position;
    }

    private static int integer(JsonObject variables, String name) {
        JsonElement value = variables.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static JsonObject typed(String typename) {
        JsonObject object = new JsonObject();
        object.addProperty("__typename", typename);
        return object;
    }
}
