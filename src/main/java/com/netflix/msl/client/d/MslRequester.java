package com.netflix.msl.client.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MslRequester extends AbstractRequester {

    public MslRequester(com.netflix.msl.client.set clientContext) {
       super(clientContext);
    }


/**
 * Both send methods build the pending request and wait on it with awaitResponse. They always hand
 * the request to getMetric.set in finally, on success or failure.
 */
public final RawResponse sendRequest(String url, byte[] data, Map<String, String> headers, String userAuthData, com.netflix.msl.i.set handshakeAuthData,
            Boolean allowAuthRequestsString, Object postTask, List<Object> postParams, boolean NeedCache, boolean IsRangeReq)
            throws IOException, MslException, MslErrorException {
        
        final URL getUrl = clientContext.getMetric(url, postTask);
        final com.netflix.msl.b.getMetrics initialContext = clientContext.CompositeMetrics(data, userAuthData, handshakeAuthData, allowAuthRequestsString, NeedCache, IsRangeReq);
        final com.netflix.msl.client.set.getMetric result = new com.netflix.msl.client.set.getMetric();
        result.putMetric = new isValid(clientContext.addMetricsCollector(), clientContext.SystemMetricsCollector(), getUrl, headers, postTask, postParams);
        result.CompositeMetrics = clientContext.SystemMetricsLogger().diff(clientContext.getLatestDiff(), initialContext, result.putMetric);
        try {
            return awaitResponse(result);
        } finally {
            com.netflix.msl.client.f.getMetric.set(result);
        }
    }


    public final RawResponse sendWithMessageContext(String url, byte[] mslObject, com.netflix.msl.j.diff messageContext,
			String userId, com.netflix.msl.i.set auth, Boolean nonReplayable, 
			Object postTask,
			List<Object> postParams) throws IOException, MslException, MslErrorException {

		final URL requestUrl = clientContext.getMetric(url, postTask);

		// Unlike sendRequest, the last two flags are fixed to false here.
		final com.netflix.msl.b.getMetrics context = clientContext.CompositeMetrics(mslObject, userId, auth, nonReplayable, false, false);

		final com.netflix.msl.client.set.getMetric result = new com.netflix.msl.client.set.getMetric();
		
		result.putMetric = new isValid(clientContext.addMetricsCollector(), clientContext.SystemMetricsCollector(), requestUrl, postParams);

		result.CompositeMetrics = clientContext.SystemMetricsLogger().diff(messageContext, context, result.putMetric);
			try {

				return awaitResponse(result);

			} finally {
				com.netflix.msl.client.f.getMetric.set(result);
			}
		}    

		/**
		 * Parses an edge response; a body that is not such a JSON array is
		 * returned as the payload of a 200 response.
		 */
		public static com.netflix.msl.client.putMetric parseResponse(final byte[] response) throws JSONException {

			final String json = new String(response, StandardCharsets.UTF_8);

			try {

				// Element 0 must carry edgemsl-version and element 1 the response object. A
				// JSONException anywhere in this block falls back to the raw 200 response below.
				final JSONArray root = new JSONArray(json);

				final String api = root.getJSONObject(0).getString("edgemsl-version");

				final JSONObject resp = root.getJSONObject(1);

				final Map headers = new HashMap<>();

				if (resp.has("headers")) {

					final Map<?, ?> ht = com.netflix.msl.client.f.getMetric.diff(resp.getJSONObject("headers"));

					for (final Map.Entry<?, ?> entry : ht.entrySet()) {

						headers.put(entry.getKey(), entry.getValue().toString());

					}

				}

				final String st = resp.optString("status");

				// A missing or blank status becomes 520. Non-numeric text makes parseInt throw
				// NumberFormatException, which the JSONException handler does not catch.
				final int status = (st == null || "".equals(st.trim())) ? 520 : Integer.parseInt(st);

				final JSONObject pay = resp.getJSONObject("payload");

				final byte[] payload;

				// data wins over json when both are present; with neither, the payload is null.
				if (pay.has("data")) {

					payload = com.netflix.msl.j.getMetric.set(pay.getString("data"));

				} else if (pay.has("json")) {

					final Object tmp = pay.get("json");

					if (tmp instanceof String) {

						payload = ((String) tmp).getBytes(StandardCharsets.UTF_8);

					} else if (tmp instanceof JSONObject) {

						payload = ((JSONObject) tmp).toString(2).getBytes(StandardCharsets.UTF_8);

					} else if (tmp instanceof JSONArray) {

						payload = ((JSONArray) tmp).toString(2).getBytes(StandardCharsets.UTF_8);

					} else {

						// Thrown outside the JSONException handler, so it reaches the caller
						// instead of the fallback.
						throw new IllegalStateException("Only String/JSONObject/JSONArray are supported");

					}

				} else {

					payload = null;

				}

				return new com.netflix.msl.client.putMetric(api, headers, status, payload);

			} catch (final JSONException e) {

				// The fallback keeps the original bytes as payload, with a null version and empty
				// headers.
				return new com.netflix.msl.client.putMetric(null, new HashMap<>(), 200, response);

			}

		}
    
    
}
