package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmHandle;

import java.util.UUID;

/**
 * Drm implementation created by DrmSessionFactory; release closes the underlying MediaDrm.
 */
public final class MediaDrmImpl extends MediaDrmSession implements DrmHandle {

    MediaDrmImpl(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }

    /**
     * Overrides the base release to close the MediaDrm. Both factory methods create this type.
     */
    @Override
    public final void release() {
        mediaDrm.close();
    }
}
