/*
 * Extends DrmApi with no new members, naming that contract as a session.
 */
package com.netflix.mediaclient.media.drm;

public interface DrmSession extends DrmApi {

}
