/*
 * Turns topic updates into a serializable ClientMessage. Each update becomes a TopicSnapshot
 * holding its topic id, its timestamp and its data converted to kotlinx JSON. Org.json objects are
 * flattened to primitive fields, and primitive topic data is wrapped directly. Also gives the
 * overlap length of a subscription list and an update list.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.TaggedLog
import com.netflix.mediaclient.service.nrts.impl.JsonTopicData
import com.netflix.mediaclient.service.nrts.impl.PrimitiveTopicData
import com.netflix.mediaclient.service.nrts.impl.log.NrtsLogger
import com.netflix.mediaclient.service.nrts.impl.subscription.Subscription
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.json.JSONObject

object ClientLogger : TaggedLog("nf_nrts_client") {

    private fun toSnapshots(logs: List<TopicUpdate>): List<TopicSnapshot> =
        mutableListOf<TopicSnapshot>().apply {
            logs.forEach { topic ->
                val opId = topic.topic().id()
                // Only JsonTopicData and PrimitiveTopicData are handled; any other data type
                // throws, which stops the whole message build.
                val data: JsonElement = when (val oldData = topic.topic().data()) {
                    is JsonTopicData ->
                        toJsonObject(oldData.json())
                    is PrimitiveTopicData ->
                        JsonPrimitive(oldData.value())
                    else -> throw IllegalArgumentException("Not supported implementation ${oldData::class.java.name}")
                }
                val ts = topic.timestamp()

                add(TopicSnapshot(opId, data, ts))
            }
        }

    // Values other than strings, numbers and booleans are reported and left out
    private fun toJsonObject(data: JSONObject): JsonObject = buildJsonObject {
        // Nested objects, arrays and JSONObject.NULL fall to the else branch and are reported
        // through NrtsLogger instead of copied.
        data.keys().forEach { key ->
            when (val v = data[key]) {
                is String -> put(key, JsonPrimitive(v))

                is Number -> put(key, JsonPrimitive(v))

                is Boolean -> put(key, JsonPrimitive(v))
                else -> NrtsLogger.onUnexpectedValue(key, v)
            }
        }
    }

    /**
     * Snapshots keep the order of the given updates, and the operation id goes into the payload
     * unchanged.
     */
    fun buildMessage(operationId: String, payload: List<TopicUpdate>): ClientMessage =
            ClientMessage(
                payload = Payload(
                    operationId = operationId,
                    topics = toSnapshots(payload)
                )
            )

    // Size of the shorter of the two lists
    @JvmStatic
    fun commonSize(payload: List<Subscription>, topics: List<TopicUpdate>): Int =
        if (payload.size != topics.size && payload.size > topics.size) topics.size else payload.size
}
