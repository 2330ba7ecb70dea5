/*
 * Adds the DrmCrypto interface on top of MediaDrmWrapper without any new behaviour; the
 * constructor only passes the UUID upward.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmCrypto;

import java.util.UUID;

public class MediaDrmCrypto extends MediaDrmWrapper implements DrmCrypto {

    MediaDrmCrypto(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }
}
