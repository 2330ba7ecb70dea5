/*
 * A Session for a test run, carrying the test name, run type, source code reference, device name,
 * build id, run id, unit test run id, scenario and tracking info. Session registers its context
 * type first, then this init adds "RunTest". toJSONObject adds the nine values to the object
 * super.toJSONObject() returns.
 */
package com.netflix.cl.model.event.session.action.pft

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import org.json.JSONException
import org.json.JSONObject

class RunTest(
    val testName: String?,
    val runType: RunType?,
    val sourceCodeReference: SourceCodeReference?,
    val deviceName: String?,
    val buildId: String?,
    val runId: String?,
    val unitTestRunId: String?,
    val scenario: String?,
    val trackingInfo: TrackingInfo?,
) : Session() {
    init {
        addContextType("RunTest")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "testName", testName)
        addToJson(it, "runType", runType)
        addToJson(it, "sourceCodeReference", sourceCodeReference)
        addToJson(it, "deviceName", deviceName)
        addToJson(it, "buildId", buildId)
        addToJson(it, "runId", runId)
        addToJson(it, "unitTestRunId", unitTestRunId)
        addToJson(it, "scenario", scenario)
        addToJson(it, "trackingInfo", trackingInfo)
    }
}
