/*
 * Context carrying test allocations as a ready JSON object, put into the output unchanged under
 * "allocations" and left out when null.
 */
package com.netflix.cl.model.context

import org.json.JSONException
import org.json.JSONObject

class TestAllocations(
    val allocations: JSONObject?,
) : CLContext() {
    init {
        addContextType("TestAllocations")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "allocations", allocations)
    }
}
