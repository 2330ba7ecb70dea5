/*
 * Pairs a subscribed topic with the shared flow that emits its messages and an associated
 * coroutine Job.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsMessage
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

data class NrtsSubscription(
    val topic: NrtsTopic,
    val flow: MutableSharedFlow<NrtsMessage>,
    val countJob: Job
)
