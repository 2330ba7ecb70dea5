/*
 * Layers DrmSession over MediaDrmCrypto and adds no code; the package-private constructor passes
 * the UUID up to MediaDrmWrapper.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmSession;

import java.util.UUID;

public class MediaDrmSession extends MediaDrmCrypto implements DrmSession {

    MediaDrmSession(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
