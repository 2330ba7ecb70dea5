/*
 * Keeps PINs in memory by key and mirrors them into a single string preference as one JSON object.
 * The constructor rebuilds the map from that preference, and each storePin rewrites the whole
 * object so the stored copy matches the map.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PinCache {
  private Context context;
  private Map<String, String> pinCache = new HashMap<>();

  PinCache(Context context) {
    this.context = context;
    // Restore the persisted PIN cache, stored as a JSON object of key/PIN pairs
    String pinCacheJson = PreferenceUtils.getStringPref(context, "pin_cache", null);
    // A missing or empty preference leaves the map empty without trying to parse anything.
    if (!StringUtils.isEmpty(pinCacheJson)) {
      // Any parse failure is logged and swallowed, so a corrupt preference yields an empty or
      // partly filled cache instead of a failed constructor.
      try {
        JSONObject json = new JSONObject(pinCacheJson);
        JSONArray names = json.names();
        if (names != null && names.length() > 0) {
          for (int i = 0; i < names.length(); i++) {
            String key = names.getString(i);
            this.pinCache.put(key, json.getString(key));
          }
        } else {
          Log.debug("nf_userAgent_pinCache", "PIN cache empty...");
        }
      } catch (Throwable th) {
        Log.error("nf_userAgent_pinCache", th, "Failed to load pin cache!");
      }
    }
  }

  final void storePin(String key, String pin) {
    this.pinCache.put(key, pin);
    // The JSON is rebuilt from the full map on every call rather than patched, so the preference
    // always holds every known key.
    JSONObject json = new JSONObject();
    synchronized (this.pinCache) {
      try {
        for (String cacheKey : this.pinCache.keySet()) {
          json.put(cacheKey, this.pinCache.get(cacheKey));
        }
      } catch (JSONException ignored) {
      }
    }
    // The new value replaces the previous preference string, for example {"a":"1"} becoming
    // {"a":"1","b":"2"} after storePin("b","2").
    PreferenceUtils.putStringPref(this.context, "pin_cache", json.toString());
  }

  /**
   * Returns null for a key that was never stored or restored.
   */
  final String getPin(String key) {
    return this.pinCache.get(key);
  }
}
