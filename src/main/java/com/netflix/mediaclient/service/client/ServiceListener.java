/*
 * Declares a listener contract: receive a status result, reset, and report whether it is active
 * overall or for a key.
 */
package com.netflix.mediaclient.service.client;

public interface ServiceListener {

    void onResult(Status.Result status);

    void reset();

    boolean isActive();

    boolean isActive(String key);
}
