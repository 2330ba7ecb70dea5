package com.netflix.mediaclient.service.nrts.api

import com.netflix.mediaclient.service.nrts.model.TopicEvent
import com.netflix.mediaclient.service.nrts.model.TopicResult

/** The names the NRTS API gives the model's types. */
typealias NrtsTopic = com.netflix.mediaclient.service.nrts.model.NrtsTopic
typealias NrtsEvent = com.netflix.mediaclient.service.nrts.model.Event
typealias NrtsMessage = TopicEvent
typealias NrtsSubscriptionInfo = TopicResult
