/*
 * Builds MediaDrmImpl objects for a DRM scheme UUID and returns them either as MediaDrmApi or as
 * MediaDrmWrapper.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.MediaDrmApi;

import java.util.UUID;

/**
 * Factory for drm classes
 */
public final class DrmSessionFactory {

    /**
     * Synchronized on the class, unlike createDrm below.
     */
    public static synchronized MediaDrmApi createSession(UUID uuid) throws UnsupportedSchemeException {
        return new MediaDrmImpl(uuid);
    }

    public static MediaDrmWrapper createDrm(UUID uuid) throws UnsupportedSchemeException {
        return new MediaDrmImpl(uuid);
    }

}
