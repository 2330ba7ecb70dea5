/*
 * Context with no fields; its JSON holds only type ["PerformanceTrace"].
 */
package com.netflix.cl.model.context

class PerformanceTrace : CLContext() {
    init {
        addContextType("PerformanceTrace")
    }
}
