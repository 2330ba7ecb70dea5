package com.netflix.cl.model.event.discrete

import org.json.JSONObject

/**
 * A trace built outside the Logger's sessions, so it brings its own parent session and time.
 */
class SystemPerformanceTraceReported(data: JSONObject, parentId: Long?, time: Long) : PerformanceTraceReported(data) {
    init {
        addContextType("SystemPerformanceTraceReported")
        this.parentId = parentId
        this.time = time
    }
}
