/*
 * Adds no members to DrmBase, so it carries exactly DrmApi's contract.
 */
package com.netflix.mediaclient.media.drm;

public interface DrmProvider extends DrmBase {
}
