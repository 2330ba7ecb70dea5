/*
 * Discrete event with no fields; its JSON type is ["DiscreteEvent", "AppHeartbeat"].
 */
package com.netflix.cl.model.event.discrete

class AppHeartbeat : DiscreteEvent() {
    init {
        addContextType("AppHeartbeat")
    }
}
