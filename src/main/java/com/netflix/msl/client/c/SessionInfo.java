/*
 * Holds mutable session details: user ID, name and connected SSID.
 */
package com.netflix.msl.client.c;

public interface SessionInfo {
    String getUserId();
    
	void setUserId(String userId);

    String getName();

    void setName(String name);
    
    String getConnectedSsid();
    
    void setConnectedSsid(String connectedSSID);
}
