package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/**
 * The stand-in's experiments (see README "Stand-ins"), from experiments.json. NgpInGameConfig
 * answers the in-game config: the base object, with each override whose "when" pairs all match the
 * request's custom context applied over it in order. AllocateSyntheticTests allocates the app to
 * each synthetic test whose states hold the request's appVersionState, in a cell picked from the
 * app, OS and SDK versions (the same app always lands in the same cell).
 */
public final class ExperimentsHandler {
    private final JsonObject config;

    ExperimentsHandler() {
        config = Json.resource("experiments.json");
    }

    /** The in-game config rules and synthetic tests; changes apply to the next request. */
    public JsonObject config() {
        return config;
    }

    synchronized JsonElement inGameConfig(JsonObject variables) {
        JsonObject context = new JsonObject();
        JsonElement params = variables.get("params");
        if (params != null && params.isJsonArray()) {
            for (JsonElement pair : params.getAsJsonArray()) {
                context.add(pair.getAsJsonObject().get("key").getAsString(), pair.getAsJsonObject().get("value"));
            }
        }
        JsonObject result = config.getAsJsonObject("inGameConfig").getAsJsonObject("base").deepCopy();
        for (JsonElement element : config.getAsJsonObject("inGameConfig").getAsJsonArray("overrides")) {
            JsonObject override = element.getAsJsonObject();
            boolean matches = true;
            for (Map.Entry<String, JsonElement> condition : override.getAsJsonObject("when").entrySet()) {
                matches &= condition.getValue().equals(context.get(condition.getKey()));
            }
            if (matches) {
                override.getAsJsonObject("set").entrySet().forEach(e -> result.add(e.getKey(), e.getValue().deepCopy()));
            }
        }
        JsonObject inGameConfig = new JsonObject();
        inGameConfig.add("overriddenInGameConfig", result);
        JsonObject data = new JsonObject();
        data.add("ngpInGameConfig", inGameConfig);
        return data;
    }

    synchronized JsonElement allocateSyntheticTests(JsonObject variables) {
        JsonObject app = variables.getAsJsonObject("appData");
        String state = app.has("appVersionState") ? app.get("appVersionState").getAsString() : null;
        String versions = app.get("appVersion") + "/" + app.get("osVersion") + "/" + app.get("sdkVersion");
        JsonArray allocations = new JsonArray();
        for (JsonElement element : config.getAsJsonArray("syntheticTests")) {
            JsonObject test = element.getAsJsonObject();
            if (state != null && test.getAsJsonArray("states").contains(app.get("appVersionState"))) {
                int testId = test.get("testId").getAsInt();
                JsonObject allocation = new JsonObject();
                allocation.addProperty("testId", testId);
                allocation.addProperty("cell", 1 + Math.floorMod((versions + "#" + testId).hashCode(), test.get("cells").getAsInt()));
                allocations.add(allocation);
            }
        }
        JsonObject data = new JsonObject();
        data.add("allocateSyntheticTests", allocations);
        return data;
    }
}
