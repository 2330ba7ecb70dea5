/*
 * Wraps one android MediaDrm, built from a scheme UUID in the constructor, and forwards each
 * MediaDrmApi call to it. It adapts the platform event listener, key request, provision request
 * and crypto session into MediaDrmApi types. Key requests are always for offline keys, so the key
 * set id that provideKeyResponse returns is what restoreKeys and removeKeys take later. The
 * mediaDrm field is the only state and is shared with subclasses; release is the one non-final
 * override.
 */
package com.netflix.mediaclient.drm;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.MediaDrmApi;

import java.util.HashMap;
import java.util.UUID;

/**
 * MediaDrm wrapper contains basic drm methods.
 *
 * Constructor visibility restricted to the package; DrmSessionFactory creates instances.
 */
public class MediaDrmWrapper implements MediaDrmApi {

    /**
     * Created once per instance and never reassigned; protected so that subclasses such as
     * MediaDrmImpl can close it.
     */
    protected final MediaDrm mediaDrm;

    MediaDrmWrapper(UUID uuid) throws UnsupportedSchemeException {
        // A null UUID fails with IllegalStateException before MediaDrm is touched; a scheme the
        // device does not support makes the MediaDrm constructor throw UnsupportedSchemeException.
        if (uuid == null) {
            throw new IllegalStateException("UUID can not be null");
        }
        mediaDrm = new MediaDrm(uuid);
    }

    @Override
    public final void setOnEventListener(final MediaDrmApi.OnEventListener listener) {
        // MediaDrm keeps a single listener, so this replaces any earlier one; each event reaches
        // the caller with this wrapper in place of the platform object.
        mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override
            public void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
                listener.onEvent(MediaDrmWrapper.this, sessionId, event, extra, data);
            }
        });
    }

    @Override
    public final byte[] openSession() throws NotProvisionedException, ResourceBusyException {
        return mediaDrm.openSession();
    }

    @Override
    public final void closeSession(byte[] sessionId) {
        // Only IllegalStateException is swallowed; any other exception from closeSession still
        // reaches the caller.
        try {
            mediaDrm.closeSession(sessionId);
        } catch (IllegalStateException e) {
            //already closed
        }
    }

    @Override
    public final MediaDrmApi.KeyRequest getKeyRequest(byte[] sessionId, byte[] initData, String mimeType, HashMap<String, String> optionalParameters) throws NotProvisionedException {
        // The key type is fixed to offline for every request, and optionalParameters are passed
        // through unchanged.
        final MediaDrm.KeyRequest request = mediaDrm.getKeyRequest(sessionId, initData, mimeType, MediaDrm.KEY_TYPE_OFFLINE, optionalParameters);
        return new KeyRequestWrapper(request);
    }

    /**
     * Static, so it holds no reference to the outer wrapper, and it exposes only the request
     * bytes.
     */
    public static final class KeyRequestWrapper implements MediaDrmApi.KeyRequest {

        private MediaDrm.KeyRequest keyRequest;

        KeyRequestWrapper(MediaDrm.KeyRequest keyRequest) {
            this.keyRequest = keyRequest;
        }

        @Override
        public final byte[] getData() {
            return keyRequest.getData();
        }
    }

    @Override
    public final byte[] provideKeyResponse(byte[] sessionId, byte[] response) throws NotProvisionedException, DeniedByServerException {
        return mediaDrm.provideKeyResponse(sessionId, response);
    }

    @Override
    public final MediaDrmApi.ProvisionRequest getProvisionRequest() {
        // The provision request is fetched once here; the anonymous adapter then reads the data
        // and the default URL from that captured object on each call.
        final MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
        return new MediaDrmApi.ProvisionRequest() {
            @Override
            public byte[] getRequestData() {
                return provisionRequest.getData();
            }

            @Override
            public String getDefaultUrl() {
                return provisionRequest.getDefaultUrl();
            }
        };
    }

    @Override
    public final void provideProvisionResponse(byte[] response) throws DeniedByServerException {
        mediaDrm.provideProvisionResponse(response);
    }

    @Override
    public void release() {
        // Not final, unlike the other overrides, because MediaDrmImpl replaces it with close().
        mediaDrm.release();
    }

    @Override
    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        mediaDrm.restoreKeys(sessionId, keySetId);
    }

    @Override
    public final String getPropertyString(String propertyName) {
        return mediaDrm.getPropertyString(propertyName);
    }

    @Override
    public final byte[] getPropertyByteArray(String propertyName) {
        return mediaDrm.getPropertyByteArray(propertyName);
    }

    @Override
    public final void setPropertyString(String propertyName, String value) {
        mediaDrm.setPropertyString(propertyName, value);
    }

    @Override
    public final MediaDrmApi.CryptoSession getCryptoSession(byte[] sessionId, String macAlgorithm, String encryptionAlgorithm) {
        // Each call builds a fresh wrapper around a new platform CryptoSession for the given
        // session and algorithm names.
        return new CryptoSessionWrapper(mediaDrm.getCryptoSession(sessionId, macAlgorithm, encryptionAlgorithm));
    }

    @Override
    public final void removeKeys(byte[] keySetId) {
        mediaDrm.removeKeys(keySetId);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the enclosing
     * MediaDrmWrapper.
     */
    public final class CryptoSessionWrapper implements MediaDrmApi.CryptoSession {

        protected MediaDrm.CryptoSession cryptoSession;

        CryptoSessionWrapper(MediaDrm.CryptoSession cryptoSession) {
            this.cryptoSession = cryptoSession;
        }

        @Override
        public final byte[] encrypt(byte[] keyid, byte[] input, byte[] iv) {
            return cryptoSession.encrypt(keyid, input, iv);
        }

        @Override
        public final byte[] decrypt(byte[] keyid, byte[] input, byte[] iv) {
            return cryptoSession.decrypt(keyid, input, iv);
        }

        @Override
        public final byte[] sign(byte[] keyid, byte[] message) {
            return cryptoSession.sign(keyid, message);
        }

        @Override
        public final boolean verify(byte[] keyid, byte[] message, byte[] signature) {
            return cryptoSession.verify(keyid, message, signature);
        }
    }
}
