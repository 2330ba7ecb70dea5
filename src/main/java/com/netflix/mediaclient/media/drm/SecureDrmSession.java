/*
 * Adds only a nested Callback that exposes DeviceInfo's getUrl and getData.
 */
package com.netflix.mediaclient.media.drm;

public interface SecureDrmSession extends DrmSession {

    public interface Callback extends DrmApi.DeviceInfo {

    }

}
