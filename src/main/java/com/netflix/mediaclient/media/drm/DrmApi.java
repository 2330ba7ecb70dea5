/*
 * Declares the DRM operations the media code relies on, all keyed by byte-array session ids. A
 * session id comes from createSession, and the per-session methods take it back: building key or
 * secure-session requests from init data, creating crypto sessions, and closing or removing the
 * session. Server replies go back in through provideResponse, and events reach the EventListener
 * set with setListener. The nested interfaces describe event callbacks, per-key crypto operations,
 * and the data plus URL carried by requests. The checked exceptions come from android.media and
 * report an unprovisioned device, a server denial or a busy resource.
 */
package com.netflix.mediaclient.media.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;
import java.util.UUID;

public interface DrmApi {
    // Widevine DRM scheme UUID
    public static final UUID SCHEME_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    /**
     * Each constant passes two ints, and the first is stored in value. For example, OFFLINE stores
     * 1 and PersistentUsageRecord stores 2.
     */
    public enum LicenseType {
        STREAMING(0, 1),
        OFFLINE(1, 2),
        PersistentUsageRecord(2, 1);

        private int value;

        private LicenseType(int v, int keyType) {
            value = v;
        }
    }

    public interface EventListener {
        public void onEvent(DrmApi drm, byte[] session_id, int event, int extra, byte[] data);
    }

    public interface CryptoSession {
        byte[] encrypt(byte[] key_id, byte[] input, byte[] iv);

        byte[] decrypt(byte[] key_id, byte[] input, byte[] iv);

        byte[] sign(byte[] key_id, byte[] message);

        boolean verify(byte[] key_id, byte[] message, byte[] signature);
    }

    public interface DeviceInfo {
        String getUrl();

        byte[] getData();
    }

    public interface RequestData {
        byte[] getData();
    }

    DeviceInfo getDrmSession();
    RequestData getSecureSession(byte[] sessionId, byte[] initData, String mimeType, HashMap<String, String> optionalParameters) throws NotProvisionedException;

    void closeSession(byte[] sessionId);

    CryptoSession createCryptoSession(byte[] sessionId, String algorithm, String mac_algorithm);

    byte[] createKeyRequest(byte[] sessionId, byte[] init) throws NotProvisionedException, DeniedByServerException;

    byte[] createSession() throws NotProvisionedException, ResourceBusyException;

    byte[] getPropertyBytes(String name);

    String getPropertyString(String name);

    void setPropertyBytes(byte[] name, byte[] value);

    void setPropertyString(String name, String value);

    void provideResponse(byte[] response) throws DeniedByServerException;

    void reset();

    void removeSession(byte[] sessionId);

    void setListener(DrmApi.EventListener listener);
}
