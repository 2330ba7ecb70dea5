/*
 * Declares the client configuration contract: DRM key request data, crypto providers chosen per
 * identity or by default, device ID, session info, endpoint provider, scheme identity per type,
 * and an error-reporting hook.
 */
package com.netflix.msl.client.c;

import com.netflix.msl.a.DrmKeyRequestData;
import com.netflix.msl.client.error.KeyRequestFailedException;

import java.util.Map;

public interface ClientConfig {
	
	DrmKeyRequestData getKeyRequestData() throws KeyRequestFailedException;
	CryptoProvider getCryptoProvider(String identity);
	String getIdentity();
    String getDeviceId();
    CryptoProvider getDefaultCryptoProvider();
    SessionInfo getSessionInfo();
    String getName();
    void reset();
    EndpointProvider getEndpointProvider();
    String getSchemeIdentity(String type);
    void invalidate();
    void reportError(String type, Throwable err, Map<String, String> type1);
    void setDeviceId(String deviceid);
}
