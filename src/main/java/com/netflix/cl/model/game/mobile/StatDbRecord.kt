/*
 * Wraps a StatItem with a timestamp string, a record id and a Long attempt count, and adds all
 * four to the base Data JSON. The nested statItem is itself a Data subclass.
 */
package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.Data
import com.netflix.cl.model.game.StatItem
import org.json.JSONException
import org.json.JSONObject

class StatDbRecord(
    val timestamp: String?,
    val statItem: StatItem?,
    val id: String?,
    val attemptCount: Long?,
) : Data() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "timestamp", timestamp)
        addToJson(it, "statItem", statItem)
        addToJson(it, "id", id)
        addToJson(it, "attemptCount", attemptCount)
    }
}
