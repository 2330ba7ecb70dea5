package com.netflix.msl.client.util;

import com.netflix.msl.client.ClientContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MslClientUtil {

    /**
     * Ensures that the given MSL channel and its URL are known, throws
     * {@link IllegalStateException} if not.
     * 
     * @param channel the MSL channel to check.
     * @throws IllegalStateException if the channel or its URL is missing.
     */
    public static void requireConfigured(ClientContext.PendingRequest channel) {
        // A null channel and a null URL get separate messages, so the exception shows which one
        // was missing.
        if (channel == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        }
        if (channel.url == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        }
        channel.url.flush();
    }

    /**
     * Convert the given JSONObject to an equivalent nested set of Map objects.
     * 
     * @param jsonObject the JSONObject to convert.
     * @return the Map.
     * @throws JSONException if the JSONObject cannot be converted.
     */
    public static Map<String,Object> toMap(final JSONObject jsonObject) throws JSONException {
        // An empty object yields an empty map. HashMap does not keep the JSON key order.
        final Map<String,Object> map = new HashMap<>();
        final Iterator<?> iter = jsonObject.keys();
        while (iter.hasNext()) {
            final String key = (String)iter.next();
            // Nested objects and arrays are converted recursively, so no JSON types remain. For
            // example, {"a":[1,{"b":null}]} becomes {a=[1,{b=null}]}.
            map.put(key, convertValue(jsonObject.get(key)));
        }

        return map;
    }

    /**
     * Convert the given value to an equivalent Java value. Specifically
     * converted types are {@code JSONObject.NULL},
     * {@link JSONObject}, and {@link JSONArray}. All other
     * values are returned as is.
     * 
     * @param value the value to convert.
     * @return the converted value.
     * @throws JSONException if the value cannot be converted.
     */
    private static Object convertValue(final Object value) throws JSONException {
        // The JSON null sentinel becomes Java null, so the resulting map can hold keys with null
        // values.
        if (value == JSONObject.NULL)
            return null;
        if (value instanceof JSONObject)
            return toMap((JSONObject)value);
        if (value instanceof JSONArray)
            return toList((JSONArray)value);
        // Strings, numbers and booleans pass through unchanged.
        return value;
    }

    /**
     * Convert the given JSONArray to an equivalent List.
     * 
     * @param jsonArray the JSONArray to convert.
     * @return the List.
     * @throws JSONException if the JSONArray cannot be converted.
     * @see #toMap(JSONObject)
     */
    private static List toList(final JSONArray jsonArray) throws JSONException {
        final List list = new ArrayList();
        // Element order is kept, and an empty array gives an empty list.
        for (int i = 0; i < jsonArray.length(); ++i)
            list.add(convertValue(jsonArray.get(i)));
        return list;
    }
}
