package com.netflix.mediaclient.service.nrts.api

import kotlinx.coroutines.flow.Flow

/**
 * Real-time topics over the websocket: subscribe to a topic and receive its messages; the results
 * of the subscriptions and every event received are also given as flows.
 */
interface Nrts {
    /** Handles one text frame received on the websocket. */
    fun handleChannelJson(channelJson: String)

    fun subscribe(topic: NrtsTopic): Flow<NrtsMessage>

    /** The server's answer to each subscription: success or failure per topic. */
    fun getActivity(): Flow<NrtsSubscriptionInfo>

    /** Every event received for a subscription. */
    fun getScope(): Flow<NrtsEvent>
}
