package com.netflix.mediaclient.service.nrts.impl.delivery

import com.netflix.mediaclient.service.nrts.impl.log.NrtsLogger

/** Messages for a subscription id that no topic holds are dropped and reported. */
internal object SubscriptionCleanup {
    fun discard(subscriptionId: String) {
        NrtsLogger.onUnmappedSubscription(subscriptionId)
    }
}
