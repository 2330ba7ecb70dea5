package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's game handles (see README "Stand-ins"), for the operations only the handle screen
 * sends: upiHandleAvailability answers whether a handle is free, upiSetHandle takes it,
 * upiSuggestHandle suggests the first free one of Player1, Player2, ... A handle,
 * compared without case, is taken once set (or once a test took it, {@link #takeHandle}).
 */
public final class SignInScreensHandler {
    private final Set<String> taken = ConcurrentHashMap.newKeySet();

    /** From now on [handle] belongs to another player. */
    public void takeHandle(String handle) {
        taken.add(handle.toLowerCase(Locale.ROOT));
    }

    JsonElement handleAvailability(JsonObject variables) {
        String handle = variables.get("handle").getAsString();
        JsonObject result = taken.contains(handle.toLowerCase(Locale.ROOT)) ? unavailable(handle) : new JsonObject();
        if (!result.has("__typename")) {
            result.addProperty("__typename", "UPIHandleAvailable");
            result.add("localizedDescription", localized(handle + " is available"));
        }
        return data("upiHandleAvailability", result);
    }

    synchronized JsonElement setHandle(JsonObject variables) {
        String handle = variables.get("handle").getAsString();
        if (!taken.add(handle.toLowerCase(Locale.ROOT))) {
            return data("upiSetHandle", unavailable(handle));
        }
        JsonObject result = new JsonObject();
        result.addProperty("__typename", "UPISetHandleSuccess");
        JsonObject set = new JsonObject();
        set.addProperty("__typename", "UPIHandle");
        set.addProperty("fullHandle", handle);
        result.add("handle", set);
        return data("upiSetHandle", result);
    }

    JsonElement suggestHandle(JsonObject variables) {
        int n = 1;
        while (taken.contains("player" + n)) {
            n++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("__typename", "NGPPlayer_SuggestedHandle");
        result.addProperty("handle", "Player" + n);
        result.addProperty("nextAvailableAfterMillis", 0);
        return data("ngpPlayer_suggestHandle", result);
    }

    private static JsonObject unavailable(String handle) {
        JsonObject alert = new JsonObject();
        alert.addProperty("__typename", "AlertDialog");
        alert.add("title", localized("Handle taken"));
        alert.add("message", localized(handle + " is already taken"));
        alert.addProperty("errorCode", "HANDLE_UNAVAILABLE");
        alert.add("dismissAction", null);
        alert.add("secondaryAction", null);
        JsonObject result = new JsonObject();
        result.addProperty("__typename", "UPIHandleUnavailableError");
        result.add("alert", alert);
        return result;
    }

    private static JsonObject localized(String value) {
        JsonObject text = new JsonObject();
        text.addProperty("__typename", "LocalizedString");
        text.addProperty("value", value);
        return text;
    }

    private static JsonObject data(String field, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(field, value);
        return data;
    }
}
