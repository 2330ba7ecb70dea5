package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * Answers NgpSdkConfig (NgpSdkConfigQuery, sent by the platform's start) from the config this server
 * holds: sdk-config.json, loaded once, which tests may change through {@link #config()}. Its
 * "ngpSdkConfig" is the answer, in the shape NgpSdkConfigQueryResponseAdapter reads, except
 * androidSdkConfig.oauthWebviewPackageSupported: that is computed from the request, true when the
 * params' androidParams.webViewPackageName is one of the config's "oauthWebviewPackages".
 */
public final class SdkConfigHandler implements GraphQlHandler {
    private final JsonObject config;

    SdkConfigHandler() {
        config = Json.resource("sdk-config.json");
    }

    /** The held config: {"ngpSdkConfig": {...}, "oauthWebviewPackages": [...]}. */
    public JsonObject config() {
        return config;
    }

    @Override
    public synchronized JsonElement handle(JsonObject variables) {
        JsonObject answer = config.getAsJsonObject("ngpSdkConfig").deepCopy();
        JsonObject android = answer.getAsJsonObject("androidSdkConfig");
        if (android != null) {
            JsonElement webView = path(variables, "params", "androidParams", "webViewPackageName");
            JsonArray supported = config.getAsJsonArray("oauthWebviewPackages");
            android.addProperty("oauthWebviewPackageSupported", webView != null && supported != null && supported.contains(webView));
        }
        JsonObject data = new JsonObject();
        data.add("ngpSdkConfig", answer);
        return data;
    }

    private static JsonElement path(JsonObject object, String... names) {
        JsonElement value = object;
        for (String name : names) {
            if (value == null || !value.isJsonObject()) {
                return null;
            }
            value = value.getAsJsonObject().get(name);
        }
        return value == null || value.isJsonNull() ? null : value;
    }
}
