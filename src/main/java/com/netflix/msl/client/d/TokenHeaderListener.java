/*
 * Joins each response header's values into one string and passes the device ID token and SSO token
 * headers to the DeviceConfig given at construction. readResponse gets a response's headers from a
 * UrlLogger by the response stream's hash code and then runs the same scan as onHeaders.
 */
package com.netflix.msl.client.d;

import com.netflix.msl.client.c.DeviceConfig;
import com.netflix.msl.io.Url;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A HeaderListener that watches for the device ID token and SSO token
 * in the HTTP headers.
 */
public final class TokenHeaderListener implements HeaderListener, ResponseReader {
	/** Receives the tokens found in the response headers. */
	private final DeviceConfig tokenSink;
	
	public TokenHeaderListener(final DeviceConfig tokenSink) {
		this.tokenSink = tokenSink;
	}
	
	@Override
    public void onHeaders(final Map<String, List<String>> headers) {
    	if(headers == null)
    	    return;
    	
        headers.size();
        for (String key : headers.keySet()) {
            List<String> value = headers.get(key);
            final String valueString;
            if (value == null) {
                valueString = null;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                boolean first = true;
                // For example, the values ["a", "b"] become "a, b"; an empty list becomes "",
                // which is still passed on.
                for (String s : value) {
                    if (first) {
                        first = false;
                    } else {
                        stringBuilder.append(", ");
                    }
                    stringBuilder.append(s);
                }
                valueString = stringBuilder.toString();
            }
        	
        	// Header names are matched without regard to case.
        	if ("x-netflix-deviceidtoken".equalsIgnoreCase(key) && valueString != null) {
        	    tokenSink.setIpAddress(valueString);
        	}
        	if ("x-netflix-ssotoken".equalsIgnoreCase(key) && valueString != null) {
        	    tokenSink.setConnectedSsid(valueString);
        	}
        }
    }

	@Override
	public void readResponse(final Url stream, final InputStream responseStream) {
		if(stream == null || responseStream == null)
		    return;
		
		// Only UrlLogger keeps headers keyed by stream, so other Url types are ignored.
		if (!(stream instanceof UrlLogger))
		    return;
		
		UrlLogger urlStream = (UrlLogger) stream;
		// This must be the hash code of the stream that UrlLogger's connection handed out; any
		// other stream yields an empty map, and nothing is set.
		final Map<String, List<String>> headers = urlStream.headersFor(responseStream.hashCode());
		onHeaders(headers);
	}
}
