/*
 * Picks the handler for one raw incoming message from its JSON category and type, and gives it the
 * registry and sink it needs; the handler does no work until its handle() is called.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.LogTagged
import com.netflix.mediaclient.service.nrts.impl.delivery.EventSink
import com.netflix.mediaclient.service.nrts.impl.subscription.SubscriptionRegistry
import org.json.JSONException
import org.json.JSONObject

internal class MessageRouter(
    private val registry: SubscriptionRegistry,
    private val sink: EventSink,
) {
    fun route(raw: String): MessageHandler? = try {
        val json = JSONObject(raw)
        // A missing or different category returns null without any report, and so does a known
        // category whose type matches neither handler.
        if (json.optString("category") == "nrts") {
            val type = json.optString("type")
            when {
                // This handler gets the raw text because it decodes it again with
                // kotlinx.serialization, while MessagesHandler reuses the parsed JSONObject.
                SubscribeResponseHandler.matches(type) -> SubscribeResponseHandler(registry, raw)
                MessagesHandler.matches(type) -> MessagesHandler(registry, sink, json)
                else -> null
            }
        } else {
            null
        }
    } catch (e: JSONException) {
        // Only parse failures here are reported; errors raised later inside handle() are not
        // caught by this method.
        sink.reportParseError(raw, e)
        null
    }

    companion object: LogTagged("nf_nrts_received_message")
}
