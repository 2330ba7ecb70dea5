package com.netflix.games.social.ui.impl

import com.netflix.mediaclient.service.event.model.ServiceEvent

/**
 * Tracks the most recent metric for each key.
 */
class ServiceEventTracker {
    private val lastEvents: MutableMap<String, ServiceEvent.Update?> = mutableMapOf()

    /**
     * Add one or more keys to start tracking. The values will be null.
     */
    fun track(keys: List<String>) {
        keys.forEach { key ->
            lastEvents.putIfAbsent(key, null)
        }
    }

    // Returns true if the metric equals the last one stored for the key; the metric is stored either way
    fun hasChanged(key: String, metric: ServiceEvent): Boolean {
        // Non-Update events are never stored and always count as not equal.
        if (metric !is ServiceEvent.Update) {
            return false
        }
        val lastEvent: ServiceEvent.Update? = lastEvents[key]
        // The first Update for a key is stored and reported as not equal. This applies whether or
        // not the key was tracked.
        if (lastEvent == null) {
            lastEvents[key] = metric
            return false
        }

        // Only name, flags and detail are compared.
        val unchanged = lastEvent.name == metric.name &&
                lastEvent.flags == metric.flags &&
                lastEvent.detail == metric.detail

        lastEvents[key] = metric
        return unchanged
    }
}
