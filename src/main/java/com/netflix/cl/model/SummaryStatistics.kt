/*
 * Aggregate statistics over logged values: min, max, sum, sum of squares and count. Each non-null
 * one is written under its own name, and no type name is added.
 */
package com.netflix.cl.model

import org.json.JSONException
import org.json.JSONObject

class SummaryStatistics(
    val min: Double?,
    val max: Double?,
    val sumOfSquares: Double?,
    val count: Long?,
    val sum: Double?,
) : Data() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "min", min)
        addToJson(it, "max", max)
        addToJson(it, "sumOfSquares", sumOfSquares)
        addToJson(it, "count", count)
        addToJson(it, "sum", sum)
    }
}
