/*
 * Handles a "subscriptionResponse" message by decoding the raw text into SubscribeResponseData and
 * passing it to the registry's update. Decoding only happens when handle() runs, so a malformed or
 * mismatched body throws there and the router does not see it. The default Json instance also
 * rejects keys that the data class does not declare.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.LogTagged
import com.netflix.mediaclient.service.nrts.impl.subscription.SubscriptionRegistry
import kotlinx.serialization.json.Json

internal class SubscribeResponseHandler(
    private val registry: SubscriptionRegistry,

    private val rawJson: String,
) : MessageHandler {

    override val messageType: String = MSG_TYPE

    override fun handle() {
        Json.decodeFromString<SubscribeResponseData>(rawJson).also {
            registry.update(it)
        }
    }

    companion object : LogTagged("nf_nrts_SubscribeResponse_handler") {
        const val MSG_TYPE = "subscriptionResponse"
        fun matches(type: String) = type == MSG_TYPE
    }
}
