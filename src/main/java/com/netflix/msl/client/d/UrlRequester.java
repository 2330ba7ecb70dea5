/*
 * Sends a message through MSL control to a URL taken from the configured endpoint provider and
 * returns the response that awaitResponse produces. The URL is wrapped in a UrlLogger so that the
 * response headers can be looked up later and reported to the context's header listener.
 */
package com.netflix.msl.client.d;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.ClientContext;
import com.netflix.msl.client.ClientRequestMessageContext;
import com.netflix.msl.i.UserAuthenticationData;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * IO Layer implementation using a MslUrlHttpURLConnectionImpl.
 */
public final class UrlRequester extends AbstractRequester {
    /**
     * Create a new MSL url requester.
     * 
     * @param context MSL client context.
     */
    public UrlRequester(final ClientContext context) {
        super(context);
    }

    public RawResponse send(final byte[] message, final Map<String, String> headers, final String url, final UserAuthenticationData userAuthData, final List<Object> annotations) throws IOException, MslException, MslErrorException {
        // FALSE is passed as nonReplayable below, so the request is marked replayable.
        final Boolean peek = Boolean.FALSE;
        
        // The destination comes from the endpoint provider, not from the url parameter, which is
        // used only as the userId.
        final String path = clientContext.getConfig().getEndpointProvider().getName();
        final String destinationUrl = clientContext.getConfig().getEndpointProvider().getUserPath(path);
        
        // A malformed destination throws MalformedURLException, an IOException, before any request
        // is built.
        final URL rawUrl = new URL(destinationUrl);

        // Build the request options.
        final ClientRequestMessageContext requestOptions =
        	ClientRequestMessageContext.builder()
            		.userAuthData(userAuthData)
            		.keyRequestDataProvider(clientContext)
            		.payload(message)
            		.userId(url)
            		.nonReplayable(peek)
            		.debugContext(clientContext.getDebugContext())
            		.sendEntity(true)
            		.restrictRenewal(true)
            		.build();
        
        final ClientContext.PendingRequest pendingRequest = new ClientContext.PendingRequest();
        // This constructor leaves the tag null; the extra headers and annotations reach each
        // connection the logger opens.
        pendingRequest.url = new UrlLogger(clientContext.getConfig(), clientContext.getHeaderListener(), rawUrl, headers, annotations);
        pendingRequest.channel = clientContext.getMslControl().request(clientContext.getMslContext(), requestOptions, pendingRequest.url);
        
        try {
            return awaitResponse(pendingRequest);
        }	finally {
            // Runs after awaitResponse, whether it returns or throws.
            com.netflix.msl.client.util.MslClientUtil.requireConfigured(pendingRequest);
        }
    }
}
