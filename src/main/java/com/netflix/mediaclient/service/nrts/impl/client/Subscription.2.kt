package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.topic.Topic

/**
 * As a data class, equality compares subscriptionId and updatedAt as well as topic.
 */
data class Subscription(val topic: Topic,
                        var subscriptionId: String? = null, // Subscription id is set when we get an onSubscribe callback, initially null.
                        var updatedAt: Long? = null)
