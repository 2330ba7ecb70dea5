package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.topic.Topic

/**
 * An NRTS subscription: a topic and, once the server confirms it, its subscription id; requests for it are
 * serialized by SubscriptionBatch.
 *
 * As a data class, equality compares subscriptionId and updatedAt as well as topic.
 */
data class Subscription(val topic: Topic,
                        var subscriptionId: String? = null, // Subscription id is set when we get an onSubscribe callback, initially null.
                        var updatedAt: Long? = null)
