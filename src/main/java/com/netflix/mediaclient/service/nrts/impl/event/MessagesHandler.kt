/*
 * Handles a "data" message by walking its "messages" array and turning each entry whose
 * subscription the registry knows into an Event.Message. Each event goes to the sink at once and
 * is recorded on its subscription, and the whole batch then goes to registry.deliver. A
 * terminating entry adds an Event.Terminate right after its message. Entries for unknown ids are
 * dropped through SubscriptionCleanup, and a message without the array is reported to the sink.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagged
import com.netflix.mediaclient.service.nrts.model.Event
import com.netflix.mediaclient.service.nrts.model.Payload
import com.netflix.mediaclient.service.nrts.impl.delivery.EventSink
import com.netflix.mediaclient.service.nrts.impl.delivery.SubscriptionCleanup
import com.netflix.mediaclient.service.nrts.impl.subscription.SubscriptionRegistry
import org.json.JSONObject

internal class MessagesHandler(
    private val registry: SubscriptionRegistry,
    private val sink: EventSink,
    private val json: JSONObject,
) : MessageHandler {

    override val messageType = MSG_TYPE

    override fun handle() {
        json.optJSONArray("messages")?.let { array ->
            val events = mutableListOf<Event>()
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                // A missing subscriptionId or payload throws and stops the loop, so nothing is
                // delivered, though earlier entries already reached the sink.
                val id = obj.getString("subscriptionId")
                val payload = obj.getJSONObject("payload")
                // When absent, updatedAt defaults to 0 and isTerminating to false.
                val updatedAt: Long = payload.optLong("updatedAt", 0)
                val terminating = payload.optBoolean("isTerminating", false)

                val lastSub = registry.find(id)
                if (lastSub == null) {
                    Log.log(Companion.logTag, "We can not found subscription for event $id!")
                    SubscriptionCleanup.discard(id)
                } else {
                    Event.Message(id, updatedAt, Payload(payload), lastSub.validity()).also {
                        sink.onEvent(it)
                        lastSub.recordUpdate(it.updatedAt)
                        events.add(it)
                        if (terminating) {
                            events.add(Event.Terminate(lastSub.validity()))
                        }
                    }
                }
            }
            // This also runs when no entry matched, so deliver can receive an empty list.
            registry.deliver(events)
        } ?: run {
            Log.log(logTag, "Messages are missing from JSON")
            sink.reportMissingMessages(json.toString())
        }
    }

    companion object : LogTagged("nf_nrts_SubscribeResponse_handler") {
        const val MSG_TYPE = "data"
        fun matches(type: String) = type == MSG_TYPE
    }

}
