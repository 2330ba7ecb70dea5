package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.msl.g.DeviceIdentity;

/**
 * The device's identity: its ESN, derived from the DRM's device id.
 */
public interface DeviceAuthAgent extends Agent {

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

    /**
     * The ESN as the device identity that requests carry.
     */
    DeviceIdentity getDeviceIdentity();
}
