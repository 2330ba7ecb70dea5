/*
 * Describes the host device: Android Context and SDK version, network state and SSID, device ID
 * and model, key store, device key, scheme provider and security flag.
 */
package com.netflix.msl.client.c;

import android.content.Context;

import com.netflix.msl.e.KeyInfo;

public interface DeviceConfig {
    boolean isEnabled();
    
    String getIpAddress();
    
    void setIpAddress(String ipAddress);
    
    boolean isConnected();

    String getConnectedSsid();

    String getDeviceId();
    
    String getDeviceModel();
    
    void setConnectedSsid(String newConnectedSSID);
    
    KeyInfo getKeyStore();
    
    Context getContext();
    
    
    int getSdkVersion();
    
    
    SchemeProvider getSchemeProvider();
 
    byte[] getDeviceKey();
    
    boolean isSecure();
    int getVersionCode();

   
}
