/*
 * Holds NRTS settings with defaults, such as a limit of 1000 subscriptions.
 */
package com.netflix.mediaclient.service.nrts.impl

data class NrtsConfig(
    val enabled: Boolean = true,
    var subscriptionsLimit: Long = 1000L,
    val keepOpenTransportChannelOnBackgrounding: Boolean = false,
    var shouldOptInTestNrtsSubscription: Boolean = false
)
