package com.netflix.msl.client;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.netflix.mediaclient.net.WrappedVolleyIOException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslSession;
import com.netflix.msl.client.c.ClientConfig;
import com.netflix.msl.client.c.DeviceConfig;
import com.netflix.msl.client.d.MslRequester;
import com.netflix.msl.client.d.RawResponse;
import com.netflix.msl.client.d.TokenHeaderListener;
import com.netflix.msl.i.UserAuthenticationData;
import com.netflix.msl.store.StoredEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the MSL client that MslClientFactory builds (outside code; see README "Stand-ins"):
 * the pass-through. Each request goes out as the edge JSON array that the stand-in server reads
 * ([{userId}, {path, method, headers, query, payload: {data}}], the path being the endpoint's API
 * path and the user the MSL user that the client configuration names, the profile in use) through
 * the SDK's MslRequester, so as plain HTTP to the configured endpoint; the edge reply is unwrapped
 * with MslRequester.parseResponse. A reply status outside 2xx is thrown as a ServerError that the
 * Volley request takes back out. Nothing is encrypted or signed, and the client's entries are kept
 * in memory.
 */
final class PassThroughMslClient implements MslClient {
    private final ClientContext context;
    private final Map<String, String> entries = new ConcurrentHashMap<>();
    private final MslSession session = new MslSession();

    PassThroughMslClient(final DeviceConfig device, final ClientConfig config) {
        this.context = new ClientContext(config, new TokenHeaderListener(device));
    }

    @Override
    public RawResponse request(final String target, final byte[] payload, final Map<String, String> headers, final String tag,
            final UserAuthenticationData options, final Boolean optionalFlag, final Object extra, final List<Object> extras,
            final boolean firstOption, final boolean secondOption) throws IOException, MslException, MslErrorException {
        final RawResponse raw = new MslRequester(context).sendRequest(target, edgeRequest(payload, headers), headers, tag, options,
                optionalFlag, extra, extras, firstOption, secondOption);
        final ApiHttpWrapper reply;
        try {
            reply = MslRequester.parseResponse(raw.body);
        } catch (final JSONException e) {
            throw new IOException(e);
        }
        if (reply.status() < 200 || reply.status() > 299) {
            throw new WrappedVolleyIOException(new ServerError(new NetworkResponse(reply.status(), reply.data(), reply.headers(), false)));
        }
        final Map<String, List<String>> replyHeaders = new HashMap<>();
        for (final Map.Entry<String, String> header : reply.headers().entrySet()) {
            replyHeaders.put(header.getKey(), Collections.singletonList(header.getValue()));
        }
        return new RawResponse(reply.data(), replyHeaders);
    }

    @Override
    public RawResponse execute(final byte[] payload, final Map<String, String> headers, final String tag, final UserAuthenticationData options,
            final List<Object> extras) throws IOException, MslException, MslErrorException {
        return request(context.getConfig().getEndpointProvider().getEndpoint().toExternalForm(), payload, headers, tag, options,
                Boolean.FALSE, null, extras, false, false);
    }

    /** The edge array of one API request, as PingRequester writes its ping. */
    private byte[] edgeRequest(final byte[] payload, final Map<String, String> headers) throws IOException {
        try {
            final JSONObject request = new JSONObject();
            request.put("path", context.getConfig().getEndpointProvider().getPath());
            request.put("query", new JSONObject());
            request.put("headers", new JSONObject(headers == null ? Collections.emptyMap() : headers));
            request.put("payload", new JSONObject().put("data", new String(payload, StandardCharsets.UTF_8)));
            request.put("method", "POST");
            return new JSONArray().put(new JSONObject().put("userId", context.getConfig().getName())).put(request).toString().getBytes(StandardCharsets.UTF_8);
        } catch (final JSONException e) {
            throw new IOException(e);
        }
    }

    /** The pass-through carries messages in plain text. */
    @Override
    public byte[] encrypt(final byte[] data) {
        return data;
    }

    @Override
    public StoredEntry lookup(final String key) {
        final String value = entries.get(key);
        return value == null ? null : new StoredEntry(key, value);
    }

    @Override
    public void store(final String key, final String value) {
        entries.put(key, value);
    }

    /** A JSON request with no payload. */
    @Override
    public JSONObject transform(final JSONObject json, final List<Object> extras) throws MslException, MslErrorException, IOException, JSONException {
        return handle("", json, extras);
    }

    /** Sends the payload with the given headers and reads the reply as JSON. */
    @Override
    public JSONObject handle(final String name, final JSONObject json, final List<Object> extras) throws MslException, MslErrorException, IOException, JSONException {
        final Map<String, String> headers = new HashMap<>();
        for (final Map.Entry<String, Object> entry : com.netflix.msl.client.util.MslClientUtil.toMap(json).entrySet()) {
            headers.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new JSONObject(new String(execute(name.getBytes(StandardCharsets.UTF_8), headers, null, null, extras).body, StandardCharsets.UTF_8));
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /** Whether the entry of this key holds this value. */
    @Override
    public boolean addMetric(final String key, final String value) {
        return value != null && value.equals(entries.get(key));
    }

    @Override
    public MslSession session() {
        return session;
    }

    @Override
    public String serialize() {
        return toJson().toString();
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject(entries);
    }

    @Override
    public void reset() {
        entries.clear();
    }
}
