package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

import static stubs.server.Json.string;

/**
 * Cloud save on the stand-in (see README "Stand-ins"): each player's save slots, kept by the
 * profile the request comes from (its MSL user), each slot holding its current
 * snapshot (id, creation time, Base64 data). It answers
 * <ul>
 * <li>NgpProgressGetSlotIds: the player's slots with their snapshot ids;</li>
 * <li>NgpProgressReadSlot: the slot's current snapshot, or NGPProgress_SlotNotFoundError;</li>
 * <li>NgpProgressSaveSlot: a new snapshot when the request names the slot's current one (none for a
 * new slot), else NGPProgress_SlotConflictError with the server's snapshot; a crc that is not the
 * CRC32 of the data gets NGPProgress_SnapshotChecksumError;</li>
 * <li>NgpProgressDeleteSlot: drops the slot when the request names its current snapshot, else the
 * conflict; an unknown slot gets NGPProgress_SlotNotFoundError.</li>
 * </ul>
 * An empty slot name gets NGPProgress_ValidationError.
 */
public final class CloudSaveHandler {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final StandInServer server;
    /** profile -> slot name -> current snapshot {"id", "createTimestamp", "base64Data"} */
    private final Map<String, Map<String, JsonObject>> players = new HashMap<>();
    private final AtomicInteger snapshots = new AtomicInteger();

    CloudSaveHandler(StandInServer server) {
        this.server = server;
    }

    /** Stores a snapshot of the player's slot as another device would; returns its id. */
    public synchronized String put(String profileGuid, String slotName, String base64Data) {
        JsonObject snapshot = new JsonObject();
        snapshot.addProperty("id", "snapshot-" + snapshots.incrementAndGet());
        snapshot.addProperty("createTimestamp", TIME.format(Instant.now()));
        snapshot.addProperty("base64Data", base64Data);
        slots(profileGuid).put(slotName, snapshot);
        return snapshot.get("id").getAsString();
    }

    /** The player's slot's current Base64 data, or null. */
    public synchronized String data(String profileGuid, String slotName) {
        JsonObject snapshot = slots(profileGuid).get(slotName);
        return snapshot == null ? null : snapshot.get("base64Data").getAsString();
    }

    synchronized JsonElement slotIds(JsonObject variables) {
        JsonArray list = new JsonArray();
        slots(profile()).forEach((name, snapshot) -> {
            JsonObject slot = new JsonObject();
            slot.addProperty("slotClientId", name);
            JsonObject current = new JsonObject();
            current.add("id", snapshot.get("id"));
            slot.add("currentSnapshot", current);
            list.add(slot);
        });
        return Json.data("ngpProgress_slots", list);
    }

    synchronized JsonElement readSlot(JsonObject variables) {
        String name = variables.get("slotName").getAsString();
        JsonObject snapshot = slots(profile()).get(name);
        JsonObject result;
        if (name.isEmpty()) {
            result = invalid();
        } else if (snapshot == null) {
            result = typed("NGPProgress_SlotNotFoundError");
        } else {
            result = typed("NGPProgress_Slot");
            result.addProperty("slotClientId", name);
            result.add("currentSnapshot", snapshot(snapshot, true));
        }
        return Json.data("ngpProgress_slot", result);
    }

    synchronized JsonElement saveSlot(JsonObject variables) {
        String name = variables.get("slotName").getAsString();
        String base64Data = variables.get("base64Data").getAsString();
        String crc = string(variables, "crc");
        JsonObject current = slots(profile()).get(name);
        JsonObject result;
        if (name.isEmpty()) {
            result = invalid();
        } else if (crc != null && !crc.equals(crc32(base64Data))) {
            result = typed("NGPProgress_SnapshotChecksumError");
        } else if (current != null && !current.get("id").getAsString().equals(string(variables, "snapShotId"))) {
            result = conflict(current);
        } else {
            put(profile(), name, base64Data);
            result = typed("NGPProgress_SaveSlotSuccess");
            JsonObject slot = new JsonObject();
            slot.addProperty("slotClientId", name);
            slot.add("currentSnapshot", snapshot(slots(profile()).get(name), false));
            result.add("slot", slot);
        }
        return Json.data("ngpProgress_saveSlot", result);
    }

    synchronized JsonElement deleteSlot(JsonObject variables) {
        String name = variables.get("slotName").getAsString();
        JsonObject current = slots(profile()).get(name);
        JsonObject result;
        if (name.isEmpty()) {
            result = invalid();
        } else if (current == null) {
            result = typed("NGPProgress_SlotNotFoundError");
        } else if (!current.get("id").getAsString().equals(string(variables, "snapShotId"))) {
            result = conflict(current);
        } else {
            slots(profile()).remove(name);
            result = typed("NGPProgress_DeleteSlotSuccess");
            result.addProperty("slotClientId", name);
            result.add("lastSnapshotId", current.get("id"));
        }
        return Json.data("ngpProgress_deleteSlot", result);
    }

    private String profile() {
        String profile = server.requestProfile();
        if (profile == null) {
            throw new IllegalArgumentException("no profile selected");
        }
        return profile;
    }

    private Map<String, JsonObject> slots(String profileGuid) {
        return players.computeIfAbsent(profileGuid, p -> new LinkedHashMap<>());
    }

    private static JsonObject conflict(JsonObject current) {
        JsonObject result = typed("NGPProgress_SlotConflictError");
        result.add("currentSnapshot", snapshot(current, true));
        return result;
    }

    private static JsonObject snapshot(JsonObject snapshot, boolean withData) {
        JsonObject result = typed("NGPProgress_Snapshot");
        result.add("id", snapshot.get("id"));
        result.add("createTimestamp", snapshot.get("createTimestamp"));
        if (withData) {
            JsonObject download = new JsonObject();
            download.add("base64Data", snapshot.get("base64Data"));
            result.add("directDownload", download);
        }
        return result;
    }

    private static JsonObject invalid() {
        JsonObject result = typed("NGPProgress_ValidationError");
        result.addProperty("description", "slotClientId is empty");
        return result;
    }

    private static JsonObject typed(String typename) {
        JsonObject result = new JsonObject();
        result.addProperty("__typename", typename);
        return result;
    }

    private static String crc32(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return String.valueOf(crc.getValue());
    }
}
