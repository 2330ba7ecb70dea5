/*
 * Base of one-off events; its init puts "DiscreteEvent" first in the type array.
 */
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.event.Event

abstract class DiscreteEvent : Event() {
    init {
        addContextType("DiscreteEvent")
    }
}
