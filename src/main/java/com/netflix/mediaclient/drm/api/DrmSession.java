package com.netflix.mediaclient.drm.api;

/**
 * A MediaDrm instance in the role that its name gives it in the drm classes.
 */
public interface DrmSession extends MediaDrmApi {
}
