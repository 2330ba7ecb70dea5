package com.netflix.msl.client.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.ApiRequest;
import com.netflix.msl.MslException;
import com.netflix.msl.client.ApiHttpWrapper;
import com.netflix.msl.client.ClientContext;
import com.netflix.msl.i.UserAuthenticationData;
import com.netflix.msl.j.MslContext;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public final class PingRequester extends MslRequester {

	/**
	 * @param clientContext the client context.
	 */
	public PingRequester(final ClientContext clientContext) {
		super(clientContext);
	}

	/**
	 * Send a ping message to the server.
	 *
	 * 
	 * @param messageContext 
	 *            the message context to use.
	 * @param identity
	 *            the entity identity
	 * @param authData
	 *            the authentication data
	 * @throws IOException
	 *             if there is an error sending the message.
	 * @throws MslException
	 *             if there is an error with the MSL data.
	 * @throws MslErrorException
	 *             if an error is returned from the service
	 * @throws JSONException
	 *             if the ping or its reply is not valid JSON
	 * 
	 */
	
	public final void ping(final MslContext messageContext, final String identity,
 final UserAuthenticationData authData) throws IOException, MslException, MslErrorException, JSONException {

		// build request json
		final JSONArray m = new JSONArray();

		// A GET on the endpoint path, with the query string passed exactly as written.
		final ApiRequest request = new ApiRequest(
				this.clientContext.getConfig().getEndpointProvider().getPath(),
				"GET",

				null, "path%3D%5B%27ping%27%5D", null);

		final JSONObject v1 = new JSONObject();

		final JSONObject payload = new JSONObject();

		payload.put("path", request.path);

		

		final JSONObject tempHeader = new JSONObject();

		if (request.headers != null) {

			for (final Map.Entry<String, String> entry : request.headers.entrySet()) {

				tempHeader.put(entry.getKey(), entry.getValue());

			}

		}
		
		// A null query is sent as an empty JSON object, so the query key is always present.
		final Object query = (request.query == null) ? new JSONObject() : request.query;

		payload.put("query", query);
		payload.put("headers", tempHeader);

		// Null or blank values are left out entirely rather than sent as empty strings. The method
		// check below follows the same rule.
		if (request.data != null && !"".equals(request.data.trim())){
			// add form payload

			final JSONObject pay = new JSONObject();

			payload.put("payload", pay);
	
			pay.put("data", request.data);

		    

		}

		if (request.method != null && !"".equals(request.method.trim())) {

			// add method

			payload.put("method",
					request.method);

		}



		// Array order matters: element 0 is v1 and element 1 the payload. v1 is sent empty here.
		m.put(v1);

		m.put(payload);

		final String tmpreq = m.toString();

		// Sends to the endpoint URL with nonReplayable false and PING as the post task. Send and
		// MSL errors propagate to the handshaker.
		final ApiHttpWrapper response = MslRequester.parseResponse(this.sendWithMessageContext(this.clientContext.getConfig().getEndpointProvider().getEndpoint().toExternalForm(), 
				tmpreq.getBytes(StandardCharsets.UTF_8), messageContext,
				identity, authData, Boolean.FALSE, "PING", Collections.emptyList()).body);

		// decode the response payload; the text is not used
		new String(response.data(), StandardCharsets.UTF_8);

		

	}

}
