package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

/**
 * The device's identity: its ESN, derived from the DRM's device id.
 */
public interface DeviceAuthManager extends Agent {

    /**
     * @param esn
     */
    void loadEsn(String esn);

    /**
     * @param esn
     */
    void setEsn(String esn);

    /**
     * @return esn
     */
    String getEsn();

    EsnProvider getEsnProvider();

    boolean isReady();
}
