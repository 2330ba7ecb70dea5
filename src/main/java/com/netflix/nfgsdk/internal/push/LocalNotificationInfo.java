/*
 * Parses a local notification JSON string into a duration and a payload object, which the getters
 * return. A null string, an absent key or any parse error leaves the defaults, duration 0 and
 * payload null. A failure while reading the payload keeps a duration that was already read.
 */
package com.netflix.nfgsdk.internal.push;

import com.netflix.mediaclient.Log;

import org.json.JSONObject;

public final class LocalNotificationInfo {
    private final String json;
    private final String tag = "nf_push_localNotificationInfo";
    private final String durationKey = "duration";
    private final String payloadKey = "payload";
    private long duration;
    private JSONObject payload;

    public LocalNotificationInfo(String str) {
        this.json = str;
        if (this.json != null) {
            try {
                JSONObject jsonObject = new JSONObject(this.json);
                // optLong runs only when the key exists, so an absent key leaves 0; a value that
                // is not a number also gives 0.
                if (jsonObject.has(this.durationKey)) {
                    this.duration = jsonObject.optLong(this.durationKey);
                }
                if (jsonObject.has(this.payloadKey)) {
                    this.payload = jsonObject.optJSONObject(this.payloadKey);
                    // The payload may also arrive as a JSON-encoded string
                    if (this.payload == null) {
                        this.payload = new JSONObject(jsonObject.getString(this.payloadKey));
                    }
                }
            } catch (Exception e) {
                Log.e(this.tag, "can't parse local push payload");
            }
        }
    }

    public final long getDuration() {
        return this.duration;
    }

    public final JSONObject getPayload() {
        return this.payload;
    }
}
