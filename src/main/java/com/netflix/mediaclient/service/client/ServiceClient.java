/*
 * Declares a client contract: report status state, check a per-key permission, and reset.
 */
package com.netflix.mediaclient.service.client;

public interface ServiceClient {
    Status.State getStatus();

    boolean hasPermission(String key);

    void reset();
}
