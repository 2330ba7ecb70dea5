package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** The JSON helpers the stand-in's handlers share (tests read its data files through [resource]). */
public final class Json {
    private Json() {
    }

    /** A data file of this server (its resources beside the classes), read as one JSON object. */
    public static JsonObject resource(String name) {
        try (Reader reader = new InputStreamReader(Json.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A GraphQL answer's data: one root field with its value. */
    static JsonObject data(String field, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(field, value);
        return data;
    }

    /** A member's text, or null when the object or the member is missing or not a plain value. */
    static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
