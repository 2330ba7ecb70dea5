/*
 * Callbacks that receive a TrackedEvent when it starts, updates and finishes.
 */
package com.netflix.nfgsdk.internal.qoe.api.tracking;

public interface EventListener {
    void onStart(TrackedEvent event);

    void onUpdate(TrackedEvent event);

    void onFinish(TrackedEvent event);
}
