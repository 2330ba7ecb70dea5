/*
 * Sends data to the server over MSL and parses the edge JSON reply. Each send method resolves the
 * URL and builds a MessageContext through clientContext, keeps a UrlLogger on a PendingRequest,
 * starts the exchange with MslControl.request, then blocks in awaitResponse, which reads the body
 * or throws on an error header and takes the response headers from that UrlLogger.
 */
package com.netflix.msl.client.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.b.MessageContext;
import com.netflix.msl.client.ApiHttpWrapper;
import com.netflix.msl.client.ClientContext;
import com.netflix.msl.client.util.MslClientUtil;
import com.netflix.msl.i.UserAuthenticationData;
import com.netflix.msl.j.Base64;
import com.netflix.msl.j.MslContext;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MslRequester extends AbstractRequester {

    public MslRequester(ClientContext clientContext) {
       super(clientContext);
    }


/**
 * Both send methods build the pending request and wait on it with awaitResponse. They always hand
 * the request to MslClientUtil.requireConfigured in finally, on success or failure.
 */
public final RawResponse sendRequest(String url, byte[] data, Map<String, String> headers, String userAuthData, UserAuthenticationData handshakeAuthData,
            Boolean allowAuthRequestsString, Object postTask, List<Object> postParams, boolean NeedCache, boolean IsRangeReq)
            throws IOException, MslException, MslErrorException {
        
        final URL getUrl = clientContext.getRequestUrl(url, postTask);
        final MessageContext initialContext = clientContext.createMessageContext(data, userAuthData, handshakeAuthData, allowAuthRequestsString, NeedCache, IsRangeReq);
        final ClientContext.PendingRequest result = new ClientContext.PendingRequest();
        result.url = new UrlLogger(clientContext.getConfig(), clientContext.getHeaderListener(), getUrl, headers, postTask, postParams);
        result.channel = clientContext.getMslControl().request(clientContext.getMslContext(), initialContext, result.url);
        try {
            return awaitResponse(result);
        } finally {
            MslClientUtil.requireConfigured(result);
        }
    }


    /**
     * Same flow as sendRequest, but it runs under the caller's MslContext instead of
     * clientContext.getMslContext(), and the UrlLogger gets no request headers or postTask.
     */
    public final RawResponse sendWithMessageContext(String url, byte[] mslObject, MslContext messageContext,
			String userId, UserAuthenticationData auth, Boolean nonReplayable, 
			Object postTask,
			List<Object> postParams) throws IOException, MslException, MslErrorException {

		final URL requestUrl = clientContext.getRequestUrl(url, postTask);

		// The two false values sit where sendRequest passes NeedCache and IsRangeReq.
		final MessageContext context = clientContext.createMessageContext(mslObject, userId, auth, nonReplayable, false, false);

		final ClientContext.PendingRequest result = new ClientContext.PendingRequest();
		
		result.url = new UrlLogger(clientContext.getConfig(), clientContext.getHeaderListener(), requestUrl, postParams);

		result.channel = clientContext.getMslControl().request(messageContext, context, result.url);
			try {

				return awaitResponse(result);

			} finally {
				MslClientUtil.requireConfigured(result);
			}
		}    

		/**
		 * Parses an edge response; a body that is not such a JSON array is
		 * returned as the payload of a 200 response.
		 */
		public static ApiHttpWrapper parseResponse(final byte[] response) throws JSONException {

			// Expected shape:
			// [{"edgemsl-version":...},{"status":"200","headers":{...},"payload":{"data":"<base64>"}}].
			final String json = new String(response, StandardCharsets.UTF_8);

			try {

				// Any JSONException below, such as a non-array body, a missing version or a
				// missing payload object, falls through to the catch.
				final JSONArray root = new JSONArray(json);

				final String api = root.getJSONObject(0).getString("edgemsl-version");

				final JSONObject resp = root.getJSONObject(1);

				final Map headers = new HashMap<>();

				if (resp.has("headers")) {

					final Map<?, ?> ht = MslClientUtil.toMap(resp.getJSONObject("headers"));

					for (final Map.Entry<?, ?> entry : ht.entrySet()) {

						// Values are stored as strings, so a number 5 becomes "5".
						headers.put(entry.getKey(), entry.getValue().toString());

					}

				}

				final String st = resp.optString("status");

				// A blank or missing status gives 520, and "404" gives 404. A status that is not
				// an integer throws NumberFormatException, which the catch does not handle.
				final int status = (st == null || "".equals(st.trim())) ? 520 : Integer.parseInt(st);

				final JSONObject pay = resp.getJSONObject("payload");

				final byte[] payload;

				// data takes precedence when both data and json exist.
				if (pay.has("data")) {

					payload = Base64.decode(pay.getString("data"));

				} else if (pay.has("json")) {

					final Object tmp = pay.get("json");

					if (tmp instanceof String) {

						payload = ((String) tmp).getBytes(StandardCharsets.UTF_8);

					} else if (tmp instanceof JSONObject) {

						// Structured json is re-serialized with two-space indents, so the payload
						// is not the bytes as received.
						payload = ((JSONObject) tmp).toString(2).getBytes(StandardCharsets.UTF_8);

					} else if (tmp instanceof JSONArray) {

						payload = ((JSONArray) tmp).toString(2).getBytes(StandardCharsets.UTF_8);

					} else {

						throw new IllegalStateException("Only String/JSONObject/JSONArray are supported");

					}

				} else {

					// A payload with neither key yields a null payload.
					payload = null;

				}

				return new ApiHttpWrapper(api, headers, status, payload);

			} catch (final JSONException e) {

				// Fallback: the undecoded body as a 200 response with no version and empty
				// headers.
				return new ApiHttpWrapper(null, new HashMap<>(), 200, response);

			}

		}
    
    
}
