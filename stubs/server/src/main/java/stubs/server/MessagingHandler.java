package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.server.Json.data;

/**
 * The stand-in's messaging (see README "Stand-ins"): the game's Firebase project from messaging.json
 * (NotificationsConfiguration answers it, or "not found" once a test removed it), the push devices
 * that registered their token with their notification settings and the profile that sent it
 * (NgpRegisterPushConsent adds or updates one, NgpRevokePushConsent removes it and fails for a
 * token it does not hold), and the shared links: NgpLinkSharingGenerateLink keeps the payload and
 * the sending profile under a new link (refusing a payload over the limit),
 * NgpLinkSharingGetLinkContext gives them back for its url.
 */
public final class MessagingHandler {
    private final StandInServer server;
    private final JsonObject config;
    private final Map<String, JsonObject> pushDevices = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> links = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();

    MessagingHandler(StandInServer server) {
        this.server = server;
        config = Json.resource("messaging.json");
    }

    /** The game's Firebase project and the link payload limit; changes apply to the next request. */
    public JsonObject config() {
        return config;
    }

    /** The registered push devices by token, each with the settings and the profile it registered with. */
    public Map<String, JsonObject> pushDevices() {
        return pushDevices;
    }

    JsonElement notificationsConfiguration(JsonObject variables) {
        JsonObject firebaseConfig = new JsonObject();
        JsonElement firebase = config.get("firebase");
        if (firebase == null || !firebase.isJsonObject()) {
            firebaseConfig.addProperty("__typename", "NGPMessaging_FirebaseConfigNotFoundError");
            firebaseConfig.addProperty("message", "No Firebase project for this game");
        } else {
            JsonObject project = firebase.getAsJsonObject();
            firebaseConfig.addProperty("__typename", "NGPMessaging_FirebaseConfig");
            JsonObject clientInfo = new JsonObject();
            clientInfo.add("currentApiKey", project.get("currentApiKey"));
            clientInfo.add("mobileSdkAppId", project.get("mobileSdkAppId"));
            clientInfo.add("androidPackageName", project.get("androidPackageName"));
            firebaseConfig.add("clientInfo", clientInfo);
            JsonObject projectInfo = new JsonObject();
            projectInfo.add("projectId", project.get("projectId"));
            projectInfo.add("projectNumber", project.get("projectNumber"));
            firebaseConfig.add("projectInfo", projectInfo);
        }
        JsonObject configuration = new JsonObject();
        configuration.add("firebaseConfig", firebaseConfig);
        return data("ngpCurrentGameNotificationsConfiguration", configuration);
    }

    JsonElement registerPushConsent(JsonObject variables) {
        String token = variables.get("pushDeviceToken").getAsString();
        boolean success = !token.isEmpty();
        if (success) {
            JsonObject device = variables.deepCopy();
            device.addProperty("profileGuid", server.requestProfile());
            pushDevices.put(token, device);
        }
        return data("registerPushConsent", infos(success));
    }

    JsonElement revokePushConsent(JsonObject variables) {
        return data("revokePushConsent", infos(pushDevices.remove(variables.get("pushDeviceToken").getAsString()) != null));
    }

    JsonElement generateLink(JsonObject variables) {
        JsonObject input = variables.getAsJsonObject("input");
        JsonElement payload = input.has("payload") ? input.get("payload") : JsonNull.INSTANCE;
        JsonObject result = new JsonObject();
        if (!payload.isJsonNull() && payload.getAsString().length() > config.get("linkPayloadLimit").getAsInt()) {
            result.addProperty("__typename", "NGPLinks_PayloadSizeLimitExceededError");
            result.addProperty("developerMessage", "The payload is over " + config.get("linkPayloadLimit").getAsInt() + " characters");
            return data("ngpLinks_generateLink", result);
        }
        String url = server.url("/links/" + sequence.incrementAndGet());
        JsonObject link = new JsonObject();
        link.add("payload", payload);
        link.addProperty("profileGuid", server.requestProfile());
        links.put(url, link);
        result.addProperty("__typename", "NGPLinks_GenerateLinkSuccess");
        JsonObject created = new JsonObject();
        created.addProperty("url", url);
        result.add("link", created);
        return data("ngpLinks_generateLink", result);
    }

    JsonElement linkContext(JsonObject variables) {
        JsonObject link = links.get(variables.get("url").getAsString());
        JsonObject result = new JsonObject();
        if (link == null) {
            result.addProperty("__typename", "NGPLinks_LinkNotFoundError");
            result.addProperty("developerMessage", "No link " + variables.get("url").getAsString());
            return data("ngpLinks_getLinkContext", result);
        }
        JsonObject player = new JsonObject();
        player.addProperty("__typename", "NGPPlayer");
        player.add("id", link.get("profileGuid"));
        player.add("publicIdentity", JsonNull.INSTANCE);
        JsonObject icon = new JsonObject();
        icon.addProperty("__typename", "NGPPlayer_ProfileIconUnavailableError");
        icon.addProperty("message", "No profile icon");
        player.add("profileIcon", icon);
        JsonObject context = new JsonObject();
        context.add("player", player);
        context.add("payload", link.get("payload"));
        result.addProperty("__typename", "NGPLinks_GetLinkContextSuccess");
        result.add("link", context);
        return data("ngpLinks_getLinkContext", result);
    }

    private static JsonObject infos(boolean success) {
        JsonObject info = new JsonObject();
        info.addProperty("success", success);
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject result = new JsonObject();
        result.add("infos", infos);
        return result;
    }
}
