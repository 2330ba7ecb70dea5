/*
 * Adds no members, inheriting DrmApi through DrmProvider and DrmBase.
 */
package com.netflix.mediaclient.media.drm;

public interface DrmFactory extends DrmProvider {

}
