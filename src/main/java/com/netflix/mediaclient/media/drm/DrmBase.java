/*
 * Extends DrmApi with no added members, so it is the same contract.
 */
package com.netflix.mediaclient.media.drm;

public interface DrmBase extends DrmApi {

}
