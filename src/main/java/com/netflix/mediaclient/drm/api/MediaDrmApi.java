/*
 * Declares the DRM calls of one MediaDrm instance behind an interface, so DrmCrypto, DrmHandle and
 * DrmSession can each stand for one. The session id that openSession returns is passed back to
 * closeSession, getKeyRequest, provideKeyResponse, restoreKeys and getCryptoSession.
 */
package com.netflix.mediaclient.drm.api;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;

/**
 * The DRM operations of one MediaDrm instance, as MediaDrmWrapper offers them.
 */
public interface MediaDrmApi {
    void setOnEventListener(OnEventListener listener);

    /**
     * In android.media, NotProvisionedException signals that provisioning through
     * getProvisionRequest and provideProvisionResponse has to come first.
     */
    byte[] openSession() throws NotProvisionedException, ResourceBusyException;

    void closeSession(byte[] sessionId);

    KeyRequest getKeyRequest(byte[] sessionId, byte[] initData, String mimeType, HashMap<String, String> optionalParameters) throws NotProvisionedException;

    byte[] provideKeyResponse(byte[] sessionId, byte[] response) throws NotProvisionedException, DeniedByServerException;

    ProvisionRequest getProvisionRequest();

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    void release();

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    String getPropertyString(String propertyName);

    byte[] getPropertyByteArray(String propertyName);

    void setPropertyString(String propertyName, String value);

    CryptoSession getCryptoSession(byte[] sessionId, String macAlgorithm, String encryptionAlgorithm);

    void removeKeys(byte[] keySetId);

    interface OnEventListener {
        void onEvent(MediaDrmApi drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    interface KeyRequest {
        byte[] getData();
    }

    interface ProvisionRequest {
        byte[] getRequestData();

        String getDefaultUrl();
    }

    /**
     * Each CryptoSession call names a keyId; encrypt and decrypt also take an iv, while sign and
     * verify work on the message alone.
     */
    interface CryptoSession {
        byte[] encrypt(byte[] keyId, byte[] input, byte[] iv);

        byte[] decrypt(byte[] keyId, byte[] input, byte[] iv);

        byte[] sign(byte[] keyId, byte[] message);

        boolean verify(byte[] keyId, byte[] message, byte[] signature);
    }
}
